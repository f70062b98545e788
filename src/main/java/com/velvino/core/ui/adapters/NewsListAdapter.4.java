package com.velvino.core.ui.adapters;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder;
import com.velvino.core.ads.dfp.DfpListAdItemHolder;
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.taboola.TaboolaItemHolder;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.ItemInlineVideoViewBinding;
import com.velvino.core.databinding.ViewCricketWidgetBinding;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolder;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolderShadows;
import com.velvino.core.electionNative.dtypels.OnAnimationStateChangeListener;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.ResultsViewHolder;
import com.velvino.core.electionNative.maps.NativeMapsViewHolder;
import com.velvino.core.electionNative.personality.PersonalitesWidgetVIewHolder;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.videoplayerutil.InlineVideoViewHolder;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This adapter backs the news feed list. View types are plain ints, and onCreateViewHolder is the
 * single place that maps them to holders. The adapter also receives click callbacks from the ad
 * holders it creates.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    /**
     * The holder registers itself as the row's click listener with an empty handler. Taps on the
     * row are therefore consumed there and go no further.
     */
    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout mTopAdsLayout;
        private View.OnClickListener mTopAdsLayoutClickListener;

        public TopAdsViewHolder(View itemView) {
            super(itemView);
            mTopAdsLayout = itemView.findViewById(R.id.top_ads_layout);
            // Without this listener, the row would not be clickable and taps would pass to
            // whatever lies behind it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //DO Nothing
        }
    }


    private final List<NewsItems> mNewsList;
    private final OnMiniDTypeClickListener onMiniDTypeClickListener;
    private final OnAnimationStateChangeListener onAnimationStateChangeListener;
    private final FragmentActivity mActivity;
    /**
     * mContext is public and not final. Types 27 and 31 and every image download use it, so it
     * must hold a context before binding starts.
     */
    public Context mContext;
    private final RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private final String mHistoryDataElection;
    private final DtypeCustomizationParams mDtypeParams;
    /**
     * Read only when a type-29 holder is created. Assigning it later does not reach holders that
     * already exist.
     */
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Each int view type maps to one holder and layout. Values with no case, such as 0, 1 and
        // 25, fall through to FallbackHolder with news_list_item.
        switch (viewType) {
            case -1:
                return new TopAdsDfpViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.top_ads_dfp_layout, parent, false), null);
            case 30:
                return new DfpListAdItemHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.dfp_listing_ad, parent, false));
            case 2:
                return new TopAdsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.top_ads_layout, parent, false));
            case 3:
                return new ExternalNewsWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_trending, parent, false), null);
            case 4:
                return new BreakingViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_widget, parent, false), null);
            case 5:
                return new BigImageViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.big_img_layout, parent, false), null);
            case 6:
                return new WebPageHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.webpage_layout, parent, false), null);
            case 7:
                // The adapter passes itself as the ads click listener, so clicks in these holders
                // come back to onDFBAdItemClicked and onTaboolaAdClicked.
                return new TaboolaItemHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.taboola_ad_item, parent, false), this);
            case 8:
                // The inflated root is cast to NativeAdView. native_contnet_dfp_ad must keep that
                // type as its root view, or creating this holder throws ClassCastException.
                NativeAdView nativeContentView = (NativeAdView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_contnet_dfp_ad, parent, false);
                return new NativeContentDFPItemHolder(nativeContentView);
            case 9:
                // Same rule as type 8: app_install_dfp_ad must have a NativeAdView as its root.
                NativeAdView appInstallView = (NativeAdView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_install_dfp_ad, parent, false);
                return new AppInstallDfpAdHolder(appInstallView);
            case 10:
                return new NumberListHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_numberlist, parent, false), null);
            case 11:
                return new TwoImageWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_twoimage, parent, false), null);
            case 12:
                return new TwoHalfImageWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_twonhalfimage, parent, false), null);
            case 13:
                return new ResultsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_results, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams, 0);
            case 14:
                return new PersonalitesWidgetVIewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.personalities_widget_item_view, parent, false), null, mItemClickListner);
            case 15:
                return new OnePlusTwoHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.new_item_1_plus_2, parent, false), null);
            case 16:
                // Like type 7, this holder reports ad clicks back to the adapter.
                return new PhotoVideoAdsItemHolder(
                        LayoutInflater.from(parent.getContext()).
                                inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false),
                        this
                );
            case 17:
                // Types 17 and 19 share one layout and holder class. They differ only in the label
                // string passed first.
                return new CategoryListHolder("CategoryList-widget", LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_categorylist, parent, false), null);
            case 18:
                return new ThreeImageVideoViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_widget_threeimage, parent, false));
            case 19:
                return new CategoryListHolder("Discovery-widget", LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_categorylist, parent, false), null);
            case 20:
                return new StoryListWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_story_list, parent, false));
            case 21:
                return new DTypeSVGResultsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_svg_dtype, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams, onAnimationStateChangeListener);
            case 22:
                return new MiniDTypeWidgetViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_item_mini_d_type, parent, false), onMiniDTypeClickListener, null);
            case 23:
                return new NativeMapsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_native_map, parent, false), mItemClickListner);
            case 24:
                return new DTypeSVGResultsViewHolderShadows(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_svg_dtype_shadows, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams);
            case 26:
                return new SliderHolder(parent);
            case 27:
                // mContext, not the parent's context, inflates this binding and is handed to the
                // holder. mContext must therefore be set before a row of type 27 or 31 is first
                // created.
                ItemInlineVideoViewBinding binding = ItemInlineVideoViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new InlineVideoViewHolder(mContext, binding);
            case 28:
                return new FeaturedHolder(parent);
            case 31:
                ViewCricketWidgetBinding viewCricketWidgetBinding = ViewCricketWidgetBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new CricketWidgetViewHolder(mContext, viewCricketWidgetBinding);
            case 32:
                return new LatestStoryHolder(parent);
            case 29:
                // Type 29 inflates the same layout as type 3 but passes the trending click
                // callback. That callback is read here, so it must be assigned before these rows
                // are created.
                return new WebStoriesViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_trending, parent, false), mOnClickOfNewsWidget_trending, null);
            default:
                return new FallbackHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.news_list_item, parent, false), null);
        }
    }

    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd mNativeCustomFormatAd, String adId) {
        // A null ad is ignored, and no click is reported.
        if (mNativeCustomFormatAd != null) {
            mNativeCustomFormatAd.performClick(adId);
        }
    }

    @Override
    public void onTaboolaAdClicked(int position, int positionId, String url) {
        try {
            // Only emptiness is checked here. A position at or past the end throws
            // IndexOutOfBoundsException inside the try, which is printed, and the click is
            // dropped.
            if (mNewsList != null && mNewsList.size() > 0 && mNewsList.get(position) != null) {
                if (mItemClickListner != null) {
                    mItemClickListner.onItemClicked(position, mNewsList.get(position).id, null, url);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder) {
        // Inline video playback follows the holder's lifecycle: attach plays, detach stops,
        // recycle releases.
        if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.play();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Web story rows clear their animation once they leave the window.
        if (holder instanceof WebStoriesViewHolder) {
            ((WebStoriesViewHolder) holder).clearAnimation();
        } else if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.stop();
        }
    }

    @Override
    public void onViewRecycled(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The player is released on recycle, so a reused holder starts with no player from its
        // previous item.
        if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.release();
        }
        // Doubly sure to make our edit text not have focus.
        if (holder.itemView.hasFocus()) {
            holder.itemView.clearFocus();
            // If the focused view is an edit text, hide the keyboard.
            if (holder.itemView instanceof EditText) {
                InputMethodManager imm =
                        (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
            }
        }
    }

    public final void bindNumberListHolder(NumberListHolder lhv, final int position) {
        // The adapter position is stored as the row's tag, so code holding only the view can read
        // it back.
        lhv.itemView.setTag(position);

        // The nested adapter is rebuilt only when none is attached or its list no longer equals
        // this item's sublist. Rebinding the same data keeps the inner list as it is. Any adapter
        // already on this RecyclerView must be a NumberListWidgetAdapter, or the cast throws.
        if (lhv.getNumberRecyclerView().getAdapter() == null || !((NumberListWidgetAdapter) lhv.getNumberRecyclerView().getAdapter()).getNumberListList().equals(mNewsList.get(position).sublist)) {
            lhv.getNumberRecyclerView().setAdapter(new NumberListWidgetAdapter(mNewsList.get(position).sublist, mNewsList.get(position).morelink, lhv.getNumberClickListener(), mActivity));
            lhv.getNumberRecyclerView().requestTransparentRegion(lhv.getNumberRecyclerView());
            // Nested scrolling is off for the inner list, so it does not join the outer list's
            // nested scroll chain.
            lhv.getNumberRecyclerView().setNestedScrollingEnabled(false);
        }
        // Visibility is set in both branches because holders are reused. Leaving out either branch
        // would show state left over from a previous item.
        if (!TextUtils.isEmpty(mNewsList.get(position).getTitle())) {
            lhv.getNumberListTitle().setVisibility(View.VISIBLE);
            lhv.getNumberListTitle().setText(mNewsList.get(position).getTitle());
        } else {
            lhv.getNumberListTitle().setVisibility(View.GONE);
        }

        // The more link shows when sectionlink is non-empty, but the text it displays is moretext.
        if (!TextUtils.isEmpty(mNewsList.get(position).sectionlink)) {
            lhv.getTrendingMoreTextView().setVisibility(View.VISIBLE);
            lhv.getTrendingMoreTextView().setText(mNewsList.get(position).moretext);
        } else {
            lhv.getTrendingMoreTextView().setVisibility(View.GONE);
        }
        // The listener captures the position given at bind time, not the holder's current adapter
        // position.
        lhv.getTrendingMoreTextView().setOnClickListener(v -> this.onNumberListMoreClick(position, v));
    }

    public final void bindOneAndTwoImageHolder(OnePlusTwoHolder onePlusTwoHolder, int pos) {
        // The position is kept as the row's tag, as for the number list rows.
        onePlusTwoHolder.itemView.setTag(pos);
        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle())) {
            onePlusTwoHolder.getTitle2().setVisibility(View.VISIBLE);
            onePlusTwoHolder.getTitle2().setText(UiUtil.getFromHtml(mNewsList.get(pos).title));
        } else {
            onePlusTwoHolder.getTitle2().setVisibility(View.GONE);
        }
        // Slot 0 is filled when the sublist has at least one entry. Slots 1 and 2 below need two
        // and three entries.
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 1) {
            if (mNewsList.get(pos).sublist.get(0) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).title)) {
                onePlusTwoHolder.getMainTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getMainTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(0).title));
            } else {
                onePlusTwoHolder.getMainTitle().setVisibility(View.GONE);
            }
            // The widget type match ignores case, so "Photo" and "PHOTO" both take the photo
            // branch.
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                // Photo widgets try fullimage, then story_image, then thumb_image, and treat "-"
                // the same as empty. For example, fullimage "-" with story_image "" loads
                // thumb_image.
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).fullimage) ||
                        mNewsList.get(pos).sublist.get(0).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).story_image) ||
                            mNewsList.get(pos).sublist.get(0).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(0).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(0).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(0).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                // Video widgets always use media_fullImage, with no fallback.
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), mNewsList.get(pos).sublist.get(0).media_fullImage, mContext);
            } else {
                // Widgets that are neither photo nor video skip fullimage. They use story_image
                // and fall back to thumb_image, with "-" counted as missing.
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).story_image) ||
                        mNewsList.get(pos).sublist.get(0).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(0).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(0).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), urlImage, mContext);
            }
            setByline(mNewsList.get(pos).sublist.get(0), onePlusTwoHolder.getByLineOnePlusTwo1());
        }
        // The second story is filled only when the sublist has at least two entries.
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 2) {
            onePlusTwoHolder.getOnePlusOneLayout().setVisibility(View.VISIBLE);
            if (mNewsList.get(pos).sublist.get(1) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).title)) {
                onePlusTwoHolder.getOnePlusOneTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getOnePlusOneTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(1).title));
            } else {
                onePlusTwoHolder.getOnePlusOneTitle().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).fullimage) ||
                        mNewsList.get(pos).sublist.get(1).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).story_image) ||
                            mNewsList.get(pos).sublist.get(1).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(1).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(1).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(1).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), mNewsList.get(pos).sublist.get(1).media_fullImage, mContext);
            } else {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).story_image) ||
                        mNewsList.get(pos).sublist.get(1).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(1).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(1).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), urlImage, mContext);
            }
            setByline(mNewsList.get(pos).sublist.get(1), onePlusTwoHolder.getByLineOnePlusTwo2());
        } else {
            // INVISIBLE rather than GONE, so an absent second story still keeps its space in the
            // layout.
            onePlusTwoHolder.getOnePlusOneLayout().setVisibility(View.INVISIBLE);
        }
        // The third story is filled only when the sublist has at least three entries.
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 3) {
            onePlusTwoHolder.getOnePlusTwoLayout().setVisibility(View.VISIBLE);
            if (mNewsList.get(pos).sublist.get(2) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).title)) {
                onePlusTwoHolder.getOnePlusTwoTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getOnePlusTwoTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(2).title));
            } else {
                onePlusTwoHolder.getOnePlusTwoTitle().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).fullimage) ||
                        mNewsList.get(pos).sublist.get(2).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).story_image) ||
                            mNewsList.get(pos).sublist.get(2).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(2).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(2).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(2).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), mNewsList.get(pos).sublist.get(2).media_fullImage, mContext);
            } else {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).story_image) ||
                        mNewsList.get(pos).sublist.get(2).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(2).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(2).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), urlImage, mContext);
            }
            setByline(mNewsList.get(pos).sublist.get(2), onePlusTwoHolder.getByLineOnePlusTwo3());
        } else {
            // As with the second slot, an absent third story stays INVISIBLE and keeps its space.
            onePlusTwoHolder.getOnePlusTwoLayout().setVisibility(View.INVISIBLE);
        }
        // Same rule as the number list: sectionlink decides visibility and moretext supplies the
        // label.
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            onePlusTwoHolder.getMoreLink().setVisibility(View.VISIBLE);
            onePlusTwoHolder.getMoreLink().setText(mNewsList.get(pos).moretext);
        } else {
            onePlusTwoHolder.getMoreLink().setVisibility(View.GONE);
        }
        // All four click handlers capture pos as it was at bind time, not the holder's current
        // adapter position.
        onePlusTwoHolder.getMoreLink().setOnClickListener(v -> this.onOnePlusTwoMoreClick(pos, v));
        onePlusTwoHolder.getTopLayout().setOnClickListener(v -> this.onOnePlusTwoTopClick(pos, v));
        onePlusTwoHolder.getOnePlusOneLayout().setOnClickListener(v -> this.onOnePlusTwoSecondClick(pos, v));
        onePlusTwoHolder.getOnePlusTwoLayout().setOnClickListener(v -> this.onOnePlusTwoThirdClick(pos, v));
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to the adapter.
     * item_widget_threeimage must contain txt1 to txt3 and img1 to img3, or these fields are null.
     */
    public class ThreeImageVideoViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView
                mTextView1,
                mTextView2,
                mTextView3;
        public final AppCompatImageView
                mThumbImage1,
                mThumbImage2,
                mThumbImage3;


        public ThreeImageVideoViewHolder(View view) {
            super(view);
            mView = view;
            mTextView1 = mView.findViewById(R.id.txt1);
            mThumbImage1 = mView.findViewById(R.id.img1);
            mTextView2 = mView.findViewById(R.id.txt2);
            mThumbImage2 = mView.findViewById(R.id.img2);
            mTextView3 = mView.findViewById(R.id.txt3);
            mThumbImage3 = mView.findViewById(R.id.img3);
        }

    }

}
