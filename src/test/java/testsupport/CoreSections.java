package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeFragment;

import java.time.Duration;

/**
 * Opens a section of the served core config as the user does: from core's story page (a core
 * story link), a tap on the navigation entry, then on the section's tab.
 */
public final class CoreSections {

    private CoreSections() {
    }

    /** The page the section pager shows for that section of that navigation entry. */
    public static Fragment open(String navigationTitle, String sectionTitle) {
        BaseActivity page = CoreScreens.storyPage();
        CoreScreens.tap(page, navigationTitle);
        return section(page, sectionTitle);
    }

    /**
     * Turns the section pager of the navigation entry shown to the section's tab (at once, where a
     * tapped tab scrolls there): the page the section pager shows for it.
     */
    public static Fragment section(BaseActivity page, String sectionTitle) {
        HomeFragment home = (HomeFragment) page.getCurrentFragment();
        TabLayout tabs = home.requireView().findViewById(R.id.sliding_tab);
        for (int sec = 0; sec < tabs.getTabCount(); sec++) {
            if (sectionTitle.contentEquals(tabs.getTabAt(sec).getText())) {
                ((ViewPager2) home.requireView().findViewById(R.id.view_pager)).setCurrentItem(sec, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return home.getChildFragmentManager().findFragmentByTag("f" + sec);
            }
        }
        throw new AssertionError("no section " + sectionTitle + " in " + page.getTitle());
    }
}
