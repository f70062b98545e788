/*
 * Checks the candidate profile in two ways. The first goes through the app's navigation: it opens
 * the Personalities section, taps the first row and reads the dialog tagged "Candidate Profile".
 * The second has ElectionCandidateProfilePresenter request the profile and detaches it before the
 * response lands. It listens on the shared Volley request queue to know when the candprofile
 * request has finished.
 */
package com.velvino.core.electionNative.candidate;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.ElectionSections;
import com.velvino.core.io.VolleyRequestQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testsupport.Served;

/**
 * A tap on a personality in the Personalities section opens the candidate's profile from the
 * "candprofile" feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = NdtvApplication.class)
public class CandidateProfileFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void tappingAPersonalityShowsTheCandidatesProfile() {
        Fragment personalities = ElectionSections.open("Personalities");
        RecyclerView list = personalities.getView().findViewById(R.id.recycler_view);
        // The first row exists only once the section's list has been filled, so the tap has to
        // wait for it.
        Served.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentManager screen = personalities.requireActivity().getSupportFragmentManager();
        // The profile is looked up by its tag on the activity's fragment manager.
        Served.await(() -> screen.findFragmentByTag("Candidate Profile") != null);
        DialogFragment profile = (DialogFragment) screen.findFragmentByTag("Candidate Profile");
        // Waits for the name, state, description and Other Details heading together, since the
        // profile text can arrive after the dialog itself.
        Served.await(() -> ElectionSections.texts(profile.getView()).containsAll(
                List.of("A. Sharma", "Uttar Pradesh", "Sitting member from Lucknow.", "Other Details")));
        assertTrue(profile instanceof CandidateProfileFragment);
    }

    @Test
    public void aProfileArrivingAfterItWasClosedIsDropped() {
        // An array so the listener lambda can set the flag; a plain local variable would have to
        // be effectively final.
        boolean[] arrived = {false};
        VolleyRequestQueue.getInstance().getRequestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().endsWith("/candprofile.json")) {
                arrived[0] = true;
            }
        });
        ElectionCandidateProfilePresenter presenter = new ElectionCandidateProfilePresenter();
        // The fragment is never added to a screen and detachView runs before the response can
        // arrive, so the response has to be dropped without reaching it; the test ends once the
        // request is reported finished.
        presenter.attachView(new CandidateProfileFragment());
        presenter.requestCandidateProfileData("http://localhost:8765/core/election/candprofile.json", "c1", "");
        presenter.detachView();
        Served.await(() -> arrived[0]);
    }
}
