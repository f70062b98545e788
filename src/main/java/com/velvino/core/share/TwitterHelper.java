package com.velvino.core.share;

import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.velvino.core.ui.BaseFragment;

/**
 * The commenter's Twitter sign-in: the active Twitter session, if any.
 */
public class TwitterHelper {

    private static TwitterHelper sInstance;

    public static synchronized TwitterHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TwitterHelper();
        }
        return sInstance;
    }

    public boolean isLoggedIn() {
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    /** The signed-in user's screen name, or "" when nobody is signed in. */
    public String getTwitterUserName() {
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        return session == null ? "" : session.getUserName();
    }

    public void singOut(BaseFragment.onSingedOutListener listener) {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        if (listener != null) {
            listener.onUserSingedOut();
        }
    }
}
