package com.cynera.ndtv.cricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Served;

/**
 * The start command (README): with the content stand-in serving, Robolectric starts the app as
 * Android does, from the manifest's launcher activity, follows the activities it opens, and prints
 * the screen shown (activity and visible texts) and saves it as target/start-screen.png. Its name
 * keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void serve() {
        // Up before the application starts, as the servers are: it downloads core's config in onCreate.
        Served.start();
    }

    @Test
    public void start() throws Exception {
        Activity shown = launch();
        List<String> texts = new ArrayList<>();
        visibleTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        File png = new File("target/start-screen.png");
        savePng(shown.getWindow().getDecorView(), png);
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Starts the launcher activity and each activity it opens in turn, as the system would, and
     * returns the one left showing.
     */
    public static Activity launch() throws ClassNotFoundException {
        Context app = ApplicationProvider.getApplicationContext();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** As {@link #launch()}, from the given intent (a push message's or a widget's). */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Activity current = null;
        for (int opened = 0; intent != null && opened < 5; opened++) {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            intent = settle(current, Duration.ofSeconds(10));
        }
        return current;
    }

    /**
     * Runs the main looper's clock forward, while network replies arrive in real time, until the
     * activity opens another one (returned) or the time is up (null).
     */
    public static Intent settle(Activity activity, Duration duration) {
        for (long waited = 0; waited < duration.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Texts of the shown text views, top to bottom as the tree orders them. */
    public static void visibleTexts(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }

    static void savePng(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
