package com.velvino.core.ui.adapters;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.io.NewsManager;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mNewsList that binds each news widget type. The Taboola ad callbacks are accepted
 * and ignored.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    private final List<NewsItems> mNewsList;
    public Context mContext;
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;
    private Boolean isVisible;
    private final FragmentActivity mActivity;

    public boolean bIsHideTopAd;

    private boolean mShouldHideTitleElection;
    private final String mHistoryDataElection;
    private final String mPersonalitiesTitle;
    private final DtypeCustomizationParams mDtypeParams;


    /**
     * Looks up an item's read state off the main thread, then colours its text views on the main
     * thread.
     */
    public class ItemLoaderTask extends AsyncTask<Object, Void, Boolean> {
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;
        public String itemId;

        @Override
        public Boolean doInBackground(Object[] params) {
            // Callers must pass, in order: the title view, the item id, the subtitle view and the
            // detail view. Only the title view must be non-null.
            titleView = (TextView) params[0];
            itemId = (String) params[1];
            subtitleView = (TextView) params[2];
            detailView = (TextView) params[3];
            return ContentProviderUtils.IsItemRead(mContext, itemId);
        }

        @Override
        public void onPostExecute(Boolean isRead) {
            super.onPostExecute(isRead);
            // A read item greys all three views. An unread item resets only the title, so the
            // subtitle and detail keep whatever colour they already had.
            if (isRead) {
                titleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                if (subtitleView != null)
                    subtitleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                if (detailView != null)
                    detailView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
            } else {
                titleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_1));
            }
        }
    }

    public class CategoryListHolder extends RecyclerView.ViewHolder {

        private final StyledTextView mCategoryListTitle;
        private final RecyclerView mCategoryListRecyclerView;
        private final TextView mTrendindMoreTextView;
        private final BaseFragment.OnCategoryListItemClickListner mCategoryListClickListener;

        /**
         * The type is compared without regard to case. "CategoryList-widget" gets a vertical list
         * with a divider, and "Discovery-widget" gets a three-column grid without one. Any other
         * type leaves the inner list with no layout manager and the divider as inflated.
         */
        public CategoryListHolder(String type, View itemView) {
            super(itemView);
            mCategoryListTitle = itemView.findViewById(R.id.categoryList_title);
            mCategoryListRecyclerView = itemView.findViewById(R.id.categorylist_recycler_view);
            View categoryDivider = itemView.findViewById(R.id.category_divider);
            mTrendindMoreTextView = itemView.findViewById(R.id.widget_more);

            if (type.equalsIgnoreCase("CategoryList-widget")) {
                mCategoryListRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                categoryDivider.setVisibility(View.VISIBLE);
            } else if (type.equalsIgnoreCase("Discovery-widget")) {
                mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                categoryDivider.setVisibility(View.GONE);
            }

            mCategoryListClickListener = (widgetTitle, itemPosition) -> {
                dispatchCategoryItemClick(widgetTitle, itemPosition);
            };
        }

        private void dispatchCategoryItemClick(String title, int itemPosition) {
            onCategoryItemClick(title, itemPosition);
        }

        /**
         * An itemPosition equal to or past the end of the widget's sublist means the trailing
         * "View All" cell was tapped. Any smaller value means a real story was tapped.
         */
        public final void onCategoryItemClick(String title, int itemPosition) {
            // getAdapterPosition() is -1 while the holder is detached or its row has been removed.
            // This check keeps such clicks from indexing mNewsList.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < mNewsList.size()) {
                if (itemPosition >= mNewsList.get(getAdapterPosition()).sublist.size()) {
                    //onClick of View All item
                    NewsItems newsItem = new NewsItems();
                    // The morelink is copied only when it is non-empty. Otherwise the see-all item
                    // keeps NewsItems' default.
                    if (!TextUtils.isEmpty(mNewsList.get(getAdapterPosition()).morelink)) {
                        newsItem.morelink = mNewsList.get(getAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title, mNewsList.
                                    get(getAdapterPosition()).sublist, newsItem,
                            mNewsList.get(getAdapterPosition()).widgetType, null, itemPosition, null);
                    // The label reads "<screen> - <title>-<widget title>-See all". For example,
                    // "Home - Trending-Top Stories-See all".
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, NewsListAdapter.screenNameOf(NewsListAdapter.this) +
                            " - " + title + "-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");

                } else {
                    if(mNewsList == null){
                        return;
                    }
                    if(mNewsList.get(getAdapterPosition()).sublist == null){
                        return;
                    }
                    if(mNewsList.get(getAdapterPosition()).sublist.get(itemPosition) == null){
                        return;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // This branch passes the widget's own adapter position, while the see-all
                    // branch passes itemPosition.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title,
                            mNewsList.get(getAdapterPosition()).sublist, mNewsList.get(getAdapterPosition()).sublist.
                                    get(itemPosition), mNewsList.get(getAdapterPosition()).widgetType, null, getAdapterPosition(), null);

                    try {
                        NewsItems pNewsItem = mNewsList.get(getAdapterPosition()).sublist.get(itemPosition);
                        StringBuilder msg = new StringBuilder().append(title);
                        msg.append(" - ");
                        msg.append(mNewsList.get(getAdapterPosition()).title);
                        msg.append(" - ");
                        msg.append(pNewsItem.title);
                        msg.append(" - ");
                        msg.append(pNewsItem.identifier);
                        PreferencesManager prefs = PreferencesManager.getInstance(mContext);
                        prefs.getIsSubscribedUser();
                    } catch (Exception e) {
                        CrashlyticsHandler.Companion.getInstance().logException(e);
                    }
                }

            }
        }
    }

   public class ThreeImageVideoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTextView1;
        public final AppCompatImageView mThumbImage1;
        public final TextView mTextView2;
        public final AppCompatImageView mThumbImage2;
        public final TextView mTextView3;
        public final AppCompatImageView mThumbImage3;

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

    @Override
    public void onTaboolaAdLoaded() {
    }
    @Override
    public void onTaboolaAdFailedToLoad() {
    }

    /**
     * Rebinds every row only when the list becomes visible. Hiding it does not trigger a refresh.
     */
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (isVisible) {
            notifyDataSetChanged();
        }
    }

    /**
     * The stored flag is the one shouldHideTopAd() returns, so true hides the top ad. Every call
     * rebinds all rows.
     */
    public void setTopAdVisibility(boolean visibility) {
        this.bIsHideTopAd = visibility;
        notifyDataSetChanged();
    }

    public boolean shouldHideTopAd() {
        return bIsHideTopAd;
    }

    public final void bindTwoImageWidget(TwoImageWidgetHolder holder, int pos) {
        // The position is kept on the row view so that code holding only the view can find its
        // entry.
        holder.itemView.setTag(pos);

        // A new inner adapter is built only when the holder has none or when its list is not
        // equal() to this row's sublist. Otherwise the existing adapter, and its scroll state, is
        // reused. The cast relies on holders of this type only ever carrying a
        // TwoImageWidgetAdapter.
        if ((holder.mTwoImageRecyclerView.getAdapter() == null) || (holder.mTwoImageRecyclerView.getAdapter() != null && !((TwoImageWidgetAdapter) holder.mTwoImageRecyclerView.getAdapter()).getTwoImageList().equals(mNewsList.get(pos).sublist))) {
            holder.mTwoImageRecyclerView.setAdapter(new TwoImageWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mTwoImageClickListener, mActivity));
            holder.mTwoImageRecyclerView.requestTransparentRegion(holder.mTwoImageRecyclerView);
            holder.mTwoImageRecyclerView.setNestedScrollingEnabled(false);
        }

        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle()))
        {
            holder.mTwoImageTitle.setVisibility(View.VISIBLE);
            holder.mTwoImageTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTwoImageTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTwoImageMoreTextView.setVisibility(View.VISIBLE);
            holder.mTwoImageMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTwoImageMoreTextView.setVisibility(View.GONE);
        }
        // The listener is set again on every bind because it captures pos, and a recycled holder
        // serves a different row.
        holder.mTwoImageMoreTextView.setOnClickListener(view -> onTwoImageMoreClick(pos, view));
    }

    public final void bindTwoNHalfImageWidget(TwoHalfImageWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        // Same reuse rule as the two-image widget, with a TwoNHalfImageWidgetAdapter.
        if ((holder.mTwoHalfImageRecyclerView.getAdapter() == null) || (holder.mTwoHalfImageRecyclerView.getAdapter() != null && !((TwoNHalfImageWidgetAdapter) holder.mTwoHalfImageRecyclerView.getAdapter()).getTwoNHalfImageList().equals(mNewsList.get(pos).sublist))) {
            holder.mTwoHalfImageRecyclerView.setAdapter(new TwoNHalfImageWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mTwoHalfImageClickListener, mActivity));
            holder.mTwoHalfImageRecyclerView.requestTransparentRegion(holder.mTwoHalfImageRecyclerView);
            holder.mTwoHalfImageRecyclerView.setNestedScrollingEnabled(false);
        }

        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle())) {
            holder.mTwoHalfImageTitle.setVisibility(View.VISIBLE);
            holder.mTwoHalfImageTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTwoHalfImageTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTwoHalfImageMoreTextView.setVisibility(View.VISIBLE);
            holder.mTwoHalfImageMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTwoHalfImageMoreTextView.setVisibility(View.GONE);
        }
        holder.mTwoHalfImageMoreTextView.setOnClickListener(view -> onTwoNHalfImageMoreClick(pos, view));
    }

    public final void bindTrendingWidget(ExternalNewsWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        // Same reuse rule, with a TrendingWidgetAdapter. That adapter is also given the title
        // view.
        if ((holder.mTrendingRecyclerView.getAdapter() == null) || (holder.mTrendingRecyclerView.getAdapter() != null && !((TrendingWidgetAdapter) holder.mTrendingRecyclerView.getAdapter()).getTrendingList().equals(mNewsList.get(pos).sublist))) {
                holder.mTrendingRecyclerView.setAdapter(new TrendingWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).sectionlink, holder.mTrendingClickListener, mActivity, mShouldHideTitleElection, mHistoryDataElection, mPersonalitiesTitle,mDtypeParams,holder.mTrendingTitle));
                holder.mTrendingRecyclerView.requestTransparentRegion(holder.mTrendingRecyclerView);
            holder.mTrendingRecyclerView.setNestedScrollingEnabled(false);
        } else{
            // The title is read before this bind sets it, so it still shows the previous row bound
            // to this holder. The deleted flag is cleared first, so one deletion refreshes the
            // list only once.
            if(holder.mTrendingTitle.getText().toString().equalsIgnoreCase("Continue Watching") && VideoFragment.Companion.isDeleted()){
                VideoFragment.Companion.setDeleted(false);
                ((TrendingWidgetAdapter)holder.mTrendingRecyclerView.getAdapter()).updateTrendingNewsList(pos,mNewsList.get(pos).sublist);
            }
        }

        // The title is hidden when the sublist is empty, even if a title exists.
        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle()) && mNewsList.get(pos).sublist.size() > 0) {
            holder.mTrendingTitle.setVisibility(View.VISIBLE);
            holder.mTrendingTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTrendingTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTrendindMoreTextView.setVisibility(View.VISIBLE);
            holder.mTrendindMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTrendindMoreTextView.setVisibility(View.GONE);
        }
        holder.mTrendindMoreTextView.setOnClickListener(view -> onTrendingMoreClick(pos, view));
    }

    public final void bindStoryListWidget(StoryListWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        // The test here is the reverse of the other widgets. An equal list keeps the adapter and
        // just redraws it, while any other list gets a fresh adapter.
        if (holder.mStoryRecyclerView.getAdapter() != null && holder.mStoryRecyclerView.getAdapter() != null && ((StoryListWidgetAdapter) holder.mStoryRecyclerView.getAdapter()).getDiscoverDataList().equals(mNewsList.get(pos).sublist)) {
            holder.mStoryRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            holder.mStoryRecyclerView.setAdapter(new StoryListWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mStoryListClickListener, mActivity));
            holder.mStoryRecyclerView.requestTransparentRegion(holder.mStoryRecyclerView);
            holder.mStoryRecyclerView.setNestedScrollingEnabled(false);
        }
        LogUtils.LOGD("Item view", "View Type = " + holder.getItemViewType());

        if (!TextUtils.isEmpty(mNewsList.get(pos).title)) {
            holder.mStoryWidgetTitle.setVisibility(View.VISIBLE);
            holder.mStoryWidgetTitle.setText(mNewsList.get(pos).title);
            LogUtils.LOGD("Item view", "View Type = " + mNewsList.get(pos).title);
        } else {
            holder.mStoryWidgetTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mStroyListMoreTextView.setVisibility(View.VISIBLE);
            holder.mStroyListMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mStroyListMoreTextView.setVisibility(View.GONE);
        }
        holder.mStroyListMoreTextView.setOnClickListener(view -> onStoryListMoreClick(pos, view));
    }

    public void updateItemAt(int position, NewsItems item) {
        removeItemAt(position);
        //Add updated item
        addItemAt(position, item);
    }

    /**
     * The copy is made before clearing, so passing mNewsList itself does not leave the adapter
     * empty. Clearing the copy afterwards leaves mNewsList intact, because addAll has already
     * taken the elements.
     */
    public void updateNewsList(List<NewsItems> newsList) {
        List<NewsItems> updatedList = new ArrayList<>(newsList);
        mNewsList.clear();
        mNewsList.removeAll(newsList);
        mNewsList.addAll(updatedList);
        updatedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the cell height to the given dp height converted to pixels, but at least 250 pixels.
     */
    public final void setMinimumCellHeight(View widgetView,String cellHeight){
        // Empty or "-" keeps 250 px. A number is treated as dp and multiplied by densityDpi/160.
        // For example, "200" at 480 dpi gives 600 px, which replaces 250, while "50" at 160 dpi
        // gives 50 and stays 250. Text that is not an integer throws NumberFormatException.
        int calculatedCellHeight = 250;
        if(!TextUtils.isEmpty(cellHeight) && !cellHeight.equals("-")) {
            DisplayMetrics displayMetrics = widgetView.getContext().getResources().getDisplayMetrics();
            float dpi = displayMetrics.densityDpi/160f;
            int parsedValue = (int) (Integer.parseInt(cellHeight) * dpi);
            if(calculatedCellHeight < parsedValue){
                calculatedCellHeight = parsedValue;
            }
        }
        //Set height to cell
            if (widgetView != null) {
                if (widgetView.getViewTreeObserver() != null) {
                    int finalCalculatedCellHeight = calculatedCellHeight;
                    // The height is applied just before the next draw, and the listener then
                    // removes itself so that it runs only once. The view must have layout params
                    // by then.
                    widgetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.LayoutParams layoutParams = widgetView.getLayoutParams();
                            layoutParams.height = finalCalculatedCellHeight;
                            widgetView.setLayoutParams(layoutParams);
                            widgetView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Returning true lets this frame draw with the new height.
                            return true;
                        }
                    });
                }
            }
    }
    /**
     * Sets a fixed height from a dp string. Empty or "-" leaves the height as it is. A value above
     * zero becomes pixels; for example, "120" at 320 dpi gives 240 px. Zero or a negative value
     * switches the height to WRAP_CONTENT. Text that is not an integer throws
     * NumberFormatException.
     */
    public final void setCellHeight(View view, String s) {
        if (!TextUtils.isEmpty(s) && !s.equals("-")) {
            int mCellHeight = Integer.parseInt(s);
            if (mCellHeight > 0) {
                LogUtils.LOGD("Trending", "Cell Height:" + mCellHeight);
                // densityDpi/160 is the dp-to-pixel factor, where 160 dpi means 1.0.
                mCellHeight = (int) (mCellHeight * (view.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f));
                if (view.getViewTreeObserver() != null) {
                    int finalMCellHeight = mCellHeight;
                    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.height = finalMCellHeight;
                            view.setLayoutParams(layoutParams);
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                }
            } else {
                if (view != null) {
                    if (view.getViewTreeObserver() != null) {
                        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                LogUtils.LOGD("Trending", "Cell Height: Contents are wrapped");
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                view.setLayoutParams(layoutParams);
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The id is the position, so ids shift whenever rows are inserted or removed before a given
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
