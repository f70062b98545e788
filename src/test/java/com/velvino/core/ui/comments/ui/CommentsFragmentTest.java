package com.velvino.core.ui.comments.ui;

import static org.junit.Assert.assertEquals;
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

/** K7: a story's comments list the served comments; liking one marks it liked and says so. */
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

        View likeButton = ((View) CoreScreens.withText(screen, "What a finish to the match!").getParent()).findViewById(R.id.like_btn);
        assertFalse(likeButton.isSelected());
        likeButton.performClick();

        String liked = host.getString(R.string.comment_liked_msg);
        Served.await(() -> liked.equals(ShadowToast.getTextOfLatestToast()));
        View likedButton = ((View) CoreScreens.withText(screen, "What a finish to the match!").getParent()).findViewById(R.id.like_btn);
        Served.await(likedButton::isSelected);
        assertEquals(liked, ShadowToast.getTextOfLatestToast());
    }
}
