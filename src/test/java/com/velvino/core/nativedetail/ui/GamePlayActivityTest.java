/*
 * Robolectric tests that build GamePlayActivity from an intent carrying a NewsItems game, nested
 * as "newsItem" in a Bundle under the "bundle" extra. The first test checks the URL last loaded
 * into the story web view. The second checks that a recreate leaves one fragment and one
 * back-stack entry. The third checks that the "section_position" extra reaches DetailFragment's
 * arguments. Each test calls CoreScreens.servedConfig() before building the activity and points
 * the game link at the local server on port 8765.
 */
package com.velvino.core.nativedetail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.CoreScreens;

/** The game page opens the game's link in core's web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class GamePlayActivityTest {

    @Test
    public void theGamePageLoadsTheGameLink() {
        CoreScreens.servedConfig();
        NewsItems game = new NewsItems();
        game.title = "Guess the score";
        game.link = "http://localhost:8765/core/stories/103.html";
        Bundle item = new Bundle();
        // The item travels two levels deep: a Parcelable under "newsItem" inside a Bundle, and
        // that Bundle is the "bundle" extra.
        item.putParcelable("newsItem", game);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GamePlayActivity.class).putExtra("bundle", item);

        GamePlayActivity page = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.item_story_content)).getLastLoadedUrl();
        // startsWith lets the loaded URL carry extra text after the link, and the message argument
        // prints the actual URL when the check fails.
        assertTrue(loaded, loaded.startsWith(game.link));
    }

    @Test
    public void aRotatedGamePageKeepsOneDetail() {
        CoreScreens.servedConfig();
        NewsItems game = new NewsItems();
        game.link = "http://localhost:8765/core/stories/103.html";
        Bundle item = new Bundle();
        item.putParcelable("newsItem", game);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GamePlayActivity.class).putExtra("bundle", item);

        // recreate() goes through the save-and-restore path. If the restored activity added its
        // detail fragment again, both counts below would be 2 instead of 1.
        GamePlayActivity page = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        assertEquals(1, page.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theGamePageKeepsTheSectionPositionItIsGiven() {
        // The two positions are given different values, 1 and 0, so a 0 read from the fragment can
        // only have come from "section_position".
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GamePlayActivity.class)
                .putExtra("navigation_position", 1).putExtra("section_position", 0);
        CoreScreens.servedConfig();
        NewsItems game = new NewsItems();
        game.link = "http://localhost:8765/core/stories/103.html";
        Bundle item = new Bundle();
        item.putParcelable("newsItem", game);
        GamePlayActivity page = Robolectric.buildActivity(GamePlayActivity.class, intent.putExtra("bundle", item)).setup().get();
        // The fragment is looked up by its class name used as a tag, and requireArguments() fails
        // the test if it was added without arguments.
        assertEquals(0, page.getSupportFragmentManager().findFragmentByTag(DetailFragment.class.getName()).requireArguments().getInt("section_position"));
    }
}
