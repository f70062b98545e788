package com.velvino.core.ui.adapters;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.UiUtil;
import java.util.List;

/**
 * Binds news items to the many widget layouts chosen in getItemViewType. Some widgets first fetch
 * an external feed into the item's sublist.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {


    private final List<NewsItems> mNewsList;
    private final FragmentActivity mActivity;


    private final String mSecTitle;
    public boolean bIsHideTopAd = false;
    public Context mContext;


    public class ThreeImageVideoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTextView1, mTextView2, mTextView3;
        public final AppCompatImageView mThumbImage1, mThumbImage2, mThumbImage3;


        /**
         * The three text and image pairs are filled in order from the first three sublist items.
         */
        public ThreeImageVideoViewHolder(View view) {
            super(view);
            mView = view;
            mTextView1 = view.findViewById(R.id.txt1);
            mThumbImage1 = view.findViewById(R.id.img1);
            mTextView2 = view.findViewById(R.id.txt2);
            mThumbImage2 = view.findViewById(R.id.img2);
            mTextView3 = view.findViewById(R.id.txt3);
            mThumbImage3 = view.findViewById(R.id.img3);
        }
    }


    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout mTopAdsLayout;
        private View.OnClickListener mTopAdsLayoutClickListener;

        public static LinearLayout getTopAdsLayout(TopAdsViewHolder holder) {
            return holder.mTopAdsLayout;
        }

        public TopAdsViewHolder(View view) {
            super(view);
            mTopAdsLayout = view.findViewById(R.id.top_ads_layout);
            // The holder registers itself for row clicks, and onClick does nothing, so a tap on
            // the row triggers no action.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


    public final void setCategoryListNewsWidget(String title, CategoryListHolder holder, int position) {

        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            // The request is sent on every bind. The callback captures position and reads the item
            // at that index in the adapter's list whenever the reply arrives.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    // The sublist is cleared before adding so that repeated binds do not pile up
                    // duplicates. An empty or null reply still clears it, and the holder is then
                    // not rebound.
                    if (((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.size() > 0)
                        ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.clear();
                    if (newsItems != null && newsItems.size() > 0) {
                        ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItems);
                        bindLoadedCategoryList(NewsListAdapter.this, title, holder, position);
                    }
                }

                @Override
                public void onError(Exception mException) {

                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setCategoryListNewsWidget on error external news link");
                }
            });
        } else {
            bindCategoryWidget(title, holder, position);
        }
    }


    public final void bindTaggedNewsItem(FallbackHolder vh, int position) {
        // The adapter position is stored as the row's tag before the row content is bound.
        vh.itemView.setTag(position);
        bindNewsItem(vh, position);
    }

    public final void bindThumbnailItem(NewsItems listItem, AppCompatImageView thumbImage, TextView textView, int position) {

        // RoundedCorners takes its radius in pixels, so corners are 18 px at every screen density.
        Glide.with(mContext).load(listItem.thumb_image)
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)))
                .apply(new RequestOptions().transforms(new RoundedCorners(18)))
                .into(thumbImage);
        textView.setText(listItem.getTitle());
        // The click passes the parent row's position, not the index of this item within the
        // sublist.
        thumbImage.setOnClickListener(v -> handleThumbnailClick(listItem, position, v));

    }

    public final void bindNewsItem(FallbackHolder vh, int position) {

        // A "headline" item shows only the headline text, capped at 3 lines and set to 22 sp.
        if (mNewsList.get(position).type.equalsIgnoreCase("headline")) {
            vh.headlineLayout.setVisibility(View.VISIBLE);
            vh.headlineText.setVisibility(View.VISIBLE);

            vh.bigImageLayout.setVisibility(View.GONE);
            vh.listingLayout.setVisibility(View.GONE);

            new ItemLoaderTask().execute(vh.headlineText, mNewsList.get(position).id, null, null);
            vh.headlineText.setMaxLines(3);
            vh.headlineText.setText(UiUtil.getFromHtml(mNewsList.get(position).getTitle()));
            vh.headlineText.setTextSize(22);
        } else {

            // Holders are recycled, so every part is given an explicit visibility here instead of
            // relying on earlier state.
            vh.headlineLayout.setVisibility(View.GONE);
            vh.bigImageLayout.setVisibility(View.GONE);
            vh.bigImage.setVisibility(View.GONE);
            FallbackHolder.getHeadlineGap(vh).setVisibility(View.GONE);
            vh.listingLayout.setVisibility(View.VISIBLE);
            FallbackHolder.getNewsThumbImage(vh).setVisibility(View.VISIBLE);
            FallbackHolder.getNewsTitle(vh).setVisibility(View.VISIBLE);
            vh.bigImageBottomText.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(mNewsList.get(position).title)) {
                // The text is precomputed with the title view's own metrics, because
                // setPrecomputedText requires params that match the target view.
                PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(FallbackHolder.getNewsTitle(vh));
                PrecomputedTextCompat precomputedText =
                        PrecomputedTextCompat.create(UiUtil.getFromHtml(mNewsList.get(position).title),
                                textMetricsParams);
                TextViewCompat.setPrecomputedText(FallbackHolder.getNewsTitle(vh), precomputedText);

            } else
                FallbackHolder.getNewsTitle(vh).setText("");


            String thumbImage = "";
            // The video URL wins unless it is empty or "-". Otherwise thumb_image is used under
            // the same rule, and if both fail thumbImage stays "".
            if (TextUtils.isEmpty(mNewsList.get(position).videourl) || mNewsList.get(position).videourl.equalsIgnoreCase("-")) {
                if (!TextUtils.isEmpty(mNewsList.get(position).thumb_image) && !mNewsList.get(position).thumb_image.equalsIgnoreCase("-")) {
                    thumbImage = mNewsList.get(position).thumb_image;
                }
            } else {
                thumbImage = mNewsList.get(position).videourl;
            }
            if (thumbImage.contains(".mp4")) {
                // When offline, neither the player nor the thumbnail image is touched for an
                // ".mp4" source.
                if (NetworkUtil.isInternetOn(mActivity)) {
                    GifMpFourUtil.createVideoPlayer(thumbImage, mNewsList.get(position).thumb_image, FallbackHolder.getNewsThumbImage(vh), vh.thumbVideoPlayer);
                }
            } else {
                vh.thumbVideoPlayer.setVisibility(View.GONE);
                FallbackHolder.getNewsThumbImage(vh).setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlide(FallbackHolder.getNewsThumbImage(vh), thumbImage, mContext);
            }


            if (!TextUtils.isEmpty(mNewsList.get(position).nodeType)) {
                Gson gson = new Gson();
                try {
                    // nodeType holds JSON for a Node. Any parse or colour error goes to the empty
                    // catch, which leaves the opinion title and subline as they were.
                    Node mNode = gson.fromJson(mNewsList.get(position).nodeType, Node.class);
                    if (mNode != null && mNode.getStype() != null) {
                        if (!TextUtils.isEmpty(mNode.getStype().getT())) {
                            FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.VISIBLE);
                            FallbackHolder.getNewsOpinionTitle(vh).setText(mNode.getStype().getT());
                            if (!TextUtils.isEmpty(mNode.getStype().getTc()))
                                FallbackHolder.getNewsOpinionTitle(vh).setTextColor(Color.parseColor(mNode.getStype().getTc()));

                        } else {
                            FallbackHolder.getNewsOpinionTitle(vh).setText("");
                            FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(mNode.getStype().getTb())) {
                            FallbackHolder.getNewsSubLine(vh).setText(mNode.getStype().getTb());
                            if (!TextUtils.isEmpty(mNode.getStype().getTc()))
                                FallbackHolder.getNewsSubLine(vh).setTextColor(Color.parseColor(mNode.getStype().getTc()));
                        } else {
                            if (mNewsList.get(position).getPubDatePublishDate() != null) {
                                LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                                // The dateline colour is set again because an earlier bind of this
                                // holder may have applied the tc colour.
                                FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                                FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                            } else {
                                FallbackHolder.getNewsSubLine(vh).setText("");
                            }
                        }
                    } else {
                        if (mNewsList.get(position).getPubDatePublishDate() != null) {
                            LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                            FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                            FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                        } else {
                            FallbackHolder.getNewsSubLine(vh).setText("");
                        }
                        FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }
            } else {
                if (mNewsList.get(position).getPubDatePublishDate() != null) {
                    LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                    FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                    FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                } else {
                    FallbackHolder.getNewsSubLine(vh).setText("");
                }
                FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
            }

            // This check and the loader task sit outside the try, so they run even when the node
            // JSON fails to parse.
            if (mNewsList.get(position).type.equalsIgnoreCase("livetv") || mNewsList.get(position).type.equalsIgnoreCase("video")) {
                FallbackHolder.getWidgetTypeIndicator(vh).setVisibility(View.VISIBLE);

            } else {
                FallbackHolder.getWidgetTypeIndicator(vh).setVisibility(View.GONE);
            }


            // The headline branch passes null for the subline and opinion views; this branch
            // passes all three views.
            new ItemLoaderTask().execute(FallbackHolder.getNewsTitle(vh), mNewsList.get(position).id, FallbackHolder.getNewsSubLine(vh), FallbackHolder.getNewsOpinionTitle(vh));


        }
    }

    public final void setNumberListNewsWidget(NumberListHolder holder, int position) {

        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    if (((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.size() > 0)
                        ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.clear();
                    if (newsItems != null && newsItems.size() > 0) {
                        ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItems);
                        bindLoadedNumberList(NewsListAdapter.this, holder, position);
                    }

                }

                @Override
                public void onError(Exception mException) {

                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setNumberListNewsWidget on error external news link");
                }
            });
        } else
            bindNumberListHolder(holder, position);
    }

    public final void setOnePlusTwoWidget(OnePlusTwoHolder holder, int position) {

        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            // This widget asks for 3 items, where the category, number and story lists ask for 10.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 3, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {

                    // The try wraps the sublist update and rebind, so any exception there is
                    // logged and the holder is not rebound.
                    try {
                        // Unlike the other widgets, the old sublist is kept when the reply is null
                        // or empty, because clearing happens only inside this check.
                        if (newsItems != null && newsItems.size() > 0) {
                            if (((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.size() > 0)
                                ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.clear();

                            ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItems);

                            bindLoadedOnePlusTwo(NewsListAdapter.this, holder, position);

                        }
                    } catch (Exception ex) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");

                    }

                }

                @Override
                public void onError(Exception mException) {
                    // Only the message is logged here; the exception itself is not passed on.
                    CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");
                }

            });
        } else
            bindOneAndTwoImageHolder(holder, position);


    }

    public final void setPlaceholderImage(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
        imageView.setVisibility(View.VISIBLE);
        // The padding is 10 px on each side, not scaled by density.
        imageView.setPadding(10, 10, 10, 10);
    }


    /**
     * The parameter shadows the field of the same name, so this method clears whichever list it is
     * given.
     */
    public void clearNewsList(List<NewsItems> mNewsList) {
        // The size is read before clearing, because afterwards it is 0 and the removed range would
        // be empty.
        int size = mNewsList.size();
        mNewsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public final void setStoryListWidgetData(StoryListWidgetHolder holder, int position) {


        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    try {


                        // The list is checked for null and non-empty before it is indexed, both
                        // when clearing and when adding.
                        if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() > 0 && ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.size() > 0)
                            ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.clear();

                        if (newsItems != null && newsItems.size() > 0) {

                            if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() > 0) {
                                ((NewsItems) NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItems);
                                bindLoadedStoryList(NewsListAdapter.this, holder, position);
                            }

                        }
                    } catch (ArrayIndexOutOfBoundsException aibe) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() + " Throwable : " + aibe.getMessage());
                    }
                }

                @Override
                public void onError(Exception mException) {
                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setStoryListWidgetdata on error external news link");
                }

            });
        } else
            bindStoryListWidget(holder, position);
    }

    public final void bindTaboolaAd(PhotoVideoAdsItemHolder vh, NewsItems newsItem, int position) {
        vh.setTaboolaAds(mContext, newsItem, position);
    }

    public final void bindThreeImageVideo(ThreeImageVideoViewHolder vh, int position) {
        final NewsItems mNewsItem = mNewsList.get(position);

        // At least three sublist items are needed. With fewer, the three slots keep whatever they
        // last showed.
        if (mNewsItem.sublist != null && mNewsItem.sublist.size() > 2) {
            bindThumbnailItem(mNewsItem.sublist.get(0), vh.mThumbImage1, vh.mTextView1, position);
            bindThumbnailItem(mNewsItem.sublist.get(1), vh.mThumbImage2, vh.mTextView2, position);
            bindThumbnailItem(mNewsItem.sublist.get(2), vh.mThumbImage3, vh.mTextView3, position);
        }
    }

    public final void bindTopAd(TopAdsViewHolder vh, int position) {
        // The ad is attached only when bIsHideTopAd is true and the layout exists; every other
        // case hides the layout.
        if (TopAdsViewHolder.getTopAdsLayout(vh) != null && bIsHideTopAd) {
            // The ad view always comes from the first list item, whatever position is being bound.
            if (mNewsList.get(0).publisherAdView != null) {
                // Any ad view left from an earlier bind is removed so the layout holds at most
                // one.
                TopAdsViewHolder.getTopAdsLayout(vh).removeAllViews();
                TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.VISIBLE);
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. The ad is detached from its previous container before being re-added.
                if (mNewsList.get(0).publisherAdView != null && mNewsList.get(0).publisherAdView.getParent() != null)
                    ((ViewGroup) mNewsList.get(0).publisherAdView.getParent()).removeView(mNewsList.get(0).publisherAdView);
                TopAdsViewHolder.getTopAdsLayout(vh).addView(mNewsList.get(0).publisherAdView);
            } else
                TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.GONE);
        } else
            TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mNewsList != null ? mNewsList.size() : 0;
    }

    // Maps each item to the id of the layout type used to bind it.
    @Override
    public int getItemViewType(int position) {

        // A position at or beyond the list size returns 0.
        if (mNewsList != null && position < mNewsList.size()) {
            NewsItems mNewsItem = mNewsList.get(position);

            // Items flagged "W" take type 6 before any other rule, unless isItemNeedsToBeHidden
            // says to hide them; a hidden item falls through to the itemViewType and contentType
            // checks.
            if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.viewTypeNW) && mNewsItem.viewTypeNW.equalsIgnoreCase("W") && !isItemNeedsToBeHidden(mNewsItem))
                return 6;


            if (mNewsItem.itemViewType != null) {
                switch (mNewsItem.itemViewType) {
                    case "personalities":
                        return 14;

                    case "mapsHP":
                        return 23;

                    case "dtypeHP":
                        // Every mSecTitle branch returns 21, as does the final return, so
                        // "dtypeHP" always maps to 21 whatever the section title is.
                        if (mSecTitle.equalsIgnoreCase("Zero Fill Shadow"))
                            return 21;
                        else if (mSecTitle.equalsIgnoreCase("Half Fill Shadow"))
                            return 21;
                        else if (mSecTitle.equalsIgnoreCase("Full Fill Shadow"))
                            return 21;
                        return 21;

                    case "dtypestate":
                        return 13;


                }
            }

            // An item whose contentType is null returns 0. A "numberlist" item, or a hidden
            // "webpage_news" item, leaves the switch through break and returns 10.
            if (mNewsList.get(position).contentType != null) {
                switch (mNewsList.get(position).contentType) {
                    case "trending":
                        return 3;
                    case "webpage_news":
                        if (!isItemNeedsToBeHidden(mNewsItem)) {
                            return 6;
                        }
                        break;
                    case "taboola_ad_item":
                        return 7;
                    case "taboola_ad_bottom":
                        return 16;
                    case "top_ad_DFP":
                        // This is the only negative view type.
                        return -1;
                    case "top_ad":
                        return 2;
                    case "discoverwidget":
                        return 19;
                    case "_cricket":
                        return 31;
                    case "dfp_ad_item":
                        // A DFP item maps to 8 when it carries a native content ad and to 9
                        // otherwise.
                        if (mNewsList.get(position).nativeContentAd != null)
                            return 8;
                        else
                            return 9;
                    case "dfp_list_ad_item":
                        return 30;
                    case "big_image":
                        // Live TV or video items with a media file path get their own type, 27;
                        // every other big image item is 5.
                        if (mNewsList.get(position).type != null && (mNewsList.get(position).type.equalsIgnoreCase("livetv") || mNewsList.get(position).type.equalsIgnoreCase("video")) && !TextUtils.isEmpty(mNewsList.get(position).mediaFilePath))
                            return 27;
                        return 5;
                    case "twonhalfimage":
                        return 12;
                    case "oneplustwo":
                        return 15;
                    case "threeimage":
                        return 18;
                    case "categorylist":
                        return 17;
                    case "numberlist":
                        break;
                    case "storylist":
                        return 20;
                    case "featured":
                        return 28;
                    case "slidertype":
                        return 26;
                    case "breakingWidget":
                        return 4;
                    case "webstories":
                        return 29;
                    case "minidtype":
                        return 22;
                    case "twoimage":
                        return 11;
                    case "hiddenlist":
                        return 32;
                    default:
                        return 0;
                }

                return 10;
            }
        }
        return 0;
    }





}
