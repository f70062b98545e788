package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/**
 * Opens a section of the served core config as core's navigation does: the navigation entry's
 * HomeFragment in a core screen, its section pager turned to the section.
 */
public final class CoreSections {

    private CoreSections() {
    }

    /** The page the section pager shows for that section of that navigation entry. */
    public static Fragment open(String navigationTitle, String sectionTitle) {
        Served.start();
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Configuration config = ConfigManager.getInstance().getConfiguration();
        int nav = config.getNavIndex(navigationTitle);
        List<Section> sections = config.getNavigation(nav).getSections();
        for (int sec = 0; sec < sections.size(); sec++) {
            if (sectionTitle.equals(sections.get(sec).title)) {
                BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
                screen.setContentView(R.layout.activity_home);
                screen.launchNavigation(config, true);
                screen.openNavigation(nav, sec);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return ((HomeFragment) screen.getCurrentFragment()).getCurrentFragment();
            }
        }
        throw new AssertionError("no section " + sectionTitle + " in " + navigationTitle);
    }
}
