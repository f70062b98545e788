/*
 * Finds the shell's menu fragment by its "menu_fragment" tag, then the first drawer row whose
 * LeftMenu title equals the given title, and clicks it. It then lets the app settle for up to
 * three seconds, and throws AssertionError if no row matches.
 */
package testsupport;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;

import java.time.Duration;

/** Test helper: taps a drawer item of the shell, as the user does, and lets the screen load. */
public final class Drawer {

    private Drawer() {
    }

    public static void open(FragmentActivity home, String title) {
        // Throws NullPointerException if no fragment has the "menu_fragment" tag or its view is
        // not created yet.
        View menu = home.getSupportFragmentManager().findFragmentByTag("menu_fragment").getView();
        ListView list = menu.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(((LeftMenu) adapter.getItem(i)).title)) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                // Settling after the click lets the screen chosen from the drawer load before the
                // caller checks it.
                StartApp.settle(home, Duration.ofSeconds(3));
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }
}
