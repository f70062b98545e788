/*
 * Answers from Google Sign-In's last signed-in account: whether there is one, the account itself
 * through the listener, or a UserInfo built from it. When no account exists, getUserId starts the
 * sign-in screen for a result under RC_SIGN_IN, so that activity's onActivityResult receives the
 * outcome. The helper holds only the application context and a single listener, which each
 * setOnSignedInListener call replaces.
 */
package com.velvino.core.share;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velvino.core.config.model.UserInfo;

/**
 * The commenter's Google sign-in (Google Sign-In): the signed-in account, or the sign-in screen
 * when there is none.
 */
public class GooglePlusHelper {

    public static final int RC_SIGN_IN = 202;

    public interface GooglePlusListeners {
        void onSignedIn(GoogleSignInAccount signInAccount);

        void onPermisionGranted();

        void onReceiveUserData(UserInfo currentUser);
    }

    private static GooglePlusHelper sInstance;
    private final Context mContext;
    private GooglePlusListeners mListener;

    private GooglePlusHelper(Context context) {
        // The application context outlives any activity handed in, so the shared instance holds no
        // screen.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads asking at the same moment can't create two instances; the
     * context from the first call is the one kept.
     */
    public static synchronized GooglePlusHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GooglePlusHelper(context);
        }
        return sInstance;
    }

    public void setOnSignedInListener(GooglePlusListeners listener) {
        mListener = listener;
    }

    public boolean isApiClientConnected() {
        return GoogleSignIn.getLastSignedInAccount(mContext) != null;
    }

    /**
     * Makes the same check as isApiClientConnected, but with the caller's context.
     */
    public boolean isConncted(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context) != null;
    }

    /** The signed-in account goes to the listener; without one, the sign-in screen opens. */
    public void getUserId(Activity activity) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            if (mListener != null) {
                // With no listener set, a signed-in account is found and dropped, and no screen
                // opens.
                mListener.onSignedIn(account);
            }
            return;
        }
        // Asks for the email and profile on top of the default sign-in; getUserInfo reads both
        // back.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile().build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), RC_SIGN_IN);
    }

    /** The signed-in commenter (also handed to the listener), or null when nobody is signed in. */
    public UserInfo getUserInfo(Activity activity) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return null;
        }
        UserInfo user = new UserInfo();
        user.uid = account.getId();
        user.first_name = account.getDisplayName();
        // The display name goes whole into first_name, so last_name is always empty.
        user.last_name = "";
        user.user_mailid = account.getEmail();
        // A missing photo becomes "" rather than null.
        user.profile_image = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
        user.site_name = "googleplus";
        user.access_token = account.getIdToken();
        if (mListener != null) {
            mListener.onReceiveUserData(user);
        }
        return user;
    }
}
