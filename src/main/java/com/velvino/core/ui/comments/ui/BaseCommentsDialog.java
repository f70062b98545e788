/*
 * Collects the identity of a commenter from an anonymous e-mail, a Google account, Facebook or
 * Twitter, and passes it on so a comment can be posted. Each sign-in path fills the shared static
 * currentUser with a UserInfo and then calls postComment, which closes the dialog and hands that
 * user to a new CommentsFragment. Facebook and Twitter logins run in another activity, so their
 * results come back through onActivityResult and are forwarded to the matching SDK client. The
 * Facebook path then asks for the profile, and the answer arrives in onCompleted.
 */
package com.velvino.core.ui.comments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.UserInfo;
import com.velvino.core.share.CommentApp;
import com.velvino.core.share.FacebookHelper;
import com.velvino.core.share.GooglePlusHelper;
import com.velvino.core.share.TwitterHelper;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.comments.io.GetUserCallback;
import com.velvino.core.ui.comments.io.User;
import com.velvino.core.ui.comments.io.UserRequest;
import com.velvino.core.utils.UiUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

public class BaseCommentsDialog extends AppCompatDialogFragment implements BaseFragment.FacebookShareListener, BaseFragment.GoogleShareListener, GetUserCallback.IGetUserResponse {
    private TwitterAuthClient mAuthClient;
    /**
     * Static, so every dialog instance reads and writes the same field; showSoftKeyboard does
     * nothing while it is null.
     */
    public static EditText commentInput;
    /**
     * Static and replaced with a new UserInfo by each sign-in path, so it always holds the most
     * recent user to sign in.
     */
    public static UserInfo currentUser;

    public GooglePlusHelper googlePlusHelper;
    /**
     * Every use is null-checked, so the Facebook paths and result forwarding do nothing while this
     * is unset.
     */
    private FacebookHelper mFbHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * The profile request reports back to this dialog through IGetUserResponse, so its result
     * lands in onCompleted.
     */
    public final void requestUserProfile() {
        UserRequest.makeUserRequest(new GetUserCallback(this).getCallback());
    }


