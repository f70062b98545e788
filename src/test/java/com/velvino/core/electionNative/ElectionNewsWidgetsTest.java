/*
 * Tests two election widgets outside the full news screen. The first puts a RecyclerView with a
 * BreakingWidgetAdapter over two items built by widget, each pointed at a served feed, waits for
 * the feeds' texts and measures the second card. The second binds a MiniDTypeContainerViewHolder
 * twice, directly, to check that the second bind clears the party strip.
 */
package com.velvino.core.electionNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.BreakingWidgetAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testsupport.Served;

/**
 * The news list's election widgets (a state's result card and the personalities card) show
 * their served feeds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
public class ElectionNewsWidgetsTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /**
     * Only the view type, title and feed url are set; the type strings used below select the
     * result card and the personalities card.
     */
    private static NewsItems widget(String type, String title, String feed) {
        NewsItems item = new NewsItems();
        item.itemViewType = type;
        item.title = title;
        item.dataList = "http://localhost:8765/core/election/" + feed;
        return item;
    }

    @Test
    public void resultAndPersonalitiesCardsShowTheirFeeds() {
        BaseActivity screen = ElectionSections.coreScreen();
        List<NewsItems> widgets = List.of(widget("dtypestate", "Uttar Pradesh results", "results_up.json"),
                widget("personalities", "Key candidates", "personalities.json"));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new BreakingWidgetAdapter(widgets, null, screen, false, null, "Key candidates", null, widgets));
        // The list becomes the activity's content, so it is laid out at the screen height that the
        // card is compared against.
        screen.setContentView(list);
        // A failed wait is rethrown with every text the list shows, so the message tells which
        // expected string is missing.
        try {
            Served.await(() -> ElectionSections.texts(list).containsAll(List.of("Uttar Pradesh results", "65 / 80",
                    "Target 41", "Lotus Front", "38", "A. Sharma | Lotus Front")));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + ElectionSections.texts(list), e);
        }
        assertTrue(ElectionSections.texts(list).contains("Cycle Alliance"));
        // The personalities card is sized to its rows, with small photos: shorter than the screen.
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        // Waits for the photo to load and for no pending layout, so the height read below is the
        // card's settled one.
        Served.await(() -> ((ImageView) card.findViewById(R.id.image_view)).getDrawable() != null && !card.isLayoutRequested());
        assertTrue(card.getHeight() < list.getHeight());
    }

    @Test
    public void aReusedPartyStripDropsThePreviousItemsParties() {
        BaseActivity screen = ElectionSections.coreScreen();
        // Inflated with a null parent, so the root's layout params are not applied; the other
        // three constructor arguments are null.
        com.velvino.core.electionNative.minidtype.MiniDTypeContainerViewHolder row = new com.velvino.core.electionNative.minidtype.MiniDTypeContainerViewHolder(
                android.view.LayoutInflater.from(screen).inflate(R.layout.layout_mini_dtype_container, null), null, null, null);
        NewsItems shown = new NewsItems();
        // A result with one party, parsed from inline JSON, so the first bind has rows to show.
        shown.dtypeResult = new com.google.gson.Gson().fromJson("{\"p\":[{\"a\":\"Lotus Front\",\"LPR\":\"38\"}]}",
                com.velvino.core.electionNative.electionresult.model.Dtype.class);
        row.bind(shown);
        // The next item has no result stored and no feed.
        row.bind(new NewsItems());
        // Zero rows means nothing from the first item survives the second bind.
        assertEquals(0, ((RecyclerView) row.itemView.findViewById(R.id.rv_mini_dtype)).getAdapter().getItemCount());
    }
}
