/*
 * Feeds the cricket home RecyclerView from a SparseArray of lists keyed by section, and lays the
 * rows out as top items, then match rows, then news items. getItemCount sizes that layout, and
 * getItemViewType with getNewsType picks a view type for each position from its section and item.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder hands each holder the list
 * that getDataSourceBasedOnMatchType maps its position to. The same position arithmetic is
 * repeated in each of these methods, so they must change together. Taboola bottom rows all share
 * one lazily built TaboolaWidget, which is configured after a short delay.
 */
package com.cynera.ndtv.cricket.home.ui.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.dto.TaboolaDataItem
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.taboola.TaboolaMidVH
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedModel
import com.cynera.ndtv.cricket.common.utilities.Log
import com.cynera.ndtv.cricket.home.cp.CricketHomePresenter
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem
import com.cynera.ndtv.cricket.home.ui.adapter.vh.BigImgVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.BreakingNewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.CategoryListWidgetHolder
import com.cynera.ndtv.cricket.home.ui.adapter.vh.DiscoveryWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.MatchContainerVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.NewsListNormalVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.NumberListNewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.OnePlus2NewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TrendingNewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TwoImgNewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TwoNHalfNewsWidgetVH
import com.cynera.ndtv.cricket.home.ui.adapter.vh.WebKitNewsWidgetVH
import com.taboola.android.TaboolaWidget
import com.taboola.android.utils.SdkDetailsHelper

/**
 * mDataSource is read through the TYPE_* keys below, and any key may be absent.
 * mInfiniteTaboolaView may start null; in that case the first bottom Taboola holder builds one and
 * stores it here.
 */
