/*
 * Feeds a RecyclerView from a list of NewsItems and picks one of six row layouts for each item.
 * Text, photo and video rows share one layout and holder base, custom rows show the item's link in
 * an embedded WebView, and two election row types go to ResultsViewHolder and
 * PersonalitesWidgetVIewHolder. getItemViewType picks the type from an item's itemViewType,
 * viewTypeNW, nodes and type fields. onBindViewHolder works that type out again and casts the
 * holder to match, so both must agree with onCreateViewHolder. The bind methods store the position
 * as the row's view tag, and the click handlers read it back and pass it with mMainList to the
 * listener.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.ResultsViewHolder;
import com.velvino.core.electionNative.personality.PersonalitesWidgetVIewHolder;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

import java.util.List;

public class BreakingWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; resolveViewType yields only the first four, and the last two come from an
     * item's itemViewType.
     */
    private static final int TYPE_TEXT_BREAKING = 0;

    private static final int TYPE_PHOTO_BREAKING = 1;

    private static final int TYPE_VIDEO_BREAKING = 2;
    private static final int TYPE_CUSTOM_BREAKING = 3;

    /**
     * Chosen for items whose itemViewType is "dtypestate", unless viewTypeNW is "W".
     */
    private static final int TYPE_DTYPE_RESULTS = 4;

    /**
     * Chosen for items whose itemViewType is "personalities", unless viewTypeNW is "W".
     */
    private static final int TYPE_PERSONALITIES = 5;


    /**
     * Stored as the reference given to the constructor, and getBreakingNewsList hands out the same
     * object; every position in the bind and type methods indexes this list.
     */
    private List<NewsItems> mBreakingNewsList;
    /**
     * May be null; both click handlers check it before calling.
     */
    private BaseFragment.OnTrendingItemClickListner onBreakinggItemClickListner;
    private final FragmentActivity mActivity;
    private final boolean mShouldHideTitle;
    /**
     * Taken from the memoryId constructor argument and only passed on to each ResultsViewHolder.
     */
    private final String mHistoryDataElection;
    private final String mPersonalitiesTitle;
    private final DtypeCustomizationParams mDtypeParams;
    /**
     * Given to the click listener in place of mBreakingNewsList, together with a position that
     * indexes mBreakingNewsList.
     */
    private final List<NewsItems> mMainList;
    private String mMoreLink;

    /**
     * Stores every argument as given; mainList is what click callbacks receive, while
     * breakingNewsList drives layout and binding.
     */
    public BreakingWidgetAdapter(List<NewsItems> breakingNewsList, BaseFragment.OnTrendingItemClickListner onBreakinggItemClickListner, FragmentActivity activity, boolean shouldHideTitle, String memoryId, String personalitesTitle, DtypeCustomizationParams paramsDtypeCustomizationParams, List<NewsItems> mainList) {
        this.mBreakingNewsList = breakingNewsList;
        this.onBreakinggItemClickListner = onBreakinggItemClickListner;
        this.mActivity = activity;
        this.mShouldHideTitle = shouldHideTitle;
        this.mHistoryDataElection = memoryId;
        this.mPersonalitiesTitle = personalitesTitle;
        this.mDtypeParams = paramsDtypeCustomizationParams;
        this.mMainList = mainList;
    }

    /**
     * Text, photo and video rows inflate the same fragment_wiget_item layout and differ only by
     * holder class, which decides the icon set at bind time. TYPE_CUSTOM_BREAKING and any unknown
     * code fall through to the WebView layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflatedView;
        switch (viewType) {
            case TYPE_PHOTO_BREAKING:
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                return new PhotoBreakingHolder(inflatedView);
            case TYPE_VIDEO_BREAKING:
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                return new VideoBreakingHolder(inflatedView);

            case TYPE_TEXT_BREAKING:
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wiget_item, parent, false);
                return new TextBreakingHolder(inflatedView);
            case TYPE_DTYPE_RESULTS:

                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_results, parent, false);
                // Each results holder gets the listener, mHistoryDataElection, the activity and
                // mDtypeParams; the null and View.GONE arguments are the same for every row.
                return new ResultsViewHolder(inflatedView, onBreakinggItemClickListner, null, mHistoryDataElection, mActivity, mDtypeParams, View.GONE);
            case TYPE_PERSONALITIES:
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personalities_widget_item_view, parent, false);
                return new PersonalitesWidgetVIewHolder(inflatedView, onBreakinggItemClickListner, null);
            case TYPE_CUSTOM_BREAKING:
            default:
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_widget_item_custom, parent, false);
                return new CustomBreakingHolder(inflatedView);
        }

    }

    /**
     * Works the view type out again from the item instead of reading it from the holder, so the
     * casts below hold only while the item's fields still give the type the holder was created
     * for.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = this.getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PHOTO_BREAKING: {
                PhotoBreakingHolder photoHolder = ((PhotoBreakingHolder) holder);
                bindPhotoHolder(photoHolder, position);
            }
            break;
            case TYPE_VIDEO_BREAKING: {
                VideoBreakingHolder videoHolder = ((VideoBreakingHolder) holder);
                bindVideoHolder(videoHolder, position);
            }
            break;
            case TYPE_TEXT_BREAKING: {
                TextBreakingHolder textHolder = ((TextBreakingHolder) holder);
                bindTextHolder(textHolder, position);
            }
            break;
            case TYPE_DTYPE_RESULTS: {
                ResultsViewHolder resultHolder = ((ResultsViewHolder) holder);
                NewsItems newsItems = mBreakingNewsList.get(position);
                // Writes a static field on NdtvApplication, so with several results rows the value
                // left is the statusCode of the row bound most recently.
                NdtvApplication.statusColor = newsItems.statusCode;
                resultHolder.setRelatedData(newsItems, mShouldHideTitle, position);
            }
            break;
            case TYPE_PERSONALITIES: {
                PersonalitesWidgetVIewHolder personalitiesWidgetVIewHolder = ((PersonalitesWidgetVIewHolder) holder);
                personalitiesWidgetVIewHolder.setRelatedData(mBreakingNewsList.get(position), mShouldHideTitle, mPersonalitiesTitle, position);
            }
            break;
            case TYPE_CUSTOM_BREAKING: {
                CustomBreakingHolder customHolder = ((CustomBreakingHolder) holder);
                bindCustomHolder(customHolder, position);

            }
            break;

        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts one row past the list when mMoreLink is neither empty, null nor "-".
     */
    @Override
    public int getItemCount() {

        if (!TextUtils.isEmpty(mMoreLink) && !mMoreLink.equals("-")) {
            return mBreakingNewsList.size() + 1;
        } else {
            return mBreakingNewsList.size();
        }

    }

    /**
     * Checks run in this order: viewTypeNW "W" first, then itemViewType "dtypestate" or
     * "personalities", then the type inside nodes, then the item's own type, with custom when
     * nothing matches. The Gson round trip below runs again on every call, and the method is
     * called for each bind as well as by the RecyclerView.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_CUSTOM_BREAKING;
        NewsItems newsItems = mBreakingNewsList.get(position);
        if (position < mBreakingNewsList.size()) {
            // An item with an empty itemViewType skips both the "W" check and the election checks,
            // even when viewTypeNW is "W".
            if (newsItems != null && !TextUtils.isEmpty(newsItems.itemViewType)) {
                if (!TextUtils.isEmpty(newsItems.viewTypeNW) && newsItems.viewTypeNW.equalsIgnoreCase("W")) {
                    return TYPE_CUSTOM_BREAKING;
                }
                switch (newsItems.itemViewType) {
                    case "dtypestate":
                        return TYPE_DTYPE_RESULTS;
                    case "personalities":
                        return TYPE_PERSONALITIES;
                    default:
                }
            }
            if (mBreakingNewsList.get(position).nodes != null) {
                String nodeType;
                Gson g = new Gson();
                // Serializing nodes and parsing the JSON back as a Node turns whatever object
                // nodes holds into a Node, so its type can be read.
                String json = g.toJson(mBreakingNewsList.get(position).nodes);

                Gson gson = new Gson();
                Node node;
                try {
                    node = gson.fromJson(json, Node.class);
                    // If Gson yields null, viewType stays custom.
                    if (node != null) {
                        nodeType = node.getType();
                        if (!TextUtils.isEmpty(nodeType)) {
                            viewType = resolveViewType(nodeType);
                        } else {
                            // With no node type the item's own type is used; a null item type
                            // makes resolveViewType throw inside this try, so the row stays
                            // custom.
                            viewType = resolveViewType(mBreakingNewsList.get(position).type);
                        }
                    }
                } catch (Exception e) {
                    // unreadable node data falls back to the custom type
                }
            } else if (!TextUtils.isEmpty(mBreakingNewsList.get(position).type)) {
                // Items without nodes and without a type keep the custom default.
                viewType = resolveViewType(mBreakingNewsList.get(position).type);
            }

        } else {
            viewType = TYPE_CUSTOM_BREAKING;
        }
        return viewType;
    }

    /**
     * Only "story" is matched with contains and case-sensitively; every other name must match
     * exactly, ignoring case. For example "topstory" gives a text row, "PHOTO" a photo row,
     * "livetv" a video row, and "Story" a custom row because it holds no lowercase "story". A null
     * name throws NullPointerException.
     */
    public final int resolveViewType(String itemType) {
        int viewType = 0;
        if (itemType.equalsIgnoreCase("custom") || itemType.equalsIgnoreCase("webpage")) {
            viewType = TYPE_CUSTOM_BREAKING;
        } else if (itemType.contains("story") || itemType.equalsIgnoreCase("collage")) {
            viewType = TYPE_TEXT_BREAKING;
        } else if (itemType.equalsIgnoreCase("photo")) {
            viewType = TYPE_PHOTO_BREAKING;
        } else if (itemType.equalsIgnoreCase("video") || itemType.equalsIgnoreCase("videos") || itemType.equalsIgnoreCase("livetv")) {
            viewType = TYPE_VIDEO_BREAKING;
        } else {
            viewType = TYPE_CUSTOM_BREAKING;
        }
        return viewType;
    }


    /**
     * Adds nothing to TextBreakingHolder; the class exists so onBindViewHolder routes the row to
     * bindPhotoHolder, which sets the camera icon.
     */
    public class PhotoBreakingHolder extends TextBreakingHolder {
        public PhotoBreakingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing to TextBreakingHolder; the class exists so onBindViewHolder routes the row to
     * bindVideoHolder, which sets the play icon.
     */
    public class VideoBreakingHolder extends TextBreakingHolder {
        public VideoBreakingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Clicks on either the whole row or the transparent_btn button reach onClick, which is why
     * bindCustomHolder tags both views with the position.
     */
    public class CustomBreakingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {


        private VideoEnabledWebview mWebview;
        private ProgressBar mProgressBar;
        private Button mTrendingBtn;

        public CustomBreakingHolder(View itemView) {
            super(itemView);

            mWebview = (VideoEnabledWebview) itemView.findViewById(R.id.widget_webview);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            mTrendingBtn = (Button) itemView.findViewById(R.id.transparent_btn);
            mTrendingBtn.setOnClickListener(this);
            // The WebView is configured once per holder, so the settings and the night or day
            // background chosen here stay with the holder through recycling; a later night-mode
            // change shows only in holders created after it.
            setupWebView();
            itemView.setOnClickListener(this);
        }

        public final void setupWebView() {
            mWebview.getSettings().setJavaScriptEnabled(true);

            // Mixed-content mode is only available from Lollipop; in compatibility mode the
            // WebView may load some insecure subresources on a secure page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            mWebview.getSettings().setUseWideViewPort(true);

            mWebview.setWebChromeClient(new WebChromeClient());

            mWebview.getSettings().setSupportZoom(true);
            // The progress bar appears when a page starts loading and hides when it finishes, so
            // every loadUrl from bindCustomHolder shows it again.
            mWebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideProgressBar();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showProgressBar();
                }
            });
            // The background is picked from the same night-mode preference that bindCustomHolder
            // checks before adding the dm parameter.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }


        }

        /**
         * findViewById returns null when the id is absent from the inflated layout; the check
         * keeps WebView callbacks from throwing then.
         */
        public void showProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        public void hideProgressBar() {
            if (null != mProgressBar) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Expects the Integer position tag that bindCustomHolder puts on both the row and the
            // button; a null tag would throw when unboxed.
            int position = (int) v.getTag();
            if (onBreakinggItemClickListner != null) {
                onBreakinggItemClickListner.onTrendingItemClciked(position, mMainList);
            }
        }
    }

    /**
     * Shared by text, photo and video rows; only the type icon, set afterwards by the photo and
     * video bind methods, differs between them.
     */
    public class TextBreakingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Public and written by bindPhotoHolder and bindVideoHolder; text rows never touch it, so
         * it keeps what the layout declares.
         */
        public ImageView mWidgetType;
        private ImageView mWidgetImage;
        private StyledTextView mWidgetText;
        private StyledTextView mVerticalWidgetText;
        private PlayerView mWidgetVideo;
        private final LinearLayout mMainBreakingLayout;
        private TextView mByLineTextView;

        public TextBreakingHolder(View itemView) {
            super(itemView);

            mMainBreakingLayout = (LinearLayout) itemView.findViewById(R.id.breaking_main_layout);
            mWidgetVideo = (PlayerView) itemView.findViewById(R.id.thumb_video_layout);
            mWidgetImage = (ImageView) itemView.findViewById(R.id.news_widget_image);
            mWidgetText = (StyledTextView) itemView.findViewById(R.id.news_widget_text);
            mVerticalWidgetText = (StyledTextView) itemView.findViewById(R.id.verticalnews_widget_text);
            mWidgetType = (ImageView) itemView.findViewById(R.id.widget_type_indicator);
            mByLineTextView = (TextView) itemView.findViewById(R.id.news_item_subline);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position tag set by bindTextHolder; a row clicked before it is bound has
            // no Integer tag to unbox.
            int position = (int) v.getTag();
            if (onBreakinggItemClickListner != null) {
                onBreakinggItemClickListner.onTrendingItemClciked(position, mMainList);
            }
        }
    }

    /**
     * bindTextHolder binds media, title and width first, and the icon is set afterwards; the tag
     * set here is set again inside bindTextHolder.
     */
    public final void bindPhotoHolder(final PhotoBreakingHolder holder, final int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
        applyIconResource(holder.mWidgetType, R.drawable.ic_photo_camera_black_24dp);
        logBinding(position, "Photo");
    }

    /**
     * Padding is in pixels, not dp, so the icon's inset varies with screen density.
     */
    public final void applyIconResource(ImageView image, int resId) {
        image.setImageResource(resId);
        image.setVisibility(View.VISIBLE);
        image.setPadding(15, 15, 15, 15);
    }

    public final void bindVideoHolder(final VideoBreakingHolder holder, final int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
        applyIconSafely(holder.mWidgetType, R.drawable.ic_play_arrow_black_24dp);
        logBinding(position, "Video");
    }

    /**
     * Same steps as applyIconResource but with 10-pixel padding; if any step throws, only the
     * image resource is set again.
     */
    public final void applyIconSafely(ImageView image, int resId) {
        try {
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
            image.setPadding(10, 10, 10, 10);
        } catch (Exception e) {
            image.setImageResource(resId);
        }
    }

    /**
     * The tag set here is what onClick reads, and setCellWidth narrows the row only when the list
     * holds more than one item.
     */
    public final void bindTextHolder(final TextBreakingHolder holder, final int position) {
        holder.itemView.setTag(position);
        setCellWidth(holder.itemView);
        bindNewsItem(position,
                holder.mWidgetImage,
                holder.mWidgetText,
                holder.mVerticalWidgetText,
                holder.mWidgetVideo,
                holder.mMainBreakingLayout,
                holder.mByLineTextView);
        logBinding(position, "News");
    }

    /**
     * The WebView reloads on every bind, including when a recycled holder is bound to the same
     * position again; the cell height comes from the item's height string, read as dp.
     */
    public final void bindCustomHolder(final CustomBreakingHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.mTrendingBtn.setTag(position);
        setCellWidth(holder.itemView);
        // In night mode "dm=1" is appended as a query parameter, using "&" when the link already
        // has a query. For example, "a.html" becomes "a.html?dm=1" and "a.html?x=1" becomes
        // "a.html?x=1&dm=1". The list item's own link is left unchanged.
        String link = mBreakingNewsList.get(position).link;
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1") && link != null) {
            if (link.contains("?")) {
                link = link + "&dm=1";
            } else {
                link = link + "?dm=1";
            }

        }
        // A null link skips the night-mode parameter and goes to loadUrl as it is.
        holder.mWebview.loadUrl(link);
        setCellHeight(holder.mWebview, mBreakingNewsList.get(position).height);
        LogUtils.LOGD("Custom Widget", mBreakingNewsList.get(position).device);
        logBinding(position, "Custom");
    }

    public final void logBinding(int position, String viewType) {
    }

    /**
     * Media is bound before the title; both read the item at this position in mBreakingNewsList.
     */
    public final void bindNewsItem(int position, ImageView imageView, TextView textView, TextView verticalTextView, PlayerView playerView, LinearLayout linearLayout, TextView byLineTextView) {
        NewsItems item = mBreakingNewsList.get(position);
        bindMediaView(item, imageView, playerView);
        bindTitle(item, textView, verticalTextView, linearLayout);
    }

    /**
     * "vertical" items use verticalTextView with zero margins on the main layout; all others use
     * textView with margins of 26, 26, 8 and 4 pixels. A title that is empty or "-" hides the
     * chosen view. The title is parsed as HTML and precomputed with the target view's own metrics
     * params, which PrecomputedTextCompat needs to match the TextView it is set on.
     */
    public final void bindTitle(NewsItems item, TextView textView, TextView verticalTextView, LinearLayout mainLinearLayout) {
        if (!TextUtils.isEmpty(item.type) && item.type.equalsIgnoreCase("vertical")) {
            textView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.title) && !item.title.equals("-")) {
                verticalTextView.setVisibility(View.VISIBLE);
                PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(verticalTextView);
                TextViewCompat.setPrecomputedText(verticalTextView, PrecomputedTextCompat.create(UiUtil.getFromHtml(item.title), params));
            } else {
                verticalTextView.setVisibility(View.GONE);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
            marginLayoutParams.rightMargin = 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
        } else {
            verticalTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.title) && !item.title.equals("-")) {
                textView.setVisibility(View.VISIBLE);
                PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(textView);
                TextViewCompat.setPrecomputedText(textView, PrecomputedTextCompat.create(UiUtil.getFromHtml(item.title), params));
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
                marginLayoutParams.rightMargin = 26;
                marginLayoutParams.leftMargin = 26;
                marginLayoutParams.topMargin = 8;
                marginLayoutParams.bottomMargin = 4;
            } else {
                // Margins are left untouched here, so a recycled row keeps whatever margins its
                // previous item set.
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Two priority lists run side by side: urlToCheck takes the first usable value of videourl,
     * collage_image, story_image and thumb_image, while thumbUrl uses the same order without
     * videourl. A value is usable when it is not empty and not "-" in any case. For example,
     * videourl "a.mp4", collage_image "-" and story_image "s.jpg" give urlToCheck "a.mp4" and
     * thumbUrl "s.jpg", so the player runs with s.jpg as its thumbnail; with videourl empty the
     * same item loads s.jpg through Glide.
     */
    public final void bindMediaView(final NewsItems item, ImageView imageView, PlayerView playerView) {
        imageView.setVisibility(View.VISIBLE);
        String urlToCheck;
        if (!TextUtils.isEmpty(item.videourl) && !item.videourl.equalsIgnoreCase("-")) {
            urlToCheck = item.videourl;
        } else if (!TextUtils.isEmpty(item.collage_image) && !item.collage_image.equalsIgnoreCase("-")) {
            urlToCheck = item.collage_image;
        } else if (!TextUtils.isEmpty(item.story_image) && !item.story_image.equalsIgnoreCase("-")) {
            urlToCheck = item.story_image;
        } else {
            // thumb_image is taken without the "-" check, so a "-" here counts as a non-empty url
            // below.
            urlToCheck = item.thumb_image;
        }
        // When every source is empty nothing is loaded, and the image view stays visible with
        // whatever it showed before.
        if (!TextUtils.isEmpty(urlToCheck)) {
            String thumbUrl;
            if (!TextUtils.isEmpty(item.collage_image) && !item.collage_image.equalsIgnoreCase("-")) {
                thumbUrl = item.collage_image;
            } else if (!TextUtils.isEmpty(item.story_image) && !item.story_image.equalsIgnoreCase("-")) {
                thumbUrl = item.story_image;
            } else {
                thumbUrl = item.thumb_image;
            }
            // Any url containing ".mp4", not only one ending in it, counts as video. Heights are
            // given in dp and converted by setCellHeight: 520 for vertical items, 260 for all
            // others.
            if (urlToCheck.contains(".mp4")) {
                if (!TextUtils.isEmpty(item.type) && item.type.equalsIgnoreCase("vertical")) {
                    setCellHeight(playerView, "520");
                    setCellHeight(imageView, "520");
                } else {
                    setCellHeight(playerView, "260");
                    setCellHeight(imageView, "260");
                }
                // Width is set straight on the existing params in pixels, to the full screen
                // width.
                playerView.getLayoutParams().width = ApplicationUtils.getScreenWidth(playerView.getContext());
                // When offline, the player's visibility is left as it was and no thumbnail is
                // loaded.
                if (NetworkUtil.isInternetOn(mActivity)) {
                    playerView.setVisibility(View.VISIBLE);
                    GifMpFourUtil.createVideoPlayer(urlToCheck, thumbUrl, imageView, playerView);
                }
            } else {
                playerView.setVisibility(View.GONE);
                NewsManager.getInstance().downloadImageGlide(imageView, thumbUrl, mActivity);
            }
        }
    }


    /**
     * Only when the list holds more than one item, each cell is narrowed to the screen width minus
     * a quarter of it, using integer division: a 1080-pixel screen gives 1080 - 270 = 810 pixels,
     * and 1081 gives 811. With a single item the layout's own width is kept. The width is applied
     * once, in a pre-draw listener that removes itself after its first run.
     */
    public final void setCellWidth(final View view) {
        if (mBreakingNewsList.size() > 1) {
            final int screenWidth = ApplicationUtils.getScreenWidth(view.getContext());
            int screenWidthMod = ApplicationUtils.getScreenWidth(view.getContext()) / 4;
            final int screenWidthFinal = screenWidth - screenWidthMod;
            view.getContext().getResources().getDisplayMetrics();
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                ViewGroup.LayoutParams viewGrouLayoutParams = view.getLayoutParams();
                                viewGrouLayoutParams.width = screenWidthFinal;
                                LogUtils.LOGD("Trending", "Screen Width:" + screenWidthFinal);
                                view.setLayoutParams(viewGrouLayoutParams);
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
            }
        }
    }

    /**
     * height is a dp count as text; empty or "-" leaves the view unchanged, and text that is not
     * an integer makes Integer.parseInt throw NumberFormatException. A positive value is scaled by
     * densityDpi / 160 and truncated, so "260" at 420 dpi gives 260 × 2.625 = 682.5, set as 682
     * pixels. Zero or a negative value sets WRAP_CONTENT. Either way the change is made in a
     * pre-draw listener that runs once.
     */
    public final void setCellHeight(final View view, String height) {
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
            final int cellheightComputed = Integer.parseInt(height);
            if (cellheightComputed > 0) {
                LogUtils.LOGD("Trending", "Cell Height:" + cellheightComputed);
                final float scale = view.getContext().getResources().getDisplayMetrics().densityDpi / 160f;
                final int pixelHeight = (int) (cellheightComputed * scale);
                if (view.getViewTreeObserver() != null) {
                    view.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    ViewGroup.LayoutParams viewGrouLayoutParams = view.getLayoutParams();
                                    viewGrouLayoutParams.height = pixelHeight;
                                    view.setLayoutParams(viewGrouLayoutParams);
                                    // Removing the listener is what makes it run once; left
                                    // registered, it would set the height again before every draw.
                                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                                    return true;
                                }
                            });
                }
            } else {
                if (view != null && view.getViewTreeObserver() != null) {
                    view.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    LogUtils.LOGD("Trending", "Cell Height: Contents are wrapped");
                                    ViewGroup.LayoutParams viewGrouLayoutParams = view.getLayoutParams();
                                    viewGrouLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    view.setLayoutParams(viewGrouLayoutParams);
                                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                                    return true;
                                }
                            });
                }
            }
        }
    }

    /**
     * Returns the adapter's own list object rather than a copy.
     */
    public List<NewsItems> getBreakingNewsList() {
        return mBreakingNewsList;
    }
}
