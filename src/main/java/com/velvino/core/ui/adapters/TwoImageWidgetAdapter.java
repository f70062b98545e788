/*
 * Shows a list of news items in a RecyclerView, two across, and picks a row layout for each item
 * from a type string. getItemViewType reads the type from the item's nodes, which are
 * round-tripped through Gson into a Node, or else from the item's own type field.
 * mapTypeToViewType turns that string into a view-type constant, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the holder to its bind method. Text, photo, video
 * and shows rows share TextTwoImageHolder and bindItem, while custom rows load the item's link
 * into a web view. Each click path reads the position that binding stored as a view tag and passes
 * it to one shared listener.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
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

/**
 * Adapter Class For TwoImage Widget
 */

public class TwoImageWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference and never copied. Its indices are the adapter positions, the
     * stored view tags and the positions reported to the listener.
     */
    private List<NewsItems> mTwoImageList;
    private String mMoreLink;
    /**
     * Used for the network check, image loading, the gesture detector lookup and web view
     * background colours.
     */
    private FragmentActivity mActivity;
    /**
     * Receives the clicked position with a null second argument from every holder's click or touch
     * handler.
     */
    private com.velvino.core.ui.BaseFragment.OnTrendingItemClickListner mTwoImageClickListener;
    /**
     * Adapter-wide rather than per holder: each CustomTwoImageHolder constructor assigns it, and
     * only when the activity is a BaseActivity. While it is null, web view touches never reach the
     * listener.
     */
    private GestureDetector mGestureDetector;

    /**
     * The values that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on; created and bound holders must agree on them.
     */
    private static final int TYPE_TEXT_TwoImage = 0;
    private static final int TYPE_PHOTO_TwoImage = 1;
    private static final int TYPE_VIDEO_TwoImage = 2;
    private static final int TYPE_CUSTOM_TwoImage = 3;
    private static final int TYPE_MORE_TwoImage = 4;
    private static final int TYPE_SHOWS_TWONHALFIMAGE = 5;

    /**
     * Checks run in order and the first match wins; any unmatched string falls through to the
     * custom type. For example, "Webpage" gives custom, "topstory" gives text, and "STORY" gives
     * custom, because the story test is case-sensitive. The type must not be null; callers only
     * pass non-empty strings.
     */
    public final int mapTypeToViewType(String type) {

        if (type.equalsIgnoreCase("custom") || type.equalsIgnoreCase("webpage")) {
            return TYPE_CUSTOM_TwoImage;
        }

        // Unlike the other tests, this is a case-sensitive substring match, so any type containing
        // "story" is drawn as a text row.
        if (type.contains("story") ||
                (type.equalsIgnoreCase("collage"))) {
            return TYPE_TEXT_TwoImage;
        }


        if (type.equalsIgnoreCase("photo")) {
            return TYPE_PHOTO_TwoImage;
        }

        if (type.equalsIgnoreCase("video") ||
                (type.equalsIgnoreCase("videos")) ||
                (type.equalsIgnoreCase("livetv"))) {
            return TYPE_VIDEO_TwoImage;
        }

        if (type.equalsIgnoreCase("shows")) {
            return TYPE_SHOWS_TWONHALFIMAGE;
        }
        return TYPE_CUSTOM_TwoImage;
    }

    /**
     * Works out two candidates from the same item fields, treating empty and "-" as absent.
     * videoUrl tries videourl first and imagePath skips it, and both fall back to thumb_image
     * without checking it. Example: videourl "-" and fullimage "x.jpg" give "x.jpg" for both, so
     * the image branch loads it with Glide. If videoUrl contains ".mp4", the video helper gets it
     * with imagePath as the still image, but only when the device is online. Offline, neither view
     * is loaded.
     */
    public final void bindMedia(NewsItems items, ImageView mImage, PlayerView mVideo) {
        final String videoUrl;

        // Prefer videourl, then media_fullImage, fullimage, story_image
        // and finally thumb_image
        if (!TextUtils.isEmpty(items.videourl) && !(items.videourl.equalsIgnoreCase("-"))) {
            videoUrl = items.videourl;
        } else if (!TextUtils.isEmpty(items.media_fullImage) && !(items.media_fullImage.equalsIgnoreCase("-"))) {
            videoUrl = items.media_fullImage;
        } else if (!TextUtils.isEmpty(items.fullimage) && !(items.fullimage.equalsIgnoreCase("-"))) {
            videoUrl = items.fullimage;
        } else if (!TextUtils.isEmpty(items.story_image) && !(items.story_image.equalsIgnoreCase("-"))) {
            videoUrl = items.story_image;
        }else{
            videoUrl = items.thumb_image;
        }

        // The player starts hidden on every bind, so a view that showed a video for an earlier
        // item does not keep it; only the mp4 branch hands the player to the video helper.
        mVideo.setVisibility(View.GONE);
        String imagePath = "";
        if (!TextUtils.isEmpty(items.media_fullImage) && !(items.media_fullImage.equalsIgnoreCase("-"))) {
            imagePath = items.media_fullImage;
        } else if (!TextUtils.isEmpty(items.fullimage) && !(items.fullimage.equalsIgnoreCase("-"))) {
            imagePath = items.fullimage;
        } else if (!TextUtils.isEmpty(items.story_image) && !(items.story_image.equalsIgnoreCase("-"))) {
            imagePath = items.story_image;
        }else{
            imagePath = items.thumb_image;
        }
        System.out.println("Two image :"+imagePath);
        if (videoUrl != null && videoUrl.contains(".mp4")  ) {
            if (NetworkUtil.isInternetOn(mActivity)) {
                GifMpFourUtil.createVideoPlayer(videoUrl, imagePath, mImage, mVideo);
            }
        } else {
            mVideo.setVisibility(View.GONE);
            NewsManager.getInstance().downloadImageGlide(mImage, imagePath, mActivity);
        }
    }

    /**
     * Stores the caller's list, link, listener and activity as given.
     */
    public TwoImageWidgetAdapter(List<NewsItems> list, String moreLink, com.velvino.core.ui.BaseFragment.OnTrendingItemClickListner listener, FragmentActivity activity) {
        this.mTwoImageList = list;
        this.mMoreLink = moreLink;
        this.mTwoImageClickListener = listener;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // One row per list entry; no extra row is added for a more card.
        return mTwoImageList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Tags the item view, overlay button and web view with the position so onClick and onTouch can
     * find it. Then it sets the row width, optionally sizes the web view, and loads the item's
     * link.
     */
    public final void bindCustomHolder(final CustomTwoImageHolder holder, final int position) {
        final NewsItems model = mTwoImageList.get(position);
        holder.itemView.setTag(position);
        holder.mTwoImageBtn.setTag(position);
        holder.mWebview.setTag(position);
        applyItemWidth(holder.itemView);
        // Height is optional; when it is set it must be an integer string, or Integer.parseInt
        // throws inside the layout callback.
        if (!TextUtils.isEmpty(model.height) && !model.height.equals("-")) {

            ViewTreeObserver viewTreeObserver = holder.mTwoImageContainer.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Re-reads the list inside the callback through the captured position, so the
                    // value comes from the list at layout time.
                    int height = Integer.parseInt(mTwoImageList.get(position).height);

                    Resources resources = holder.mTwoImageContainer.getContext().getResources();
                    DisplayMetrics metrics = resources.getDisplayMetrics();
                    // Scales the raw value by densityDpi/160. Example: height "200" at densityDpi
                    // 480 gives 200 × 3 = 600 px.
                    int new_height = (int) (Integer.parseInt(mTwoImageList.get(position).height) * (metrics.densityDpi / 160f));

                    // Keeps the larger of the raw and scaled values, so below 160 dpi the unscaled
                    // number is used.
                    if (height < new_height) {
                        height = new_height;
                    }
                    // Fresh RelativeLayout params replace whatever the web view had, with width
                    // WRAP_CONTENT and only the height set.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.height = height;
                    holder.mWebview.setLayoutParams(layoutParams);
                    // Removes itself so the height is applied once per bind rather than on every
                    // later layout pass.
                    holder.mTwoImageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        String link = mTwoImageList.get(position).link;
        // In night mode a dm=1 query parameter is appended, joined with & when the link already
        // has a query. Example: "a.html" becomes "a.html?dm=1" and "a?x=1" becomes "a?x=1&dm=1".
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            if (link != null) {
                if (link.contains("?")) {
                    link += "&dm=1";
                } else {
                    link += "?dm=1";
                }
            }
        }
        holder.mWebview.loadUrl(link);
        LogUtils.LOGD("Custom Widget", link);

        holder.mTwoImagePos.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.title) && !model.title.equals("-")) {

        }
    }

    /**
     * Sets the icon but then hides the view, so the type indicator is not visible. The padding is
     * 10 raw pixels, not dp.
     */
    public final void bindIcon(ImageView holder, int icon) {
        holder.setImageResource(icon);
        holder.setVisibility(View.GONE);
        holder.setPadding(10, 10, 10, 10);
    }

    /**
     * A photo row is a text row plus the camera indicator.
     */
    public final void bindPhotoHolder(final PhotoTwoImageHolder holder, final int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
        bindIcon(holder.mWidgetType, R.drawable.ic_photo_camera_black_24dp);
    }

    /**
     * A shows row binds exactly like a text row and has no indicator.
     */
    public final void bindShowsHolder(final ShowsTwoAndHalfImageHolder holder, final int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
    }


    /**
     * Shared by the text, photo, video and shows rows: it sets width, hides the position label,
     * binds media, title and label, and forces the title visible.
     */
    public final void bindTextHolder(final TextTwoImageHolder holder, final int position) {
        holder.itemView.setTag(position);

        applyItemWidth(holder.itemView);
        holder.mTwoImagePos.setVisibility(View.GONE);
        bindItem(position, holder.mWidgetImage, holder.mWidgetText, holder.mWidgetVideo, holder.mByLineTextView);
        holder.mWidgetText.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the media, the title and the byline of the item at the given position
     */
    public final void bindItem(int position, ImageView mWidgetImage, TextView mWidgetText, PlayerView mWidgetVideo, TextView mByLineTextView) {
        bindMedia(mTwoImageList.get(position), mWidgetImage, mWidgetVideo);
        bindTitle(mTwoImageList.get(position), mWidgetText);
        bindSectionLabel(mTwoImageList.get(position), mByLineTextView);
    }

    /**
     * Picks the first usable title source: hindi_name, then title, then name. The first two are
     * parsed as HTML and precomputed with metrics params taken from the same TextView just before
     * the call, so the params match the view. The title branch tests the title field but displays
     * getTitle(). Both remaining branches set name, which may be null and then shows as empty
     * text.
     */
    public final void bindTitle(NewsItems item, TextView mWidgetText) {
        if (!TextUtils.isEmpty(item.hindi_name) && !(item.hindi_name.equalsIgnoreCase("-"))) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(mWidgetText);
            TextViewCompat.setPrecomputedText(mWidgetText, PrecomputedTextCompat.create(UiUtil.getFromHtml(item.hindi_name), params));
        } else if (!TextUtils.isEmpty(item.title) && !(item.title.equalsIgnoreCase("-"))) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(mWidgetText);
            TextViewCompat.setPrecomputedText(mWidgetText, PrecomputedTextCompat.create(UiUtil.getFromHtml(item.getTitle()), params));
        } else if (item.name != null && !(item.name.equalsIgnoreCase("-"))) {
            mWidgetText.setText(item.name);
        } else {
            mWidgetText.setText(item.name);
        }
    }

    /**
     * Binds the section label from the style of the item's node.
     * The label view is hidden when the item has no node or no style.
     */
    public final void bindSectionLabel(NewsItems item, TextView mByLineTextView) {
        // Nodes are turned into a Node by writing them to JSON and parsing that back, with a new
        // Gson each call. The label follows four cases: only t shows t, only tb shows tb, both
        // show "t | tb", and neither shows empty text. Example: t "News" and tb "India" give "News
        // | India".
        if (!(item.nodes == null)) {
            String stringfromJson = new Gson().toJson(item.nodes);
            Node node = new Gson().fromJson(stringfromJson, Node.class);
            if (node != null && node.getStype() != null) {
                mByLineTextView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    mByLineTextView.setText(node.getStype().getTb());
                } else if (TextUtils.isEmpty(node.getStype().getTb()) && !TextUtils.isEmpty(node.getStype().getT())) {
                    mByLineTextView.setText(node.getStype().getT());
                } else if (!TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    mByLineTextView.setText(node.getStype().getT() + " | " + node.getStype().getTb());
                } else {
                    mByLineTextView.setText("");
                }
                // tc must be a color string Color.parseColor accepts, such as "#RRGGBB", or the
                // view keeps its current color.
                if (!TextUtils.isEmpty(node.getStype().getTc())) {
                    try {
                        mByLineTextView.setTextColor(Color.parseColor(node.getStype().getTc()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            } else {
                mByLineTextView.setVisibility(View.GONE);
            }
        } else {
            mByLineTextView.setVisibility(View.GONE);
        }
    }

    /**
     * A video row is a text row plus the play indicator.
     */
    public final void bindVideoHolder(final VideoTwoImageHolder holder, final int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
        bindPlayIcon(holder.mWidgetType, R.drawable.ic_play_arrow_black_24dp);
    }

    /**
     * Same as bindIcon except the padding is zero; the indicator also ends hidden.
     */
    public final void bindPlayIcon(ImageView holder, int icon) {
        try {
            holder.setImageResource(icon);
            holder.setVisibility(View.GONE);
            holder.setPadding(0, 0, 0, 0);
        } catch (Exception e) {

            holder.setImageResource(icon);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_TEXT_TwoImage: {
                final TextTwoImageHolder textTwoImageHolder = (TextTwoImageHolder) holder;
                bindTextHolder(textTwoImageHolder, position);
                break;
            }
            case TYPE_PHOTO_TwoImage: {
                final PhotoTwoImageHolder photoTwoImageHolder = (PhotoTwoImageHolder) holder;
                bindPhotoHolder(photoTwoImageHolder, position);
                break;
            }
            case TYPE_VIDEO_TwoImage: {
                final VideoTwoImageHolder videoTwoImageHolder = (VideoTwoImageHolder) holder;

                bindVideoHolder(videoTwoImageHolder, position);
                break;
            }
            case TYPE_SHOWS_TWONHALFIMAGE: {
                final ShowsTwoAndHalfImageHolder showsTwoAndHalfImageHolder = (ShowsTwoAndHalfImageHolder) holder;
                bindShowsHolder(showsTwoAndHalfImageHolder, position);
                break;
            }
            case TYPE_CUSTOM_TwoImage: {
                final CustomTwoImageHolder customTwoImageHolder = (CustomTwoImageHolder) holder;
                bindCustomHolder(customTwoImageHolder, position);
                break;
            }
            // A more row only needs its position tag, which its onClick reads.
            case TYPE_MORE_TwoImage: {
                final TwoImageMoreHolder twoImageMoreHolder = (TwoImageMoreHolder) holder;
                holder.itemView.setTag(position);
                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_SHOWS_TWONHALFIMAGE: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);

                holder = new ShowsTwoAndHalfImageHolder(view);
                break;
            }

            case TYPE_MORE_TwoImage: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.row_trending_more, parent, false);

                holder = new TwoImageMoreHolder(view);
                break;
            }
            // For returning the holder of type TextHolder
            case TYPE_TEXT_TwoImage: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.fragment_two_wiget_item, parent, false);

                holder = new TextTwoImageHolder(view);
                break;
            }
            case TYPE_PHOTO_TwoImage: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.fragment_two_wiget_item, parent, false);

                holder = new PhotoTwoImageHolder(view);
                break;
            }
            case TYPE_VIDEO_TwoImage: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.fragment_two_wiget_item, parent, false);

                holder = new VideoTwoImageHolder(view);
                break;

            }
            default: {
                view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);

                holder = new CustomTwoImageHolder(view);

            }
        }
        return holder;
    }

    /**
     * Applies only when the list has more than one item; a single item keeps its layout width.
     * Width is half the screen minus 8 dp. Example: a 1080 px screen at density 3 gives 540 − 24 =
     * 516 px. It is applied at the next pre-draw, and the listener then removes itself so it runs
     * once.
     */
    public final void applyItemWidth(View view) {
        if (mTwoImageList.size() > 1) {
            Context context = view.getContext();
            int width = ApplicationUtils.getScreenWidth(context);
            int padding = 8;
            int padding_dip = UiUtil.convertDpTOPixel(padding, context);
            int itemWidth = ((width / 2) - padding_dip);
            if (view.getViewTreeObserver() != null) {
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = itemWidth;
                        LogUtils.LOGD("TwoImage", "Screen Width:" + itemWidth);
                        view.setLayoutParams(layoutParams);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position < mTwoImageList.size()) {
            if (!(mTwoImageList.get(position).nodes == null)) {
                String stringfromJson = new Gson().toJson(mTwoImageList.get(position).nodes);
                Node node = new Gson().fromJson(stringfromJson, Node.class);
                if (node != null) {
                    String type = node.getType();
                    if (!TextUtils.isEmpty(type)) {
                        return mapTypeToViewType(type);
                    } else if (!TextUtils.isEmpty(mTwoImageList.get(position).type)) {
                        return mapTypeToViewType(mTwoImageList.get(position).type);
                    }
                }
            } else if (!TextUtils.isEmpty(mTwoImageList.get(position).type)) {
                return mapTypeToViewType(mTwoImageList.get(position).type);
            }
        }
        return TYPE_CUSTOM_TwoImage;
    }

    /**
     * Returns the same list the adapter reads, not a copy; changes made through it appear only
     * after the adapter is notified.
     */
    public List<NewsItems> getTwoImageList() {
        return this.mTwoImageList;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    //Holder class for CustomView In the TwoImage List
    public class CustomTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        /**
         * Web view that shows the item's link, with a transparent button and the item view above
         * it taking clicks.
         */
        private VideoEnabledWebview mWebview;
        private TextView mTwoImagePos;
        private ProgressBar mProgressBar;
        private Button mTwoImageBtn;
        private TextView mTwoImageTitle;
        private RelativeLayout mTwoImageContainer;

        public CustomTwoImageHolder(View itemView) {
            // Sets up the web view once per holder: the cache is cleared and disabled, and
            // JavaScript, DOM storage and database storage are turned on. Mixed content is allowed
            // on Lollipop and later. Clicks and touches are wired, and the background is picked
            // from the same night-mode preference that bindCustomHolder checks. The background is
            // fixed when the holder is created, while the dm parameter is decided on each bind.
            super(itemView);
            mWebview = (VideoEnabledWebview) itemView.findViewById(R.id.widget_webview);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            mTwoImagePos = (TextView) itemView.findViewById(R.id.trending_pos);
            mTwoImageContainer = (RelativeLayout) itemView.findViewById(R.id.trending_container);
            mTwoImageBtn = (Button) itemView.findViewById(R.id.transparent_btn);
            mTwoImageBtn.setOnClickListener(this);
            mWebview.setOnTouchListener(this);
            mWebview.clearCache(true);
            mWebview.getSettings().setAppCacheEnabled(false);
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.getSettings().setAllowContentAccess(true);
            mWebview.getSettings().setDatabaseEnabled(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.clearHistory();
            mWebview.clearView();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.setWebChromeClient(new WebChromeClient());

            mWebview.getSettings().setSupportZoom(true);
            initWebView();
            itemView.setOnClickListener(this);
            // The instanceof test is also false for null, so the null check adds no separate case.
            if (mActivity != null && mActivity instanceof BaseActivity) {
                mGestureDetector = ((BaseActivity) mActivity).getGestureDetector();
            }

            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                this.mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {
                this.mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }
        }

        /**
         * Repeats the JavaScript and mixed-content settings and turns on a hardware layer. Setting
         * a WebViewClient also means links followed inside the page open in this web view.
         */
        public final void initWebView() {

            mWebview.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // Shows the progress bar while a page loads
            mWebview.setWebViewClient(new WebViewClient() {
                // The page-finished callback hides the progress bar that page-started shows.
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


        }


        /**
         * Null-guarded because the layout may lack a progress bar view.
         */
        public void hideProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            if (mTwoImageClickListener != null) {
                mTwoImageClickListener.onTrendingItemClciked(position, null);
            }

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
                if (mTwoImageClickListener != null) {
                    int position = (Integer) v.getTag();
                    mTwoImageClickListener.onTrendingItemClciked(position, null);
                }
            }
            return true;
        }

        /**
         * Null-guarded like hideProgressBar.
         */
        public void showProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    // Holder class for TextView In the TwoImage List
    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Base holder for text, photo, video and shows rows; each view is looked up once from the
         * shared layouts.
         */
        private TextView mTwoImagePos;
        private ImageView mWidgetImage;
        private StyledTextView mWidgetText;
        public ImageView mWidgetType;
        private PlayerView mWidgetVideo;
        private TextView mByLineTextView;
        private final RelativeLayout mTwoImageContainer;


        public TextTwoImageHolder(View itemView) {
            super(itemView);

            mWidgetVideo = (PlayerView) itemView.findViewById(R.id.thumb_video_layout);
            mTwoImageContainer = (RelativeLayout) itemView.findViewById(R.id.trending_container);
            mWidgetImage = (ImageView) itemView.findViewById(R.id.news_widget_image);
            mWidgetText = (StyledTextView) itemView.findViewById(R.id.news_widget_text);
            mWidgetType = (ImageView) itemView.findViewById(R.id.widget_type_indicator);
            mByLineTextView = (TextView) itemView.findViewById(R.id.news_item_subline);
            mTwoImagePos = (TextView) itemView.findViewById(R.id.trending_pos);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (mTwoImageClickListener != null) {
                mTwoImageClickListener.onTrendingItemClciked(position, null);
            }

        }
    }

    // Holder class for ShowsTwoAndHalf In the TwoImage List
    public class ShowsTwoAndHalfImageHolder extends TextTwoImageHolder {

        /**
         * Adds nothing; the separate class only gives the shows view type its own holder to cast
         * to in onBindViewHolder.
         */
        public ShowsTwoAndHalfImageHolder(View view) {
            super(view);
        }
    }

    // Holder class for photo items In the TwoImage List
    public class PhotoTwoImageHolder extends TextTwoImageHolder {

        /**
         * Adds nothing; the separate class only gives the photo view type its own holder to cast
         * to.
         */
        public PhotoTwoImageHolder(View itemView) {
            super(itemView);
        }
    }


    // Holder class for video items In the TwoImage List
    public class VideoTwoImageHolder extends TextTwoImageHolder {

        /**
         * Adds nothing; the separate class only gives the video view type its own holder to cast
         * to.
         */
        public VideoTwoImageHolder(View itemView) {
            super(itemView);
        }
    }

    // Holder class for the More card In the TwoImage List
    public class TwoImageMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout mTwoImageMorecard;

        /**
         * The whole row is the click target for the more card.
         */
        public TwoImageMoreHolder(View itemView) {
            super(itemView);
            mTwoImageMorecard = (RelativeLayout) itemView.findViewById(R.id.more_card_holder);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (mTwoImageClickListener != null) {
                mTwoImageClickListener.onTrendingItemClciked(position, null);
            }

        }
    }

}
