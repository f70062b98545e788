/*
 * Builds SettingsAdapter inside a RecyclerView on a visible BaseActivity and binds three rows. It
 * then reorders them and rebinds with notifyDataSetChanged. Each bound row must show its toggle
 * only when its title is "Autoplay". The autoplay choice, set to true beforehand, must still be
 * true afterwards.
 */
package com.velvino.core.settings.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.CoreScreens;

/** The settings list shows a toggle on the autoplay row only, and binding it leaves the autoplay choice as stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class SettingsAdapterTest {

    @Before
    public void config() {
        CoreScreens.servedConfig();
    }

    private static Section row(String type, String title) {
        Section section = new Section();
        section.type = type;
        section.title = title;
        return section;
    }

    @Test
    public void onlyTheAutoplayRowShowsItsToggleAfterTheRowsAreReordered() {
        PreferencesManager settings = PreferencesManager.getInstance(NdtvApplication.getApplication());
        settings.setAutoplay(true);
        // visible() attaches the window, so the list set as content below is laid out and its rows
        // are bound.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        SettingsAdapter adapter = new SettingsAdapter(page, 0);
        adapter.setSections(List.of(row("autoplay", "Autoplay"), row("fontsize", "Font size"), row("notifications", "Notifications")));
        list.setAdapter(adapter);
        page.setContentView(list);
        // Idling the main looper runs the layout pass that binds the first order of rows.
        shadowOf(Looper.getMainLooper()).idle();

        // Autoplay moves from position 0 to 1. If a rebound row kept the toggle state of its
        // previous row, the Font size row now at position 0 would show the toggle.
        adapter.setSections(List.of(row("fontsize", "Font size"), row("autoplay", "Autoplay"), row("notifications", "Notifications")));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getText returns a CharSequence, so contentEquals compares its characters rather than
            // object identity.
            boolean autoplay = "Autoplay".contentEquals(((TextView) row.findViewById(R.id.txt_title)).getText());
            assertEquals(autoplay ? View.VISIBLE : View.GONE, row.findViewById(R.id.toggle).getVisibility());
        }
        // Binding the autoplay toggle must not write a new value over the stored choice.
        assertTrue(settings.getAutoplay());
    }
}
