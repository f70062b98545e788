/*
 * Builds the home layout and navigation in detail mode, then picks one screen for the incoming
 * intent and places it in R.id.container. On a fresh start, onCreate calls route. route stores the
 * link and its flags in fields, then branches on the intent: search indexing, a webkit link, or
 * the category the config maps the link to. openCategory shows a story, downloads one first, shows
 * the News Beeps, hands off to live TV, or falls back to a web page or category listing. Every
 * story path ends in showStory, which passes the flags stored by route into the chosen fragment,
 * so route must set them first.
 */
package com.velvino.core.deeplinking.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.nativedetail.ui.CheatSheatNativeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.nativedetail.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.UrlUtils;

/**
 * Shows what a link opens, inside core's navigation: a story (native by its template, else its
 * web page), a web page, the News Beeps, or the listing of a category. Links come from the app's
 * screens ("deep_link_url" and the story's extras) or from search indexing (the story already
 * downloaded into NdtvApplication.newsItemsTemp).
 */
public class DeeplinkingActivity extends BaseActivity {

    /**
     * The live TV screen is named by a class-name string in a ComponentName, so this screen starts
     * it without a compile-time reference to its class.
     */
    private static final String LIVE_TV_ACTIVITY = "com.velvino.core.livetv.ui.LiveTvActivity";

