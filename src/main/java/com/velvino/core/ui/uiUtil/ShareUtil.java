/*
 * Builds share text for news, photo, live TV and video items and hands it to the Android share
 * chooser through ACTION_SEND intents. Every path except shareHomeWidgetItem also sends two
 * analytics events. fetchSocialSharingDetails reads the item from whichever supported fragment is
 * showing, fills a ShareItem and passes it to shareShortNewsItem, which takes its link from
 * getShareLink. The live TV and video methods instead use buildShareUrl, which adds type and
 * category query parameters. All methods are static and share no state.
 */
package com.velvino.core.ui.uiUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvino.core.Photos.ui.AlbumDetailFragment;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.fcm.GcmDeeplinkingFragment;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

/**
 * ShareUtil to manage Sharing
 */
 public class ShareUtil {

    /**
     * Make a shareable link for item
     *
     * @param shareItem ShareItem
     * @return Share url
     */
    public static String buildShareUrl(ShareItem shareItem) {
        // Link "/news/12" with item type "Top Story" and category "sports" gives
        // "/news/12?type=TopStory&category=sports". If the link already holds a "?", type is
        // joined with "&" instead. The result is null when the link is null or empty.
        String shareUrl = null;
        String itemType = null;
        String itemCategory = null;
        if (!TextUtils.isEmpty(shareItem.itemType)) {
            // Spaces are removed before encoding, so "DeepLinking Photo" is sent as
            // "DeepLinkingPhoto".
            itemType = shareItem.itemType.replaceAll(" ", "");
        }
        if (!TextUtils.isEmpty(shareItem.category)) {
            itemCategory = shareItem.category;
        }
        if (!TextUtils.isEmpty(shareItem.link)) {
            if (!shareItem.link.contains("?")) {
                shareUrl = shareItem.link + "?type=" + Uri.encode(itemType);
            } else {
                shareUrl = shareItem.link + "&type=" + Uri.encode(itemType);
            }
        }
        // Category is added only to a URL that exists, so a category with no link is dropped.
        if (shareUrl != null && !TextUtils.isEmpty(itemCategory)) {
            shareUrl = shareUrl + "&category=" + Uri.encode(itemCategory);
        }
        return shareUrl;
    }

    public static String getShareLink(ShareItem shareItem){
        String link = null;
        // Both branches keep the link as given. The result is the link itself, or null when it is
        // null or empty.
        if(!TextUtils.isEmpty(shareItem.link)){
            if(shareItem.link.contains("?")){
                link = shareItem.link;
            }else{
                link = shareItem.link ;
            }
        }
        return link;
    }
    /**
     * Share Latest News on social media
     *
     * @param context  Context of activity
     * @param fragment Fragment
     */
    public static void fetchSocialSharingDetails(Context context, Fragment fragment) {
        // A null fragment, or a fragment of a type not listed below, leaves the ShareItem empty,
        // and nothing is shared.
        if (fragment != null) {

            String content_link = null;
            String news_title;
            String news_category;
            String news_id;
            ShareItem shareItem = new ShareItem();

            if (fragment instanceof DetailFragment) {
                DetailFragment detailFragment = (DetailFragment) fragment;
                // A negative current position means no item is read, so the empty ShareItem fails
                // the final check. Only this branch also passes the link through
                // UiUtil.getFromHtml.
                if (detailFragment.getCurrentItemPostion() >= 0) {
                    content_link = detailFragment.getShareContentLink();
                    news_title = detailFragment.getTitle();
                    news_id = detailFragment.getNewsItemID();
                    news_category = detailFragment.getNewsCategory();
                    if (!TextUtils.isEmpty(content_link) && UiUtil.getFromHtml(content_link) != null) {
                        shareItem.link = UiUtil.getFromHtml(content_link).toString();
                    }
                    if (!TextUtils.isEmpty(news_title) && UiUtil.getFromHtml(news_title) != null) {
                        shareItem.title = UiUtil.getFromHtml(news_title).toString();
                    }
                    shareItem.itemType = "news";
                    shareItem.category = news_category;
                    shareItem.itemID = news_id;
                }
            } else if (fragment instanceof AlbumDetailFragment) {
                AlbumDetailFragment albumFragment = (AlbumDetailFragment) fragment;
                content_link = albumFragment.getAlbumLinkUrl();
                news_title = albumFragment.getAlbumTitle();
                news_id = albumFragment.getAlbumId();
                news_category = albumFragment.getAlbumCategory();
                shareItem.link = content_link;
                if (!TextUtils.isEmpty(news_title) && UiUtil.getFromHtml(news_title) != null) {
                    shareItem.title = UiUtil.getFromHtml(news_title).toString();
                } else {
                    shareItem.title = "";
                }
                // itemType differs per source ("news", "Photos", "DeepLinking Photo"). On this
                // path, though, shareShortNewsItem takes its link from getShareLink, so the type
                // is not added to the shared text.
                shareItem.itemType = "Photos";
                shareItem.itemID = news_id;
                shareItem.category = news_category;
            } else if (fragment instanceof DeeplinkingNewsDetailFragment) {
                DeeplinkingNewsDetailFragment deeplinkingDetailFragment = (DeeplinkingNewsDetailFragment) fragment;
                NewsItems newsItems = deeplinkingDetailFragment.getNewsItem();
                // With no loaded news item nothing is set, and the final check skips sharing.
                if (newsItems != null) {
                    shareItem.link = newsItems.link;
                    if (!TextUtils.isEmpty(newsItems.title) && UiUtil.getFromHtml(newsItems.title) != null) {
                        shareItem.title = UiUtil.getFromHtml(newsItems.title).toString();
                    } else {
                        shareItem.title = "";
                    }

                    shareItem.category = newsItems.category;
                    shareItem.itemID = newsItems.id;
                    shareItem.itemType = "news";
                }
            } else if (fragment instanceof DeepLinkingPhotoFragment) {
                DeepLinkingPhotoFragment deepLinkingPhotoFragment = (DeepLinkingPhotoFragment) fragment;
                Albums albums = deepLinkingPhotoFragment.getAlbums();
                if (albums != null && albums.getResults() != null) {
                    shareItem.link = albums.getResults().getLink();
                    // An empty link is stored as an empty string. That still fails the final
                    // check, so such an album is not shared.
                    if (TextUtils.isEmpty(shareItem.link)) {
                        shareItem.link = "";
                    }
                    if (!TextUtils.isEmpty(albums.getResults().getTitle()) && UiUtil.getFromHtml(albums.getResults().getTitle()) != null) {
                        shareItem.title = UiUtil.getFromHtml(albums.getResults().getTitle()).toString();
                    } else {
                        shareItem.title = "";
                    }
                    shareItem.itemID = albums.getResults().getId();
                    shareItem.itemType = "DeepLinking Photo";
                    shareItem.category = albums.getResults().getCategory();

                }

            } else if (fragment instanceof NativeDetailFragment) {
                NativeDetailFragment nativeDetailFragment = (NativeDetailFragment) fragment;
                shareItem.link = nativeDetailFragment.getNewsItemLink();
                if (!TextUtils.isEmpty(nativeDetailFragment.getNewsItemTitle()) && UiUtil.getFromHtml(nativeDetailFragment.getNewsItemTitle()) != null) {
                    shareItem.title = UiUtil.getFromHtml(nativeDetailFragment.getNewsItemTitle()).toString();
                } else {
                    shareItem.title = "";
                }
                shareItem.category = nativeDetailFragment.getNewsItemCategory();
                shareItem.itemID = nativeDetailFragment.getNewsItemId();
                shareItem.itemType = "news";
            } else if (fragment instanceof NewsBeepFragment) {
                NewsBeepFragment newsBeepFragment = (NewsBeepFragment) fragment;
                shareItem.link = newsBeepFragment.getNewsItemLink();
                if (!TextUtils.isEmpty(newsBeepFragment.getNewsItemTitle())
                        && UiUtil.getFromHtml(newsBeepFragment.getNewsItemTitle()) != null) {
                    shareItem.title = UiUtil.getFromHtml(newsBeepFragment.getNewsItemTitle()).toString();
                } else {
                    shareItem.title = "";
                }
                shareItem.category = newsBeepFragment.getNewsItemCategory();
                shareItem.itemID = newsBeepFragment.getNewsItemId();
                shareItem.itemType = "news";
                // Only this source sets imageUri, and shareShortNewsItem puts only text on the
                // intent.
                shareItem.imageUri = newsBeepFragment.getScreenshotUri();
            } else if (fragment instanceof GcmDeeplinkingFragment) {
                GcmDeeplinkingFragment gcmDeeplinkingFragment = (GcmDeeplinkingFragment) fragment;
                // The wrapped child is handled the same way as the matching top-level case for
                // three types. Any other child type leaves the ShareItem empty, so nothing is
                // shared.
                Fragment childFragment = gcmDeeplinkingFragment.getCurrentChildFragment();
                if (childFragment instanceof DeeplinkingNewsDetailFragment) {
                    NewsItems newsItems = ((DeeplinkingNewsDetailFragment) childFragment).getNewsItem();
                    if (newsItems != null) {
                        shareItem.link = newsItems.link;
                        if (!TextUtils.isEmpty(newsItems.title) && UiUtil.getFromHtml(newsItems.title) != null) {
                            shareItem.title = UiUtil.getFromHtml(newsItems.title).toString();
                        } else {
                            shareItem.title = "";
                        }
                        shareItem.category = newsItems.category;
                        shareItem.itemID = newsItems.id;
                        shareItem.itemType = "news";
                    }

                } else if (childFragment instanceof NativeDetailFragment) {
                    NativeDetailFragment nativeDetailFragment = (NativeDetailFragment) childFragment;
                    shareItem.link = nativeDetailFragment.getNewsItemLink();
                    if (!TextUtils.isEmpty(nativeDetailFragment.getNewsItemTitle()) && UiUtil.getFromHtml(nativeDetailFragment.getNewsItemTitle()) != null) {
                        shareItem.title = UiUtil.getFromHtml(nativeDetailFragment.getNewsItemTitle()).toString();
                    } else {
                        shareItem.title = "";
                    }
                    shareItem.category = nativeDetailFragment.getNewsItemCategory();
                    shareItem.itemID = nativeDetailFragment.getNewsItemId();
                    shareItem.itemType = "news";
                } else if (childFragment instanceof DeepLinkingPhotoFragment) {
                    DeepLinkingPhotoFragment deepLinkingPhotoFragment = (DeepLinkingPhotoFragment) childFragment;
                    Albums albums = deepLinkingPhotoFragment.getAlbums();
                    if (albums != null && albums.getResults() != null) {
                        shareItem.link = albums.getResults().getLink();
                        if (TextUtils.isEmpty(shareItem.link)) {
                            shareItem.link = "";
                        }
                        if (!TextUtils.isEmpty(albums.getResults().getTitle()) && UiUtil.getFromHtml(albums.getResults().getTitle()) != null) {
                            shareItem.title = UiUtil.getFromHtml(albums.getResults().getTitle()).toString();
                        } else {
                            shareItem.title = "";
                        }
                        shareItem.itemID = albums.getResults().getId();
                        shareItem.itemType = "DeepLinking Photo";
                        shareItem.category = albums.getResults().getCategory();
                    }

                }

            }
            // A null title becomes an empty string here. The check below still needs a non-empty
            // title, so an item without a title is never shared.
            if(TextUtils.isEmpty(shareItem.title)){
                shareItem.title = "";
            }
            // Link, title and itemID must all be non-empty before the chooser opens; a missing id
            // on its own is enough to skip sharing.
            if (!TextUtils.isEmpty(shareItem.link) && !TextUtils.isEmpty(shareItem.title) && !TextUtils.isEmpty(shareItem.itemID)) {
                shareShortNewsItem(context, shareItem);
            }

        }
    }

    /**
     * Opens the chooser for a result with the caller's request code. It shares shareItem.link
     * directly rather than going through getShareLink or buildShareUrl.
     */
    public static void shareFcmNotificationItem(Activity activity, ShareItem shareItem, int requestCode) {

        if (activity != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The text is the title parsed as HTML, a blank line, then the link. The subject on
            // the next lines is the title as given.
            String content = Html.fromHtml(shareItem.title) + "\n\n" + shareItem.link;
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareItem.title);
            activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getString(R.string.label_complete_action_using)), requestCode);
            // Both analytics calls pass the "Share" action with the title in two argument slots;
            // the remaining tap-event arguments are empty strings.
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(activity, "Share", shareItem.title, shareItem.title, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(activity, "Share", shareItem.title,shareItem.title);
        }

    }

    /**
     * Opens the chooser without asking for a result and sends no analytics events. Unlike the
     * other methods, the subject here is also the title parsed as HTML.
     */
    public static void shareHomeWidgetItem(Context context, ShareItem shareItem){
        if (context != null) {
            String cmsShareUrl = shareItem.link;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String content = Html.fromHtml(shareItem.title) + "\n\n" + cmsShareUrl;
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(shareItem.title));
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.label_complete_action_using)));

        }
    }

    /**
     * Share Live Tv on social media
     *
     * @param activity Activity
     * @param shareItem ShareItem
     */
    public static void shareLiveTvPLayItem(Activity activity, ShareItem shareItem) {
        if (activity != null) {
            // The subject is a string resource formatted with the title. The text is only the
            // buildShareUrl link, which is null when the item has no link.
            String subjectText = activity.getResources().getString(R.string.message_live_share_via, shareItem.title);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String cmsShareUrl = buildShareUrl(shareItem);
            shareIntent.putExtra(Intent.EXTRA_TEXT, cmsShareUrl);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
            // Request code 22222 is also used by shareVideoPLayItem, so a result handler cannot
            // tell the two apart by code.
            activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getString(R.string.label_complete_action_using)), 22222);
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(activity, "Share", shareItem.title, shareItem.title, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(activity, "Share",shareItem.title, shareItem.title);

        }
    }

    /**
     * Share a short news item
     *
     * @param activity Context
     * @param shareItem ShareItem
     */
    public static void shareShortNewsItem(Context activity, ShareItem shareItem)
    {
        // fetchSocialSharingDetails calls this after checking link, title and id. The text is the
        // HTML-parsed title, a blank line and the link, or the title alone when getShareLink gives
        // null or empty.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String content = getShareLink(shareItem);
        LogUtils.LOGD("VDeeplink", content);
        if(!TextUtils.isEmpty(content)){
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareItem.title) + "\n\n" + content);
        }else{
            shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareItem.title));
        }

        // The subject is the raw title, while the text uses the HTML-parsed form.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareItem.title);
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.label_complete_action_using)));
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(activity, "Share", shareItem.title, shareItem.title, "", "", "");
        GAAnalyticsHandler.INSTANCE.pushArticleDetails(activity, "Share", shareItem.title, shareItem.title);
    }

    public static void shareVideoPLayItem(Activity activity, ShareItem shareItem) {
        if (activity != null) {
            // Works like shareLiveTvPLayItem, including the fixed request code, but the subject
            // uses the video share message.
            String subjectText = activity.getResources().getString(R.string.message_video_share_via, shareItem.title);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String cmsShareUrl = buildShareUrl(shareItem);
            shareIntent.putExtra(Intent.EXTRA_TEXT, cmsShareUrl);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
            activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getString(R.string.label_complete_action_using)), 22222);
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(activity, "Share", shareItem.title, shareItem.title, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(activity, "Share", shareItem.title, shareItem.title);
        }
    }
}