class CricketHomeAdapter(
    private val mPresenter: CricketHomePresenter,
    private val mDataSource: SparseArray<out List<BaseDataClass>>,
    private var mInfiniteTaboolaView: TaboolaWidget?
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The VIEW_TYPE_* codes are what getItemViewType returns and what onCreateViewHolder
     * dispatches on. Each code must stay distinct, because RecyclerView pools holders by view type
     * and a shared code would hand one layout's holder to another's row.
     */
    companion object {
        val VIEW_TYPE_MATCHES = 1; //matchContainer
        val VIEW_TYPE_BREAKING_NEWS = 2;
        val VIEW_TYPE__2_N_HALF = 3;
        val VIEW_TYPE_TRENDING = 4;
        val VIEW_TYPE_2_IMG = 5;
        val VIEW_TYPE_NUMBER_LIST = 6;
        val VIEW_TYPE_1_PLUS_2 = 20;
        val VIEW_TYPE_TABOOLA_BOTTOM = 8

        val VIEW_TYPE_WEBKIT = 7;
        val VIEW_TYPE_BIG_IMG = 9
        val VIEW_TYPE_NEWS_ITEM_NORMAL = 10;
        val VIEW_TYPE_NEWS_ITEM_NORMAL_PHOTOS = 11;
        val VIEW_TYPE_NEWS_ITEM_NORMAL_VIDEOS = 12;
        val VIEW_TYPE_CATEGORY_ITEMS = 13;
        val VIEW_TYPE_DISCOVERY_WIDGET = 14;
        val VIEW_TYPE_TABOOLA_MID = 15

        /**
         * These are keys into mDataSource. Live, recent and upcoming must stay 0, 1 and 2 in that
         * order, because match rows turn a row offset straight into a key, adding one to skip the
         * live key when there are no live matches.
         */
        const val TYPE_LIVE_MATCH: Int = 0
        const val TYPE_RECENT_MATCH: Int = 1
        const val TYPE_UPCOMING_MATCH: Int = 2
        const val TYPE_NEWS: Int = 3
        const val TYPE_TOP_ITEMS: Int = 4

        /**
         * These are compared with NewsItem.type in getItemViewType. Story, headline, photo and
         * video all resolve to the normal news row, and bigImage is also returned for any NewsItem
         * whose bigImage field is non-empty.
         */
        val STRING_TYPE_BREAKING = "breakingWidget";
        val STRING_TYPE_2_N_HALF = "twonhalfimage"
        val STRING_TYPE_TRENDING = "trending";
        val STRING_TYPE_2_IMG = "twoimage";
        val STRING_TYPE_NUMBER_LIST = "numberlist";
        val STRING_TYPE_WEBKIT = "custom";
        val STRING_TYPE_1_PLUS_2 = "oneplustwo";
        val STRING_TYPE_TABOOLA_BOTTOM = "taboolabottom";
        val STRING_TYPE_NORMAL_NI = "story";
        val STRING_TYPE_HEADLINE = "headline";
        val STRING_TYPE_NORMAL_NI_VIDEOS = "video";
        val STRING_TYPE_NORMAL_NI_PHOTOS = "photo";
        val STRING_TYPE_BIG_IMG = "bigImage";
        val STRING_TYPE_CATEGORY_ITEMS = "categorylist";
        val STRING_TYPE_DISCOVERY_ITEMS = "discoverwidget";
        val STRING_TYPE_TABOOLA_MID = "taboolamid";
    }


    // Top items first, then the match rows (3 with live matches, else 2), then the news items
    override fun getItemCount(): Int {
        var count = 0;
        // Match rows count only when the recent key is present, even if its list is empty; a live
        // list without a recent one adds nothing. Example: 2 top items, a non-empty live list, a
        // recent list and 10 news items give 2 + 3 + 10 = 15 rows.
        if (mDataSource != null && mDataSource.size() != 0) {


            val isLiveMatchExist = mDataSource.get(TYPE_LIVE_MATCH) != null &&
                    !(mDataSource.get(TYPE_LIVE_MATCH).isEmpty());
            if (mDataSource.get(TYPE_TOP_ITEMS) != null) {
                count = count + (mDataSource.get(TYPE_TOP_ITEMS).size);
            }
            if (mDataSource.get(TYPE_RECENT_MATCH) != null) {
                count = count + if (isLiveMatchExist) 3 else 2;
            }
            if (mDataSource.get(TYPE_NEWS) != null) {
                count = count + (mDataSource.get(TYPE_NEWS).size);
            }
        }
        return count;
    }

    /**
     * Builds one holder per view type. Any code not listed falls to a NewsListNormalVH over the
     * webpage layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mInflater = LayoutInflater.from(parent.context);
        if (viewType == VIEW_TYPE_MATCHES) {
            val root = mInflater.inflate(R.layout.row_match_item_container, parent, false)
            return MatchContainerVH(root);
        } else if (viewType == VIEW_TYPE_BREAKING_NEWS) {
            val root = mInflater.inflate(R.layout.includable_recycler_view, parent, false)
            return BreakingNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE__2_N_HALF) {
            val root = mInflater.inflate(R.layout.fragment_news_twonhalfimage, parent, false)
            return TwoNHalfNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_TRENDING) {
            val root = mInflater.inflate(R.layout.fragment_news_trending, parent, false)
            return TrendingNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_2_IMG) {
            // Two-image rows reuse the trending layout, with their own holder class.
            val root = mInflater.inflate(R.layout.fragment_news_trending, parent, false)
            return TwoImgNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_NUMBER_LIST) {
            val root = mInflater.inflate(R.layout.fragment_news_numberlist, parent, false)
            return NumberListNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_WEBKIT) {
            val root = mInflater.inflate(R.layout.webpage_layout, parent, false)
            return WebKitNewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_1_PLUS_2) {
            val root = mInflater.inflate(R.layout.new_item_1_plus_2, parent, false)
            return OnePlus2NewsWidgetVH(root);
        } else if (viewType == VIEW_TYPE_TABOOLA_BOTTOM) {
            // The widget is built, and its content request scheduled, only once; every later
            // bottom holder reuses the stored instance.
            if (mInfiniteTaboolaView == null) {
                mInfiniteTaboolaView = createTaboolaWidget(parent.context, true)
                buildBelowArticleWidget(mInfiniteTaboolaView)

            }

            // Every bottom holder wraps the same view instance, taken out of the list that held it
            // before.
            (mInfiniteTaboolaView!!.parent as? ViewGroup)?.removeView(mInfiniteTaboolaView)
            // Detaching first is needed because an Android view can have only one parent; without
            // it, RecyclerView attaching this new holder's view would throw.
            return ViewHolderTaboola(mInfiniteTaboolaView!!)
        } else if (viewType == VIEW_TYPE_TABOOLA_MID) {
            val root = mInflater.inflate(R.layout.layout_item_taboola_mid, parent, false)
            return TaboolaMidVH(root);
        } else if (viewType == VIEW_TYPE_NEWS_ITEM_NORMAL_PHOTOS || viewType ==
                VIEW_TYPE_NEWS_ITEM_NORMAL_VIDEOS || viewType == VIEW_TYPE_NEWS_ITEM_NORMAL
        ) {
            val root = mInflater.inflate(R.layout.cricket_news_list_item, parent, false)
            return NewsListNormalVH(root);
        } else if (viewType == VIEW_TYPE_BIG_IMG) {
            val root = mInflater.inflate(R.layout.big_img_layout, parent, false)
            return BigImgVH(root);
        } else if (viewType == VIEW_TYPE_DISCOVERY_WIDGET) {
            val root = mInflater.inflate(R.layout.row_discovery_item, parent, false)
            return DiscoveryWidgetVH(root);
        } else if (viewType == VIEW_TYPE_CATEGORY_ITEMS) {
            val root = mInflater.inflate(R.layout.row_news_item_categorylist, parent, false)
            return CategoryListWidgetHolder(root);
        } else {
            val root = mInflater.inflate(R.layout.webpage_layout, parent, false)
            return NewsListNormalVH(root);
        }
    }

    /**
     * This is Taboola widget. For this widget we don't display any data model
     * we just need a holder. This widget is not a data extracted from server
     */
    class ViewHolderTaboola(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Nothing to bind here: the widget fills itself from the fetchContent call scheduled in
         * buildBelowArticleWidget.
         */
        override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        }

    }

    /**
     * Binds with whatever list getDataSourceBasedOnMatchType resolves; when that is null, onBind
     * is skipped and the holder keeps what it showed before. Match rows then get their more-button
     * state and click listener from their first match item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val dataSource: List<BaseDataClass>? = getDataSourceBasedOnMatchType(position);
        dataSource?.let { holder.onBind(it, position) }


        if (holder is MatchContainerVH) {
            // Only the first element is read for hasMore, expended and eventState, so a match list
            // must carry these on a MatchItemDataClass at index 0.
            if (dataSource?.size ?: 0 > 0 && dataSource?.get(0) is MatchItemDataClass) {
                Log.d("MORE", "More item clicked...");
                val rootParent = dataSource?.get(0) as MatchItemDataClass;
                holder.hideShowMoreMatchButton(
                    rootParent.hasMore,
                    rootParent.expended
                );
                // The listener is set again on every bind, so a recycled container reports the
                // eventState of its current row rather than the row it showed earlier.
                holder.itemView?.findViewById<LinearLayout>(R.id.ll_more)?.setOnClickListener {
                    Log.d("MORE", "More item clicked...");
                    mPresenter.onMoreMatchesClick(rootParent.eventState);
                };
            }
        }

    }

    /**
     * Maps an adapter position to the list a holder binds. Top items and news items come back as a
     * new one-element list holding that item, while a match row returns the whole list stored
     * under its key. Example with 2 top items and live matches: positions 2, 3 and 4 give keys 0,
     * 1 and 2, and position 5 gives news index 0. Without live matches, positions 2 and 3 give
     * keys 1 and 2, and position 4 gives news index 0.
     */
    private fun getDataSourceBasedOnMatchType(position: Int): List<BaseDataClass>? {
        if (mDataSource.get(TYPE_LIVE_MATCH) != null || mDataSource.get(TYPE_TOP_ITEMS) != null || mDataSource.get(
                TYPE_NEWS
            ) != null
        ) {
            if ((mDataSource.get(TYPE_TOP_ITEMS)
                    != null) && position < (mDataSource.get(TYPE_TOP_ITEMS).size)
            ) {
                return arrayListOf(mDataSource.get(TYPE_TOP_ITEMS).get(position))
            } else if ((mDataSource.get(TYPE_TOP_ITEMS) != null) && position >= (mDataSource.get(
                    TYPE_TOP_ITEMS
                ).size)
            ) {
                val isLiveMatchExist = mDataSource.get(TYPE_LIVE_MATCH) != null &&
                        !(mDataSource.get(TYPE_LIVE_MATCH).isEmpty());
                if ((mDataSource.get(TYPE_RECENT_MATCH)
                        != null) && position < mDataSource.get(TYPE_TOP_ITEMS).size + if (isLiveMatchExist) 3 else 2
                ) {
                    // This is the offset past the top items. Incrementing it skips the live key
                    // when that key holds no matches.
                    var matchKey = position - mDataSource.get(TYPE_TOP_ITEMS).size;
                    if (!isLiveMatchExist) {
                        matchKey++
                    }
                    return mDataSource.get(matchKey);
                } else if ((mDataSource.get(TYPE_RECENT_MATCH)
                        != null) && position >= mDataSource.get(TYPE_TOP_ITEMS).size + if (isLiveMatchExist) 3 else 2
                ) {
                    if (mDataSource.get(TYPE_NEWS) != null) {
                        if (mDataSource.get(TYPE_TOP_ITEMS) == null &&
                            mDataSource.get(TYPE_RECENT_MATCH) == null
                        ) {
                            return arrayListOf(mDataSource.get(TYPE_NEWS).get(position));
                        } else if (mDataSource.get(TYPE_TOP_ITEMS) != null &&
                            mDataSource.get(TYPE_RECENT_MATCH) == null
                        ) {
                            val pos = position - mDataSource.get(TYPE_TOP_ITEMS).size
                            return arrayListOf(mDataSource.get(TYPE_NEWS).get(pos))
                        } else {
                            val pos =
                                position - (mDataSource.get(TYPE_TOP_ITEMS).size + if (isLiveMatchExist) 3 else 2)
                            return arrayListOf(mDataSource.get(TYPE_NEWS).get(pos))
                        }
                    }
                } else {
                    // Reached when the recent key is absent, so no match rows sit between the top
                    // items and the news.
                    val pos = position - mDataSource.get(TYPE_TOP_ITEMS).size
                    return arrayListOf(mDataSource.get(TYPE_NEWS).get(pos))
                }
            } else {

                val isLiveMatchExist = mDataSource.get(TYPE_LIVE_MATCH) != null &&
                        !(mDataSource.get(TYPE_LIVE_MATCH).isEmpty());
                // With no top items, match rows start at position 0.
                if ((mDataSource.get(TYPE_RECENT_MATCH)
                        != null) && position < if (isLiveMatchExist) 3 else 2
                ) {
                    var matchKey = position;
                    if (!isLiveMatchExist) {
                        matchKey++
                    }
                    return mDataSource.get(matchKey);
                } else if ((mDataSource.get(TYPE_NEWS) != null)) {
                    if (mDataSource.get(TYPE_TOP_ITEMS) == null &&
                        mDataSource.get(TYPE_RECENT_MATCH) == null
                    ) {
                        return arrayListOf(mDataSource.get(TYPE_NEWS).get(position));
                    } else if (mDataSource.get(TYPE_TOP_ITEMS) != null &&
                        mDataSource.get(TYPE_RECENT_MATCH) == null
                    ) {
                        val pos = position - mDataSource.get(TYPE_TOP_ITEMS).size
                        return arrayListOf(mDataSource.get(TYPE_NEWS).get(pos))
                    } else if (mDataSource.get(TYPE_TOP_ITEMS) == null &&
                        mDataSource.get(TYPE_RECENT_MATCH) != null
                    ) {
                        // Without top items, the news index is the position less the match rows;
                        // for example, position 3 with live matches is news index 0.
                        val pos =
                            if (isLiveMatchExist) position - 3 else position - 2
                        return arrayListOf(mDataSource.get(TYPE_NEWS).get(pos))
                    }
                }
            }
        }

        // Null when no branch fits the position; onBindViewHolder then skips onBind for that
        // holder.
        return null;
    }

    /**
     * TaboolaMidVH rows whose itemView is a LinearLayout have their child views removed when
     * recycled, so a reused mid holder starts with an empty container.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        if (holder is TaboolaMidVH && holder.itemView is LinearLayout) {
            (holder.itemView as LinearLayout).removeAllViews()
        }

    }

    /**
     * Match rows are decided first, from the offset past the top items: offsets 0 and 1 without
     * live matches, or 0 to 2 with them. Every other position takes its type from getNewsType, and
     * a null, empty or unknown string falls through to the normal news row.
     */
    override fun getItemViewType(position: Int): Int {

        val mRecentMatch: List<BaseDataClass>? = mDataSource.get(TYPE_RECENT_MATCH);
        val mTopItems: List<BaseDataClass>? = mDataSource.get(TYPE_TOP_ITEMS);

        if (mRecentMatch != null && (mTopItems == null || mTopItems.size <= position)) {

            val position1 = if (mTopItems == null) position else position - mTopItems.size
            if (mDataSource.get(TYPE_LIVE_MATCH).isNullOrEmpty() &&
                position1 <= 1
            ) {
                return VIEW_TYPE_MATCHES;
            } else if (!mDataSource.get(TYPE_LIVE_MATCH).isNullOrEmpty() &&
                position1 <= 2
            ) {
                return VIEW_TYPE_MATCHES;
            }
        }
        val type = getNewsType(position);
        if (type == STRING_TYPE_BREAKING) {
            return VIEW_TYPE_BREAKING_NEWS;
        } else if (type == (STRING_TYPE_2_N_HALF)) {
            return VIEW_TYPE__2_N_HALF;
        } else if (type == (STRING_TYPE_TRENDING)) {
            return VIEW_TYPE_TRENDING;
        } else if (type == STRING_TYPE_2_IMG) {
            return VIEW_TYPE_2_IMG;
        } else if (type == STRING_TYPE_NUMBER_LIST) {
            return VIEW_TYPE_NUMBER_LIST;
        } else if (type == STRING_TYPE_WEBKIT) {
            return VIEW_TYPE_WEBKIT;
        } else if (type == STRING_TYPE_1_PLUS_2) {
            return VIEW_TYPE_1_PLUS_2;
        } else if (type == STRING_TYPE_TABOOLA_BOTTOM) {
            return VIEW_TYPE_TABOOLA_BOTTOM;
        } else if (type == STRING_TYPE_TABOOLA_MID) {
            return VIEW_TYPE_TABOOLA_MID;
        } else if (type == STRING_TYPE_NORMAL_NI) {
            return VIEW_TYPE_NEWS_ITEM_NORMAL;
        } else if (type == STRING_TYPE_HEADLINE) {
            return VIEW_TYPE_NEWS_ITEM_NORMAL;
        } else if (type == STRING_TYPE_NORMAL_NI_PHOTOS) {
            return VIEW_TYPE_NEWS_ITEM_NORMAL;
        } else if (type == STRING_TYPE_NORMAL_NI_VIDEOS) {
            return VIEW_TYPE_NEWS_ITEM_NORMAL;
        } else if (type == STRING_TYPE_BIG_IMG) {
            return VIEW_TYPE_BIG_IMG;
        } else if (type == STRING_TYPE_CATEGORY_ITEMS) {
            return VIEW_TYPE_CATEGORY_ITEMS;
        } else if (type == STRING_TYPE_DISCOVERY_ITEMS) {
            return VIEW_TYPE_DISCOVERY_WIDGET;
        } else {
            return VIEW_TYPE_NEWS_ITEM_NORMAL;
        }
    }


    /**
     * Returns the string key for a non-match position. That is the item's own type, or bigImage
     * when a NewsItem has a non-empty bigImage, or a Taboola key for Taboola models, or an empty
     * string when no check matches. It indexes the news list without a null check, so any position
     * past the top and match rows needs a news list; getItemCount only counts such rows when that
     * list is present.
     */
    private fun getNewsType(position: Int): String? {
        val mTopItems: List<BaseDataClass>? = mDataSource.get(TYPE_TOP_ITEMS);
        val mRecentMatch: List<BaseDataClass>? = mDataSource.get(TYPE_RECENT_MATCH);

        /**
         * Case if top items are present
         */
        if (mTopItems != null && position < mTopItems.size) {
            // Top items are checked only as NewsItem or TaboolaDataItem; any other item ends at
            // the empty-string return.
            val item = mDataSource.get(TYPE_TOP_ITEMS).get(position);
            if (item is NewsItem) {
                if (!TextUtils.isEmpty(item.bigImage)) {
                    return STRING_TYPE_BIG_IMG
                }
                return item.type;

            } else if (item is TaboolaDataItem) {
                return STRING_TYPE_TABOOLA_BOTTOM
            }

        } else if (mTopItems != null && position >= mTopItems.size) {

            val isLiveMatchExist = mDataSource.get(TYPE_LIVE_MATCH) != null &&
                    !(mDataSource.get(TYPE_LIVE_MATCH).isEmpty());


            // Case if top items and recent+live items are present
            if (mRecentMatch != null) {
                // Example: 2 top items and live matches put position 7 at news index 7 - (2 + 3) =
                // 2.
                val pos = position - (mTopItems.size +
                        if (isLiveMatchExist) 3 else 2)
                val item = mDataSource.get(TYPE_NEWS).get(pos);
                if (item is NewsItem) {
                    if (!TextUtils.isEmpty(item.bigImage)) {
                        return STRING_TYPE_BIG_IMG
                    }
                    return item.type;

                } else if (item is TaboolaNativeFeedModel) {
                    return STRING_TYPE_TABOOLA_MID
                } else if (item is TaboolaDataItem) {
                    return STRING_TYPE_TABOOLA_BOTTOM
                }
            } else {

                // Case if top items are present and recent+live items are missing
                val pos =
                    position - mTopItems.size
                val item = mDataSource.get(TYPE_NEWS).get(pos);
                if (item is NewsItem) {
                    if (!TextUtils.isEmpty(item.bigImage)) {
                        return STRING_TYPE_BIG_IMG
                    }
                    return item.type;

                } else if (item is TaboolaNativeFeedModel) {
                    return STRING_TYPE_TABOOLA_MID
                } else if (item is TaboolaDataItem) {
                    return STRING_TYPE_TABOOLA_BOTTOM
                }
            }


        } else {
            // Case if top items are not present
            // Case if recent+live items are present
            if (mRecentMatch != null) {
                val isLiveMatchExist = mDataSource.get(TYPE_LIVE_MATCH) != null &&
                        !(mDataSource.get(TYPE_LIVE_MATCH).isEmpty());
                // Example: with no top items and no live matches, position 2 lands at news index
                // 0.
                val pos = if (isLiveMatchExist) position - 3 else position - 2
                val item = mDataSource.get(TYPE_NEWS).get(pos);
                if (item is NewsItem) {
                    if (!TextUtils.isEmpty(item.bigImage)) {
                        return STRING_TYPE_BIG_IMG
                    }
                    return item.type;

                } else if (item is TaboolaNativeFeedModel) {
                    return STRING_TYPE_TABOOLA_MID
                } else if (item is TaboolaDataItem) {
                    return STRING_TYPE_TABOOLA_BOTTOM
                }
            } else {

                // Case if top items and recent+live items are missing
                val pos = position
                val item = mDataSource.get(TYPE_NEWS).get(pos);
                if (item is NewsItem) {
                    if (!TextUtils.isEmpty(item.bigImage)) {
                        return STRING_TYPE_BIG_IMG
                    }
                    return item.type;
                } else if (item is TaboolaNativeFeedModel) {
                    return STRING_TYPE_TABOOLA_MID
                } else if (item is TaboolaDataItem) {
                    return STRING_TYPE_TABOOLA_BOTTOM
                }
            }
        }
        // getItemViewType maps this empty string to the normal news row.
        return "";
    }

    /**
     * Configures the shared widget only when the custom API object for 167 reports status 1. The
     * work runs 100 ms later on a Handler bound to the calling thread's Looper, here the thread
     * running onCreateViewHolder, and it rereads the object at that time.
     */
    private fun buildBelowArticleWidget(mInfiniteTaboolaView: TaboolaWidget?) {

        if (DataManager.getCustomAPIObject(167) != null &&
            DataManager.getCustomAPIObject(167)?.status == 1
        ) {
            Handler().postDelayed({
                val customAPIObject: Api? =
                    DataManager.getCustomAPIObject(167)
                // A missing placement is filled with a default on the returned object itself,
                // before that object is used below.
                if (TextUtils.isEmpty(customAPIObject?.taboolaplacement)) {
                    if (customAPIObject != null) {
                        customAPIObject.taboolaplacement = "App Below Gallery Thumbnails Android"
                    }
                }
                // Without a url nothing is set or fetched, and the widget stays empty; the url is
                // the value that setMode receives.
                if (customAPIObject != null && !TextUtils.isEmpty(customAPIObject.url)) {
                    if (mInfiniteTaboolaView != null) {
                        mInfiniteTaboolaView
                            .setPublisher(customAPIObject.pubid)
                            .setPageType(customAPIObject.pagetype)
                            .setPageUrl("sports.publisher.example/cricket")
                            .setPlacement(customAPIObject.taboolaplacement)
                            .setMode(customAPIObject.url)
                            .setTargetType("mix")
                            .setInterceptScroll(true)

                        // The extra properties turn on horizontal scrolling and the online
                        // template before fetchContent requests the content.
                        val extraProps: HashMap<String, String> =
                            HashMap<String, String>()
                        extraProps["enableHorizontalScroll"] = "true"
                        extraProps["useOnlineTemplate"] = true.toString()
                        mInfiniteTaboolaView.setExtraProperties(extraProps)
                        mInfiniteTaboolaView.fetchContent()
                    }
                }
            }, 100)
        }
    }

    /**
     * Creates a widget as wide as its parent and twice the display height; for example, a 1920 px
     * tall display gives a 3840 px tall widget.
     */
    private fun createTaboolaWidget(context: Context, steals: Boolean = false): TaboolaWidget {
        val mTaboolaWidget = TaboolaWidget(context)
        val widgetHeight = SdkDetailsHelper.getDisplayHeight(mTaboolaWidget.context) * 2
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            widgetHeight
        )

        mTaboolaWidget.layoutParams = params
        return mTaboolaWidget
    }
}
