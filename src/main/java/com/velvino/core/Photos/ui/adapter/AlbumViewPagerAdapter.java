/*
 * Feeds a RecyclerView with the photos of one album, turning each Photos entry into one of three
 * rows chosen by its item type: a photo card with a rounded image, HTML caption, source and number
 * badge, a mid-list Taboola widget, or a bottom Taboola/DFP ad row. getItemViewType reads the type
 * from the list, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. The list object given to the constructor is held as is and later cleared and refilled
 * by updatePhotoList, so caller and adapter share it. The adapter is also the Taboola event
 * listener and the ad click listener, sending ad clicks to the item click listener and widget taps
 * to analytics.
 */
package com.velvino.core.Photos.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.Photos.dto.Photos;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.nativedetail.util.HtmlUiUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.CircularView;
import com.velvino.core.views.HtmlTextview;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.HashMap;
import java.util.List;

public class AlbumViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaEventListener,
        TaboolaDFPAdsManager.AdsClickListner {

    private static final String TAG = LogUtils.makeLogTag(AlbumViewPagerAdapter.class);
    /**
     * View-type codes double as Photos item-type values: getItemViewType returns 1 or 3 when a
     * photo's item type equals them, and 2 for any other value.
     */
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_MID_TABOOLA_VIEW = 1;
    private static final int TYPE_BOTTOM_TABOOLA_VIEW = 3;
    private final Context mContext;
    private final List<Photos> mPhotoList;
    /**
     * Set from mContext on each full-photo tap rather than in the constructor; it stays null while
     * the context is not such a listener.
     */
    private BaseFragment.OnFullPhotoViewFragmentListener fullPhotoViewFragmentListener;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private BaseFragment.OnInlinelinkClickListner mInlinelinkClickListner;

    /**
     * Keeps the context, the list by reference and the two click listeners; because the list is
     * not copied, updatePhotoList later changes the caller's list too.
     */
    public AlbumViewPagerAdapter(Context context, List<Photos> photoList, boolean isAdsEnabled, int adOrdering, int sectionType, String sectioTitle, RecyclerViewFragment.ListItemClickListner listItemClickListner, BaseFragment.OnInlinelinkClickListner inlineListner) {
        super();
        mContext = context;
        mPhotoList = photoList;
        mItemClickListner = listItemClickListner;
        mInlinelinkClickListner = inlineListner;
    }
    /**
     * The cast is tried on every tap; when the context does not implement the listener, the
     * ClassCastException is swallowed, the field keeps its earlier value and, with no listener,
     * nothing happens. Only the full-size image URL is passed on.
     */
    private void notifyFullPhotoClicked(Photos photoDto, View v) {
        try {
            fullPhotoViewFragmentListener = (BaseFragment.OnFullPhotoViewFragmentListener) mContext;
        } catch (ClassCastException e) {
        }
        if (fullPhotoViewFragmentListener != null)
            fullPhotoViewFragmentListener.onClickOfPhoto(photoDto.getFullimage());
    }

    /**
     * Glide crops the image corners to an 18 pixel radius and shows the placeholder drawable until
     * the image arrives; Glide.with ties the request to mContext.
     */
    public final void loadImage(String urlString, ImageView imageView) {
        Glide.with(mContext)
                .load(urlString)
                .apply(new RequestOptions()
                        .transforms(new RoundedCorners(18)).placeholder(ContextCompat.getDrawable(mContext,R.drawable.ic_place_holder)))
                .into(new DrawableImageViewTarget(imageView));
    }

    /**
     * Fills the mid widget only when the config entry for the mid photo widget exists and its
     * status is "1"; otherwise both the container and the widget are hidden so the row takes no
     * space. Placement, page type and mode come from that config entry.
     */
    public final void bindMidTaboolaWidget(MidTaboolaHolder taboolaHolder) {
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("taboola_mid_photo_widget");
        if (customApiObj != null && customApiObj.getStatus().equalsIgnoreCase("1")) {
            // page url and view id come from the first photo, with defaults
            String pageId = mPhotoList != null && !TextUtils.isEmpty(mPhotoList.get(0).getLink()) ? mPhotoList.get(0).getLink() : "www.news-portal.example/photos";
            String viewId = mPhotoList != null && !TextUtils.isEmpty(mPhotoList.get(0).getId()) ? mPhotoList.get(0).getId() : "photos";
            taboolaHolder.widget.setPublisher(mContext.getString(R.string.publisher))
                    .setPageType(customApiObj.getPagetype())
                    .setPageUrl(pageId)
                    .setPlacement(customApiObj.getTaboolaplacement())
                    .setMode(customApiObj.getMode())
                    .setTargetType("mix")
                    .setViewId(viewId);
            taboolaHolder.widget.setExtraProperties(AdUtils.getTaboolaExtraProperties());
            // Registering the adapter routes widget item taps to taboolaViewItemClickHandler.
            taboolaHolder.widget.setTaboolaEventListener(this);
            // Page commands join the online-template flag with the same extra properties set just
            // above; putAll runs last, so an extra property with the same key would override the
            // flag.
            HashMap<String, String> commands = new HashMap<>();
            commands.put("useOnlineTemplate", "true");
            commands.putAll(AdUtils.getTaboolaExtraProperties());
            taboolaHolder.widget.setOptionalPageCommands(commands);
            // Content is fetched on every bind, so a recycled holder requests it again.
            taboolaHolder.widget.fetchContent();
        } else {
            taboolaHolder.container.setVisibility(View.GONE);
            taboolaHolder.widget.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind or type lookup runs on it.
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mPhotoList != null && position <= mPhotoList.size()) {
            // Only item types 1 and 3 map to ad rows; for example an item type of 0 or 5 yields a
            // photo card.
            switch (mPhotoList.get(position).getItemType()) {
                case TYPE_MID_TABOOLA_VIEW:
                    return TYPE_MID_TABOOLA_VIEW;
                case TYPE_BOTTOM_TABOOLA_VIEW:
                    return TYPE_BOTTOM_TABOOLA_VIEW;
                default:
                    return TYPE_CONTENT;
            }
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the switch even for ad rows, although its fields are used only
        // in the photo branch.
        final Photos photoDto = mPhotoList.get(position);
        switch (getItemViewType(position)) {
            case TYPE_MID_TABOOLA_VIEW:
                bindMidTaboolaWidget((MidTaboolaHolder) holder);
                break;
            case TYPE_BOTTOM_TABOOLA_VIEW:
                // The bottom ad row gets a newly built feed item on each bind, marked with the
                // bottom photo-detail widget type and item type 1003, instead of the Photos entry
                // at this position.
                PhotoVideoAdsItemHolder photoAdsItemHolder = (PhotoVideoAdsItemHolder) holder;
                PhotoFeedItem feedItem = new PhotoFeedItem();
                feedItem.type = "taboola_bottom_photodetail_widget";
                feedItem.itemType = 1003;
                photoAdsItemHolder.setTaboolaAds(photoAdsItemHolder.itemView.getContext(), feedItem, position);
                break;
            default:
                PhotoHolder photoHolder = (PhotoHolder) holder;
                // A null or empty source hides the source line, so a recycled holder does not keep
                // showing an earlier photo's source.
                if (!TextUtils.isEmpty(photoDto.getSource())) {
                    photoHolder.source.setVisibility(View.VISIBLE);
                    photoHolder.source.setLinkCliclListner(mInlinelinkClickListner);
                    photoHolder.source.setHtmlFromString(HtmlUiUtils.removeNdtvRelDivs(photoDto.getSource()),
                            mContext);
                } else {
                    photoHolder.source.setVisibility(View.GONE);
                }
                // The badge is shown and hidden together with the caption, so a photo with no
                // description shows neither.
                if (!TextUtils.isEmpty(photoDto.getDescription())) {
                    photoHolder.title.setVisibility(View.VISIBLE);
                    photoHolder.numberBadge.setVisibility(View.VISIBLE);
                    photoHolder.title.setLinkCliclListner(mInlinelinkClickListner);
                    photoHolder.title.setHtmlFromString(HtmlUiUtils.removeNdtvRelDivs(photoDto.getDescription()),
                            mContext);
                    // Concatenation turns the int into text, e.g. position 4 becomes "4".
                    photoHolder.numberBadge.setCustomText("" + photoDto.getPosition());
                } else {
                    photoHolder.title.setVisibility(View.GONE);
                    photoHolder.numberBadge.setVisibility(View.GONE);
                }
                loadImage(photoDto.getFullimage(), photoHolder.thumbnail);
                // The lambda captures this row's photo, and rebinding replaces the listener, so a
                // tap always reports the image URL of the photo now bound to the holder.
                photoHolder.thumbnail.setOnClickListener(v -> notifyFullPhotoClicked(photoDto, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_MID_TABOOLA_VIEW:
                // Mid and photo rows inflate from mContext while the bottom ad row uses the
                // parent's context; attachToRoot is false in every branch because RecyclerView
                // attaches the view itself.
                View taboolaView = LayoutInflater.from(mContext).
                        inflate(R.layout.taboola_mid_widget, parent, false);
                vh = new MidTaboolaHolder(taboolaView);
                break;
            case TYPE_BOTTOM_TABOOLA_VIEW:
                View itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false);
                // The adapter is passed as the holder's ad click listener, and its DFP click
                // callback here does nothing.
                vh = new PhotoVideoAdsItemHolder(itemLayoutView, this);
                break;
            default:
                View layoutView = LayoutInflater.from(mContext).
                        inflate(R.layout.newphoto_vertical_list, parent, false);
                vh = new PhotoHolder(layoutView);
                break;
        }
        return vh;
    }

    @Override
    public void onTaboolaAdLoaded() {

    }

    @Override
    public void onTaboolaAdFailedToLoad() {

    }

    @Override
    public void onTaboolaAdClicked(int position, int widgetId, String url) {
        if (mItemClickListner != null)
            mItemClickListner.onItemClicked(position, null, null, url);
    }

    @Override
    public boolean taboolaViewItemClickHandler(String s, boolean b) {
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, "PhotosDetail_MidTaboolaAd", "click", "PhotosDetail_MidTaboolaAd", "", "", "");
        return false;
    }

    @Override
    public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int i) {

    }

    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd nativeCustomFormatAd, String s) {

    }

    /**
     * Replaces the contents of the shared list in place and then redraws every row; passing the
     * adapter's own list would leave it empty, because clear runs before addAll.
     */
    public void updatePhotoList(List<Photos> photos) {
        mPhotoList.clear();
        mPhotoList.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Looks up its four views once at creation so each bind reuses them.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final HtmlTextview title;
        public final HtmlTextview source;
        public final CircularView numberBadge;

        public PhotoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.photo_img_view);
            title = view.findViewById(R.id.photoTitle);
            numberBadge = view.findViewById(R.id.photoNumber);
            source = view.findViewById(R.id.photo_source);
        }
    }

    /**
     * Holds the widget and its wrapping layout so bindMidTaboolaWidget can hide both when the
     * widget is turned off.
     */
    public class MidTaboolaHolder extends RecyclerView.ViewHolder {
        public final TaboolaWidget widget;
        public final RelativeLayout container;

        public MidTaboolaHolder(View itemView) {
            super(itemView);
            widget = itemView.findViewById(R.id.taboola_midwidget);
            container = itemView.findViewById(R.id.mid_taboola_main);
        }
    }
}