    /**
     * Set by route and then read by openCategory, downloadStory and showStory. For search-indexing
     * intents it holds app_index_data instead of deep_link_url.
     */
    private String mAppLink;
    private boolean mIsFromHighlight;
    private boolean mIsFromNotification;
    private boolean mIsFromInline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        // Both positions default to 0 when the intent lacks them. They are passed on to the story,
        // News Beeps and category fragments created below.
        mNavigationPos = getIntent().getIntExtra("navigation_position", 0);
        mNavigationSectionPos = getIntent().getIntExtra("section_position", 0);
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        unselectBototmMenuTab();
        mHandleTabChange = true;
        enableBackButton(true);
        // Routing runs only on a fresh start. After recreation the fragment manager restores the
        // last fragment into the container, and routing again would replace it and could start a
        // second download.
        if (savedInstanceState == null) {
            route(getIntent());
        }
    }

    /**
     * All extras are read before branching, because any branch may reach showStory, which forwards
     * these flags.
     */
    private void route(Intent intent) {
        mAppLink = intent.getStringExtra("deep_link_url");
        mIsFromHighlight = intent.getBooleanExtra("from_highlight", false);
        mIsFromNotification = intent.getBooleanExtra("from_notification", false);
        mIsFromInline = intent.getBooleanExtra("isFromInline", false);
        // When newsItemsTemp is null, the intent's category extra decides instead, so an indexed
        // link can still open a listing, a web page or a downloaded story.
        if (intent.getBooleanExtra("is_google_search_indexing", false)) {
            mAppLink = intent.getStringExtra("app_index_data");
            if (NdtvApplication.newsItemsTemp != null) {
                setTitle(intent.getStringExtra("deeplink_story_title"));
                showStory(NdtvApplication.newsItemsTemp);
            } else {
                openCategory(intent.getStringExtra("category"));
            }
        } else if (intent.getBooleanExtra("is_webkit", false)) {
            String device = intent.getStringExtra("device_url");
            // A blank device_url falls back to the link itself. For example, device_url "" with
            // link X passes X as both URLs.
            showContent(DeeplinkingNewsDetailFragment.newInstance(TextUtils.isEmpty(device) ? mAppLink : device, mAppLink,
                    null, mIsFromInline));
        } else {
            // A null category from the config ends up in openCategory's default case.
            openCategory(ConfigManager.getInstance().getDeeplinkCategory(mAppLink));
        }
    }

    private void openCategory(String category) {
        // A null category becomes "" because a switch on a null String throws. Matching ignores
        // case, so "News Beeps" selects the beeps branch.
        String kind = category == null ? "" : category.toLowerCase();
        switch (kind) {
            case "news":
                NewsItems item = getIntent().getParcelableExtra("news_item");
                // A parcelled item with a description or a device URL is enough to render.
                // Otherwise the story is fetched by id.
                if (item != null && (!TextUtils.isEmpty(item.description) || !TextUtils.isEmpty(item.device))) {
                    showStory(item);
                } else {
                    downloadStory(getIntent().getStringExtra("story_id"));
                }
                break;
            case "news beeps":
                showContent(NewsBeepFragment.newInstance(null, mNavigationPos, mNavigationSectionPos));
                break;
            case "live tv":
                startActivity(new Intent().setComponent(new ComponentName(this, LIVE_TV_ACTIVITY))
                        .putExtra("deep_link_url", mAppLink));
                // The live TV branch places nothing in the container, and the activity finishes
                // once live TV is started.
                finish();
                break;
            default:
                // A link starting with "http" (which covers "https") opens as a web page. Anything
                // else, including a null or empty link, goes to the category listing with the raw
                // link.
                if (!TextUtils.isEmpty(mAppLink) && mAppLink.startsWith("http")) {
                    showContent(DeeplinkingNewsDetailFragment.newInstance(mAppLink, mIsFromInline, null, mNavigationPos));
                } else {
                    showContent(CategoryDeeplinkFragment.newInstance(mAppLink, mNavigationPos));
                }
                break;
        }
    }

    /** The story the news link names (its subcategory and id), from the native story service. */
    private void downloadStory(String storyId) {
        // An explicit story_id wins. Otherwise the config derives the id from the link.
        String id = !TextUtils.isEmpty(storyId) ? storyId : ConfigManager.getInstance().getDeeplinkingId(mAppLink);
        String url = UrlUtils.formNativeNewsUrl(ConfigManager.getInstance().getDeeplinkSubcategory(mAppLink), id);
        // With no URL to fetch there is nothing to show, so the activity closes without a loader
        // or dialog.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        showLoader();
        NativeStoryManager.getInstance().downloadNativeNewsItem(this, url, new BaseFragment.NativeNewsItemDownloadListener() {
            @Override
            public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                hideLoader();
                // isFinishing stops a late response from replacing fragments after the user has
                // left. A null response or entry leaves the container unchanged once the loader is
                // hidden.
                if (!isFinishing() && nativeNewsItem != null && nativeNewsItem.entry != null) {
                    showStory(nativeNewsItem.entry);
                }
            }

            @Override
            public void onDownloadFailed(VolleyError error) {
                hideLoader();
                // On failure only a dialog is shown, and the container keeps whatever it had.
                showNetworkDialogue(getString(R.string.feature_disabled_alert));
            }
        });
    }

    private void showStory(NewsItems item) {
        // A null template becomes "" and falls to the default case: the web page built from the
        // item's device and link URLs.
        String template = item.template == null ? "" : item.template;
        switch (template) {
            case "story":
            case "khabar":
                // The three native templates take the same argument list. "story" and "khabar"
                // share one fragment.
                showContent(NewsDetailNativeFragment.newInstance(item, true, mNavigationPos, mNavigationSectionPos,
                        mIsFromHighlight, mIsFromNotification, false, mIsFromInline, false, mAppLink, false));
                break;
            case "opinion":
                showContent(OpinionBlogNativeFragment.getInstance(item, true, mNavigationPos, mNavigationSectionPos,
                        mIsFromHighlight, mIsFromNotification, false, mIsFromInline, false, mAppLink, false));
                break;
            case "cheat-sheet":
                showContent(CheatSheatNativeFragment.getInstance(item, true, mNavigationPos, mNavigationSectionPos,
                        mIsFromHighlight, mIsFromNotification, false, mIsFromInline, false, mAppLink, false));
                break;
            default:
                showContent(DeeplinkingNewsDetailFragment.newInstance(item.device, item.link, item, mIsFromInline));
                break;
        }
    }

    private void showContent(Fragment fragment) {
        // Every screen goes through here, so each new one replaces the previous fragment in
        // R.id.container.
        FragmentHelper.replaceFragment(this, R.id.container, fragment);
    }
}
