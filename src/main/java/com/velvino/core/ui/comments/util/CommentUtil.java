/*
 * Static helpers for the comment feature. They build CommentApp entries for the anonymous,
 * Facebook, Google+ and Twitter login choices, report which social session is active, and build
 * the comments URL from configuration. The login dialog calls isUserLoggedIn, getCustomAppInfo,
 * getCustomShareList and getAnonymousData to decide what to show. The two like-check methods run
 * an AsyncTask that passes the given item and view holder back to a callback on the main thread.
 */
package com.velvino.core.ui.comments.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.CommentsItem;
import com.velvino.core.config.model.Reply;
import com.velvino.core.share.CommentApp;
import com.velvino.core.share.FacebookHelper;
import com.velvino.core.share.GooglePlusHelper;
import com.velvino.core.share.TwitterHelper;
import com.velvino.core.ui.adapters.CommentsListAdapter;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentUtil {
    /**
     * Creates the anonymous login app
     *
     * @param context
     * @return
     */
    public static CommentApp createAnonymousApp(Context context) {
        CommentApp app = new CommentApp();
        app.title = context.getResources().getString(R.string.anonymous);
        app.icon = AppCompatResources.getDrawable(context, R.drawable.anonymous_icon_wrapper);
        app.isSdkPresent = true;
        // This package name is what performLogin matches to open the anonymous email form.
        app.packageName = "com.velvino.ananymous";
        app.userName = "Anonymous";
        return app;
    }


    /**
     * Construct the URL to get comments.
     *
     * @param postId
     * @return
     */
    public static String buildCommentsUrl(String postId) {
        // Extract REST url from Configuration
        ConfigManager configManager = ConfigManager.getInstance();
        // Reads the GetComments URL template from configuration.
        String serviceUrl = configManager.getCustomApiUrl("GetComments");
        // Replace placeholders
        String[] find = {"@identifier"};
        // The find and replace arrays are paired by index: "@identifier" is the placeholder, and
        // postId is the value substituted for it.
        String[] replace = {postId};
        // Build the final URL
        String commentsUrl = UrlUtils.getFinalUrl(find, replace, serviceUrl);

        return commentsUrl;
    }


    public static CommentApp createFacebookApp(Context context, boolean isLoggedIn) {
        CommentApp app = new CommentApp();
        app.title = context.getResources().getString(R.string.facebook);
        app.icon = AppCompatResources.getDrawable(context, R.drawable.ic_facebook_logo_wrapper);
        app.isSdkPresent = true;
        app.packageName = "com.facebook.katana";
        // The user name is read only when isLoggedIn is true; otherwise userName is left unset.
        if(isLoggedIn) {
            app.userName = FacebookHelper.getInstance().getFacebookUserName();
        }
        return app;
    }

    public static CommentApp createGooglePlusApp(Context context, boolean isLoggedIn) {
        CommentApp app = new CommentApp();
        app.title = context.getResources().getString(R.string.g_plus);
        app.icon = AppCompatResources.getDrawable(context, R.drawable.ic_google_logo);
        app.isSdkPresent = true;
        app.packageName = "com.google.android.apps.plus";
        if(isLoggedIn) {
            // The Google+ name comes from stored preferences, not from the helper used for the
            // other networks.
            app.userName = PreferencesManager.getInstance(context).getGPlusUserName();
        }
        return app;
    }

    public static CommentApp createTwitterApp(Context context, boolean isLoggedIn) {
        CommentApp app = new CommentApp();
        app.title = context.getResources().getString(R.string.twitter);
        app.icon = AppCompatResources.getDrawable(context, R.drawable.ic_twitter_logo);
        app.isSdkPresent = true;
        app.packageName = "com.twitter.android";
        if(isLoggedIn) {
            app.userName = TwitterHelper.getInstance().getTwitterUserName();
        }
        return app;
    }



    public static boolean isFacebookLoggedIn() {
        return FacebookHelper.getInstance().isLoggedIn();
    }

    public static boolean isGooglePlusConnected(Context context) {
        return GooglePlusHelper.getInstance(context).isConncted(context);
    }

    public static boolean isTwitterLoggedIn() {
        return TwitterHelper.getInstance().isLoggedIn();
    }



    /**
     * Check user is logged in or not.
     *
     * @param context
     * @return
     */
    public static boolean isUserLoggedIn(Context context) {
        // Any one active session counts as logged in. The checks short-circuit, so a connected
        // Google+ skips the Facebook and Twitter calls.
        if (isGooglePlusConnected(context) || isFacebookLoggedIn() || isTwitterLoggedIn()) {
            return true;
        }
        return false;
    }

    public static CommentApp getAnonymousData(Context context) {
        return createAnonymousApp(context);
    }

    public static String getCommetsUrl(String identifier) {
        // A null or empty identifier returns null instead of a URL.
        if (!TextUtils.isEmpty(identifier)) {
            return buildCommentsUrl(identifier);
        }
        return null;
    }

    public static CommentApp getCustomAppInfo(Context context) {
        // Facebook wins when both Facebook and Twitter are logged in. Google+ is returned without
        // checking its connection.
        if (isFacebookLoggedIn()) {
           return createFacebookApp(context,true);
        } else if (isTwitterLoggedIn()) {
           return createTwitterApp(context,true);
        } else {
           return createGooglePlusApp(context,true);
        }
    }

    public static List<CommentApp> getCustomShareList(Context context) {
        List<CommentApp> commentApps = new ArrayList<>();

        // The list holds the single anonymous entry.
        commentApps.add(createAnonymousApp(context));
        return commentApps;
    }

    /**
     * Both methods receive the same item and holder that were passed in, delivered from
     * onPostExecute on the main thread.
     */
    public interface IsCommentLikedInterface {
        void onFetch(CommentsItem comment, CommentsListAdapter.CommentGroupHolder viewHolder);

        void onFetchChild(Reply reply, CommentsListAdapter.CommentGroupHolder viewHolder);
    }

    /**
     * Fetch comment Liked
     *
     */
    public static void isCommentLiked(final CommentsItem comment, final CommentsListAdapter.CommentGroupHolder viewHolder,
                                      final IsCommentLikedInterface isCommentLikedInterface) {
        (new AsyncTask<Void, Void, CommentsItem>() {

            @Override
            protected CommentsItem doInBackground(Void... params) {
                if (isCancelled()) {
                    return null;
                }
                CommentsItem updatedComment = null;
                try {
                    // The background step hands back the given comment object as it is, with no
                    // lookup.
                    updatedComment = comment;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return updatedComment;
            }

            @Override
            protected void onPostExecute(CommentsItem comment) {
                // This runs on the main thread, so the callback can update the view holder
                // directly.
                isCommentLikedInterface.onFetch(comment, viewHolder);
            }
        }).execute();
    }

    /**
     * Fetch child comment liked
     * @param reply
     * @param viewHolder
     * @param isCommentLikedInterface
     */
    public static void isChildCommentLiked(final Reply reply, final CommentsListAdapter.CommentGroupHolder viewHolder,
                                           final IsCommentLikedInterface isCommentLikedInterface) {
        (new AsyncTask<Void, Void, Reply>() {

            @Override
            protected Reply doInBackground(Void... params) {
                if (isCancelled()) {
                    return null;
                }
                Reply updatedReply = null;
                try {
                    // As with comments, the reply is returned as it is.
                    updatedReply = reply;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return updatedReply;
            }

            @Override
            protected void onPostExecute(Reply reply) {
                // Delivered on the main thread, through the child callback instead of onFetch.
                isCommentLikedInterface.onFetchChild(reply, viewHolder);
            }
        }).execute();
    }



}
