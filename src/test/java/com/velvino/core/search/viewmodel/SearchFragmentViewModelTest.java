/*
 * Tests SearchFragmentViewModel directly on the application, with one saved history entry,
 * "Kohli", stored under "search_history" before each test. The first test awaits downloadFeed
 * until isShowLoader turns false, then checks the row titles, the final row's Taboola view type
 * and the Trending tag count. The second runs initSectionPagerAdapter twice over one view model.
 * The third checks how onItemClick handles a linked tag and a plain tag.
 */
package com.velvino.core.search.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.NdtvApplication;
import com.velvino.core.search.model.SearchHistory;
import com.velvino.core.search.model.SearchHistoryItems.SearchTags;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/** The search landing: saved history first, then the served tag groups; a tag either searches or opens its link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class SearchFragmentViewModelTest {

    /**
     * Built anew in config() for each test, so search text and event values do not carry from one
     * test to the next.
     */
    private SearchFragmentViewModel landing;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Before
    public void config() {
        CoreScreens.servedConfig();
        // The history is stored before the view model is built, which is what gives the first row
        // its "Search history" title.
        PreferencesManager.getInstance(NdtvApplication.getApplication()).setSearchHistoryList("search_history",
                List.of(new SearchTags("", "", "", 0, "", "Kohli")));
        landing = new SearchFragmentViewModel(NdtvApplication.getApplication());
    }

    @Test
    public void savedHistoryComesBeforeTheServedTagGroupsAndATaboolaRowEnds() {
        landing.downloadFeed();
        Served.await(() -> !landing.isShowLoader());

        List<String> titles = new ArrayList<>();
        for (SearchHistory row : landing.getDataList()) {
            titles.add(row.getTitle());
        }
        // The fourth row has an empty title; the next assertion identifies it as the Taboola row
        // by its view type.
        assertEquals(List.of("Search history", "Trending", "Teams", ""), titles);
        assertEquals(SearchFragmentViewModel.Companion.getVIEW_TYPE_TABOOLA(), landing.getDataList().get(3).getViewType());
        assertEquals(2, landing.getHashMap().get("Trending").size());
    }

    /** A view made anew over the same view model, as after a rotation, gets its own tabs. */
    @Test
    public void aRecreatedViewGetsItsTabs() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The two passes stand for the view before and after a rotation. Each fresh TabLayout must
        // end with 3 tabs.
        for (int view = 0; view < 2; view++) {
            TabLayout tabs = new TabLayout(host);
            landing.setSearchText("Kohli");
            SearchFragmentViewModelKt.initSectionPagerAdapter(new ViewPager2(host), tabs, landing,
                    host.getSupportFragmentManager(), host.getLifecycle(), landing.getSearchText(), landing.getUpdateAdapter());
            assertEquals(3, tabs.getTabCount());
        }
    }

    @Test
    public void anEmptyQueryShowsHistoryAPlainTagIsSearchedALinkedTagIsOpened() {
        landing.setSearchText("");
        assertFalse(landing.isHideHistory());

        // This tag carries a link, so the click is expected to raise event 2 and leave the search
        // text empty.
        landing.onItemClick(new SearchTags("Teams", "", "http://localhost:8765/core/feeds/cricket.json", 1, "", "India"),
                NdtvApplication.getApplication());
        assertEquals(2, (int) landing.getTriggerEventToView().getValue());
        assertEquals("", landing.getSearchText());

        // With an empty link the tag is searched instead: event 3, its title "Ashes" becomes the
        // search text, and history is hidden.
        landing.onItemClick(new SearchTags("Trending", "", "", 1, "", "Ashes"), NdtvApplication.getApplication());
        assertEquals(3, (int) landing.getTriggerEventToView().getValue());
        assertEquals("Ashes", landing.getSearchText());
        assertTrue(landing.isHideHistory());
    }
}
