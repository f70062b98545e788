package com.velvino.core.electionNative.candidate;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.electionNative.ElectionSections;
import com.velvino.core.electionNative.personality.PersonalitesAdapter;
import com.velvino.core.electionNative.personality.PersonalitiesResponseModel;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import testsupport.Served;

/**
 * E7: a tap on a personality opens the candidate's profile from the "candprofile" feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class CandidateProfileFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void tappingAPersonalityShowsTheCandidatesProfile() throws IOException {
        BaseActivity screen = ElectionSections.coreScreen();
        PersonalitiesResponseModel personalities;
        try (FileReader feed = new FileReader("stubs/content/core/election/personalities.json")) {
            personalities = new Gson().fromJson(feed, PersonalitiesResponseModel.class);
        }
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new PersonalitesAdapter(personalities.getCandidates().getCandidates(), null,
                "http://localhost:8765/core/election/sponsor.png", "E67E22,2E86C1,8D8D8D", null, false));
        screen.setContentView(list);
        Served.await(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Served.await(() -> screen.getSupportFragmentManager().findFragmentByTag("Candidate Profile") != null);
        DialogFragment profile = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Candidate Profile");
        Served.await(() -> ElectionSections.texts(profile.getView()).containsAll(
                List.of("A. Sharma", "Uttar Pradesh", "Sitting member from Lucknow.", "Other Details")));
        assertTrue(profile instanceof CandidateProfileFragment);
    }
}
