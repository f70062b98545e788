/*
 * Checks how ConfigManager answers lookups from the JSON config read from
 * stubs/content/core/config.json. These cover custom APIs by type, sections and navigation by
 * position or title, the parts of app links, and inline story URLs from UrlUtils. Each test loads
 * the config into the ConfigManager singleton itself, because a later test can replace it. The
 * last test clears the configuration and expects the one saved in preferences to be used.
 */
package com.velvino.core.config.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The rules core's screens read core's config by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class ConfigManagerTest {

    /**
     * The file path is relative to the working directory. The parsed Configuration replaces
     * whatever the singleton held before.
     */
    private static ConfigManager servedConfig() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/content/core/config.json")));
        ConfigManager manager = ConfigManager.getInstance();
        manager.setConfiguration(new Gson().fromJson(json, Configuration.class));
        return manager;
    }

    @Test
    public void customApisAreFoundByTypeIgnoringCase() throws IOException {
        ConfigManager manager = servedConfig();
        // The type is given as "FlipCube", and the test expects the lookup to ignore case.
        assertEquals("Home,Cricket,Matches", manager.getCustomApiSections("FlipCube"));
        assertEquals("30000", manager.getCustomApiUrl("autorefresh"));
        // An unknown type gives an empty string from getCustomApiUrl but null from
        // getCustomApiObj.
        assertEquals("", manager.getCustomApiUrl("no-such-api"));
        assertNull(manager.getCustomApiObj("no-such-api"));
    }

    @Test
    public void sectionsAreFoundByPositionAndByTitles() throws IOException {
        ConfigManager manager = servedConfig();
        assertEquals("Cricket", manager.getSection(1, 0).title);
        // A position with no section gives null rather than an exception, and so does navigation
        // 4.
        assertNull(manager.getSection(3, 0));
        assertNull(manager.getNavigation(4));
        // The section is found by the navigation title "cricket" and the section title "LATEST".
        assertEquals("http://localhost:8765/core/feeds/cricket.json", manager.getSectionURL("cricket", "LATEST"));
        assertEquals(2, manager.getNavigationIndexBasedOnType("player"));
        assertEquals(0, manager.getDefaultNavPos());
    }

    @Test
    public void onlyAppLinksAreDeepLinks() throws IOException {
        ConfigManager manager = servedConfig();
        String appLink = "ndtv://category=videos&subcategory=featured&id=55";
        // The category, subcategory and id are read from the key=value pairs after the app-link
        // scheme.
        assertEquals("videos", manager.getDeeplinkCategory(appLink));
        assertEquals("featured", manager.getDeeplinkSubcategory(appLink));
        assertEquals("55", manager.getDeeplinkingId(appLink));
        // An http URL with the same category parameter gives null, so only app links are read as
        // deep links.
        assertNull(manager.getDeeplinkCategory("http://localhost:8765/news?category=videos"));
    }

    @Test
    public void storyLinksOpenNativelyOnlyOnSupportedDomains() throws IOException {
        servedConfig();
        // The story URL is percent-encoded into the url parameter, ":" becoming %3A and "/"
        // becoming %2F.
        assertEquals("http://localhost:8765/core/story.json?url=http%3A%2F%2Flocalhost%3A8765%2Fcore%2Fstories%2F101.html",
                UrlUtils.getInlineStoryAPI("http://localhost:8765/core/stories/101.html"));
        // A story on a domain the config does not list gives null, so it is not opened natively.
        assertNull(UrlUtils.getInlineStoryAPI("https://elsewhere.example/story/1"));
    }

    @Test
    public void theStoredConfigIsUsedUntilANewOneArrives() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/content/core/config.json")));
        PreferencesManager.getInstance(NdtvApplication.getApplication()).saveConfig(json);
        // Setting the configuration to null makes getConfiguration fall back to the JSON saved in
        // preferences just before.
        ConfigManager.getInstance().setConfiguration(null);
        assertEquals("Videos", ConfigManager.getInstance().getConfiguration().getNavTilte(2));
    }
}
