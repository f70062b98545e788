/*
 * Opens the right app screen for an incoming link, or falls back to showing the link as a web
 * page. A link with the ndtvcricket scheme is parsed directly by launchDeeplinking. Any other link
 * is fetched in the background by getUrl, which hands the page's al:android:url meta value back
 * through GetDeeplinkListener on the main thread. That value is then parsed the same way. When no
 * screen was launched, showNewsWebPage loads the original link into a NewsPagerFragment instead.
 */
package com.cynera.ndtv.cricket.deeplinking;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class GoogleSearchIndexingActivity extends AppCompatActivity implements Constants.BundleKeys {

    /**
     * Keys read from the map built out of the link's key=value path segments; only type and id are
     * needed to launch.
     */
    private static final String DEEPLINK_CATEGORY = "category";
    private static final String DEEPLINK_ID = "id";
    private static final String DEEPLINK_Type = "type";
    public static final String USER_AGENT_ANDROID = "Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19";
    public static final String USER_AGENT_GENERAL = "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0";
    /**
     * Attribute names and the property value looked for when scanning the fetched page's head for
     * the app-link meta tag.
     */
    public static final String PROPERTY = "property";
    public static final String CONTENT = "content";
    public static final String AL_ANDROID_URL = "al:android:url";

    /**
     * Called from onPostExecute, so it runs on the main thread; the value is null when the page
     * failed to load or had no matching tag.
     */
    public interface GetDeeplinkListener {
        void onDeeplinkRetrieved(String deeplinkingUrl);
    }

    private TextView mToolBarTitle;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deep_linking_layout);
        initViews();
        Intent intent = getIntent();
        if (intent == null)
            return;

        String link = intent.getDataString();
        if (link != null) {
            String scheme = intent.getScheme();
            // equalsIgnoreCase means an upper-case scheme such as NDTVCRICKET is also parsed
            // directly, without fetching any page.
            if (scheme.equalsIgnoreCase("ndtvcricket")) {
                launchDeeplinking(link);
            } else {
                getUrl(link, new GetDeeplinkListener() {
                    @Override
                    public void onDeeplinkRetrieved(String deeplinkingUrl) {
                        if (!TextUtils.isEmpty(deeplinkingUrl)) {
                            launchDeeplinking(deeplinkingUrl);
                        }
                        // isFinishing is true only when launchDeeplinking found type and id and
                        // called finish(), so the web page is shown only when nothing was
                        // launched.
                        if (!isFinishing()) {
                            showNewsWebPage(link);
                        }
                    }
                });
            }
        }
    }

    private void initViews() {
        mToolBarTitle = (TextView) findViewById(R.id.toolbar_header_tv);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    // Parses "key=value" path segments and opens the matching content
    private void launchDeeplinking(String link) {
        // A link with no slash has no segments to parse and is ignored, leaving this screen open.
        if (link.contains("/")) {
            String[] data = link.split("/");
            Map<String, String> deeplinkDataMap = new HashMap<>();

            for (int i = 0; i < data.length; i++) {
                if (!TextUtils.isEmpty(data[i]) && data[i].contains("=")) {
                    String[] dataArray = data[i].split("=");
                    if (dataArray.length > 1) {
                        // Only the first two parts are kept, so a=b=c stores a=b. A segment like
                        // key= splits to one part and is dropped. A repeated key keeps its last
                        // value.
                        deeplinkDataMap.put(dataArray[0], dataArray[1]);
                    }
                }
            }

            String deeplinkType = deeplinkDataMap.get(DEEPLINK_Type);
            String deeplinkId = deeplinkDataMap.get(DEEPLINK_ID);
            String newsCategory = deeplinkDataMap.get(DEEPLINK_CATEGORY);

            // Only type and id are required. Category may be null and is passed on as null. If
            // either is missing, nothing launches and this screen is not finished.
            if (!TextUtils.isEmpty(deeplinkType) && !TextUtils.isEmpty(deeplinkId)) {
                Intent newIntent = new Intent(GoogleSearchIndexingActivity.this, DeepLinkingActivity.class);
                newIntent.putExtra("is_google_search", true);
                newIntent.putExtra("search_type", deeplinkType);
                newIntent.putExtra("search_id", deeplinkId);
                newIntent.putExtra("news_category", newsCategory);
                startActivity(newIntent);
                finish();
            }
        }
    }

    // Loads the page and returns the value of its al:android:url meta property, if any
    public void getUrl(final String url, final GetDeeplinkListener listener) {
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    // Runs off the main thread inside the AsyncTask; params[0] is the url passed
                    // to execute below.
                    org.jsoup.nodes.Document document = Jsoup.connect(params[0]).get();
                    org.jsoup.select.Elements metaTags = document.head().getElementsByAttribute(PROPERTY);
                    for (Element metaTag : metaTags) {
                        String property = metaTag.attr(PROPERTY);
                        String content = metaTag.attr(CONTENT);
                        // The first tag whose property matches, ignoring case, wins; its content
                        // may be an empty string, which onCreate treats like null.
                        if (property.equalsIgnoreCase(AL_ANDROID_URL)) {
                            return content;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on a failed load as well as when no tag matched, so the listener cannot
                // tell the two apart.
                return null;
            }

            @Override
            protected void onPostExecute(String url) {
                super.onPostExecute(url);
                listener.onDeeplinkRetrieved(url);
            }
        }.execute(url);
    }

    private void showNewsWebPage(String link) {
        // The progress bar stays visible while getUrl is fetching and is hidden only here, when
        // the fallback page is shown.
        mProgressBar.setVisibility(View.GONE);
        String toolbarStr = getString(R.string.ndtv_cricket) + " - News";
        mToolBarTitle.setText(toolbarStr);
        FragmentHelper.replaceContentFragment(GoogleSearchIndexingActivity.this,
                R.id.fragment_container, NewsPagerFragment.newInstance(link));
    }
}
