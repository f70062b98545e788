/*
 * Hosts the article detail screen and decides what it shows first. onCreate restores a saved news
 * list after recreation, then reads the launch extras into fields, sets up navigation and the
 * bottom tab, and calls setupInitialContent. That method uses those fields to show DetailFragment
 * or web stories, or to route a single NewsItems through the deeplink, webkit or story launchers.
 * readIntentExtras must run before setupInitialContent, because the launchers read mNewsItem and
 * the position fields. On back, the fragment in R.id.container is asked first; otherwise
 * setResultData returns the start and current positions with result code 1111.
 */
package com.velvino.core.nativedetail.ui;

import android.app.assist.AssistContent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment;
import com.velvino.core.io.NewsManager;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.ElasticDragDismissFrameLayout;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.webstory.WebStoriesDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;

import static com.velvino.core.utils.LogUtils.LOGD;

/**
 * Listens to back-stack changes so the toolbar title follows whichever fragment is now in the
 * container.
 */
public class Detailactiivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    private static final String TAG = "DetailActivity";

    private int mSecPos;
    /**
     * Returned to the caller as "starting position", and used as the fallback for "current
     * position" when the top fragment cannot report one.
     */
    private int mStartingPosition;

    private boolean bIsNews;
    private boolean mTrendingNewsBool;
    private boolean bIsFromHomeWidget;
    private boolean mIsHighLightsBool;
    private boolean mIsNotificationBool;
    private boolean mIsFromInLineBool=false;

    /**
     * -1 means no bottom tab is highlighted. It is read with -1 as the default, but stays 0 if the
     * intent has no extras, so tab 0 is selected then.
     */
    private int mActiveBottomTabPos;
    private boolean isPortraitImage;
    private String mWidgetTitle = "";
    /**
     * Set by fragments through setAssistContent; when empty, onProvideAssistContent falls back to
     * mNewsItem.link.
     */
    private String assistUrl = "";
    private String assistTitle = "";
    private boolean isWebStory;

    /**
     * Only assigned for home-widget or trending launches, and only those branches of
     * setupInitialContent read it.
     */
    private NewsItems mNewsItem;

    private boolean mCubeBool = false;
    private String mCubeUrl;
    private boolean mCubeContentBool;

    /**
     * Static accessor used by the drag callback, which reaches the container through the outer
     * instance.
     */
    public static FrameLayout getDragDismissContainer(Detailactiivity detailactiivity) {
        return detailactiivity.flDragDismissContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // The saved list is pushed back into the NewsManager singleton only when the saved state
        // carries the detail flag set to true. This lets fragments find the list again after the
        // process is recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("detail_save_instance") && savedInstanceState.getBoolean("detail_save_instance")) {
            if (PreferencesManager.getInstance(this).getNewsList() != null){
                NewsManager.getInstance().saveNewsList(PreferencesManager.getInstance(this).getNewsList());
            }

        }

        LOGD("Callback", "onCreate");
        // Must come before setupInitialContent and the tab selection below, which read the fields
        // set here.
        readIntentExtras();
        initViews();

        flElasticDragDismiss.addListener(new ElasticDragDismissFrameLayout.ElasticDragDismissCallback() {
            @Override
            public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
                super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
            }

            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
                // After a drag dismiss, the container is hidden instead of the activity being
                // finished here.
                getDragDismissContainer(Detailactiivity.this).setVisibility(View.INVISIBLE);
            }
        });

        // Portrait stories are stretched to the full screen by resizeLayoutsToScreen.
        if (isPortraitImage){
            resizeLayoutsToScreen();
        }
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(),true);
        // With no tab to show, every tab is cleared and mHandleTabChange is set so the base class
        // handles the next tab tap.
        if (mActiveBottomTabPos==-1){
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(mActiveBottomTabPos);
        }

        setupInitialContent();

        enableBackButton(true);
        invalidateOptionsMenu();
        // Registered after the initial fragment is placed, so only later back-stack changes
        // trigger title updates.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public final void resizeLayoutsToScreen() {
        flDragDismissContainer.setVisibility(View.VISIBLE);
        // Despite the name, this holds the status bar height. When it exceeds 24dp the full screen
        // height is used, otherwise the bar is subtracted. At 3x density 24dp is 72px: a 63px bar
        // gives screen height minus 63, while an 84px bar keeps the full height.
        int navBarheight = ApplicationUtils.getStatusBarHeight(this);
        int height = 0;
        //if device not supports status bar or translucent nav bar
        if(navBarheight > ApplicationUtils.convertDpToPixel(24, this))
            height = ApplicationUtils.getScreenHeight(this);
        else
            height = ApplicationUtils.getScreenHeight(this) - navBarheight;

        int width = ApplicationUtils.getScreenWidth(this);

        // The outer container, inner container and background image all get the same width and
        // height.
        rlContainerMain.getLayoutParams().height = height;
        rlContainerMain.getLayoutParams().width = width;
        rlContainerMain.requestLayout();

        rlContainer.getLayoutParams().height = height;
        rlContainer.getLayoutParams().width = width;
        rlContainer.requestLayout();

        ivBackground.getLayoutParams().height = height;
        ivBackground.getLayoutParams().width = width;
    }

    @Override
    public void finishAfterTransition() {

        super.finishAfterTransition();

    }

    /**
     * Called with story data: hides the spinner, renders the headline as HTML and loads the
     * background image with Glide.
     */
    public void loadData(String headline, String imageUrl) {
        progressBar.setVisibility(View.INVISIBLE);
        tvHeadline.setText(Html.fromHtml(headline));
        Glide.with(this).load(imageUrl).into(ivBackground);
    }

    @Override
    @RequiresApi(api = 23)
    public void onProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
        // An explicit assist URL takes priority; the item link is only the fallback, and it is
        // stored into assistUrl for later calls.
        if (TextUtils.isEmpty(assistUrl) && mNewsItem != null) {

            assistUrl = mNewsItem.link;
        }
        // Without any URL, no assist content beyond the superclass defaults is provided.
        if (TextUtils.isEmpty(assistUrl)) {
            return;
        }
        outContent.setWebUri(Uri.parse(assistUrl));

        String jsonld = null;
        try {
            // Builds a minimal JSON-LD Article with the assist title and the same web URI. If
            // JSONException is thrown, jsonld stays null.
            jsonld = new JSONObject().put("@type", "Article").put("name", assistTitle).put("url", outContent.getWebUri()).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        outContent.setStructuredData(jsonld);
    }

    /**
     * Lets the showing fragment supply the URL and title that the system assistant will receive.
     */
    public void setAssistContent(String assistUrl, String assistTitle) {
        this.assistUrl = assistUrl;
        this.assistTitle = assistTitle;
    }

    @Override
    public void onStart() {
        super.onStart();
        LOGD("Callack", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LOGD("Callack", "Detail Resumed");
        // Records this class as the foreground activity; onDestroy clears it again.
        LifecycleUtil.setCurrentActivity(getClass());

        hideStcikyFromToolBar();
        hidePIPMenu();

    }

    @Override
    public void onPause() {
        super.onPause();
        LOGD("Callack", "Detail Paused");
    }

    @Override
    public void onStop() {
        super.onStop();
        LOGD("Callack", "Detail Stopped");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOGD("Callack", "Detail Destroyed");

        // Empties the shared news list so it does not outlive this screen.
        NewsManager.getInstance().clearNewsList();
        LifecycleUtil.setCurrentActivity(null);
    }


    @Override
    public void onBackStackChanged() {
        try {
            // Any exception here is printed and swallowed, so a title refresh failure never breaks
            // back navigation.
            Fragment currFrag = getCurrentFragment();
            if (currFrag != null) {

                if (currFrag instanceof CategoryDeeplinkFragment)
                    ((CategoryDeeplinkFragment) currFrag).setToolBarTitle();
                if(currFrag instanceof DetailFragment)
                    ((DetailFragment)currFrag).setToolBarTitle();
                LOGD( "BackStackChanged", "currentFragment = " + getCurrentFragment());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleStartPostponedTransition(final View sharedElement) {

    }

    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every fragment check in this class goes through the R.id.container slot.
        return fragmentManager.findFragmentById(R.id.container);
    }

    public final void readIntentExtras() {
        // With no extras, every field keeps its Java default, and setupInitialContent then adds no
        // fragment.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mStartingPosition = getIntent().getIntExtra("starting position", 0);
            mNavigationPos = getIntent().getIntExtra("navigation_position", 0);
            mSelectedDrawerPos = getIntent().getIntExtra("current_drawer_pos", 0);
            mSecPos = getIntent().getIntExtra("section_position", 0);
            bIsNews = getIntent().getBooleanExtra("is_news", false);
            bIsFromHomeWidget = getIntent().getBooleanExtra("from_homewidget", false);
            mActiveBottomTabPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
            getIntent().getBooleanExtra("bool_frm_search", false);
            isPortraitImage = getIntent().getBooleanExtra("is_portrait_story", false);
            mTrendingNewsBool = getIntent().getBooleanExtra("trending", false);
            mWidgetTitle = getIntent().getStringExtra("widget_title");
            mCubeBool = getIntent().getBooleanExtra("cube_face_clicked", false);
            mCubeContentBool = getIntent().getBooleanExtra("cube_content", false);
            mCubeUrl = getIntent().getStringExtra("cubeapplink");
            isWebStory = getIntent().getBooleanExtra("is_web_story", false);
            // bIsWidget is true for widget or trending launches. Only those launches unpack the
            // item from the nested "bundle" extra under the "newsItem" key.
            if (!bIsFromHomeWidget && !mTrendingNewsBool) {
                bIsWidget = false;
            } else {
                // Widget and trending launches carry the news item in a nested bundle
                bIsWidget = true;
                setTitle(mWidgetTitle);
                mNewsItem = (NewsItems) getIntent().getBundleExtra("bundle").getParcelable("newsItem");
            }
            mIsHighLightsBool = getIntent().getBooleanExtra("from_highlight", false);
            mIsNotificationBool = getIntent().getBooleanExtra("from_notification", false);
            mIsFromInLineBool = getIntent().getBooleanExtra("isFromInline", false);
        }
    }

    public final void setupInitialContent() {
        // The first true flag wins, in this order: news, web story, home widget, trending, cube.
        // If none is set, the container stays empty.
        if (bIsNews) {
            // The token request starts here but completes asynchronously, so fragments cannot
            // assume the token is already stored.
            fetchFacebookToken();
            showDetailFragment();

        }else if (isWebStory){
            fetchFacebookToken();
            showWebStoriesFragment();

        } else if (bIsFromHomeWidget) {
            // An applink counts only if it is non-empty and not "-". Otherwise the webkit template
            // is tried, then a nodes string containing "story". Any other item falls back to a
            // webkit page, and there bIsFromHomeWidget is always true.
            if (!TextUtils.isEmpty(mNewsItem.applink) && !mNewsItem.applink.equalsIgnoreCase("-")) {
                launchDeeplinkByCategory(false, false,false,false,false,false);
            } else if (!TextUtils.isEmpty(mNewsItem.template) && mNewsItem.template.equalsIgnoreCase("webkit")) {
                launchWebKitPage(mNewsItem, -1, -1, false, false, true);
            } else if (mNewsItem.nodes != null && mNewsItem.nodes.toString().contains("story")) {
                launchNewsDeeplink(false);
            } else {
                launchWebKitPage(mNewsItem, -1, -1, false, false, bIsFromHomeWidget);
            }
        } else if (mTrendingNewsBool) {
            // Trending items with no usable applink, no webkit template and no story node open
            // nothing, since there is no final else.
            breakingNewsClicked();
            if (!TextUtils.isEmpty(mNewsItem.applink) && !mNewsItem.applink.equalsIgnoreCase("-")) {
                // The loader is shown first because the deeplink path resolves content before the
                // page appears.
                showLoader();
               launchDeeplinkByCategory(mIsHighLightsBool, mIsNotificationBool,false,mIsFromInLineBool,true,false);
            } else if ("webkit".equalsIgnoreCase(mNewsItem.template)) {
                launchWebKitPage(mNewsItem, -1, -1, false, true, false);
            } else if (mNewsItem.nodes != null && mNewsItem.nodes.toString().contains("story")) {
                launchNewsDeeplink(true);
            }
        } else if (mCubeBool) {

            // The cube content flag opens mCubeUrl directly in a web fragment; otherwise the URL
            // opens as a listing page, with tab handling passed to the base class.
            if (mCubeContentBool) {
                addContentFragment(NewsDetailWebFragment.newInstance(mCubeUrl, -1, "", -1, false, false, false, false));
            } else {
                launchDeepLinkingListingPage(mCubeUrl, "", false, true, 0, false, false);
                mHandleTabChange = true;

            }
        }

    }

    public final void launchDeeplinkByCategory(boolean mIsFromHighlight, boolean mIsFromNotification,boolean showBottomNav,boolean isFromInline,boolean isTrending,boolean isCube) {

        // The category comes from ConfigManager's mapping of the applink, and a null result
        // cancels the launch. Branches match the English label or a localized label, and some
        // English checks are case-sensitive: "video" and "videos" must match exactly.
        String category = ConfigManager.getInstance().getDeeplinkCategory(mNewsItem.applink);
        if (category == null) return;
        if (category.equalsIgnoreCase("News") || category.equalsIgnoreCase("\u0916\u093c\u092c\u0930\u0947\u0902")) {

            String categoryid = ConfigManager.getInstance().getDeeplinkingId(mNewsItem.applink);
            // News deeplinks also need the category id that ConfigManager resolves from the same
            // applink.
            launchDeeplinkNews(mNewsItem, mNewsItem.applink, mNavigationPos, mSecPos, categoryid, mIsFromHighlight, mIsFromNotification, showBottomNav, isFromInline);


        } else if (category.equals("video") || category.equals("videos") || category.equals("वीडियो")) {
            String videoId = "";
            String videoTitle = "";
            if (mNewsItem.applink.split("id=").length > 1){
               videoId = mNewsItem.applink.split("id=")[1];
            }

            if (mNewsItem.title != null){
                videoTitle = mNewsItem.title;
            }


            String videoUrl = UrlUtils.getVideoUrl(videoId,this);

            launchVideoDetailBasedOnType(videoUrl,mNewsItem,mNewsItem.applink,mNavigationPos,mSecPos,mIsFromNotification,showBottomNav,isTrending,isFromInline,isCube,-1,mIsFromNotification,videoTitle,videoId,mNewsItem.media_ads,mNewsItem.show);

        } else if (category.equalsIgnoreCase("photo") || category.equals("photos") || category.equals("फोटो")) {
            launchDeeplinkningPhoto(mNewsItem,mNewsItem.applink,mNavigationPos,mSecPos,mIsFromNotification,showBottomNav,isTrending,isFromInline,isCube,null);
        } else if (category.equalsIgnoreCase("Live TV") || category.equals("लाइव टीवी")) {
            launchDeepLinkingLiveTV(mNewsItem.applink, mNavigationPos, mSecPos, mIsFromNotification,showBottomNav,isTrending,isFromInline,isCube,mNewsItem.link,-1,new Gson().toJson(mNewsItem.nodes),mNewsItem.thumb_image,mNewsItem.asset_key);

        } else if (category.equalsIgnoreCase("News Beeps") || category.equals("\u0928\u094d\u092f\u0942\u091c\u093c \u092c\u094d\u0930\u0940\u092b")) {
            launchDeeplinkingNewsBeeps(mNewsItem.applink, mIsNotificationBool);
        } else {
            // Any category not matched above opens as a generic listing page.
            launchDeepLinkingListingPage(mNewsItem.applink, "", mIsFromNotification, false, mNavigationPos, bIsFromHomeWidget,false);

        }

    }

    public final void showDetailFragment() {
        // DetailFragment gets every launch extra as its arguments, so it can read the positions
        // and flags itself.
        DetailFragment detailFragment = new DetailFragment();
        if (getIntent() != null && getIntent().getExtras() != null) {
            detailFragment.setArguments(getIntent().getExtras());
        }

        FragmentHelper.replaceFragment(this, R.id.container, detailFragment);
    }

    public final void showWebStoriesFragment() {
        Fragment webStoriesdetail = new WebStoriesDetailFragment();
        if (getIntent() != null && getIntent().getExtras() != null) {
            webStoriesdetail.setArguments(getIntent().getExtras());
        }

        FragmentHelper.replaceFragment(this, R.id.container, webStoriesdetail);
    }

    public final void setResultData() {
        // If the top fragment is DetailFragment or WebStoriesDetailFragment, its visible position
        // replaces the starting position. The caller can then compare the two, for example
        // starting 3 and current 5.
        int curPos = mStartingPosition;
        if (getCurrentFragment() != null && getCurrentFragment() instanceof DetailFragment)
            curPos = ((DetailFragment)getCurrentFragment()).getCurrentViewPostion();
        else if (getCurrentFragment() != null && getCurrentFragment() instanceof WebStoriesDetailFragment)
            curPos = ((WebStoriesDetailFragment)getCurrentFragment()).getCurrentViewPosition();


        Intent data = new Intent();
        data.putExtra("starting position", mStartingPosition);
        data.putExtra("current position", curPos);
        data.putExtra("message",getSSEMessage());
        data.putExtra("Notification Hub",getSSEDefaultNav());
        System.out.println("BaseExtendedServer Data Set "+getSSEDefaultNav()+"_"+getSSEMessage());
        // Result code 1111 marks this payload. It also carries the base class's SSE message and
        // default-nav value.
        setResult(1111, data);

    }

    @Override
    public void onBackPressed() {
        // First the active child of DetailFragment gets the back press, or else the container
        // fragment itself. A true return consumes it, which leaves the activity and its result
        // untouched.
        Fragment currFrag = getCurrentFragment();
        if (currFrag != null && currFrag instanceof DetailFragment) {
            Fragment fragment = ((DetailFragment)currFrag).getCurrentFragment();
            if (fragment != null && fragment instanceof NativeDetailFragment) {
                boolean handledBackPress = ((NativeDetailFragment) fragment).handelBackPress();
                if (handledBackPress) return;
            } else if (fragment != null && fragment instanceof NewsDetailWebFragment) {
                boolean handledBackPress = ((NewsDetailWebFragment) fragment).handleBackPress();
                if (handledBackPress) return;
            }
        } else if (currFrag != null && currFrag instanceof NativeDetailFragment) {
            boolean handledBackPress = ((NativeDetailFragment) currFrag).handelBackPress();
            if (handledBackPress) return;
        } else if (currFrag != null && currFrag instanceof NewsDetailWebFragment) {
            boolean handledBackPress = ((NewsDetailWebFragment) currFrag).handleBackPress();
            if (handledBackPress) return;
        }

        // The result must be set before super.onBackPressed, because finishing afterwards would
        // deliver no data.
        setResultData();
        super.onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 with OK or CANCELED is forwarded, and only to a
        // NewsDetailNativeFragment inside DetailFragment; all other results stop at the
        // superclass.
        if (requestCode == 999 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currFrag != null && currFrag instanceof DetailFragment) {

                Fragment currFragment = ((DetailFragment)currFrag).getCurrentFragment();

                if (currFragment!= null && currFragment instanceof NewsDetailNativeFragment) {
                    currFragment.onActivityResult(requestCode, resultCode, data);
                }

            }
        }
    }

    public final void fetchFacebookToken() {

        final NativeStoryManager nativeStoryManager = NativeStoryManager.getInstance();


        // The endpoint comes from the custom API URL in ConfigManager. A non-null token is stored
        // on the NativeStoryManager singleton, and a failure is only logged.
        nativeStoryManager.getFBaccessToken(this, ConfigManager.getInstance().getCustomApiUrl("gurutuAPI"), new BaseFragment.FacebookTokenListener() {
            @Override
            public void onTokenDecrypted(String token) {

                if (token != null) {
                    nativeStoryManager.setFBAccessToken(token);
                }
            }

            @Override
            public void onTokenDecryptFailed(String message) {
                LOGD("FB Token", message);
            }
        });
    }


    public final void launchNewsDeeplink(boolean istrending) {
        // Default subcategory for links that match no host. Substring checks run in order and the
        // first match wins, so a link containing two patterns takes the earlier branch.
        String category = "ndtv";
        String storyId = mNewsItem.id;
        String link = mNewsItem.link;
        // Both a link and a story id are required; otherwise nothing is launched.
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(storyId)) return;
        if (link.contains("profit.velvino.com")) {
            category = "profit";
        } else if (link.contains("sports.velvino.com")) {
            category = "sports";
        } else if (link.contains("gadgets.velvino.com")) {
            category = "gadgets";
        } else if (link.contains("food.velvino.com")) {
            category = "cooks";
        } else if (link.contains("khabar.velvino.com") || link.contains("ndtv.in")) {
            category = "khabar";
        } else if (link.contains("auto.velvino.com")) {
            category = "auto";
        } else if (link.contains("swachhindia")) {
            category = "swachhindia";
        } else if (link.contains("movies.velvino.com")) {
            category = "movies";
            // Movie links are narrowed further by the item's own category field.
            if ("movies-review".equalsIgnoreCase(mNewsItem.category)) {
                category = "movies-review";
            }
        } else if (link.contains("velvino.com/business")) {
            category = "profit";
        } else if (link.contains("swachhindia.velvino.com")) {
            category = "swachhindia";
        } else if (link.contains("swirlster.velvino.com")) {
            category = "swirlster";
        } else if (link.contains("doctor.velvino.com")) {
            category = "doctor";
        }
        // For example, a sports link with id 42 becomes a deeplink ending in
        // "subcategory=sports&id=42".
        String deeplinkUrl = "ndtv://category=news&subcategory=" + category + "&id=" + storyId;
        // Navigation and section positions are passed as -1, and the story id stands in as the
        // category id.
        launchDeeplinkNews(mNewsItem, deeplinkUrl, -1, -1, storyId, false, false, istrending, false);
    }
}
