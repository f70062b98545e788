package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Job tests of the cricket screens: the app started from its launcher as Android starts it, with
 * the content stand-in serving, up to the shell; then drawer taps and waits for what a screen shows.
 */
public final class CricketShell {

    private CricketShell() {
    }

    /**
     * Starts the launcher activity, follows it to the shell and returns the shell. The manifest's
     * content providers are created first, as Android creates them at process start (Robolectric
     * leaves them out).
     */
    public static HomeActivity start() {
        Served.start();
        Context app = ApplicationProvider.getApplicationContext();
        installProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(splashClass(launch), launch).setup().get();
        Intent shell = StartApp.settle(splash, Duration.ofSeconds(10));
        if (shell == null) {
            throw new AssertionError("the launcher did not open the shell");
        }
        return Robolectric.buildActivity(HomeActivity.class, shell).setup().get();
    }

    private static void installProviders(Context app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Class<? extends Activity> splashClass(Intent launch) {
        try {
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the drawer row with this title. */
    public static void openDrawerEntry(HomeActivity shell, String title) {
        ListView drawer = shell.findViewById(R.id.menu_container_fragment).findViewById(R.id.list_view);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (title.equals(((LeftMenu) drawer.getAdapter().getItem(i)).title)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /**
     * Runs the main looper's clock forward, while network replies arrive in real time, until the
     * supplier gives a value; fails after 30 s of real time.
     */
    public static <T> T await(Supplier<T> found) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = found.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("not shown within 30 s");
    }

    /**
     * The first view of this type on screen in the tree that passes the test, or null. A view left
     * unmeasured (a WebView here) counts as on screen where its parent is.
     */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        boolean measured = root.getWidth() > 0 || root.getHeight() > 0;
        if (!root.isShown() || measured && !root.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Texts of the shown text views under this view. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        StartApp.visibleTexts(root, texts);
        return texts;
    }
}
