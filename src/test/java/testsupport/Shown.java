package testsupport;

import android.view.View;

import java.util.List;

/** Waits for a text on screen; a timeout names what the screen showed instead. */
public final class Shown {

    private Shown() {
    }

    /** The shown texts under root once one of them is text; fails after 30 s. */
    public static List<String> await(View root, String text) {
        try {
            return CricketShell.await(() -> CricketShell.texts(root).contains(text) ? CricketShell.texts(root) : null);
        } catch (AssertionError notShown) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + CricketShell.texts(root));
        }
    }
}
