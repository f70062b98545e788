/*
 * Checks CricketHomeAdapter's row types. The first two tests do no layout: data is a SparseArray
 * keyed by the adapter's TYPE_ constants, and types() collects getItemViewType for every position.
 * Each expected list therefore spells the row order. The adapter reads the same SparseArray it was
 * built with, so a live list put in after construction changes its rows. The third test lays out
 * two adapters that share one TaboolaWidget in the same activity.
 */
package com.cynera.ndtv.cricket.home.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.common.dto.TaboolaDataItem;
import com.cynera.ndtv.cricket.home.cp.CricketHomePresenter;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;
import com.cynera.ndtv.cricket.home.dto.NewsItem;
import com.google.gson.Gson;
import com.taboola.android.TaboolaWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home list's rows: top items first, then one strip each for live (only when there is a live
 * match), recent and upcoming matches, then the news feed; a story with a big image is a big-image
 * row whatever its type.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketHomeAdapterTest {

    /**
     * The view-type constants live on the Kotlin companion object and are read through its
     * getters.
     */
    private static final CricketHomeAdapter.Companion TYPES = CricketHomeAdapter.Companion;

    @Test
    public void rowsFollowTopItemsMatchStripsAndNews() {
        SparseArray<List<BaseDataClass>> data = new SparseArray<>();
        // The story has a big_image, so it becomes a big-image row although its type is "story".
        data.put(CricketHomeAdapter.TYPE_TOP_ITEMS, list(news("{\"type\":\"story\",\"big_image\":\"b.png\"}")));
        // An empty live list yields no live strip, leaving two match rows for recent and upcoming.
        data.put(CricketHomeAdapter.TYPE_LIVE_MATCH, new ArrayList<>());
        data.put(CricketHomeAdapter.TYPE_RECENT_MATCH, list(match("R")));
        data.put(CricketHomeAdapter.TYPE_UPCOMING_MATCH, list(match("U")));
        // A TaboolaDataItem named "taboolabottom" becomes the bottom widget row after the trending
        // row.
        data.put(CricketHomeAdapter.TYPE_NEWS, list(news("{\"type\":\"trending\"}"), new TaboolaDataItem("taboolabottom")));
        // The third argument is the bottom widget; null is passed because no row is laid out here.
        CricketHomeAdapter adapter = new CricketHomeAdapter(new CricketHomePresenter(), data, null);

        assertEquals(Arrays.asList(TYPES.getVIEW_TYPE_BIG_IMG(), TYPES.getVIEW_TYPE_MATCHES(), TYPES.getVIEW_TYPE_MATCHES(),
                TYPES.getVIEW_TYPE_TRENDING(), TYPES.getVIEW_TYPE_TABOOLA_BOTTOM()), types(adapter));

        // Putting a non-empty live list into the same SparseArray adds a third match row without
        // building a new adapter.
        data.put(CricketHomeAdapter.TYPE_LIVE_MATCH, list(match("L")));
        assertEquals(Arrays.asList(TYPES.getVIEW_TYPE_BIG_IMG(), TYPES.getVIEW_TYPE_MATCHES(), TYPES.getVIEW_TYPE_MATCHES(),
                TYPES.getVIEW_TYPE_MATCHES(), TYPES.getVIEW_TYPE_TRENDING(), TYPES.getVIEW_TYPE_TABOOLA_BOTTOM()), types(adapter));
    }

    @Test
    public void withoutTopItemsOrMatchesTheNewsFeedFillsTheList() {
        SparseArray<List<BaseDataClass>> data = new SparseArray<>();
        data.put(CricketHomeAdapter.TYPE_NEWS, list(news("{\"type\":\"headline\"}"), news("{\"type\":\"photo\"}"),
                news("{\"type\":\"oneplustwo\"}"), news("{\"type\":\"unknown\"}")));
        CricketHomeAdapter adapter = new CricketHomeAdapter(new CricketHomePresenter(), data, null);

        assertEquals(Arrays.asList(TYPES.getVIEW_TYPE_NEWS_ITEM_NORMAL(), TYPES.getVIEW_TYPE_NEWS_ITEM_NORMAL(),
                TYPES.getVIEW_TYPE_1_PLUS_2(), TYPES.getVIEW_TYPE_NEWS_ITEM_NORMAL()), types(adapter));
    }

    @Test
    public void aRecreatedHomeListTakesOverTheBottomWidgetOfTheOldOne() {
        // A real activity gives the widget and both lists a context and a window to be laid out
        // in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaboolaWidget widget = new TaboolaWidget(activity);
        SparseArray<List<BaseDataClass>> data = new SparseArray<>();
        data.put(CricketHomeAdapter.TYPE_NEWS, list(new TaboolaDataItem("taboolabottom")));

        // The home screen's view is built again and hands its widget to the new list's adapter.
        shown(activity, new CricketHomeAdapter(new CricketHomePresenter(), data, widget));
        // Setting the second list as content view detaches the first, as when the home screen's
        // view is rebuilt.
        RecyclerView recreated = shown(activity, new CricketHomeAdapter(new CricketHomePresenter(), data, widget));

        // The widget's parent is now the newer list, so binding moved it out of the old one.
        assertSame(recreated, widget.getParent());
    }

    /**
     * Measures and lays out at an exact 1080 by 1920, so visible rows bind at once instead of
     * waiting for a frame.
     */
    private static RecyclerView shown(Activity activity, CricketHomeAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<Integer> types(CricketHomeAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    private static List<BaseDataClass> list(BaseDataClass... items) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and the adapter's lists may
        // be changed.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static NewsItem news(String json) {
        return new Gson().fromJson(json, NewsItem.class);
    }

    private static MatchItemDataClass match(String state) {
        // A match with only its event_state set, which is all the row-type tests need.
        return new Gson().fromJson("{\"event_state\":\"" + state + "\"}", MatchItemDataClass.class);
    }
}
