/*
 * Checks the video view against Robolectric's media player shadow, which is told about a 95-second
 * clip at a local URL. One test asks for start and seek before any surface exists, then verifies
 * they take effect once the surface arrives and preparation completes. The other two press the
 * controller's full-screen button under portrait and landscape qualifiers and record which
 * listener method runs.
 */
package com.cynera.ndtv.cricket.common.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The video player view: when playback starts, and what its full-screen switch asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextureVideoViewTest {

    private static final Uri CLIP = Uri.parse("http://localhost:8765/cricket/videos/clip.mp4");

    /**
     * Gives the view a FrameLayout parent, as it would have inside a real layout.
     */
    private static TextureVideoView viewInContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        TextureVideoView view = new TextureVideoView(context);
        container.addView(view);
        return view;
    }

    @Test
    public void startAndSeekAskedBeforeThePlayerIsPreparedApplyOnceItIs() {
        Context context = ApplicationProvider.getApplicationContext();
        // Registers a 95000 ms duration and a preparation delay of 0 for the clip's data source,
        // so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, CLIP), new ShadowMediaPlayer.MediaInfo(95_000, 0));
        TextureVideoView view = viewInContainer(context);
        List<String> events = new ArrayList<>();
        view.setOnPreparedListener(mp -> events.add("prepared"));

        view.setVideoURI(CLIP);
        view.start();
        view.seekTo(3_000);
        // With no surface yet nothing plays, but the requested position already reads 3000.
        assertFalse(view.isPlaying());
        assertEquals(3_000, view.getCurrentPosition());

        // Once the view has a surface, idling the main looper delivers exactly one prepared
        // callback. After that the queued start is playing and the duration reads 95000.
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 16);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("prepared"), events);
        assertTrue(view.isPlaying());
        assertEquals(95_000, view.getDuration());
    }

    @Test
    @Config(qualifiers = "port")
    public void fullScreenSwitchEntersFullScreenInPortrait() {
        // In portrait one press calls onFullscreen once and onExitFullScreen never.
        assertEquals(List.of("enter"), pressFullScreen());
    }

    @Test
    @Config(qualifiers = "land")
    public void fullScreenSwitchLeavesFullScreenInLandscape() {
        // In landscape the same press calls only onExitFullScreen.
        assertEquals(List.of("exit"), pressFullScreen());
    }

    /**
     * Wires a controller into a fresh view and logs "enter" or "exit" per listener call, so the
     * returned list shows exactly what one click produced.
     */
    private static List<String> pressFullScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        TextureVideoView view = viewInContainer(context);
        VideoControllerView controller = new VideoControllerView(context);
        view.setMediaController(controller);
        List<String> calls = new ArrayList<>();
        view.setFullScreenListener(new BaseFragment.FullScreenListener() {
            @Override
            public void onFullscreen() {
                calls.add("enter");
            }

            @Override
            public void onExitFullScreen() {
                calls.add("exit");
            }
        });
        Button fullScreen = controller.findViewById(R.id.video_full_screen);
        fullScreen.performClick();
        return calls;
    }
}
