/*
 * Builds one personality row from a JSON candidate and checks the status text it shows and that
 * text's colour. The status helper inflates the row with a three-colour string, binds a
 * Gson-parsed CandidateDetailData whose l_s field carries the sent status, and returns the status
 * TextView. The assertion helper then compares the shown text and its ARGB colour.
 */
package com.velvino.core.electionNative.personality;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.candidate.CandidateDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rule: a personality's status is coloured by the section's status colours, the first for a
 * winner or leader, the second for a loser or trailer, the third while the result is awaited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class PersonalitesViewHolderTest {

    private static TextView status(String sentStatus) {
        // The second constructor argument lists three hex colours separated by commas, in the
        // order the class comment gives: winner or leader, loser or trailer, awaited.
        PersonalitesViewHolder row = new PersonalitesViewHolder(LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.item_view_personalites, null), "E67E22,2E86C1,8D8D8D");
        // Only l_s changes between calls, so any difference in text or colour comes from the
        // status alone.
        CandidateDetailData candidate = new Gson().fromJson("{\"id\":\"c1\",\"key\":\"k\",\"c\":\"A. Sharma\",\"p\":\"Lotus Front\",\"l_s\":\""
                + sentStatus + "\"}", CandidateDetailData.class);
        row.bindData(candidate, null, "http://localhost:8765/core/election/sponsor.png", null);
        return row.itemView.findViewById(R.id.tv_win_loss_status);
    }

    private static void assertShown(String sentStatus, String shownStatus, int colour) {
        TextView status = status(sentStatus);
        assertEquals(shownStatus, status.getText().toString());
        // getCurrentTextColor returns an ARGB int, so each expected value is the hex string with a
        // full alpha byte in front: "E67E22" is expected as 0xFFE67E22.
        assertEquals(colour, status.getCurrentTextColor());
    }

    @Test
    public void statusColourTellsWinnersLosersAndAwaitedApart() {
        assertShown("Leading", "Leading", 0xFFE67E22);
        // The match does not depend on case or on the verb: "Leading" and "won" both get the first
        // colour, and the text is shown as sent.
        assertShown("won", "won", 0xFFE67E22);
        assertShown("Trailing", "Trailing", 0xFF2E86C1);
        // A status that is none of the known ones is replaced by "Awaited" and takes the third
        // colour.
        assertShown("?", "Awaited", 0xFF8D8D8D);
    }
}
