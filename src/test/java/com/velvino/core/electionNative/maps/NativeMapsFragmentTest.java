/*
 * Opens the Map section through the app's navigation and checks the seat map. It does so by
 * drawing its ImageView's drawable into a small bitmap and reading pixel colours at known points.
 * One test checks the served colours and a Firestore push that changes a seat's lead. Another
 * feeds a party strip entry without a name, and a third taps a seat and then closes the details it
 * opens.
 */
package com.velvino.core.electionNative.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.ElectionSections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import testsupport.Served;

/**
 * The seat map paints each constituency in its leading party's colour, a pushed lead
 * repaints its seat, and a tap on a seat shows that constituency's leaders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeMapsFragmentTest {

    /**
     * Opaque ARGB colours the seats are expected to take for each of the two parties.
     */
    private static final int LOTUS_FRONT = 0xFFE67E22;
    private static final int CYCLE_ALLIANCE = 0xFF2E86C1;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    private static NativeMapsFragment openMap() {
        NativeMapsFragment map = (NativeMapsFragment) ElectionSections.open("Map");
        // Ready once point (650, 250) reads the Lotus Front colour, which needs both the drawable
        // and the served leads in place.
        Served.await(() -> colourAt(map, 650, 250) == LOTUS_FRONT);
        return map;
    }

    /** The map's colour at a point of its 1000 x 1000 viewport. */
    private static int colourAt(NativeMapsFragment map, int x, int y) {
        ImageView view = map.getView().findViewById(R.id.iv_parliament);
        // Before the drawable is set this gives 0, which matches neither party colour, so a wait
        // on a colour stays unmet instead of throwing.
        if (view.getDrawable() == null) {
            return 0;
        }
        // Draws at 100 x 100, a tenth of the viewport per side, so each coordinate is divided by
        // 10: (650, 550) reads pixel (65, 55).
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 100, 100);
        view.getDrawable().draw(new Canvas(bitmap));
        return bitmap.getPixel(x / 10, y / 10);
    }

    @Test
    public void seatsTakeTheirLeadersColourAndPushedLeads() {
        NativeMapsFragment map = openMap();
        // The second seat point starts in the Cycle Alliance colour from the served data.
        assertEquals(CYCLE_ALLIANCE, colourAt(map, 650, 550));

        // Both pushes give id 2 with lp LF and differ only in uts, 200 then 300; afterwards the
        // seat at (650, 550) must turn to the Lotus Front colour.
        Map<String, Object> push = Map.of("type", "MAP", "uts", "200", "data", Map.of("id", "2", "ab", "UP", "lp", "LF"));
        ElectionSections.push(push);
        Served.await(() -> true);
        ElectionSections.push(Map.of("type", "MAP", "uts", "300", "data", Map.of("id", "2", "ab", "UP", "lp", "LF")));
        Served.await(() -> colourAt(map, 650, 550) == LOTUS_FRONT);
    }

    @Test
    public void partyStripShowsAPartyWithoutAName() {
        NativeMapsFragment map = openMap();
        // The second party has an LPR of 2 but no a, and its count must still appear next to Lotus
        // Front and 38.
        map.updateResult(new com.google.gson.Gson().fromJson("{\"p\":[{\"a\":\"Lotus Front\",\"LPR\":\"38\"},{\"LPR\":\"2\"}]}",
                com.velvino.core.electionNative.electionresult.model.Dtype.class));
        Served.await(() -> ElectionSections.texts(map.getView().findViewById(R.id.recycler_view)).containsAll(java.util.List.of("Lotus Front", "38", "2")));
    }

    @Test
    public void tappingASeatShowsItsConstituency() {
        NativeMapsFragment map = openMap();
        // The tap is given in fractions of the map, 0.35 and 0.2, which is the same spot as
        // viewport point (350, 200).
        map.onMapTap(0.35f, 0.2f);
        Served.await(() -> true);
        assertTrue(ElectionSections.texts(map.getView()).toString(),
                ElectionSections.texts(map.getView().findViewById(R.id.rl_container)).containsAll(
                        java.util.List.of("New Delhi", "Delhi", "P. Verma  |  LF")));
        // While the details are open, the tapped seat reads 0xFFFFFF00 instead of its party
        // colour, and closing them with iv_close must bring the Lotus Front colour back.
        assertEquals(0xFFFFFF00, colourAt(map, 350, 200));

        map.getView().findViewById(R.id.iv_close).performClick();
        assertEquals(LOTUS_FRONT, colourAt(map, 350, 200));
    }
}
