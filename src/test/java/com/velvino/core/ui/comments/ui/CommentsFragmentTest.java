package com.velvino.core.ui.comments.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.CoreScreens;
import testsupport.Served;

/** K7: a story's comments list the served comments; a like, then a dislike, marks the reader's one vote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class CommentsFragmentTest {

    @Test
    public void commentsListAndALikeIsShown() {
        CoreScreens.servedConfig();
        Bundle story = new Bundle();
        story.putString("CONTENT_TITLE", "Series opener goes down to the last over");
        story.putString("CONTENT_URL", "http://localhost:8765/core/stories/101.html");
        story.putString("IDENTIFIER", "story-101");
        FragmentActivity host = CoreScreens.host(CommentsFragment.newInstance(story));
        View screen = host.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(screen, "What a finish to the match!") != null);
        assertTrue(CoreScreens.texts(screen).contains("Vikram"));

        assertFalse(vote(screen, R.id.like_btn).isSelected());
        vote(screen, R.id.like_btn).performClick();
        String liked = host.getString(R.string.comment_liked_msg);
        Served.await(() -> liked.equals(ShadowToast.getTextOfLatestToast()) && vote(screen, R.id.like_btn).isSelected());

        // A dislike takes the like back: only one vote of the reader's stands.
        vote(screen, R.id.dislike_btn).performClick();
        String disliked = host.getString(R.string.comment_disliked_msg);
        Served.await(() -> disliked.equals(ShadowToast.getTextOfLatestToast()) && vote(screen, R.id.dislike_btn).isSelected());
        assertFalse(vote(screen, R.id.like_btn).isSelected());
    }

    /** The vote button of the first comment, as the list shows it now. */
    private static View vote(View screen, int button) {
        return ((View) CoreScreens.withText(screen, "What a finish to the match!").getParent()).findViewById(button);
    }
}
