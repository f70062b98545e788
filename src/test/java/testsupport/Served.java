package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Test helpers: the content stand-in serving stubs/content, and waiting for network results. */
public final class Served {

    private Served() {
    }

    /**
     * Starts the content stand-in (once per test JVM). Call it from {@code @BeforeClass} when the
     * application's own start reads served data, so that it is up before the application is.
     */
    public static void start() {
        try {
            ContentServer.start(new File("stubs/content"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until {@code condition} holds: network replies arrive on background
     * threads and are posted to the main thread. Fails after 30 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
