/*
 * Shows one cube face as a small web view that loads the face's URL, can be dragged across the
 * screen and can be tapped to open an in-app deep link. newInstance packs the face's fields into
 * arguments. onCreate unpacks them, takes the cube pager and gesture detector from the host
 * BaseActivity and hands the pager this face's stay time and URL. onCreateView sizes the web view,
 * and onActivityCreated then configures and loads it. Touches on both the web view and the
 * transparent button go to onTouch, which treats a recognized gesture as a tap and anything else
 * as a drag of the whole pager.
 */
package com.cynera.ndtv.cricket.cube;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.common.utilities.VideoEnabledWebView;

public class CubePlaceHolderFragment extends DialogFragment implements View.OnTouchListener {
    private String mType;
    private int mStayTime;
    private String mTemplate;
    private String mUrl;
    private String mApplink;
    private AutoScrollViewpager mCubePager;
    private VideoEnabledWebView vWebView;
    private Button mButton;
    private ImageView mCubePlaceholder;
    private GestureDetector gestureDetector;

    public CubePlaceHolderFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle b = getArguments();
            mType = b.getString("type");
            mStayTime = getStayTime(b.getString("stay_time"));
            mTemplate = b.getString("template");
            mUrl = b.getString("url_string");
            mApplink = b.getString("app_links");
            // The pager and detector are only fetched from a BaseActivity host, and onTouch relies
            // on both of them.
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                mCubePager = ((BaseActivity) getActivity()).getCubePager();
                gestureDetector = ((BaseActivity) getActivity()).getGestureDetector();
            }
            if (mCubePager != null)
                mCubePager.getStayTimeAndUrl(mStayTime, mUrl);
        }
    }



    /**
     * Offset from the finger's raw screen position to the pager's position, captured on
     * ACTION_DOWN so the pager keeps the same grab point while it follows the finger.
     */
    float dragOffsetX = 0;
    float dragOffsetY = 0;

    public static Fragment newInstance(CubeFeed.Cubeface cubeface) {
        CubePlaceHolderFragment fragment = new CubePlaceHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", cubeface.type);
        bundle.putString("stay_time", cubeface.staytime);
        bundle.putString("url_string", cubeface.url);
        bundle.putString("template", cubeface.template);
        bundle.putString("app_links", cubeface.applink);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends three zeros to the seconds string to get milliseconds, so "5" gives 5000; null or
     * non-numeric input fails to parse and falls back to 0.
     */
    private int getStayTime(String stayTime) {
        int ttl = 0;
        try {
            ttl = Integer.parseInt(stayTime + "000");
        } catch (Exception e) {
            ttl = 0;
        }
        return ttl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cube_fragment, container, false);
        vWebView = view.findViewById(R.id.item_story_content);
        mButton = view.findViewById(R.id.transparent_btn_cube);
        mCubePlaceholder = view.findViewById(R.id.cube_placeholder);
        ViewGroup.LayoutParams params = vWebView.getLayoutParams();
        // The web view is fixed as an 80 dp square, converted to pixels for the current device.
        params.height = Utility.convertDpTOPixel(80, getActivity());
        params.width = Utility.convertDpTOPixel(80, getActivity());
        vWebView.setLayoutParams(params);

        vWebView.getSettings().setLoadWithOverviewMode(true);
        vWebView.getSettings().setUseWideViewPort(true);
        vWebView.setVerticalScrollBarEnabled(false);
        vWebView.setHorizontalScrollBarEnabled(false);
        vWebView.getSettings().setLoadsImagesAutomatically(true);
        // Long presses are consumed and disabled so that the web view's own long-press handling
        // does not run.
        vWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        vWebView.setLongClickable(false);
        // Both views send their touches to onTouch, so a tap or a drag works whether it lands on
        // the page or on the overlay button.
        vWebView.setOnTouchListener(this);
        mButton.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initListeners() {
        vWebView.getSettings().setJavaScriptEnabled(true);
        // Settings depend on the API level: mixed-content compatibility mode is set from Lollipop,
        // and hardware layers are used from KitKat, with software rendering below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            vWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        final WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The placeholder image covers the view until the page has finished loading.
                mCubePlaceholder.setVisibility(View.GONE);
                super.onPageFinished(view, url);


            }
        };
        // The cache is cleared and bypassed so that each load fetches the face's URL fresh.
        vWebView.clearCache(true);
        vWebView.getSettings().setAppCacheEnabled(false);
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        vWebView.setWebViewClient(client);
        vWebView.loadUrl(mUrl);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A true result from the shared detector counts as a tap and skips the drag logic below. A
        // landscape screen is forced to portrait, non-modal faces open the deep link, and every
        // face is tracked.
        if (gestureDetector.onTouchEvent(event)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Spaces are stripped from the app link before parsing, so
            // "category=news&subcategory=india&id=42" opens category news, subcategory india, id
            // 42.
            if (!mType.equalsIgnoreCase("modal")) {
                ((BaseActivity) getActivity()).addContentFragment(getDeeplinkCategory(mApplink.replace(" ", "").trim()), getDeeplinkSubcategory(mApplink.replace(" ", "").trim()), getDeeplinkingId(mApplink.replace(" ", "").trim()));

            }
            Utility.trackPages(CricketApplication.getAppContext(), "NDTV CRICKET_Cube Tapped-" + mApplink);
            pushNonArticleScreenValue("NDTV CRICKET_Cube Tapped-"+mApplink);
            Utility.trackCubePages(CricketApplication.getAppContext(), "NDTV CRICKET_Cube Tapped-" + mApplink);


            return true;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Example: with the pager at x 300 and the finger at raw x 350 the offset is -50,
                // so moving the finger to 420 places the pager at 370.
                dragOffsetX = mCubePager.getX() - event.getRawX();
                dragOffsetY = mCubePager.getY() - event.getRawY();
                // fall through: move the cube to the touch position right away
            case MotionEvent.ACTION_MOVE:

                mCubePager.setY(event.getRawY() + dragOffsetY);
                mCubePager.setX(event.getRawX() + dragOffsetX);
                break;
            case MotionEvent.ACTION_UP:
                Rect visibleRect = new Rect();
                // The local visible rectangle is the part of the pager still on screen; if fewer
                // than 100 pixels remain in width or height, the cube counts as dragged away.
                mCubePager.getLocalVisibleRect(visibleRect);

                if (visibleRect.width() < 100 || visibleRect.height() < 100) {

                    final Handler handler = new Handler();
                    // Removal waits 200 ms and then happens only if the pager is still visible and
                    // the fragment is still attached to a BaseActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mCubePager.getVisibility() == View.VISIBLE && getActivity() != null && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).removeCube();
                            }
                        }

                    }, 200);

                }

                // Only a release reports the touch as handled; down and move leave the switch and
                // return false.
                return true;
            default:
                return false;
        }
        return false;
    }


    /**
     * Takes the text between "category=" and "&subcategory=", so
     * "category=news&subcategory=india&id=42" gives "news". Returns null for empty input, for a
     * link without "category=" or for an empty value.
     */
    public static String getDeeplinkCategory(String appLink) {

        if (!TextUtils.isEmpty(appLink)) {
            String[] cat = appLink.split("&subcategory=")[0].split("category=");
            if (cat.length > 1) {
                String category = cat[1];
                if (!TextUtils.isEmpty(category))
                    return category;
            }
        }
        return null;
    }

    /**
     * Returns the text after the first "id=" up to any later "id=", so "...&id=42" gives "42";
     * returns null when the link is empty, has no "id=" or has nothing after it.
     */
    public static String getDeeplinkingId(String appLink) {
        if (!TextUtils.isEmpty(appLink)) {
            String[] cat = appLink.split("id=");
            if (cat.length > 1) {
                String id = cat[1];
                if (!TextUtils.isEmpty(id))
                    return id;
            }
        }
        return null;
    }

    /**
     * Returns the text between "&subcategory=" and "&id=", so
     * "category=news&subcategory=india&id=42" gives "india"; returns null when the marker is
     * missing or the value is empty.
     */
    public static String getDeeplinkSubcategory(String appLink) {
        if (!TextUtils.isEmpty(appLink)) {
            String[] cat = appLink.split("&subcategory=");
            if (cat.length > 1) {
                String subcat = cat[1].split("&id=")[0];
                if (!TextUtils.isEmpty(subcat))
                    return subcat;
            }
        }
        return null;
    }

    protected void pushNonArticleScreenValue(String screenName) {
        // Pushes an openScreen event with the screen name, where null or empty becomes an empty
        // string, and with every article field fixed to "NA".
        DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
        Log.d("GTM", " screenName "+screenName);
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screenName", TextUtils.isEmpty(screenName) ? "" : screenName, "article_author", "NA", "article_category", "NA", "article_title", "NA", "publication_year", "NA", "publication_month", "NA", "publication_date", "NA", "article_lenght", "NA", "language", "NA", "article_position", "NA", "article_tags", "NA", "article_age", "NA"));
    }

    public void pushScreenEvent(String screenName, String action) {
        // The event name is built from the screen name, so each screen produces its own event
        // type; a null or empty name or action is sent as an empty string.
        DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
        if (TextUtils.isEmpty(screenName))
            screenName = "";

        if (TextUtils.isEmpty(action))
            action = "";
        Log.d("GTM", " gtmevent category "+screenName+" action "+action);
        dataLayer.pushEvent("tvc_gtmevent_" + screenName, DataLayer.mapOf("tvc_ga_category", screenName, "tvc_ga_action", action, "tvc_ga_label", ""));
    }
}
