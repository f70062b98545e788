package com.velvino.core.ui.stikcyfragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Served;

/** C18: a host screen titled like a "flipcube" section shows the served live match in the strip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class StickyContainerFragmentsTest {

    @BeforeClass
    public static void serve() {
        // Up before the application starts: it downloads core's config in onCreate.
        Served.start();
    }

    @Test
    public void stripShowsTheServedLiveMatch() {
        Served.await(() -> ConfigManager.getInstance().getCustomApiObj("flipcube") != null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout slot = new FrameLayout(host);
        slot.setId(R.id.frame_layout);
        host.setContentView(slot);
        host.setTitle("Home");
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, new StickyContainerFragments(), "sticky_container")
                .commitNow();

        // Frames (layout, which adds the pager's pages) run as the clock moves on.
        Served.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(slot).contains("245/6");
        });
        // Batting side, other side, overs, score, "vs" (the layout's order).
        assertEquals(List.of("IND", "AUS", "45.2 ov", "245/6", "vs"), texts(slot));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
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
}
