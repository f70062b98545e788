/*
 * A lazily created singleton wraps Facebook login. initFBSdk, or onCreate, builds one
 * CallbackManager and registers a login callback that passes success, cancel and error to the
 * listener set through setOnFBSignedInListener. The host must pass onActivityResult calls here so
 * the manager can deliver those results. clear drops the shared instance, so the next getInstance
 * starts over without a manager.
 */
package com.velvino.core.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.velvino.core.ui.BaseFragment;

import java.util.Collections;

public class FacebookHelper {
    public static final int FB_REQUEST_CODE = 201;
    private static final String PUBLISH_PERMISSION = "publish_actions";
    private static FacebookHelper sInstance;
    private CallbackManager mCallbackMngr;
    private OnFaceBookSignedInListener mFBlistener;

    public interface OnFaceBookSignedInListener {
        void onFBCancelled();

        void onFBErrorOccured(String str);

        void onLoginSuccess();
    }

    /**
     * Builds the instance on the first call and returns the same one until clear() resets it.
     */
    public static synchronized FacebookHelper getInstance() {
        FacebookHelper facebookHelper;
        synchronized (FacebookHelper.class) {
            if (sInstance == null) {
                sInstance = new FacebookHelper();
            }
            facebookHelper = sInstance;
        }
        return facebookHelper;
    }

    public void initFBSdk(Context context) {
        // The null check makes repeated calls harmless, so the login callback is registered once
        // per instance.
        if (this.mCallbackMngr == null) {
            this.mCallbackMngr = CallbackManager.Factory.create();
            registerLoginCallback();
        }
    }

    public boolean isLoggedIn() {
        // Short-circuit order matters: isExpired is reached only once a non-null current token is
        // confirmed.
        return FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
    }

    /**
     * Needs mCallbackMngr already set, which is why initFBSdk calls this right after creating it.
     */
    public final void registerLoginCallback() {
        LoginManager.getInstance().registerCallback(this.mCallbackMngr, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // With no listener set, login outcomes are silently dropped.
                if (FacebookHelper.this.mFBlistener != null) {
                    FacebookHelper.this.mFBlistener.onLoginSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (FacebookHelper.this.mFBlistener != null) {
                    FacebookHelper.this.mFBlistener.onFBCancelled();
                }
            }

            @Override
            public void onError(FacebookException exception) {
                if (FacebookHelper.this.mFBlistener != null) {
                    FacebookHelper.this.mFBlistener.onFBErrorOccured(exception.toString());
                }
            }
        });
    }

    public void onCreate(Context ctx) {
        initFBSdk(ctx);
    }

    /**
     * Results that arrive before initFBSdk are ignored, because there is no manager yet.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mCallbackMngr != null) {
            this.mCallbackMngr.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The outcome reaches the listener only if the host passes the activity result to
     * onActivityResult.
     */
    public void login(Activity actitivy) {
        LoginManager.getInstance().logInWithPublishPermissions(actitivy, Collections.singletonList(PUBLISH_PERMISSION));
    }

    public void clear() {
        // Only the static reference is cleared; callers that still hold this object keep using it.
        sInstance = null;
    }

    /**
     * Holds only one listener; each call replaces the previous one, and null stops notifications.
     */
    public void setOnFBSignedInListener(OnFaceBookSignedInListener listener) {
        this.mFBlistener = listener;
    }

    public void singnOut(BaseFragment.onSingedOutListener listener) {
        LoginManager.getInstance().logOut();
        if (listener != null) {
            listener.onUserSingedOut();
        }
    }

    /**
     * Returns null until initFBSdk has run.
     */
    public CallbackManager getCallBackMngrInstnace() {
        return this.mCallbackMngr;
    }

    public String getFacebookUserName() {
        Profile p = Profile.getCurrentProfile();
        // Returns an empty string rather than null when there is no current profile.
        return p != null ? p.getName() : "";
    }
}
