/*
 * Shared helpers for core screen tests: loading the served config, opening the story page from a
 * story link, tapping navigation entries, hosting a single fragment in core's activity frame, and
 * reading texts from a view tree. servedConfig is the common first step, because storyPage calls
 * it and callers of host call it before building their fragment. texts and withText walk the views
 * depth-first in child order and skip any subtree that is not VISIBLE.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.deeplinking.ui.GoogleSearchIndexingActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.UrlUtils;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Core screens under test: the served core config, a host for a screen, and the texts shown. */
public final class CoreScreens {

    private CoreScreens() {
    }

    /** Starts the content stand-in and waits for core's config, as the app fetches it at start. */
    public static void servedConfig() {
        Served.start();
        // The download starts only while no "appurls" object is present, so repeated calls in the
        // same JVM reuse the config already loaded. The empty callbacks rely on the await below
        // instead.
        if (ConfigManager.getInstance().getCustomApiObj("appurls") == null) {
            ConfigManager.getInstance().downloadConfig(NdtvApplication.getApplication(),
                    UrlUtils.getConfigUrl(NdtvApplication.getApplication()), new ConfigManager.ConfigDownloadCallbacks() {
                        @Override
                        public void onSuccessConfigDownload(Configuration configuration) {
                        }

                        @Override
                        public void onErrorConfigDownload(String error) {
                        }
                    });
        }
        // Waits either way, which also covers a download started by the application itself.
        Served.await(() -> ConfigManager.getInstance().getCustomApiObj("appurls") != null);
    }

    /** Core's story page as a core story link opens it, with core's navigation. */
    public static BaseActivity storyPage() {
        servedConfig();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ndtv://type=story/category=cricket/id=101"));
        // The link entry activity only forwards the link. The test waits for the intent it starts
        // and then builds the deep-link activity from that intent.
        Activity entry = Robolectric.buildActivity(GoogleSearchIndexingActivity.class, link).setup().get();
        Served.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DeeplinkingActivity.class, shadowOf(entry).getNextStartedActivity())
                .setup().visible().get();
    }

    /** Taps the navigation entry of that title: its bottom-menu tab, else its row in the drawer (opened from the toolbar). */
    public static void tap(BaseActivity page, String title) {
        Menu tabs = page.mBottomMenu.getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            // Bottom tabs are checked first; the drawer is used only when no tab has this title.
            if (title.contentEquals(tabs.getItem(i).getTitle())) {
                page.mBottomMenu.setSelectedItemId(tabs.getItem(i).getItemId());
                // Advances the main looper clock by one second so the selected screen can load.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        // The toolbar home button opens the drawer. A finishing page or a locked drawer means this
        // page has no drawer.
        shadowOf(page).clickMenuItem(android.R.id.home);
        if (page.isFinishing() || page.mDrawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
            throw new AssertionError("the page has no drawer to open");
        }
        ListView drawer = page.mDrawerList;
        for (int i = 0; i < drawer.getCount(); i++) {
            // Drawer rows are matched by adapter item equality with the title, which assumes the
            // adapter's items are the titles themselves.
            if (title.equals(drawer.getItemAtPosition(i))) {
                // performItemClick needs a row view, so one is made from the adapter for that
                // position.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no navigation entry " + title);
    }

    /** A screen no navigation entry opens (search, settings, comments), in core's activity frame. */
    public static BaseActivity host(Fragment screen) {
        // Builds a bare activity, then gives it core's home layout and views, so screens that look
        // up the activity's container and toolbar find them.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(R.layout.activity_home);
        host.initViews();
        // commitNow adds the fragment synchronously, so its views exist when this method returns.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
        return host;
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view returns an empty list, which also drops all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views add nothing; for example, an empty button label adds no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first visible view showing the text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the text with the view's CharSequence, so styled text matches by
        // its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
