/*
 * Flattens a list of standing groups into RecyclerView rows, plus one ad row placed after the last
 * group. A group with a non-empty name becomes a header row with its own nested team list. A group
 * without a name becomes a row holding only the nested list. Each nested list is driven by a
 * GenericRecyclerAdapter that binds every team through StandingMatchViewHolder. The inner view
 * holders read the adapter's mSubList directly, so they must only be bound after setList has
 * filled it.
 */
package com.velvino.core.football.ui.standings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.standings.pojo.Group;

import java.util.ArrayList;
import java.util.List;

public class FootballStandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values shared by getItemViewType, onCreateViewHolder and onBindViewHolder; all
     * three must agree on them.
     */
    private static final int VIEW_TYPE_GROUP = 1;
    private static final int VIEW_TYPE_STANDING = 2;
    private static final int VIEW_TABOOL_TYPE =3;

    private List<Group> mSubList;
    /**
     * Feed key given to every ad row bind; it is fixed for the life of the adapter.
     */
    private String mTaboolaFeedKey;

    public FootballStandingAdapter(String taboolaFeedKey) {
        mTaboolaFeedKey = taboolaFeedKey;
    }

    public final void ensureSubList() {
        if (mSubList == null) {
            mSubList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing ad: 3 groups give 4 items, positions 0 to 2 for groups
        // and 3 for the ad. An empty or null list gives 0 items, so no ad shows on its own.
        return mSubList != null && mSubList.size() > 0 ? mSubList.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The check for position == size must come before mSubList.get(position). With 3 groups,
        // position 3 would be out of range for get, so it is answered as the ad type first.
        if (mSubList == null)
            return 0;
        else if (mSubList != null && position == mSubList.size())
            return VIEW_TABOOL_TYPE;
        else if (!TextUtils.isEmpty(mSubList.get(position).getName()))
            return VIEW_TYPE_GROUP;

        return VIEW_TYPE_STANDING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_GROUP:
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                groupViewHolder.onBind(position);

                break;

            case VIEW_TYPE_STANDING:
                StandingRowViewHolder standingRowViewHolder = (StandingRowViewHolder) holder;
                standingRowViewHolder.onBind(position);

                break;
            case VIEW_TABOOL_TYPE:
                TaboolaAdViewHolder taboolaAdViewHolder = (TaboolaAdViewHolder) holder;
                // The ad is requested again on every bind of the ad row, using the holder's own
                // context.
                taboolaAdViewHolder.showTaboolaAd(taboolaAdViewHolder.itemView.getContext(), mTaboolaFeedKey);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                View groupView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_football_group_standing, parent, false);
                return new GroupViewHolder(groupView);

            case VIEW_TYPE_STANDING:
                View standingView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_football_rcl_standing, parent, false);
                return new StandingRowViewHolder(standingView);
            case VIEW_TABOOL_TYPE:
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_taboola, parent, false);
                return new TaboolaAdViewHolder(adView);
        }
        return null;
    }

    /**
     * A null argument is ignored and keeps the current rows. Otherwise the contents are replaced
     * and the whole list is redrawn; an empty list leaves 0 items.
     */
    public void setList(List<Group> groups) {
        if (groups == null)
            return;

        ensureSubList();

        mSubList.clear();
        mSubList.addAll(groups);
        notifyDataSetChanged();
    }

    /* Group view holder*/
    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView tvGroup;
        private RecyclerView recyclerView;
        private GenericRecyclerAdapter mGenericAdapter;

        public GroupViewHolder(View view) {
            super(view);
            tvGroup = (TextView) view.findViewById(R.id.tv_group_name);
            recyclerView = (RecyclerView) view.findViewById(R.id.item_rcl);
            mGenericAdapter = new GenericAdapterBuilder()
                    .addModel(R.layout.item_footaball_team_standings, StandingMatchViewHolder.class, Sublist.class)
                    .execute();

            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mGenericAdapter);
        }

        public void onBind(final int position) {

            // This holder is only chosen for groups with a non-empty name, so the empty-string
            // branch is a fallback.
            tvGroup.setText(!TextUtils.isEmpty(mSubList.get(position).getName()) ? mSubList.get(position).getName() : "");
            // Only a group with a teams object pushes its team list into the nested adapter.
            if (mSubList.get(position).getTeams() != null) {
                mGenericAdapter.setList(mSubList.get(position).getTeams().getTeam());
            }
        }
    }

    /* standing item row view holder*/
    public class StandingRowViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rclStanding;
        private GenericRecyclerAdapter mGenericAdapter;

        public StandingRowViewHolder(View view) {
            super(view);
            rclStanding = (RecyclerView) view.findViewById(R.id.rcl_view);

            mGenericAdapter = new GenericAdapterBuilder()
                    .addModel(R.layout.item_footaball_team_standings, StandingMatchViewHolder.class, Sublist.class)
                    .execute();

            rclStanding.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            rclStanding.setAdapter(mGenericAdapter);
        }

        public void onBind(final int position) {

            if (mSubList.get(position).getTeams() != null) {
                mGenericAdapter.setList(mSubList.get(position).getTeams().getTeam());
            }
        }
    }
}