    public void showSoftKeyboard() {
        // Uses the application context to get the service, so it works even when this fragment has
        // no activity.
        InputMethodManager imm = (InputMethodManager) NdtvApplication.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && commentInput != null) {
            // Shows the keyboard for the comment input; a keyboard already showing stays shown.
            imm.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
        }
    }


    /**
     * The client is kept in a field because the login result returns through onActivityResult,
     * which has to pass it to this same client.
     */
    public void login() {
        mAuthClient = new TwitterAuthClient();
        mAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {


            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                UiUtil.showToastS(getResources().getString(R.string.login_success_msg));
                // Reads the active session from the session manager rather than from the callback
                // result.
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                processForComment(session);
            }

            @Override
            public void failure(TwitterException e) {
                UiUtil.showToastS(getResources().getString(R.string.login_failure_msg));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 201: Facebook login result, 140: Twitter login result
        if (requestCode == 201) {
            if (mFbHelper != null) {
                mFbHelper.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 140) {
            if (mAuthClient != null)
                mAuthClient.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Posts at once with a fixed uid and empty profile fields; only the e-mail comes from the
     * caller.
     */
    public void onLaunchAnonymousUserLogin(String email_id) {
        currentUser = new UserInfo();
        currentUser.uid = "272928";
        currentUser.first_name = "Anonymous";
        currentUser.last_name = "";
        currentUser.profile_image = "";
        currentUser.site_name = "";
        currentUser.access_token = "";
        currentUser.user_mailid = email_id;
        postComment(currentUser);
    }

    public GooglePlusHelper.GooglePlusListeners mGpSignedinListener = new GooglePlusHelper.GooglePlusListeners() {
        @Override
        public void onSignedIn(GoogleSignInAccount signInAccount) {
            currentUser = new UserInfo();
            // A null account skips these fields but still posts an empty UserInfo.
            if (signInAccount != null) {
                currentUser.uid = signInAccount.getId();
                currentUser.first_name = signInAccount.getDisplayName();
                currentUser.last_name = "";
                // With no photo URL, profile_image stays at whatever default UserInfo gives it.
                if (signInAccount.getPhotoUrl() != null) {
                    currentUser.profile_image = signInAccount.getPhotoUrl().toString();
                }
                currentUser.site_name = "googleplus";
                currentUser.access_token = signInAccount.getIdToken();
            }
            postComment(currentUser);
            // The listener removes itself after its first sign-in, so later sign-ins on the helper
            // no longer reach it.
            googlePlusHelper.setOnSignedInListener(null);
        }


        @Override
        public void onPermisionGranted() {

        }

        @Override
        public void onReceiveUserData(UserInfo currentUser) {
            postComment(currentUser);
        }

    };

    @Override
    public void onLaunchFacebookAccountLogin(CommentApp app) {
        if (mFbHelper != null) {
            // The listener is attached before any login starts so that the SDK's success, cancel
            // and error callbacks reach mFbSignedinListener.
            mFbHelper.setOnFBSignedInListener(mFbSignedinListener);
            // An existing login skips the login screen and goes straight to the profile request.
            if (mFbHelper.isLoggedIn()) {
                requestUserProfile();
                return;
            } else {
                mFbHelper.initFBSdk(getActivity());
            }
            // Asks for profile, e-mail and birthday read permissions; on success the listener
            // calls requestUserProfile.
            LoginManager.getInstance().logInWithReadPermissions(getActivity(),
                    Arrays.asList("public_profile", "email", "user_birthday"));
        }
    }

    public FacebookHelper.OnFaceBookSignedInListener mFbSignedinListener = new FacebookHelper.OnFaceBookSignedInListener() {
        @Override
        public void onLoginSuccess() {
            handleFacebookLogin(BaseCommentsDialog.this);
        }

        @Override
        public void onFBCancelled() {
            // The activity check stops getResources from being called on a fragment that is no
            // longer attached.
            if (getActivity() != null) {
                UiUtil.showToastS(getResources().getString(R.string.login_cancel_msg));
            }
        }

        @Override
        public void onFBErrorOccured(String errorMessage) {
            if (getActivity() != null) {
                UiUtil.showToastS(getResources().getString(R.string.login_error_msg));
            }
        }
    };

    /**
     * A static entry point to requestUserProfile for a given dialog instance.
     */
    public static void handleFacebookLogin(BaseCommentsDialog ndtvCommentsFragment) {
        ndtvCommentsFragment.requestUserProfile();
    }


    @Override
    public void onCompleted(User user) {
        currentUser = new UserInfo();
        if (user != null) {
            currentUser.uid = user.getId();
            currentUser.first_name = user.getFirstName();
            currentUser.last_name = user.getLastName();
            currentUser.user_mailid = user.getEmail();
            // String.valueOf turns a null picture into the text "null" rather than throwing.
            currentUser.profile_image = String.valueOf(user.getPicture());
            currentUser.site_name = NdtvApplication.getApplication().getResources().getString(R.string.label_facebook);
            // Stores the string form of the current AccessToken object, not just the token value.
            currentUser.access_token = String.valueOf((AccessToken.getCurrentAccessToken()));
            System.out.println("FB_Detail " + user.getId() + " " + user.getFirstName() + " " + user.getLastName() + " " + user.getEmail()
                    + " " + user.getPicture());

        }
        postComment(currentUser);
        if (mFbHelper != null) {
            mFbHelper.setOnFBSignedInListener(null);
        }
    }

    @Override
    public void onLaunchGoogleAccountLogin(CommentApp app) {
    }

    public void onLaunchTwitterAccountLogin(CommentApp app) {
        TwitterHelper twitterHelper = TwitterHelper.getInstance();
        // An existing Twitter session is reused without showing a login screen.
        if (twitterHelper.isLoggedIn()) {
            TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
            processForComment(session);
        } else {
            login();
        }
    }

    public void processForComment(TwitterSession session) {
        // Requires a non-null session with an auth token; otherwise this line throws.
        String token = session.getAuthToken().token;
        currentUser = new UserInfo();
        // The numeric Twitter user id is stored as text.
        currentUser.uid = String.valueOf(session.getUserId());
        currentUser.first_name = session.getUserName();
        currentUser.last_name = "";
        currentUser.site_name = "Twitter";
        currentUser.access_token = token;
        postComment(currentUser);
    }

    public void postComment(UserInfo user) {
        // The dialog is dismissed before posting, so this dialog is closed on every sign-in path
        // that reaches here.
        dismiss();
        // Each post creates a new CommentsFragment and calls its postComment directly.
        CommentsFragment fragment = new CommentsFragment();
        fragment.postComment(user);
    }
}
