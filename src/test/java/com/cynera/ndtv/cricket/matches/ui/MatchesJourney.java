package com.cynera.ndtv.cricket.matches.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchesListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import testsupport.Served;

/** The user's way into the matches screens: the launcher, then a matches entry of the drawer. */
public final class MatchesJourney {

    private MatchesJourney() {
    }

    /** Starts the app from its launcher, as Android does, and returns the shell once it shows. */
    public static HomeActivity launch() throws ClassNotFoundException {
        return launch(activity -> { });
    }

    /** As launch(), handing each activity to beforeResume once it is created, as the device would set it up. */
    public static HomeActivity launch(Consumer<Activity> beforeResume) throws ClassNotFoundException {
        Served.start();
        Context app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        while (intent != null && !(current instanceof HomeActivity)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
            beforeResume.accept(controller.get());
            current = controller.start().postCreate(null).resume().visible().get();
            for (int waited = 0; waited < 100 && (intent = shadowOf(current).getNextStartedActivity()) == null; waited++) {
                settle(100);
            }
        }
        return (HomeActivity) current;
    }

    /** Runs the main looper's clock forward while network replies arrive in real time. */
    public static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the looper until the shown text holds the expected part; fails with it after 30 s of real time. */
    public static void await(Supplier<String> shown, String expected) {
        for (long end = System.currentTimeMillis() + 30_000; !shown.get().contains(expected); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected \"" + expected + "\" in: " + shown.get());
            }
            settle(200);
        }
    }

    /** Taps the drawer entry with the given title and shows its section at the given position. */
    static ViewPager open(HomeActivity home, String entry, int section) {
        ListView drawer = home.findViewById(R.id.list_view);
        List<LeftMenu> menu = DataManager.INSTANCE.getNavigationList();
        for (int i = 0; i < menu.size(); i++) {
            if (entry.equals(menu.get(i).title)) {
                drawer.performItemClick(null, i, i);
            }
        }
        settle(1000);
        ViewPager sections = home.findViewById(R.id.base_view_pager);
        showSection(sections, section);
        return sections;
    }

    /** Swipes the section pager to the given section. */
    static void showSection(ViewPager sections, int section) {
        sections.setCurrentItem(section, false);
        settle(3000);
    }

    /** The matches list on screen: the one of the section page the user sees, once its served matches are in. */
    static ListView matchesList(FragmentActivity home) {
        // The section's downloads may still be in flight: its list gets an adapter with rows when one answers.
        await(() -> shownList(home) == null ? "no matches list on screen" : "matches shown", "matches shown");
        return shownList(home);
    }

    private static ListView shownList(FragmentActivity home) {
        for (ListView list : shown(home.getWindow().getDecorView(), ListView.class, new ArrayList<>())) {
            if (list.getAdapter() instanceof MatchesListAdapter && list.getAdapter().getCount() > 0 && list.getGlobalVisibleRect(new Rect())) {
                return list;
            }
        }
        return null;
    }

    /** The texts of each row of the matches list on screen, one string a row. */
    static List<String> rows(FragmentActivity home) {
        ListView list = matchesList(home);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)).replaceAll("\n+", " | "));
        }
        return rows;
    }

    /** Taps the row at the given position of the matches list on screen. */
    static void tapMatch(FragmentActivity home, int position) {
        ListView list = matchesList(home);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle(4000);
    }

    /** The texts of the shown text views under the view, top to bottom. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : shown(view, TextView.class, new ArrayList<>())) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    private static <T extends View> List<T> shown(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }
}
