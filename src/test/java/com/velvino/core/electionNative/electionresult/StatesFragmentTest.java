/*
 * Opens the Results section through the app's navigation and checks the first state's
 * ResultsFragment. One test reads the served tally, then pushes a new result for Uttar Pradesh
 * through Firestore and waits for the shown count to change. The other calls updateResult directly
 * with Dtype objects built from JSON, to pin down how the target and the results-over-total line
 * come out.
 */
package com.velvino.core.electionNative.electionresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.ElectionSections;
import com.velvino.core.electionNative.electionresult.model.Dtype;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import testsupport.Served;

/**
 * The election results section shows one tab per state with its served tally, and
 * a result pushed through Firestore updates the shown state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatesFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    private static ResultsFragment openResults() {
        Fragment states = ElectionSections.open("Results");
        // Ready only when the pager has created a child fragment and that ResultsFragment holds a
        // dtype, so its views are filled before they are read.
        Served.await(() -> !states.getChildFragmentManager().getFragments().isEmpty()
                && ((ResultsFragment) states.getChildFragmentManager().getFragments().get(0)).dtype != null);
        TabLayout tabs = states.getView().findViewById(R.id.tl_states);
        // Two tabs are expected, Uttar Pradesh first and Delhi second.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Uttar Pradesh", tabs.getTabAt(0).getText().toString());
        assertEquals("Delhi", tabs.getTabAt(1).getText().toString());
        return (ResultsFragment) states.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void resultsShowTheStateTallyAndTakePushedUpdates() {
        ResultsFragment results = openResults();
        List<String> shown = ElectionSections.texts(results.getView());
        // shown.toString() is the failure message, so a miss prints every text on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("65 / 80", "Target 41", "Lotus Front", "38", "Cycle Alliance", "27")));

        ((SwitchCompat) results.getView().findViewById(R.id.switch_sound)).setChecked(false);
        // The push gives tl 30 and tr 41, so the line should read 30 + 41 = 71 out of 80, and
        // Lotus Front's LPR should rise from the served 38 to 45.
        Map<String, Object> update = Map.of("type", "DTY", "data", Map.of("dtype", Map.of("s", "Uttar Pradesh", "uts", "300",
                "t", "80", "tl", "30", "tr", "41", "p", List.of(Map.of("a", "Lotus Front", "LPR", "45"), Map.of("a", "Cycle Alliance", "LPR", "26")))));
        ElectionSections.push(update);
        Served.await(() -> true);
        ElectionSections.push(update);
        Served.await(() -> ElectionSections.texts(results.getView()).contains("71 / 80"));
        assertTrue(ElectionSections.texts(results.getView()).contains("45"));
    }

    @Test
    public void targetIsTheHalfwayMarkOrAStrictMajority() {
        ResultsFragment results = openResults();
        View view = results.getView();
        // With no hf and t of 81, the expected 41 is a strict majority: half of 81 rounded down to
        // 40, plus one.
        results.updateResult(dtype("{\"t\":\"81\",\"tl\":\"0\",\"tr\":\"0\",\"p\":[]}"));
        assertEquals("Target 41", text(view, R.id.tv_halfway));
        // An hf of 44 is shown as the target in place of the strict-majority value, which would be
        // 41 for 80 seats.
        results.updateResult(dtype("{\"t\":\"80\",\"tl\":\"0\",\"tr\":\"0\",\"hf\":\"44\",\"p\":[]}"));
        assertEquals("Target 44", text(view, R.id.tv_halfway));
        // An hf of 0 leaves nothing after the word Target, and the count line adds tl and tr: 3 +
        // 4 = 7, shown as 7 / 80.
        results.updateResult(dtype("{\"t\":\"80\",\"tl\":\"3\",\"tr\":\"4\",\"hf\":\"0\",\"p\":[]}"));
        assertEquals("Target ", text(view, R.id.tv_halfway));
        assertEquals("7 / 80", text(view, R.id.tv_results_over_total));
    }

    private static Dtype dtype(String json) {
        return new Gson().fromJson(json, Dtype.class);
    }

    private static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }
}
