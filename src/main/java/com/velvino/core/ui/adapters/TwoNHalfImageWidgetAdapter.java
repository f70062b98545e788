/*
 * Shows a horizontal strip of news items in a RecyclerView and picks a layout for each from the
 * type string on its node or on the item itself. Text, photo, video and shows items share one
 * layout that shows an image or muted mp4 preview, a title and a section label. Custom and webpage
 * items, and any unknown type, load their link into a WebView. Every bind stores the adapter
 * position as the view's tag, and the click and touch handlers read that tag back before calling
 * the shared listener. When the list holds more than one item, each row is sized to 1/2.5 of the
 * screen width so the next item shows partly at the edge.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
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

public class TwoNHalfImageWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<NewsItems> mTwoNHalfImageList;
    /**
     * View-type codes returned by getViewTypeForName and switched on in onCreateViewHolder and
     * onBindViewHolder; the two switches must stay in step with each other.
     */
    private static final int TYPE_TEXT_TwoNHalfImage = 0;
    private static final int TYPE_PHOTO_TwoNHalfImage = 1;
    private static final int TYPE_VIDEO_TwoNHalfImage = 2;
    private static final int TYPE_CUSTOM_TwoNHalfImage = 3;
    private static final int TYPE_MORE_TwoNHalfImage = 4;
    private static final int TYPE_SHOWS_TWONHALFIMAGE = 5;
    /**
     * Taken from the hosting BaseActivity by each CustomTwoNHalfImageHolder as it is built and
     * shared by all of them; it stays null when the activity is not a BaseActivity, and then
     * touches on web items never report clicks.
     */
    private GestureDetector mGestureDetector ;

    private BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
    private FragmentActivity mActivity;
    private String mMoreLink;

    public TwoNHalfImageWidgetAdapter(List<NewsItems> trendingItems, String link, BaseFragment.OnTrendingItemClickListner trendingStoryClickListener, FragmentActivity activity) {
        mTwoNHalfImageList = trendingItems;
        mMoreLink = link;
        mTwoNHalfImageClickListener = trendingStoryClickListener;
        mActivity = activity;
    }

    /**
     * Maps a type name to a view-type code; viewType must not be null. Every comparison ignores
     * case except the "story" check, which uses a case-sensitive contains. So "topstory" maps to
     * text, while "Story" matches none of the checks and ends in the final else. Any name not
     * listed, such as "poll", also maps to custom.
     */
    public final int getViewTypeForName(String viewType) {
        if(viewType.equalsIgnoreCase("custom") || viewType.equalsIgnoreCase("webpage")){
            return TYPE_CUSTOM_TwoNHalfImage;
        }
        else if (viewType.contains("story") || viewType.equalsIgnoreCase("collage")) {
        	return TYPE_TEXT_TwoNHalfImage;
        }else if(viewType.equalsIgnoreCase("photo")){
            return TYPE_PHOTO_TwoNHalfImage;
        }else if(viewType.equalsIgnoreCase("video") || viewType.equalsIgnoreCase("videos")|| viewType.equalsIgnoreCase("livetv") ){
            return TYPE_VIDEO_TwoNHalfImage;

        } else if (viewType.equalsIgnoreCase("shows")) {
            return TYPE_SHOWS_TWONHALFIMAGE;

        } else {

            return TYPE_CUSTOM_TwoNHalfImage;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list end, items whose node cannot be read, and items with no type at
        // all fall through to the custom web view type.
        if (position < mTwoNHalfImageList.size()) {
            if (mTwoNHalfImageList.get(position).nodes != null) {
                // The node type, when present, takes precedence over the item type
                String nodesJson = new Gson().toJson(mTwoNHalfImageList.get(position).nodes);
                Node node = new Gson().fromJson(nodesJson, Node.class);
                if (node != null) {
                    String type = node.getType();
                    if (!TextUtils.isEmpty(type)) {
                        return getViewTypeForName(type);
                    }
                    // When the node has no type, the item's own type is used if it is not empty.
                    if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).type)) {
                        return getViewTypeForName(mTwoNHalfImageList.get(position).type);
                    }
                }
            } else if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).type)) {
                return getViewTypeForName(mTwoNHalfImageList.get(position).type);
            }
        }
        return TYPE_CUSTOM_TwoNHalfImage;
    }

    /**
     * Text, photo, video and shows all inflate the same item layout and differ only in holder
     * class; custom and any unmatched code inflate the web view layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_TEXT_TwoNHalfImage:
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                holder = new TextTwoNHalfImageHolder(view);
                break;
            case TYPE_PHOTO_TwoNHalfImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                holder = new PhotoTwoNHalfImageHolder(view);
                break;

            case TYPE_VIDEO_TwoNHalfImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                holder = new VideoTwoNHalfImageHolder(view);
                break;

            case TYPE_CUSTOM_TwoNHalfImage:
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
                holder = new CustomTwoNHalfImageHolder(view);
                break;
            case TYPE_MORE_TwoNHalfImage:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trending_more, parent, false);
                holder = new TwoNHalfImageMoreHolder(view);
                break;
            case TYPE_SHOWS_TWONHALFIMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
                holder = new ShowsTwoAndHalfImageHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
                holder = new CustomTwoNHalfImageHolder(view);
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it identifies a slot in the list rather than a
        // particular news item.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A holder cannot be recycled while it is on screen, which keeps an attached WebView or
        // video player from being rebound to another item. Detaching it restores recycling.
        holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the data rather than read from the holder. The casts
        // below therefore hold only if the item at this position has not changed type since its
        // holder was created.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TEXT_TwoNHalfImage:
                bindTextHolder((TextTwoNHalfImageHolder) holder, position);
                break;
            case TYPE_PHOTO_TwoNHalfImage:
                bindPhotoHolder((PhotoTwoNHalfImageHolder) holder, position);
                break;
            case TYPE_VIDEO_TwoNHalfImage:
                bindVideoHolder((VideoTwoNHalfImageHolder) holder, position);
                break;
            case TYPE_CUSTOM_TwoNHalfImage:
                bindCustomHolder((CustomTwoNHalfImageHolder) holder, position);
                break;
            case TYPE_MORE_TwoNHalfImage:
                TwoNHalfImageMoreHolder vholder = (TwoNHalfImageMoreHolder) holder;
                // The tag is the only state this holder needs; its click handler reads it back.
                vholder.itemView.setTag(position);
                break;
            case TYPE_SHOWS_TWONHALFIMAGE:
                bindShowsHolder((ShowsTwoAndHalfImageHolder) holder, position);
                break;
            default:
                break;
        }
    }
    /**
     * Picks two URLs in the same priority order, skipping empty values and the "-" placeholder:
     * videourl, media_fullImage, fullimage, story_image, image, then thumb_image for the media,
     * and the same list without videourl for the still image. For example, videourl "clip.mp4" and
     * fullimage "big.jpg" play clip.mp4 with big.jpg passed as the image. Any other URL is loaded
     * as a still image.
     */
    public final void bindMedia(NewsItems trendingItem, ImageView mWidgetImage, PlayerView mWidgetVideo) {
        String MediaUrl;
        if (!TextUtils.isEmpty(trendingItem.videourl) && !trendingItem.videourl.equalsIgnoreCase("-")) {
            MediaUrl = trendingItem.videourl;
        } else if (!TextUtils.isEmpty(trendingItem.media_fullImage) && !trendingItem.media_fullImage.equalsIgnoreCase("-")) {
            MediaUrl = trendingItem.media_fullImage;
        } else if (!TextUtils.isEmpty(trendingItem.fullimage) && !trendingItem.fullimage.equalsIgnoreCase("-")) {
            MediaUrl = trendingItem.fullimage;
        } else if (!TextUtils.isEmpty(trendingItem.story_image) && !trendingItem.story_image.equalsIgnoreCase("-")) {
            MediaUrl = trendingItem.story_image;
        } else if (!TextUtils.isEmpty(trendingItem.image) && !trendingItem.image.equalsIgnoreCase("-")) {
            MediaUrl = trendingItem.image;
        } else {
            MediaUrl = trendingItem.thumb_image;
        }
        // The video view starts hidden on each bind, so a reused holder does not keep showing a
        // player from an earlier item.
        mWidgetVideo.setVisibility(View.GONE);
        String imageUrl;
        if (!TextUtils.isEmpty(trendingItem.media_fullImage) && !trendingItem.media_fullImage.equalsIgnoreCase("-")) {
            imageUrl = trendingItem.media_fullImage;
        } else if (!TextUtils.isEmpty(trendingItem.fullimage) && !trendingItem.fullimage.equalsIgnoreCase("-")) {
            imageUrl = trendingItem.fullimage;
        } else if (!TextUtils.isEmpty(trendingItem.story_image) && !trendingItem.story_image.equalsIgnoreCase("-")) {
            imageUrl = trendingItem.story_image;
        } else if (!TextUtils.isEmpty(trendingItem.image) && !trendingItem.image.equalsIgnoreCase("-")) {
            imageUrl = trendingItem.image;
        } else {
            imageUrl = trendingItem.thumb_image;
        }

        LogUtils.LOGD("TwonHalf image", "TwonHalf:" + imageUrl);
        if (MediaUrl != null && MediaUrl.contains(".mp4")) {
            // Offline, an mp4 item loads neither the video nor the still image.
            if (NetworkUtil.isInternetOn(mActivity)) {

                GifMpFourUtil.createVideoPlayer(MediaUrl, imageUrl, mWidgetImage, mWidgetVideo);
            }
        } else {
            mWidgetVideo.setVisibility(View.GONE);
            NewsManager.getInstance().downloadImageGlide(mWidgetImage, imageUrl, mActivity);
        }
    }
    /**
     * Uses hindi_name, then title, then name, treating "-" as absent. The first two are parsed as
     * HTML and laid out ahead of time with the TextView's own text metrics. name is set as plain
     * text, even when it is "-" or null.
     */
    public final void bindTitle(NewsItems trendingItem, TextView mWidgetTitle) {

        if (!TextUtils.isEmpty(trendingItem.hindi_name) && !trendingItem.hindi_name.equalsIgnoreCase("-")) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(mWidgetTitle);
            TextViewCompat.setPrecomputedText(mWidgetTitle, PrecomputedTextCompat.create(UiUtil.getFromHtml(trendingItem.hindi_name), params));
        } else if (!TextUtils.isEmpty(trendingItem.title) && !trendingItem.title.equalsIgnoreCase("-")) {
            PrecomputedTextCompat.Params params = TextViewCompat.getTextMetricsParams(mWidgetTitle);
            // The check reads the title field, but the text shown comes from getTitle().
            TextViewCompat.setPrecomputedText(mWidgetTitle, PrecomputedTextCompat.create(UiUtil.getFromHtml(trendingItem.getTitle()), params));
        } else if (!"-".equalsIgnoreCase(trendingItem.name)) {
            mWidgetTitle.setText(trendingItem.name);
        } else {
            mWidgetTitle.setText(trendingItem.name);
        }
    }
    /**
     * Binds media, title and section label, in that order, for the item at position; the last view
     * receives the section label.
     */
    public final void bindItemContent(int position, ImageView mWidgetImage, TextView mWidgetText, PlayerView mWidgetVideo, TextView twoNHalfImage) {

              bindMedia(mTwoNHalfImageList.get(position), mWidgetImage, mWidgetVideo);
              bindTitle(mTwoNHalfImageList.get(position), mWidgetText);
              bindSectionLabel(mTwoNHalfImageList.get(position),twoNHalfImage);
    }
    /**
     * Label text comes from T and Tb. For example, T "A" with Tb "B" gives "A | B". Only one
     * present shows that one alone, and neither shows an empty string. Tc must be a string
     * Color.parseColor accepts, such as "#FF0000", or the label keeps its current colour.
     */
    public final void bindSectionLabel(NewsItems item, TextView twoNHalfImage) {
        // The label is hidden unless the item has nodes that convert to a Node carrying an stype
        // object.
        if (item.nodes != null ) {
            String nodesJson = new Gson().toJson(item.nodes);
            Node node = new Gson().fromJson(nodesJson, Node.class);
            if (node != null && node.getStype() != null) {
                twoNHalfImage.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    twoNHalfImage.setText(node.getStype().getTb());
                } else if (TextUtils.isEmpty(node.getStype().getTb()) && !TextUtils.isEmpty(node.getStype().getT())) {
                    twoNHalfImage.setText(node.getStype().getT());
                } else if (!TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    twoNHalfImage.setText(node.getStype().getT() + " | " + node.getStype().getTb());
                } else {
                    twoNHalfImage.setText("");
                }
                // An empty Tc leaves the colour unchanged, so a reused view keeps the colour set
                // for an earlier item.
                if (!TextUtils.isEmpty(node.getStype().getTc())) {
                    try {
                        twoNHalfImage.setTextColor(Color.parseColor(node.getStype().getTc()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            } else {
                twoNHalfImage.setVisibility(View.GONE);
            }
        }else {

                    twoNHalfImage.setVisibility(View.GONE);
        }
    }

    /**
     * Position is tagged on the row, the overlay button and the WebView, because their click and
     * touch handlers each read the tag from the view they were attached to.
     */
    public final void bindCustomHolder(final CustomTwoNHalfImageHolder holder, final int position) {
        holder.itemView.setTag(position);
        CustomTwoNHalfImageHolder.getButton(holder).setTag(position);
        CustomTwoNHalfImageHolder.getWebview(holder).setTag(position);
        setItemWidth( holder.itemView);

        // height must be an integer string when it is neither empty nor "-". It is parsed inside
        // the layout callback, so any other text throws there, not here.
        if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).height) && !mTwoNHalfImageList.get(position).height.equals("-")) {
            final ViewTreeObserver observer = CustomTwoNHalfImageHolder.getContainer(holder).getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // height is taken in dp and converted with densityDpi / 160, and the larger of
                    // the raw and converted values wins. For example, "200" at 480 dpi gives 200 ×
                    // 3 = 600 px, while at 120 dpi it gives 150 px, so 200 is kept.
                    int height = Integer.parseInt(mTwoNHalfImageList.get(position).height);
                    final float scale = CustomTwoNHalfImageHolder.getContainer(holder).getContext().getResources().getDisplayMetrics().densityDpi;
                    int pixels = (int) (Integer.parseInt(mTwoNHalfImageList.get(position).height) * (scale / 160));
                    int finHeight = (height < pixels) ? pixels : height;
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    param.height = finHeight;
                    CustomTwoNHalfImageHolder.getWebview(holder).setLayoutParams(param);
                    // The listener removes itself after its first run, so the WebView height is
                    // set once per bind and not on every later layout pass.
                    CustomTwoNHalfImageHolder.getContainer(holder).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });
        }

        // In night mode "dm=1" is appended to the link, using "&" if the link already has a query
        // and "?" otherwise. For example, "page" becomes "page?dm=1" and "page?id=7" becomes
        // "page?id=7&dm=1". The new link is written back into the list item. The endsWith checks
        // stop a second bind from adding the parameter again.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1") ) {
            if (mTwoNHalfImageList.get(position).link != null
                    && !mTwoNHalfImageList.get(position).link.endsWith("?dm=1")
                    && !mTwoNHalfImageList.get(position).link.endsWith("&dm=1")) {
                if(mTwoNHalfImageList.get(position).link.contains("?")){
                    mTwoNHalfImageList.get(position).link = mTwoNHalfImageList.get(position).link + "&dm=1";
                }else{
                    mTwoNHalfImageList.get(position).link = mTwoNHalfImageList.get(position).link + "?dm=1";
                }
            }
        }

        CustomTwoNHalfImageHolder.getWebview(holder).loadUrl(mTwoNHalfImageList.get(position).link);
        CustomTwoNHalfImageHolder.getPosView(holder).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTwoNHalfImageList.get(position).title)) {
            if (mTwoNHalfImageList.get(position).title.equals("-")) {

            } else {

            }
        }
    }
    /**
     * The icon is set but the view is hidden, so it takes no space unless other code makes it
     * visible again.
     */
    public final void setPlaceholderIcon(ImageView imageView, @DrawableRes int iconId) {

        imageView.setImageResource(iconId);
        imageView.setVisibility(View.GONE);
        imageView.setPadding(10, 10, 10, 10);
    }
    public final void bindPhotoHolder(PhotoTwoNHalfImageHolder holder, int position) {
        holder.itemView.setTag(position);
        // Photo items bind like text items and differ only in the icon placed on the type
        // indicator.
        bindTextHolder(holder, position);
        setPlaceholderIcon(holder.mWidgetType, R.drawable.ic_photo_camera_black_24dp);
    }

    public final void bindShowsHolder(ShowsTwoAndHalfImageHolder holder, int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
    }


    /**
     * The position view is hidden for every item of this layout, and the title view is made
     * visible after the content is bound.
     */
    public final void bindTextHolder(TextTwoNHalfImageHolder holder, int position) {
        holder.itemView.setTag(position);
        setItemWidth(holder.itemView);

        TextTwoNHalfImageHolder.getPosView(holder).setVisibility(View.GONE);

        bindItemContent(position,  TextTwoNHalfImageHolder.getImageView(holder), TextTwoNHalfImageHolder.getTextView(holder) ,  TextTwoNHalfImageHolder.getVideoView(holder),  TextTwoNHalfImageHolder.getByLineView(holder));
        TextTwoNHalfImageHolder.getTextView(holder).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count is the list size with no extra row, so the more-card holder appears only for
        // an item whose type code resolves to it.
        return mTwoNHalfImageList.size();
    }

    public List<NewsItems> getTwoNHalfImageList() {
        return mTwoNHalfImageList;
    }


    /**
     * Holds the views of the shared item layout and reports a tap on the whole row. Photo, video
     * and shows holders reuse it unchanged.
     */
    public class TextTwoNHalfImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout mTwoNHalfImageContainer;
        private ImageView mWidgetImage;
        public ImageView mWidgetType;
        private StyledTextView mWidgetText;
        private TextView mTwoNHalfImagePos;
        private TextView mByLineTextView;
        private PlayerView mWidgetVideo;



        public TextTwoNHalfImageHolder(View view) {
            super(view);
            mWidgetVideo = (PlayerView) view.findViewById(R.id.thumb_video_layout);
            mTwoNHalfImageContainer = (RelativeLayout) view.findViewById(R.id.trending_container);

            mWidgetImage = (ImageView) view.findViewById(R.id.news_widget_image);
            mWidgetText = (StyledTextView) view.findViewById(R.id.news_widget_text);
            mWidgetType = (ImageView) view.findViewById(R.id.widget_type_indicator);
            mByLineTextView = (TextView) view.findViewById(R.id.news_item_subline);
            mTwoNHalfImagePos = (TextView) view.findViewById(R.id.trending_pos);
            view.setOnClickListener(this);
        }
        public static StyledTextView getTextView(TextTwoNHalfImageHolder holder) {
            return holder.mWidgetText;
        }
        public static TextView getPosView(TextTwoNHalfImageHolder holder) {
            return holder.mTwoNHalfImagePos;
        }
        public static ImageView getImageView(TextTwoNHalfImageHolder holder) {
            return holder.mWidgetImage;
        }
        public static TextView getByLineView(TextTwoNHalfImageHolder holder) {
            return holder.mByLineTextView;
        }

        public static PlayerView getVideoView(TextTwoNHalfImageHolder holder) {
            return holder.mWidgetVideo;
        }


        @Override
        public void onClick(View view) {
            // The tag is the Integer set by the bind methods; the listener receives the position
            // with null as its second argument.
            int pos = (Integer) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
            	mTwoNHalfImageClickListener.onTrendingItemClciked(pos, null);
            }
        }
    }

    public class ShowsTwoAndHalfImageHolder extends TextTwoNHalfImageHolder {
        public ShowsTwoAndHalfImageHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoTwoNHalfImageHolder extends TextTwoNHalfImageHolder {

        public PhotoTwoNHalfImageHolder(View itemView) {
            super(itemView);
        }
    }

    public class VideoTwoNHalfImageHolder extends TextTwoNHalfImageHolder {


        public VideoTwoNHalfImageHolder(View view) {
            super(view);
        }
    }


    /**
     * Same as setPlaceholderIcon but without padding. If anything throws, the icon is set once
     * more and the view's visibility is left as it was.
     */
    public final void applyIconWithPadding(ImageView imageView, @DrawableRes int iconId, Context context) {
        try {
            imageView.setImageResource(iconId);
            imageView.setVisibility(View.GONE);
            imageView.setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            imageView.setImageResource(iconId);

        }
    }

    public final void bindVideoHolder(VideoTwoNHalfImageHolder holder, int position) {
        holder.itemView.setTag(position);
        bindTextHolder(holder, position);
        applyIconWithPadding(holder.mWidgetType, R.drawable.ic_play_arrow_black_24dp,  holder.itemView.getContext());

    }

    /**
     * Hosts a WebView for a custom item. Taps arrive either through the overlay button's click or
     * through the gesture detector watching touches on the WebView.
     */
    public class CustomTwoNHalfImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private VideoEnabledWebview mWebview;
        private Button mTwoNHalfImageBtn;
        private TextView mTwoNHalfImagePos;
        private RelativeLayout mTwoNHalfImageContainer;
        private ProgressBar mProgressBar;
        private TextView mTwoNHalfImageTitle;

        public CustomTwoNHalfImageHolder(View view) {
            super(view);
            mWebview = (VideoEnabledWebview) view.findViewById(R.id.widget_webview);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            mTwoNHalfImagePos = (TextView) view.findViewById(R.id.trending_pos);
            mTwoNHalfImageContainer = (RelativeLayout) view.findViewById(R.id.trending_container);
            mTwoNHalfImageBtn = (Button) view.findViewById(R.id.transparent_btn);
            mTwoNHalfImageBtn.setOnClickListener(this);
            mWebview.setOnTouchListener(this);
            // Cache and history are cleared and caching is switched off while the holder is built,
            // so each page load goes to the network.
            mWebview.clearCache(true);
            mWebview.getSettings().setAppCacheEnabled(false);
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.getSettings().setAllowContentAccess(true);
            mWebview.getSettings().setDatabaseEnabled(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.clearHistory();
            mWebview.clearView();
            // Enable Mixed content on Lollipop Devices
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content mode exists only from Lollipop on; it lets an https page load http
                // resources.
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.setWebChromeClient(new WebChromeClient());
            mWebview.getSettings().setSupportZoom(true);
            configureWebView();
            view.setOnClickListener(this);
            // The detector is stored on the adapter, so every custom holder built later reads the
            // same instance.
            if ((mActivity != null) && (mActivity instanceof BaseActivity)) {
                mGestureDetector = ((BaseActivity) mActivity).getGestureDetector();
            }

            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).
            getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                // Background colours follow the night-mode setting at the time the holder is
                // built, so a holder built before the setting changes keeps its old colour.
                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_night_bg));
            } else {

                mWebview.setBackgroundColor(mActivity.getResources().getColor(R.color.webview_day_bg));
            }
        }

        public static VideoEnabledWebview getWebview(CustomTwoNHalfImageHolder holder) {
            return holder.mWebview;
        }

        public static Button getButton(CustomTwoNHalfImageHolder holder) {
            return holder.mTwoNHalfImageBtn;
        }

        public static TextView getPosView(CustomTwoNHalfImageHolder holder) {
            return holder.mTwoNHalfImagePos;
        }

        public static RelativeLayout getContainer(CustomTwoNHalfImageHolder holder) {
            return holder.mTwoNHalfImageContainer;
        }

        /**
         * Sets up the WebView client that links page loading to the progress bar: shown when a
         * page starts, hidden when it finishes.
         */
        public final void configureWebView() {
            mWebview.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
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
        }

        public void showProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        public void hideProgressBar() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int pos = (Integer) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
            	mTwoNHalfImageClickListener.onTrendingItemClciked(pos, null);
            }
        }


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (mGestureDetector != null && mGestureDetector.onTouchEvent(motionEvent) && mTwoNHalfImageClickListener != null) {
                int pos = (Integer) view.getTag();
                mTwoNHalfImageClickListener.onTrendingItemClciked(pos, null);
            }
            return true;
        }
    }

    /**
     * Card for a "more" entry; its position tag is set directly in onBindViewHolder.
     */
    public class TwoNHalfImageMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout mTwoNHalfImageMorecard;

        public TwoNHalfImageMoreHolder(View view) {
            super(view);
            mTwoNHalfImageMorecard = (RelativeLayout) view.findViewById(R.id.more_card_holder);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = (Integer) view.getTag();
            if (mTwoNHalfImageClickListener != null) {
            	mTwoNHalfImageClickListener.onTrendingItemClciked(pos, null);
            }
        }
    }

    /**
     * Applies only when the list has more than one item. A single item keeps the width its layout
     * gives it.
     */
    public final void setItemWidth(final View itemView) {
        if(mTwoNHalfImageList.size() > 1) {

            // For example, a 1080 px wide screen gives 432 px per item, so two whole items and
            // half of a third fit on screen.
            final int itemWidth = (int) (ApplicationUtils.getScreenWidth(itemView.getContext()) / 2.5);
            if (itemView.getViewTreeObserver() != null) {
                itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The width is applied just before the first draw, when layout params have
                        // already been assigned. The listener then removes itself so later draws
                        // keep that width.
                        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                        lp.width = itemWidth;
                        LogUtils.LOGD("TwoNHalfImage", "Screen Width:" + itemWidth);
                        itemView.setLayoutParams(lp);
                        itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }

    }

}
