/*
 * Shows one face of a floating cube as a small web page in an 80 dp WebView, and turns touches on
 * it into either a tap that opens content or a drag that moves the whole cube pager. newInstance
 * packs a feed face into arguments, and onCreate reads them back: it turns the stay time into
 * milliseconds, adds the night-mode flag to the URL and passes both to the host activity's pager.
 * onCreateView builds the WebView and onActivityCreated loads it. onAttach casts the host to
 * OnDeepLinkingInterface and the touch path casts it to BaseActivity. Taps are routed by face type
 * and host activity, and a drag that leaves under 100 pixels visible dismisses the cube.
 */
package com.velvino.core.cube;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.CubeFeed;
import com.velvino.core.cricket.cricketui.MatchDetailactivity;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.livetv.ui.LiveTVPlayActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.views.VideoEnabledWebview;

public class CubePlaceHolderFragment extends DialogFragment implements View.OnTouchListener {

    private String mType;
    private String mUrl;
    /**
     * Starts empty and is replaced in onCreate by the app_links argument; it is both the target
     * opened on tap and part of the analytics screen name.
     */
    private String mApplink ="" ;
    private ImageView mCubePlaceholder;
    private VideoEnabledWebview vWebView;
    /**
     * Pager owned by the host BaseActivity, not by this fragment; drags move it and a far enough
     * drag removes it.
     */
    private AutoScrollViewpager mCubePager;
    /**
     * Taken from the host in onCreate; onTouch builds its own with ConfirmCubeClick if the host
     * gave none.
     */
    private GestureDetector gestureDetector;
    /**
     * Gap between the finger's raw position and the pager's top-left corner, set on ACTION_DOWN so
     * the pager keeps that gap while it follows the finger.
     */
    public float touchOffsetX = 0;
    public float touchOffsetY = 0;
    public OnDeepLinkingInterface mDeeplinkListener;

    /**
     * Static accessor used by the anonymous WebViewClient to hide the placeholder once the page
     * has loaded.
     */
    public static ImageView getCubePlaceholder(CubePlaceHolderFragment cubePlaceHolderFragment) {
        return cubePlaceHolderFragment.mCubePlaceholder;

    }
    public static AutoScrollViewpager getCubePager(CubePlaceHolderFragment cubePlaceHolderFragment) {
        return cubePlaceHolderFragment.mCubePager;
    }

    /**
     * Stores the face's fields in the arguments bundle under string keys that onCreate reads back,
     * so they are still there when the fragment is recreated.
     */
    public static Fragment newInstance(CubeFeed.Cubeface feed) {
        Fragment fragment = new  CubePlaceHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", feed.type);
        bundle.putString("stay_time", feed.staytime);
        bundle.putString("url_string", feed.url);
        bundle.putString("template", feed.template);
        bundle.putString("app_links", feed.applink);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends the night mode parameter to the given URL when night mode is enabled.
     */
    public final String appendDarkModeParam( String url){
        // Null and empty URLs both come back as the empty string, so callers never get null from
        // this method.
        if(TextUtils.isEmpty(url)){
            return "";
        }
        final PreferencesManager preferencesManager = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext());

        // With night mode on, "page" becomes "page?dm=1" and "page?b=2" becomes "page?b=2&dm=1";
        // with it off, the URL is returned unchanged.
        if(preferencesManager.getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            //Append ?dm=1 for night mode , according to whether the string already contains ? or not.
            if(url != null){
                url =  (url.contains("?")) ? url +  "&dm=1" :url + "?dm=1";
            }
        }
      return url;

    }

