package com.velvino.core.deeplinking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class GoogleSearchIndexingActivity extends FragmentActivity {

    private static final String TAG = LogUtils.makeLogTag(GoogleSearchIndexingActivity.class);

    /**
     * Used both as keys into the parsed link map and as extra names for DeeplinkingActivity, so
     * both sides must keep the same strings.
     */
    private static final String DEEPLINK_TYPE = "type";
    private static final String DEEPLINK_CATEGORY = "category";
    private static final String DEEPLINK_ID = "id";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows vector drawables to be used from resources on older platform versions, before the
        // layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.deeplinking_layout);
        final Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getDataString();
            if (action != null) {
                // Only the "ndtv" scheme, compared without case, is handled; any other scheme
                // leaves this activity open with nothing routed.
                if (intent.getScheme().equalsIgnoreCase("ndtv")) {
                    handleDeepLink(action);
                }
            }
        }
    }

    /**
     * Static entry point so the anonymous config callbacks can re-enter the download on the given
     * activity.
     */
    public static void retryConfigDownload(GoogleSearchIndexingActivity activity, String type, String id, String category, String indexDataUrl, String configUrl) {
        activity.downloadConfigAndRoute(type, id, category, indexDataUrl, configUrl);
    }


    public static void retryLoadNativeNews(GoogleSearchIndexingActivity activity, String type, String id, String category, String indexDataUrl) {
        activity.loadNativeNews(type, id, category, indexDataUrl);
    }


    /**
     * Downloads the configuration from url. A non-null result is stored in the ConfigManager
     * singleton before the story load begins, because the story step reads from that manager. A
     * failure or null result retries with the primary config URL. Since a retry already uses that
     * URL, a link makes at most two download attempts here.
     */
    public final void downloadConfigAndRoute(final String type, final String id, final String category, final String appIndexData, String url) {
        ConfigManager.getInstance().downloadConfig(this, url, new ConfigManager.ConfigDownloadCallbacks() {
            @Override
            public void onErrorConfigDownload(String message) {

                LogUtils.LOGD("DeepLinkingManager Config ", "" + message);
                // Retries use the primary config URL, whereas the first attempt from
                // loadWithPreferredConfig used the fallback URL. When offline, or when the primary
                // URL itself failed, no retry is made and the activity stays as it is.
                if (NetworkUtil.isInternetOn(GoogleSearchIndexingActivity.this) && !url.equals(UrlUtils.getConfigUrl(GoogleSearchIndexingActivity.this))) {
                    retryConfigDownload(GoogleSearchIndexingActivity.this, type, id, category, appIndexData, UrlUtils.getConfigUrl(GoogleSearchIndexingActivity.this));
                }
            }

            @Override
            public void onSuccessConfigDownload(Configuration configuration) {
                LogUtils.LOGD("DeepLinkingManager Config ", "" + configuration);
                LogUtils.LOGD("Config ", "" + configuration);
                // A null configuration is treated like a failed download and falls through to the
                // same single retry.
                if (configuration != null) {
                    ConfigManager.getInstance().setConfiguration(configuration);
                    retryLoadNativeNews(GoogleSearchIndexingActivity.this, type, id, category, appIndexData);
                } else if (!url.equals(UrlUtils.getConfigUrl(GoogleSearchIndexingActivity.this))) {
                    retryConfigDownload(GoogleSearchIndexingActivity.this, type, id, category, appIndexData, UrlUtils.getConfigUrl(GoogleSearchIndexingActivity.this));
                }
            }
        });
    }

    /**
     * Does nothing when the story URL or manager is null. A failed download still opens
     * DeeplinkingActivity, with a fixed title. A success whose item or entry is null opens nothing
     * and leaves this activity as it is.
     */
    public final void downloadNativeStory(String nativeNewsUrl, final String type, final String id, final String category, final String appIndexData) {
        NativeStoryManager manager = NativeStoryManager.getInstance();

        if (manager != null && nativeNewsUrl != null) {
            manager.downloadNativeNewsItem(this, nativeNewsUrl, new BaseFragment.NativeNewsItemDownloadListener() {
                @Override
                public void onDownloadFailed(VolleyError error) {
                    LogUtils.LOGD(getLogTag(), error.toString());
                    proceedToDeeplink(GoogleSearchIndexingActivity.this, type, id, category, appIndexData, "NDTV English News");
                }

                @Override
                public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                    if (nativeNewsItem != null && nativeNewsItem.entry != null) {
                        NewsItems newsItems = nativeNewsItem.entry;
                        // The entry is put in a static field on the application class before the
                        // next activity starts.
                        NdtvApplication.newsItemsTemp = newsItems;
                        proceedToDeeplink(GoogleSearchIndexingActivity.this, type, id, category, appIndexData, newsItems.title);
                    }
                }
            });
        }

    }

    /**
     * Builds the story URL from category and id, then hands off to downloadNativeStory.
     */
    public final void loadNativeNews(String type, String id, String category, String appIndexData) {
        ConfigManager configManager = ConfigManager.getInstance();
        if (configManager != null) {
            String nativeNewsUrl = UrlUtils.formNativeNewsUrl(category, id);
            downloadNativeStory(nativeNewsUrl, type, id, category, appIndexData);
        }
    }

    /**
     * A config saved in preferences lets the story load start at once. Without one, a download
     * from the fallback URL starts only when online; offline, the link is dropped.
     */
    public final void loadWithPreferredConfig(final String type, final String id, final String category, final String appIndexData) {
        PreferencesManager preferenceManager = PreferencesManager.getInstance(this);

        if (preferenceManager != null) {
            if (preferenceManager.getConfig() != null) {
                loadNativeNews(type, id, category, appIndexData);
            } else {
                if (NetworkUtil.isInternetOn(this))
                    downloadConfigAndRoute(type, id, category, appIndexData, UrlUtils.getFallbackConfig(GoogleSearchIndexingActivity.this));
            }
        }
    }

    /**
     * An empty or null app link opens nothing. Otherwise HomeActivity receives it with
     * "from_adclick" set to true.
     */
    public final void openHomeWithAppLink(String applink) {

        if (!TextUtils.isEmpty(applink)) {
            Intent intent = new Intent(GoogleSearchIndexingActivity.this, HomeActivity.class);
            intent.putExtra("applink", applink);
            intent.putExtra("from_adclick", true);
            startActivity(intent);
            finish();
        }
    }

    public final void handleDeepLink(String action) {

        // Checked before the "/" branch and matched anywhere in the string, so any link containing
        // this word takes the home route.
        if (action.contains("subcategory")) {
            String[] deeplinkPathSegments = action.split("/");
            Map<String, String> deeplinkMap = new HashMap<>();
            String key, value;
            for (int i = 0; i < deeplinkPathSegments.length; i++) {
                if (!TextUtils.isEmpty(deeplinkPathSegments[i]))
                    if (deeplinkPathSegments[i].contains("=")) {
                        String[] deeplinkSegmentPath = deeplinkPathSegments[i].split("=");

                        key = deeplinkSegmentPath[0];
                        // "key=" splits into one part because trailing empty strings are dropped,
                        // so its value becomes "". In "a=b=c" only "b" is kept. A repeated key
                        // keeps its last value.
                        value = deeplinkSegmentPath.length > 1 ? deeplinkSegmentPath[1] : "";
                        deeplinkMap.put(key, value);
                    }
            }

            String subcategory = deeplinkMap.get("subcategory");
            String id = deeplinkMap.get("id");
            String category = deeplinkMap.get("category");

            String deeplinkIntent;

            if (TextUtils.isEmpty(id)) {
                // A missing category or subcategory is concatenated as the text "null".
                deeplinkIntent = "ndtv://category=" + category + "&subcategory=" + subcategory;
            } else {
                deeplinkIntent = "ndtv://category=" + category + "&subcategory=" + subcategory + "&id=" + id;
            }
            LogUtils.LOGD("applinkgoogle", deeplinkIntent);
            openHomeWithAppLink(deeplinkIntent);

        } else if (action.contains("/")) {
            String[] deeplinkPathSegments = action.split("/");
            Map<String, String> deeplinkMap = new HashMap<>();
            String key, value;
            for (int i = 0; i < deeplinkPathSegments.length; i++) {
                if (!TextUtils.isEmpty(deeplinkPathSegments[i]))
                    if (deeplinkPathSegments[i].contains("=")) {
                        String[] deeplinkSegmentPath = deeplinkPathSegments[i].split("=");

                        key = deeplinkSegmentPath[0];
                        value = deeplinkSegmentPath.length > 1 ? deeplinkSegmentPath[1] : "";
                        deeplinkMap.put(key, value);
                    }
            }
            String type = deeplinkMap.get(DEEPLINK_TYPE);
            String id = deeplinkMap.get(DEEPLINK_ID);
            String category = deeplinkMap.get(DEEPLINK_CATEGORY);
            if ("player".equalsIgnoreCase(type)) {
                // The player route passes an empty id, the live TV title and the whole link as app
                // index data.
                openDeeplinkActivity(type, "", category, action, GoogleSearchIndexingActivity.this.getString(R.string.live_tv_title));
            } else {
                loadWithPreferredConfig(type, id, category, action);
            }
        }

    }

    public static void proceedToDeeplink(GoogleSearchIndexingActivity activity, String type, String id, String category, String appIndexData, String title) {
        activity.openDeeplinkActivity(type, id, category, appIndexData, title);
    }

    /**
     * An empty or null type opens nothing, and this activity stays open.
     */
    public final void openDeeplinkActivity(String type, String id, String category, String appIndexData, String title) {
        if (!TextUtils.isEmpty(type)) {
            Intent intent = new Intent(this, DeeplinkingActivity.class);
            intent.putExtra("is_google_search_indexing", true);
            intent.putExtra(DEEPLINK_TYPE, type);
            intent.putExtra(DEEPLINK_ID, id);
            intent.putExtra(DEEPLINK_CATEGORY, category);
            intent.putExtra("app_index_data", appIndexData);
            intent.putExtra("deeplink_story_title", title);
            startActivity(intent);
            finish();
        }
    }

    public static String getLogTag() {
        return TAG;
    }
}
