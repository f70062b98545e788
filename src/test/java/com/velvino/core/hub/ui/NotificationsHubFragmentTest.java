/*
 * Opens the Notifications entry of the Cricket menu through CoreSections, with native graphics,
 * and checks the served notification list. The first test clicks an entry and builds the intent it
 * starts into a DeeplinkingActivity to read the story. The second test rebinds the first row with
 * an item that has only a title and checks that what the served item set is cleared.
 */
package com.velvino.core.hub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;

/** The notification hub section lists the served notifications; an entry opens its story. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsHubFragmentTest {

    @Test
    public void hubListsTheServedNotifications() {
        FragmentActivity host = CoreSections.open("Cricket", "Notifications").requireActivity();
        View screen = host.findViewById(android.R.id.content);

        Served.await(() -> CoreScreens.withText(screen, "India win the series 3-1") != null);
        assertTrue(CoreScreens.texts(screen).contains("Squad announced for the tour"));

        // The entry opens its story, with the story's own text.
        View entry = CoreScreens.withText(screen, "Squad announced for the tour");
        // The matched text view may not be clickable itself. The loop climbs parents until one has
        // a click listener, which is the row, and throws if no ancestor has one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // Robolectric only records a started activity, so the recorded intent is built into
        // DeeplinkingActivity by hand and the story text is awaited there.
        Intent opened = shadowOf(host).getNextStartedActivity();
        View story = Robolectric.buildActivity(DeeplinkingActivity.class, opened).setup().get().findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.texts(story).stream().anyMatch(t -> t.contains("The groundstaff kept the covers on until lunch.")));
    }

    /** A row reused for a notification without category shows no timestamp or category of the served one. */
    @Test
    public void reusedRowDropsTheEarlierTimestampAndCategory() {
        View screen = CoreSections.open("Cricket", "Notifications").requireActivity().findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(screen, "India win the series 3-1") != null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        NotificationsHubAdapter.ImageViewHolder row = (NotificationsHubAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.categoryText.getVisibility());

        // A NotificationItem with only a title has neither timestamp nor category. Binding it into
        // the same holder must blank the timestamp and hide the category label.
        NotificationItem plain = new NotificationItem();
        plain.setTitle("Rain delays the start");
        ((NotificationsHubAdapter) list.getAdapter()).bindImageViewHolder(row, plain);
        assertEquals("", row.timestampText.getText().toString());
        assertEquals(View.GONE, row.categoryText.getVisibility());
    }
}
