/*
 * Shows CandidateFilterDialogFragment over a hosted Opener fragment, with a fixed state list and
 * Delhi already chosen, then taps its checkboxes. The dialog's answer reaches the Opener through
 * onActivityResult because open sets the Opener as the target fragment. The Opener's chosen list
 * is what the tests assert on, and it stays null when no answer arrives.
 */
package com.velvino.core.electionNative.candidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * Rules: the filter dialog lists the choices in order under its category's title, starts
 * with the earlier choices ticked, and hands back the ticked ones on Search and nothing on Cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class CandidateFilterDialogFragmentTest {

    /** The screen that opened the dialog: keeps what the dialog hands back. */
    public static class Opener extends Fragment {
        /**
         * Null until onActivityResult runs, which is how the Cancel test tells that nothing was
         * handed back.
         */
        ArrayList<String> chosen;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Takes the ticked choices from the FILTERS extra of the result intent.
            chosen = data.getStringArrayListExtra("FILTERS");
        }
    }

    private static CandidateFilterDialogFragment open(Opener opener) {
        CandidateFilterDialogFragment dialog = new CandidateFilterDialogFragment();
        Bundle args = new Bundle();
        // Given as Delhi, Bihar, Assam; the test expects them shown as Assam, Bihar, Delhi.
        args.putStringArrayList("LIST_FILTER", new ArrayList<>(List.of("Delhi", "Bihar", "Assam")));
        // Delhi counts as chosen earlier, so its box must start ticked.
        args.putStringArrayList("PREVIOUS_SELECTED_STATE_FILTER_VALUE", new ArrayList<>(List.of("Delhi")));
        args.putString("CAT", "State");
        dialog.setArguments(args);
        // Request code 1 routes the dialog's result back to opener.
        dialog.setTargetFragment(opener, 1);
        dialog.show(opener.getParentFragmentManager(), "");
        // Waits until the dialog's view exists and its Assam checkbox can be found, so the list is
        // in place before any tap.
        Served.await(() -> dialog.getView() != null && CoreScreens.withText(dialog.getView(), "Assam") != null);
        return dialog;
    }

    @Test
    public void searchHandsBackTheTickedChoices() {
        Opener opener = new Opener();
        CoreScreens.host(opener);
        CandidateFilterDialogFragment dialog = open(opener);

        List<String> shown = CoreScreens.texts(dialog.getView());
        assertTrue(shown.toString(), shown.contains("Filter By: State"));
        // Takes the three texts starting at Assam, so the check holds wherever the title and
        // buttons sit among the texts.
        assertEquals(List.of("Assam", "Bihar", "Delhi"), shown.subList(shown.indexOf("Assam"), shown.indexOf("Assam") + 3));
        CheckBox delhi = (CheckBox) CoreScreens.withText(dialog.getView(), "Delhi");
        assertTrue(delhi.isChecked());

        // Unticking Delhi and ticking Assam means Search must hand back exactly [Assam].
        delhi.performClick();
        CoreScreens.withText(dialog.getView(), "Assam").performClick();
        dialog.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(List.of("Assam"), opener.chosen);
    }

    @Test
    public void cancelHandsBackNothing() {
        Opener opener = new Opener();
        CoreScreens.host(opener);
        CandidateFilterDialogFragment dialog = open(opener);

        // Bihar is ticked before Cancel, so a null result shows that even a fresh tick is not
        // handed back.
        CoreScreens.withText(dialog.getView(), "Bihar").performClick();
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        assertNull(opener.chosen);
    }
}
