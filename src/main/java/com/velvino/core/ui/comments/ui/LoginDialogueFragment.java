/*
 * Builds the login dialog used before posting a comment. onCreateDialog inflates the popup and
 * hands it to initView, which shows either a list of login choices or a "continue as" panel,
 * depending on whether a Google+, Facebook or Twitter session is active. Taps in either view go
 * through the static helpers to performLogin, completeLogin or signOutApp, and each of these
 * branches on the CommentApp package name. Facebook profiles come back through onCompleted, which
 * fills the inherited currentUser and posts. Sign-out comes back through onUserSingedOut, which
 * restores the list. Every view field is cached in initView, so the other view methods depend on
 * it having run.
 */
package com.velvino.core.ui.comments.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.google.android.material.button.MaterialButton;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.UserInfo;
import com.velvino.core.share.CommentApp;
import com.velvino.core.share.FacebookHelper;
import com.velvino.core.share.GooglePlusHelper;
import com.velvino.core.share.TwitterHelper;
import com.velvino.core.share.ui.CustomLoginAdapter;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.comments.io.GetUserCallback;
import com.velvino.core.ui.comments.io.User;
import com.velvino.core.ui.comments.io.UserRequest;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.NdtvListView;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class LoginDialogueFragment extends BaseCommentsDialog implements BaseFragment.onSingedOutListener {


    private NdtvListView mListView;
    private CustomLoginAdapter mLoginadapter;
    private LinearLayout mLoggedInView;
    /**
     * Inflated root of the dialog, kept so onUserSingedOut can rebuild the login list on the same
     * view tree.
     */
    private View mView;

    /**
     * Optional receiver for dismiss events; while it is null, onDismiss notifies nobody.
     */
    private OnDialogueDismissListner mDialogueDismissListner;
    private LinearLayout mAnonymousEmailLayout;
    private EditText mUserMailIdEditTxt;
    public MaterialButton emailCancelButton;
    public MaterialButton emailOkButton;


    /**
     * These static helpers only forward to the matching instance members, and the anonymous
     * listeners below call them with LoginDialogueFragment.this.
     */
    public static void startLogin(LoginDialogueFragment fragment, CommentApp app) {
        fragment.performLogin(app);
    }

    public static void continueWithApp(LoginDialogueFragment fragment, CommentApp app) {
        fragment.completeLogin(app);
    }

    public static void signOutOfApp(LoginDialogueFragment fragment, CommentApp app) {
        fragment.signOutApp(app);
    }

    public static EditText getUserMailIdEditText(LoginDialogueFragment fragment) {
        return fragment.mUserMailIdEditTxt;
    }

    public static LinearLayout getAnonymousEmailLayout(LoginDialogueFragment fragment) {
        return fragment.mAnonymousEmailLayout;
    }

    public final void dismissDialog() {
        dismiss();
    }

    /**
     * The fields must be cached before showLoggedInView runs, because it uses mListView and
     * mLoggedInView instead of looking them up.
     */
    public final void initView(View view) {
        mListView = (NdtvListView) view.findViewById(R.id.options_list);
        mLoggedInView = (LinearLayout) view.findViewById(R.id.logged_in_view);
        mAnonymousEmailLayout = (LinearLayout) view.findViewById(R.id.comment_anonymous_emaillayout);
        emailCancelButton=view.findViewById(R.id.email_cancel);
        emailOkButton=view.findViewById(R.id.email_ok);
        mUserMailIdEditTxt = view.findViewById(R.id.usermailid);
        // With no active session the login list is shown; otherwise the panel for the signed-in
        // app is shown.
        if (!CommentUtil.isUserLoggedIn(getActivity())) {
            showLoginOptions(view);
        } else {
            showLoggedInView(view);
        }

    }


    public final void performLogin(CommentApp app) {
        // The Google+ listener is registered whichever app was chosen, before the package-name
        // dispatch. A package name that matches no branch does nothing else.
        if (googlePlusHelper != null) {
            googlePlusHelper.setOnSignedInListener(mGpSignedinListener);
        }
        // Package names are compared case-insensitively, so "COM.TWITTER.ANDROID" still takes the
        // Twitter branch.
        if ("com.google.android.apps.plus".equalsIgnoreCase(app.packageName)) {
            if (googlePlusHelper != null) {
                googlePlusHelper.getUserId(getActivity());
            }
        } else if ("com.facebook.katana".equalsIgnoreCase(app.packageName)) {
            // The Facebook helper is set up with the current activity before the account login is
            // launched.
            FacebookHelper.getInstance().onCreate(getActivity());
            onLaunchFacebookAccountLogin(app);
        } else if ("com.twitter.android".equalsIgnoreCase(app.packageName)) {
            onLaunchTwitterAccountLogin(app);
        } else if ("com.velvino.ananymous".equalsIgnoreCase(app.packageName)) {
            // Each time this branch runs, it shows the email form and attaches both button
            // listeners again, replacing the previous ones.
            mAnonymousEmailLayout.setVisibility(View.VISIBLE);
            emailOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String email=getUserMailIdEditText(LoginDialogueFragment.this).getText().toString();
                    if(!TextUtils.isEmpty(email)){
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            onLaunchAnonymousUserLogin(email);
                        }else {
                            Toast.makeText(getActivity(), R.string.anonymous_enter_validmailid, Toast.LENGTH_LONG).show();
                        }
                    }else {
                        onLaunchAnonymousUserLogin("");
                    }
                }
            });
            emailCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the form, so the typed text is still there if the form is
                    // shown again.
                    getAnonymousEmailLayout(LoginDialogueFragment.this).setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * Post comments after completing user info
     *
     * @param app
     */
    public final void completeLogin(CommentApp app) {
        // Google+ reads the cached account only while its API client is connected; otherwise it
        // restarts the full login through performLogin.
        if ("com.google.android.apps.plus".equalsIgnoreCase(app.packageName)) {
            if (GooglePlusHelper.getInstance(NdtvApplication.getApplication()).isApiClientConnected()) {
                googlePlusHelper.setOnSignedInListener(mGpSignedinListener);
                currentUser = GooglePlusHelper.getInstance(NdtvApplication.getApplication())
                        .getUserInfo(getActivity());
            } else {
                performLogin(app);
            }
        } else if ("com.facebook.katana".equalsIgnoreCase(app.packageName)) {
            // The profile request's result comes back to this fragment through GetUserCallback,
            // and onCompleted turns it into currentUser and posts.
            UserRequest.makeUserRequest(new GetUserCallback(this).getCallback());
        } else if ("com.twitter.android".equalsIgnoreCase(app.packageName)) {
            // Twitter reads the active session straight from the session manager, cast to
            // TwitterSession.
            processForComment((TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession());
        }
        // The dialog closes on every branch, including the Google+ fallback and unknown package
        // names, right after the request starts. Any asynchronous result therefore arrives after
        // the dialog is gone.
        dismissDialog();
    }


    /**
     * Sign out from the apps
     *
     * @param app
     */
    public final void signOutApp(CommentApp app) {
        // Only Facebook and Twitter are signed out; Google+ and any other package name are
        // ignored. Each helper receives this fragment, which implements the sign-out listener.
        if (!"com.google.android.apps.plus".equalsIgnoreCase(app.packageName)) {
            if ("com.facebook.katana".equalsIgnoreCase(app.packageName)) {
                FacebookHelper.getInstance().singnOut(this);
            } else if ("com.twitter.android".equalsIgnoreCase(app.packageName)) {
                TwitterHelper.getInstance().singOut(this);
            }
        }
    }

    /**
     * Show list of apps for login
     *
     * @param view
     */
    public final void showLoginOptions(View view) {
        // The adapter is filled from CommentUtil.getCustomShareList, which contains just the
        // anonymous entry.
        mLoginadapter = new CustomLoginAdapter(this.getActivity(), CommentUtil.getCustomShareList(this.getContext()), new BaseFragment.onLoginItemClickListner() {


            @Override
            public void onLoginItemClicked(View parentView, CommentApp app) {
                // A click starts a login only when its parent view has the login_pop_up id; clicks
                // from other parents are ignored.
                if (parentView.getId() == R.id.login_pop_up) {
                    startLogin(LoginDialogueFragment.this, app);
                }
            }


        });

        // The list and panel are looked up from the view passed in rather than from the cached
        // fields, so any inflated root of this layout works.
        ListView listView = (NdtvListView) view.findViewById(R.id.options_list);
        LinearLayout loggerInView = (LinearLayout) view.findViewById(R.id.logged_in_view);
        listView.setAdapter(mLoginadapter);
        loggerInView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

    /**
     * Create view to continue as a logged in user.
     *
     * @param loggedInView
     * @param continueAsUser
     * @param data
     */
    public final void setContinueAsView(TextView loggedInView, ImageView continueAsUser, String data,
                                   String packageName) {
        // The name is formatted into the continue_as string; for example, data "user1" fills that
        // string's placeholder with "user1".
        loggedInView.setText(getString(R.string.continue_as, data));
        // Any package other than Facebook or Twitter, including Google+ and the anonymous entry,
        // gets the Google logo.
        if (packageName.equalsIgnoreCase("com.facebook.katana")) {
            continueAsUser.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_facebook_logo_wrapper));
        } else if (packageName.equalsIgnoreCase("com.twitter.android")) {
            continueAsUser.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_twitter_logo_wrapper));
        } else {
            continueAsUser.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_google_logo_wrapper));
        }
    }

    /**
     * Logged in view.
     *
     * @param view
     */
    public final void showLoggedInView(View view) {
        mListView.setVisibility(View.GONE);
        mLoggedInView.setVisibility(View.VISIBLE);
        LinearLayout continueAsLayout = (LinearLayout) view
                .findViewById(R.id.continue_logged_in_user);
        LinearLayout anonymousLayout = (LinearLayout) view.findViewById(R.id.post_anonymous);
        LinearLayout signOutLayout = (LinearLayout) view.findViewById(R.id.sign_out);
        // getCustomAppInfo picks Facebook first, then Twitter, and otherwise Google+. This method
        // only runs once isUserLoggedIn has returned true.
        final CommentApp app = CommentUtil.getCustomAppInfo(getActivity());
        setContinueAsView((TextView) view.findViewById(R.id.username),
                (ImageView) view.findViewById(R.id.app_icon), app.userName, app.packageName);
        continueAsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                continueWithApp(LoginDialogueFragment.this, app);
            }
        });
        anonymousLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // Posting anonymously reuses the anonymous branch of performLogin, which opens the
               // email form inside this dialog.
               startLogin(LoginDialogueFragment.this, CommentUtil.getAnonymousData(getContext()));
            }
        });

        signOutLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                signOutOfApp(LoginDialogueFragment.this, app);
            }
        });
    }


    @Override
    public void onCompleted(User user) {
        // A new UserInfo is created even when user is null, so a failed fetch still posts, with
        // fields left at their defaults.
        currentUser = new UserInfo();
        if (user != null) {
            currentUser.uid = user.getId();
            currentUser.first_name = user.getFirstName();
            currentUser.last_name = user.getLastName();
            currentUser.user_mailid = user.getEmail();
            // String.valueOf turns a null picture or token into the text "null" instead of
            // throwing.
            currentUser.profile_image = String.valueOf(user.getPicture());
            currentUser.site_name = NdtvApplication.getApplication().getResources().getString(R.string.label_facebook);
            currentUser.access_token = String.valueOf(AccessToken.getCurrentAccessToken());

            System.out.println("FB_Detail " + user.getId() + " " + user.getFirstName() + " " + user.getLastName() + " " + user.getEmail() + " " + user.getPicture());
        }

        postComment(currentUser);
        // The Facebook sign-in listener is cleared after posting, so the helper no longer calls
        // back into this fragment.
        FacebookHelper.getInstance().setOnFBSignedInListener(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The layout is inflated without a parent, so its size comes from the setLayout call
        // below.
        mView = inflater.inflate(R.layout.layout_share_popup, null,
                false);
        initView(mView);
        // requestFeature has to come before setContentView; the platform throws if content has
        // already been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mView);
        // The width is 90% of the screen and the height wraps the content. For example, a 1080 px
        // wide screen gives 972 px.
        double dialogWidth = 0.9d * ApplicationUtils.getScreenWidth(getActivity());
        dialog.getWindow().setLayout((int) dialogWidth, LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handling runs first, then any registered listener is notified.
        super.onDismiss(dialog);
        if (mDialogueDismissListner != null) {
            mDialogueDismissListner.onDialogueDismiss();
        }
    }


    public interface OnDialogueDismissListner {
        public void onDialogueDismiss();
    }

    @Override
    public void onUserSingedOut() {
        // Only when hosted by a BaseActivity does it hide that activity's edit text and swap back
        // to the login list; otherwise nothing changes.
        if (getActivity()!=null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).hideEditTextIfVisible();
        mListView.setVisibility(View.VISIBLE);
        mLoggedInView.setVisibility(View.GONE);
        showLoginOptions(mView);}

    }

    /**
     * Replaces any earlier listener; passing null stops dismiss notifications.
     */
    public void setOnDismissListner(OnDialogueDismissListner mDialogueDismissListner) {
        this.mDialogueDismissListner = mDialogueDismissListner;
    }
}
