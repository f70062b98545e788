/*
 * Drives the football home list: each Result becomes one row, either a standings table or a titled
 * widget whose items sit in a nested vertical RecyclerView, and a Taboola row follows the last
 * Result. getItemViewType picks the row kind from the widget type. onCreateViewHolder pairs each
 * WidgetViewHolder with its own items adapter: a GenericRecyclerAdapter for standings, an
 * ItemsAdapter otherwise. bind() then hands that adapter the Result's sublist. The presenter
 * receives "See All" taps, and the match listener is passed to every match row the inner adapter
 * creates.
 */
package com.velvino.core.football.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;
import com.velvino.core.football.ui.base.OnRecyclerClickListener;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.viewholders.LiveViewHolder;
import com.velvino.core.football.ui.home.viewholders.MatchViewHolders;
import com.velvino.core.football.ui.home.viewholders.RecentViewHolder;
import com.velvino.core.football.ui.home.viewholders.UpCommingViewHolder;
import com.velvino.core.football.ui.standings.StandingMatchViewHolder;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.List;

/**
 * The football home widgets, one row per Result: a standings table ("standings"), or a titled
 * list of the widget's items (matches by state, or story titles). "See All" goes to the
 * presenter; a match goes to the row listener. One Taboola row follows the widgets.
 */
public class MatchHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Outer row kinds; these only need to differ from each other, since ItemsAdapter keeps its own
     * separate numbering.
     */
    private static final int VIEW_TYPE_WIDGET = 1;
    private static final int VIEW_TYPE_STANDINGS = 2;
    private static final int VIEW_TYPE_TABOOLA = 3;

    /**
     * Kept by reference, not copied, so a change to the caller's list is seen only after the
     * caller notifies this adapter.
     */
    private final List<Result> mResults;
    private final FootballHomeContract.Presenter mPresenter;
    private final OnRecyclerObjectClickListener<Sublist> mMatchListener;
    private final String mTaboolaFeedId;

    public MatchHomeAdapter(List<Result> results, FootballHomeContract.Presenter presenter,
                            OnRecyclerObjectClickListener<Sublist> matchListener, OnRecyclerClickListener clickListener,
                            BaseFragment.OnClickOfNewsWidget newsWidgetListener, Context context,
                            RecyclerViewFragment.ListItemClickListner itemClickListener, Activity activity, String taboolaFeedId) {
        mResults = results;
        mPresenter = presenter;
        mMatchListener = matchListener;
        mTaboolaFeedId = taboolaFeedId;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the ad; otherwise one extra row is added, so 3
        // results give 4 rows, with the Taboola row at position 3.
        return mResults.isEmpty() ? 0 : mResults.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last Result is the ad row, which is why it is checked before
        // mResults.get() could go out of range.
        if (position == mResults.size()) {
            return VIEW_TYPE_TABOOLA;
        }
        // The match ignores case, and a null widget type falls to a plain widget because
        // equalsIgnoreCase(null) is false.
        return "standings".equalsIgnoreCase(mResults.get(position).getWidgetType()) ? VIEW_TYPE_STANDINGS : VIEW_TYPE_WIDGET;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TABOOLA) {
            return new TaboolaAdViewHolder(inflater.inflate(R.layout.layout_item_taboola, parent, false));
        }
        if (viewType == VIEW_TYPE_STANDINGS) {
            // Each standings holder builds its own adapter for team rows, so recycled holders
            // never share an item list.
            return new WidgetViewHolder(inflater.inflate(R.layout.item_standings_holder, parent, false),
                    new GenericAdapterBuilder().addModel(R.layout.item_footaball_team_standings, StandingMatchViewHolder.class, Sublist.class).execute());
        }
        // Non-standings widgets get a fresh ItemsAdapter per holder; bind() later only swaps its
        // list.
        return new WidgetViewHolder(inflater.inflate(R.layout.item_football_matches, parent, false), new ItemsAdapter());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, decides how to bind, which matches the type chosen
        // in onCreateViewHolder.
        if (holder instanceof TaboolaAdViewHolder) {
            ((TaboolaAdViewHolder) holder).showTaboolaAd(holder.itemView.getContext(), mTaboolaFeedId);
        } else {
            ((WidgetViewHolder) holder).bind(mResults.get(position));
        }
    }

    /** A widget: its title, "See All" and its items in a nested list. */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle, tvAll;
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> mItemsAdapter;
        private Result mResult;

        /**
         * The layout manager and adapter are set once here; binding a new Result reuses them and
         * only replaces the items.
         */
        public WidgetViewHolder(View view, RecyclerView.Adapter<?> itemsAdapter) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_match_status);
            tvAll = view.findViewById(R.id.tv_all);
            recyclerView = view.findViewById(R.id.reclycler_view);
            mItemsAdapter = itemsAdapter;
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(itemsAdapter);
            // mResult is read at tap time, so after recycling the tap reports the widget now
            // shown; before the first bind it stays null and the tap does nothing.
            tvAll.setOnClickListener(v -> {
                if (mPresenter != null && mResult != null) {
                    mPresenter.onItemClicked(mResult);
                }
            });
        }

        public void bind(Result result) {
            mResult = result;
            // A null or empty title shows as blank, which clears text left over from a recycled
            // row.
            tvTitle.setText(TextUtils.isEmpty(result.getTitle()) ? "" : result.getTitle());
            // The adapter's class, fixed at creation, decides which setList is called.
            if (mItemsAdapter instanceof GenericRecyclerAdapter) {
                ((GenericRecyclerAdapter) mItemsAdapter).setList(result.getSublist());
            } else {
                ((ItemsAdapter) mItemsAdapter).setList(result.getSublist());
            }
        }
    }

    /** The items of a widget: matches by event state (L, R, U), anything else by its title. */
    public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Item kinds, counted separately from the outer adapter's view types.
         */
        private static final int LIVE = 1, RECENT = 2, UPCOMING = 3, TITLE = 4;
        private List<Sublist> mItems;

        public void setList(List<Sublist> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Before setList runs, or when a Result has no sublist, the nested list is empty.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The state is compared without regard to case; a null or unknown state makes the row
            // a plain title row.
            String state = mItems.get(position).getEventState();
            if ("L".equalsIgnoreCase(state)) {
                return LIVE;
            } else if ("R".equalsIgnoreCase(state)) {
                return RECENT;
            } else if ("U".equalsIgnoreCase(state)) {
                return UPCOMING;
            }
            return TITLE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MatchViewHolders holder;
            switch (viewType) {
                case LIVE:
                    holder = new LiveViewHolder(inflater.inflate(R.layout.item_live_football_layout, parent, false));
                    break;
                case RECENT:
                    holder = new RecentViewHolder(inflater.inflate(R.layout.item_recent_football_standings, parent, false));
                    break;
                case UPCOMING:
                    holder = new UpCommingViewHolder(inflater.inflate(R.layout.item_upcomming_football_standing_layout, parent, false));
                    break;
                default:
                    // simple_list_item_1 has a TextView as its root, which onBindViewHolder relies
                    // on when it casts itemView; this row gets no click listener.
                    return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
                    };
            }
            // Every match row shares the one listener given to MatchHomeAdapter, so taps and pins
            // from every widget reach the same place.
            holder.setClickListener(mMatchListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only match rows extend GenericViewHolder here, so the cast is to MatchViewHolders;
            // any other holder is the title row.
            if (holder instanceof GenericViewHolder) {
                ((MatchViewHolders) holder).bindData(position, mItems.get(position));
            } else {
                ((TextView) holder.itemView).setText(mItems.get(position).getTitle());
            }
        }
    }
}