    /**
     * Converts the stay time in seconds to milliseconds; returns 0 if it cannot be parsed.
     */
    public final int parseStayTime(String stayTime) {
        int millis = 0;
        try {
            // Appends three zeros to the text instead of multiplying, so "5" becomes 5000 and ""
            // becomes "000", which is 0. Null ("null000"), non-numeric text and values that
            // overflow int (for example "3000000", which becomes 3000000000) throw and leave 0.
            millis = Integer.parseInt(stayTime + "000");
        } catch (Exception e) {

        }
        return millis;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so vWebView has been assigned by the time loadWebContent reads
        // it.
        loadWebContent();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement OnDeepLinkingInterface; the tap
        // path uses this listener for non-modal faces.
        mDeeplinkListener = (OnDeepLinkingInterface) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            mType = args.getString("type");
            int stayTime = parseStayTime(args.getString("stay_time"));
            mUrl = args.getString("url_string");
            mUrl = appendDarkModeParam(mUrl);
            try{
                mApplink = args.getString("app_links");
            }catch(Exception ex){
                mApplink  = args.getString("app_links");
            }
            // The pager and detector come only from a BaseActivity host, and the pager call below
            // needs that pager to be present.
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                mCubePager = ((BaseActivity) getActivity()).getCubePager();
                gestureDetector = ((BaseActivity) getActivity()).getGestureDetector();
            }
            // Hands the shared pager this face's stay time in milliseconds and its night-mode URL.
            mCubePager.getStayTimeAndUrl(stayTime, mUrl);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_cube, container, false);
        vWebView = (VideoEnabledWebview) v.findViewById(R.id.item_story_content);
        Button btnTransparent = (Button) v.findViewById(R.id.transparent_btn_cube);
        mCubePlaceholder = (ImageView) v.findViewById(R.id.cube_placeholder);
        ViewGroup.LayoutParams params = vWebView.getLayoutParams();
        // Fixes the WebView to an 80 by 80 dp square, converted to pixels for the current screen
        // density.
        params.height = UiUtil.convertDpTOPixel(80, getActivity());
        params.width = UiUtil.convertDpTOPixel(80, getActivity());
        vWebView.setLayoutParams(params);

        vWebView.getSettings().setLoadWithOverviewMode(true);
        vWebView.getSettings().setUseWideViewPort(true);
        vWebView.setVerticalScrollBarEnabled(false);
        vWebView.setHorizontalScrollBarEnabled(false);
        vWebView.getSettings().setLoadsImagesAutomatically(true);
        // The long-press listener consumes the event and long clicks are switched off, so holding
        // the cube does not start the WebView's own long-press handling.
        vWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) { return true; }
        });
        vWebView.setLongClickable(false);
        // Both the WebView and the transparent button feed onTouch, so a touch on either one
        // drives the same tap and drag logic.
        vWebView.setOnTouchListener(this);
        btnTransparent.setOnTouchListener(this);
        return v;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Loads the web content using the WebView instance.
     */
    public final void loadWebContent() {
        // JavaScript is turned on and mixed-scheme content is always allowed before the client is
        // attached and the URL is loaded.
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        vWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        vWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The placeholder image covers the WebView until the first page finishes, and is
                // then removed from the layout.
                getCubePlaceholder(CubePlaceHolderFragment.this).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // The cache is cleared and set to LOAD_NO_CACHE, so each load fetches the face from the
        // network rather than from a stored copy.
        vWebView.clearCache(true);
        vWebView.getSettings().setAppCacheEnabled(false);
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        vWebView.loadUrl(mUrl);
    }
    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        int action = event.getAction();
        // Builds a detector with ConfirmCubeClick when the host supplied none, so a detector
        // exists from this line on.
        if(gestureDetector==null)
            gestureDetector = new GestureDetector(NdtvApplication.getApplication(), new ConfirmCubeClick(NdtvApplication.getApplication()));
        if (gestureDetector != null) {
            // A true result from the detector takes the open-content branch; false falls through
            // to the drag handling.
            if (gestureDetector.onTouchEvent(event)) {
                // A landscape host is switched to portrait before any content is opened.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // Faces whose type is not "modal" open through the deep-link path; mType must be
                // non-null here because equalsIgnoreCase is called on it.
                if (!mType.equalsIgnoreCase("modal")) {
                    int nxtPos = ((BaseActivity) getActivity()).getNavigationPos();
                    // Player hosts quit and relaunch at the tapped section; other BaseActivity
                    // hosts pass the applink, navigation position and URL to the deep-link
                    // listener.
                    if (getActivity() != null && getActivity() instanceof LiveTVPlayActivity || getActivity() instanceof VideoPlayActivity) {
                        ((BaseActivity) getActivity()).quitAndLaunchClickedSecFromCube(mApplink, nxtPos, mUrl);
                    }else if(getActivity() != null && getActivity() instanceof BaseActivity){
                        // Every BaseActivity host except MatchDetailactivity has its bottom tab
                        // unselected first.
                        if(getActivity()!=null && !(getActivity() instanceof MatchDetailactivity))
                            ((BaseActivity) getActivity()).unselectBototmMenuTab();

                        mDeeplinkListener.onHandleDeepLink(null,mApplink,nxtPos,-1,false,false,false,-1,mUrl,-1,false,false,false, null);

                    }
                } else {
                    // Modal faces in player hosts take the same quit-and-launch path; in other
                    // BaseActivity hosts the applink opens in a NewsDetailWebFragment added over
                    // the content, with the bottom menu and toolbar hidden.
                    if(getActivity() != null && getActivity() instanceof LiveTVPlayActivity || getActivity() instanceof VideoPlayActivity){
                        int nxtPos = ((BaseActivity) getActivity()).getNavigationPos();
                        if (getActivity() != null && getActivity() instanceof LiveTVPlayActivity || getActivity() instanceof VideoPlayActivity) {
                            ((BaseActivity) getActivity()).quitAndLaunchClickedSecFromCube(mApplink, nxtPos, mUrl);
                        }
                    }else if(getActivity()!=null && getActivity() instanceof BaseActivity){
                        if(getActivity()!=null && !(getActivity() instanceof MatchDetailactivity))
                            ((BaseActivity) getActivity()).unselectBototmMenuTab();
                        BaseActivity activity = (BaseActivity) getActivity();
                        new NewsDetailWebFragment();
                        activity.addContentFragment(NewsDetailWebFragment.newInstance(mApplink, -1, "", -1, false, false, false,false));
                        ((BaseActivity) getActivity()).hideBottomMenu();
                        ((BaseActivity) getActivity()).hideToolBar();
                    }
                }
                // Each tap of either face type logs a screen view named "Cube Tapped-" plus the
                // applink, then consumes the event.
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), "Cube Tapped-" + mApplink, "");
                return true;
            } else {
                // Stops the parent from taking over the touch stream, so the rest of the drag
                // reaches this listener.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Drag the cube with the finger; on release, dismiss it if mostly off screen
                switch (action) {
                    default:
                        return false;
                    // DOWN records the gap and falls through to MOVE, which places the pager at
                    // the raw position plus the gap. For example, a pager at x=300 with the finger
                    // at 350 gives a gap of -50, and moving the finger to 420 puts the pager at
                    // 370.
                    case MotionEvent.ACTION_DOWN:
                        touchOffsetX = mCubePager.getX() - event.getRawX();
                        touchOffsetY = mCubePager.getY() - event.getRawY();
                    case MotionEvent.ACTION_MOVE:
                        mCubePager.setY(event.getRawY() + touchOffsetY);
                        mCubePager.setX(event.getRawX() + touchOffsetX);
                        // Returning false for DOWN and MOVE lets the touched view, such as the
                        // WebView, handle the event as well.
                        return false;

                    case MotionEvent.ACTION_UP:
                        // On release, the pager's locally visible rectangle measures how much of
                        // it is still on screen.
                        Rect visibleRect = new Rect();
                        mCubePager.getLocalVisibleRect(visibleRect);
                        // Less than 100 pixels of visible width or height counts as dragged away;
                        // for example, a 240-pixel-wide pager with only 60 pixels left on screen
                        // is dismissed.
                        if(visibleRect.width() < 100 || visibleRect.height() < 100){
                            // The removal runs 200 ms later and only if the pager is still visible
                            // at that point. It records both the cube-hidden and cube-dismissed
                            // preferences before asking the host to remove the cube.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(getCubePager(CubePlaceHolderFragment.this).getVisibility() == View.VISIBLE){
                                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                                            PreferencesManager.getInstance(getActivity()).setCubeVisibility(false);
                                            PreferencesManager.getInstance(getActivity()).setCubeDismiss(true);
                                            ((BaseActivity) getActivity()).removeCube(false);
                                        }
                                    }

                                }
                            },200);
                        }

                        // UP is consumed whether or not the cube was dismissed.
                        return true;

                }
            }
        }
        return false;
    }


}
