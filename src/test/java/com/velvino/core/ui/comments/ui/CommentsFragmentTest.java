/*
 * Robolectric tests of the comments screen for one story, each run in an activity frame built
 * after the served config has loaded. One test waits for the served comments, then likes and
 * dislikes the first comment and checks the toast and which vote button is selected. Another test
 * stacks a second story's comments on top, goes back, and checks that the first story's comments
 * and title are shown again. The last test types a comment, picks the anonymous choice in the
 * sign-in dialog, confirms, and expects the posted toast and an empty text field. Served.await
 * drives the main looper until each condition holds.
 */
package com.velvino.core.ui.comments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

/**
 * A story's comments list the served comments; a like, then a dislike, marks the reader's one
 * vote; a written comment is posted after the sign-in choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class CommentsFragmentTest {

    /**
     * Builds the story's argument bundle only after servedConfig has returned, so the config is
     * loaded before the fragment is created. The three keys carry the title, the page URL and the
     * identifier. The title is later compared with the header text.
     */
    private static FragmentActivity openComments() {
        CoreScreens.servedConfig();
        Bundle story = new Bundle();
        story.putString("CONTENT_TITLE", "Series opener goes down to the last over");
        story.putString("CONTENT_URL", "http://localhost:8765/core/stories/101.html");
        story.putString("IDENTIFIER", "story-101");
        return CoreScreens.host(CommentsFragment.newInstance(story));
    }

    @Test
    public void commentsListAndALikeIsShown() {
        FragmentActivity host = openComments();
        View screen = host.findViewById(android.R.id.content);
        // The comments arrive from the network after the screen is built, so the test waits for
        // the first comment's text before reading any other text from the screen.
        Served.await(() -> CoreScreens.withText(screen, "What a finish to the match!") != null);
        assertTrue(CoreScreens.texts(screen).contains("Vikram"));

        // Checks that the button starts unselected, so a selected state later can only come from
        // this click.
        assertFalse(vote(screen, R.id.like_btn).isSelected());
        vote(screen, R.id.like_btn).performClick();
        String liked = host.getString(R.string.comment_liked_msg);
        // The toast and the selected state are awaited together because both change only after the
        // vote has gone through. vote looks the button up again on every poll because the row may
        // be rebound.
        Served.await(() -> liked.equals(ShadowToast.getTextOfLatestToast()) && vote(screen, R.id.like_btn).isSelected());

        // A dislike takes the like back: only one vote of the reader's stands.
        vote(screen, R.id.dislike_btn).performClick();
        String disliked = host.getString(R.string.comment_disliked_msg);
        Served.await(() -> disliked.equals(ShadowToast.getTextOfLatestToast()) && vote(screen, R.id.dislike_btn).isSelected());
        // This holds only if the dislike also cleared the earlier like on the same comment.
        assertFalse(vote(screen, R.id.like_btn).isSelected());
    }

    @Test
    public void backFromAnotherStorysCommentsShowsTheFirstStoryAgain() {
        FragmentActivity host = openComments();
        Bundle other = new Bundle();
        other.putString("CONTENT_TITLE", "Rain threatens the second day");
        other.putString("CONTENT_URL", "http://localhost:8765/core/stories/102.html");
        other.putString("IDENTIFIER", "story-102");
        // The second story's screen replaces the first one in the same container and is put on the
        // back stack, so popping it brings the first story's screen back.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, CommentsFragment.newInstance(other))
                .addToBackStack(null).commit();
        // Runs the pending transaction before the pop; without this the pop could run against a
        // back stack that is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        // popBackStack only queues the pop. The await below runs the looper that carries it out.
        host.getSupportFragmentManager().popBackStack();

        View screen = host.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.withText(screen, "What a finish to the match!") != null);
        // The header must show the first story's title, not "Rain threatens the second day".
        assertEquals("Series opener goes down to the last over", ((TextView) host.findViewById(R.id.comments_header)).getText().toString());
    }

    @Test
    public void aCommentIsPostedAnonymouslyAfterTheSignInChoice() {
        FragmentActivity host = openComments();
        ((EditText) host.findViewById(R.id.comment_text)).setText("Well played");
        // Tapping the post entry opens the sign-in dialog. Idling the looper lets the dialog
        // fragment be added before it is looked up.
        host.findViewById(R.id.menu_edit_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog fragment is found by a tag equal to its class name. Its window's decor view
        // is the root used to search the dialog's views.
        View signIn = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(LoginDialogueFragment.class.getName()))
                .getDialog().getWindow().getDecorView();
        View anonymous = CoreScreens.withText(signIn, host.getString(R.string.anonymous));
        // Walks up from the "anonymous" text to the enclosing view whose id is login_pop_up, and
        // the click is sent to that view.
        while (anonymous.getId() != R.id.login_pop_up) {
            anonymous = (View) anonymous.getParent();
        }
        anonymous.performClick();
        signIn.findViewById(R.id.email_ok).performClick();
        String posted = host.getString(R.string.comment_posted_msg);
        Served.await(() -> posted.equals(ShadowToast.getTextOfLatestToast()));
        // An empty field after the posted toast shows that the screen cleared the text it sent.
        assertEquals("", ((EditText) host.findViewById(R.id.comment_text)).getText().toString());
    }

    /** The vote button of the first comment, as the list shows it now. */
    private static View vote(View screen, int button) {
        // Finds the first comment's text, takes its parent row, and looks for the button inside
        // that row. This throws NullPointerException if the comment is not shown.
        return ((View) CoreScreens.withText(screen, "What a finish to the match!").getParent()).findViewById(button);
    }
}
