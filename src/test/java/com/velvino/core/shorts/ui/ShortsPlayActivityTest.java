/*
 * Tests of the Shorts flow: the Shorts section is opened, the test waits for the served titles,
 * then taps the second short and captures the activity start it requests. Robolectric records
 * started activities without launching them, so `pagerOf` builds `ShortsPlayActivity` from that
 * intent and waits for its pager adapter. The ads test adds a shorts-ads entry to the live
 * configuration's API list before tapping, and removes it in `finally` so later tests see the
 * served configuration unchanged.
 */
package com.velvino.core.shorts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.CoreSections;
import testsupport.CricketShell;
import testsupport.NoComscore;
import testsupport.Served;
import testsupport.Shown;

/** The Shorts section lists the served shorts; a short opens ShortsPlayActivity, which pages through them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp", shadows = NoComscore.class)
public class ShortsPlayActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void shortsListAndPlayOneAfterAnother() {
        Fragment shorts = CoreSections.open("Videos", "Shorts");
        // Returns the texts on screen once "Catch of the day" shows; passing that list as the
        // failure message prints what was shown if the second title is missing.
        List<String> shown = Shown.await(shorts.getView(), "Catch of the day");
        assertTrue(shown.toString(), shown.contains("Six over the roof"));

        RecyclerView list = shorts.getView().findViewById(R.id.recycler_view);
        // Adapter position 1 is the second short, so the player is expected to open on it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(shorts.requireActivity()).getNextStartedActivity();
        assertEquals(ShortsPlayActivity.class.getName(), play.getComponent().getClassName());

        ViewPager2 pager = pagerOf(play);
        // Without ads the pager holds exactly the two shorts and starts at the tapped one, index
        // 1.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        Shown.await(pager, "Six over the roof");
        // Passing `false` switches pages without animation, so the page is current immediately.
        pager.setCurrentItem(0, false);
        Shown.await(pager, "Catch of the day");
    }

    @Test
    public void shortsAdsAtFrequencyOneGoBetweenTheShorts() {
        Fragment shorts = CoreSections.open("Videos", "Shorts");
        Shown.await(shorts.getView(), "Catch of the day");
        // The list is taken from the configuration singleton and changed in place, so the player
        // reads the added ad entry.
        List<Api> apis = ConfigManager.getInstance().getConfiguration().getCustomApis().api;
        Api ads = new Gson().fromJson("{\"type\": \"shorts_video_ads\", \"status\": \"1\", \"url\": \"/ads/shorts\", \"adfrequency\": 1}", Api.class);
        apis.add(ads);
        try {
            RecyclerView list = shorts.getView().findViewById(R.id.recycler_view);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent play = shadowOf(shorts.requireActivity()).getNextStartedActivity();
            ViewPager2 pager = pagerOf(play);
            // With an ad frequency of 1, one ad goes between the two shorts (short, ad, short):
            // the count becomes 3 and the tapped short moves from index 1 to index 2.
            assertEquals(3, pager.getAdapter().getItemCount());
            assertEquals(2, pager.getCurrentItem());
        } finally {
            // Runs even when an assertion fails, so the added entry never leaks into other tests.
            apis.remove(ads);
        }
    }

    /** Starts the player for the tapped short and waits for its pager to be filled. */
    private static ViewPager2 pagerOf(Intent play) {
        // `setup()` drives create, start and resume; `visible()` attaches the views so the pager
        // is laid out.
        ShortsPlayActivity player = Robolectric.buildActivity(ShortsPlayActivity.class, play).setup().visible().get();
        return CricketShell.await(() -> {
            ViewPager2 found = player.findViewById(R.id.viewPager);
            // Returning null until the pager exists and has an adapter makes the wait continue; a
            // pager without an adapter would fail the item-count checks.
            return found != null && found.getAdapter() != null ? found : null;
        });
    }
}
