/*
 * Opens Cricket's News Beeps screen from the stub content and checks that the served cards appear.
 * It then checks that a tap on a card's right edge turns the pager to the next card, including
 * when a second Beeps screen has been opened after the first. The clock is moved forward before
 * each tap because taps that come too soon after the last one are ignored.
 */
package com.velvino.core.flip.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.views.NdtvViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;

/** News Beeps show the served cards, and a tap on a card's right edge turns to the next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsBeepFragmentTest {

    @Test
    public void beepsShowTheServedCardsAndTurn() {
        // CoreSections.open shows the named tab under the named section and returns its fragment.
        // The fragment's activity is the host used below.
        FragmentActivity host = CoreSections.open("Cricket", "News Beeps").requireActivity();
        View screen = host.findViewById(android.R.id.content);
        // The cards load from served content, so the test waits for one card's headline.
        Served.await(() -> CoreScreens.withText(screen, "Rain delays the final") != null);

        NdtvViewPager pager = host.findViewById(R.id.vp_news_beeps);
        // A card ignores taps within a second of the last one (counted from the clock's start).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // viewRight is the tap area on the card's right edge.
        host.findViewById(R.id.viewRight).performClick();
        // Item 1 is the second card, so the pager has turned by exactly one.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aCardTurnsItsOwnBeepsAfterAnotherBeepsScreenOpens() {
        FragmentActivity first = CoreSections.open("Cricket", "News Beeps").requireActivity();
        Served.await(() -> CoreScreens.withText(first.findViewById(android.R.id.content), "Rain delays the final") != null);
        // A second Beeps screen is opened and loaded before the first screen is tapped.
        FragmentActivity second = CoreSections.open("Cricket", "News Beeps").requireActivity();
        Served.await(() -> CoreScreens.withText(second.findViewById(android.R.id.content), "Rain delays the final") != null);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The tap is on the first screen and must move the first screen's own pager, not the pager
        // of the screen opened last.
        first.findViewById(R.id.viewRight).performClick();
        assertEquals(1, ((NdtvViewPager) first.findViewById(R.id.vp_news_beeps)).getCurrentItem());
    }
}
