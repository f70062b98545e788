/*
 * Feeds a RecyclerView with football matches followed by one Taboola ad row. setList copies the
 * incoming matches into the adapter's own list. getItemViewType then picks a recent, live or
 * upcoming row from each match's event state, and the position just past the last match is the ad.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * using the same type, so the two must agree. Row taps and pins from the holders end at the one
 * OnListItemClick passed to the constructor.
 */
package com.velvino.core.football.ui.schedule.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.home.viewholders.MatchViewHolders;
import com.velvino.core.football.ui.home.viewholders.RecentViewHolder;
import com.velvino.core.football.ui.home.viewholders.UpCommingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FootballListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LIVE_VIEW_TYPE = 1;
    private static final int UPCOMMING_VIEW_TYPE = 2;
    private static final int RECENT_VIEW_TYPE = 3;
    private static final int VIEW_TABOOL_TYPE = 5;

    /**
     * Null until ensureSubList or setList first runs; getItemCount and getItemViewType treat null
     * as no rows.
     */
    private List<Sublist> mSubList;
    private OnListItemClick onListItemClick;
    private String mTaboolaFeedKey;

    /**
     * A null listener turns every tap and pin into a no-op, because each callback checks it first;
     * the key is handed as is to showTaboolaAd for the ad row.
     */
    public FootballListingAdapter(OnListItemClick itemClick, String taboolaKey) {
        onListItemClick = itemClick;
        mTaboolaFeedKey = taboolaKey;
    }

    /** Hands a row's pin on to the list's listener (the rows report through their click listener). */
    private final OnRecyclerObjectClickListener<Sublist> mRowListener = new OnRecyclerObjectClickListener<Sublist>() {
        // Plain row taps take the same route as the inner holders' own click handlers, ending in
        // onFootballListItemClick.
        @Override
        public void onItemClicked(Sublist sublist, String action) {
            if (onListItemClick != null) {
                onListItemClick.onFootballListItemClick(sublist);
            }
        }

        @Override
        public void onMatchPinned(Sublist sublist, String action) {
            if (onListItemClick != null) {
                onListItemClick.onMatchPinned(sublist);
            }
        }
    };

    /**
     * Implemented by the host screen; it receives the Sublist of the tapped or pinned row.
     */
    public interface OnListItemClick {
        void onFootballListItemClick(Sublist singleDetailsItem);

        void onMatchPinned(Sublist sublist);
    }

    /**
     * Creates the backing list lazily and keeps an existing one, so setList can clear and refill
     * it in place.
     */
    public final void ensureSubList() {
        if (mSubList == null) {
            mSubList = new ArrayList<>();
        }
    }

    /**
     * An empty or null list gives 0, not 1, so the ad row never shows on its own; 3 matches give 4
     * rows, with the ad at position 3.
     */
    @Override
    public int getItemCount() {
        // one extra row at the end for the Taboola ad
        return mSubList != null && mSubList.size() > 0 ? mSubList.size() + 1 : 0;
    }

    /**
     * A position equal to the list size is the extra row counted in getItemCount. Other rows
     * compare the event state ignoring case, so "r", "l" and "u" match too; any other state, or a
     * null list, gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (mSubList != null) {
            if (mSubList != null && position == mSubList.size()) {
                return VIEW_TABOOL_TYPE;
            } else if (mSubList.get(position).getEventState().equalsIgnoreCase("R")) {
                return RECENT_VIEW_TYPE;
            } else if (mSubList.get(position).getEventState().equalsIgnoreCase("L")) {
                return LIVE_VIEW_TYPE;
            } else if (mSubList.get(position).getEventState().equalsIgnoreCase("U")) {
                return UPCOMMING_VIEW_TYPE;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than read from the holder, so it must
        // match the type the holder was created with or the casts below fail.
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case RECENT_VIEW_TYPE:
                ((RecentViewHolders) holder).bindData(position, mSubList.get(position));
                break;
            case LIVE_VIEW_TYPE:
                ((LiveViewHolders) holder).bindData(position, mSubList.get(position));
                break;
            case UPCOMMING_VIEW_TYPE:
                ((UpComingViewHolders) holder).bindData(position, mSubList.get(position));
                break;
            case VIEW_TABOOL_TYPE:
                // The ad row binds no match; it loads the feed for mTaboolaFeedKey using the row
                // view's context.
                TaboolaAdViewHolder taboolaAdViewHolder = ((TaboolaAdViewHolder) holder);
                Context context = taboolaAdViewHolder.itemView.getContext();
                taboolaAdViewHolder.showTaboolaAd(context, mTaboolaFeedKey);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Each case inflates its row layout without attaching it to the parent, as RecyclerView
        // expects of a new holder.
        switch (viewType) {
            case RECENT_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_football_standings, parent, false);
                holder = new RecentViewHolders(view);
                break;
            case LIVE_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_layout, parent, false);
                holder = new LiveViewHolders(view);
                break;
            case UPCOMMING_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcomming_football_standing_layout, parent, false);
                holder = new UpComingViewHolders(view);
                break;
            case VIEW_TABOOL_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_taboola, parent, false);
                holder = new TaboolaAdViewHolder(view);
                break;
        }
        // Holders that are MatchViewHolders get mRowListener, so their click and pin callbacks
        // reach onListItemClick.
        if (holder instanceof MatchViewHolders) {
            ((MatchViewHolders) holder).setClickListener(mRowListener);
        }
        return holder;
    }

    /**
     * Recent-match row. A tap on the whole row reports the mSublist field inherited from
     * RecentViewHolder to the adapter's listener, which is checked for null at click time.
     */
    public class RecentViewHolders extends RecentViewHolder {

        public RecentViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FootballListingAdapter.this.onListItemClick != null) {
                        FootballListingAdapter.this.onListItemClick.onFootballListItemClick(mSublist);
                    }
                }
            });
        }

        @Override
        public void bindData(int position, Sublist sublist) {
            super.bindData(position, sublist);
        }
    }

    /**
     * Same whole-row tap handling as RecentViewHolders, for live matches.
     */
    public class LiveViewHolders extends LiveViewHolder {

        public LiveViewHolders(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FootballListingAdapter.this.onListItemClick != null) {
                        FootballListingAdapter.this.onListItemClick.onFootballListItemClick(mSublist);
                    }
                }
            });
        }

        @Override
        public void bindData(int position, Sublist sublist) {
            super.bindData(position, sublist);
        }
    }

    /**
     * Same whole-row tap handling as RecentViewHolders, for upcoming matches.
     */
    public class UpComingViewHolders extends UpCommingViewHolder {

        public UpComingViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FootballListingAdapter.this.onListItemClick != null) {
                        FootballListingAdapter.this.onListItemClick.onFootballListItemClick(mSublist);
                    }
                }
            });
        }

        @Override
        public void bindData(int position, Sublist sublist) {
            super.bindData(position, sublist);
        }
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the items are copied into the
     * adapter's own list, so later changes to the caller's list don't show until setList runs
     * again. notifyDataSetChanged then rebinds every row, the ad row included.
     */
    public void setList(List<Sublist> subList) {
        if (subList == null) {
            return;
        }

        ensureSubList();
        mSubList.clear();
        mSubList.addAll(subList);
        notifyDataSetChanged();
    }
}
