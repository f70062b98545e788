/*
 * Shows a match's commentary as a list with swipe-to-refresh and event filters. Resuming starts
 * the presenter's polling with the match id, and each response arrives in bindCommentaryToList.
 * That method rebuilds the adapter, keeps the full list and asks the presenter which filter
 * options have events. A filter choice reaches filterList, which hands the kept list to a
 * presenter filter whose result returns through setFilteredList. Polling stops on pause, on view
 * destruction, on error and once the match is complete.
 */
package com.velvino.core.football.ui.matchdetails.commentary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.football.footballutils.DividerItemDecorator;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.genericadapter.GenericAdapterBuilder;
import com.velvino.core.football.ui.genericadapter.GenericRecyclerAdapter;
import com.velvino.core.football.ui.matchdetails.pojo.commentary.Asset;
import com.velvino.core.football.ui.matchdetails.timeline.FilterFragment;

import java.util.List;

public class CommentaryFragment extends FilterFragment
        implements CommentaryContract.CommentaryView, SwipeRefreshLayout.OnRefreshListener {
  private RecyclerView mRecyclerView;
  public GenericRecyclerAdapter adapter;
  public LinearLayoutManager layoutManager;
  private String matchId;
  /**
   * The latest unfiltered list from the server. Every filter works from it, so switching straight
   * from one filter to another still starts from all events.
   */
  private List<Asset> assetList;
  public CommentaryPresenter<CommentaryFragment> presenter;

  public static CommentaryFragment newInstance(String id) {
    CommentaryFragment fragment = new CommentaryFragment();
    Bundle args = new Bundle();
    // The match id is kept in the arguments so a recreated fragment can restore it for refreshes.
    fragment.matchId = id;
    args.putString("matchId", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void bindCommentaryToList(List<Asset> assets) {
    // Once the match is flagged complete, polling is stopped, so the list shown is the last one
    // fetched.
    if (FootballConstants.IS_MATCH_COMPLETE) {
      presenter.stopRefreshingTimeLine();
    }
    // An empty response leaves the previous adapter and list in place and only clears the spinner
    // below. A non-empty one gets a fresh adapter showing the full list, so an active filter
    // selection is not reapplied here.
    if (assets.size() > 0) {
      llFilterLayout.setVisibility(View.VISIBLE);
      this.assetList = assets;
      adapter = new GenericAdapterBuilder()
              .addModel(R.layout.commentary_item_layout, CommentaryViewHolder.class, Asset.class)
              .execute();
      mRecyclerView.setAdapter(adapter);
      adapter.setList(assets);
      presenter.isGoalPresent(assets);
      presenter.isPenaltyPresent(assets);
      presenter.isSubstitutePresent(assets);
      presenter.isRedYellowPresent(assets);
    }
    mSwipeRefresh.setRefreshing(false);
  }

  @Override
  public void filterList(boolean isSubtitution, boolean isgoal, boolean isCard, boolean isPenalty,
      boolean isall) {
    if (isall) {
      sendGa("Football Match Commentary", "All", "Commentary");
      adapter.setList(assetList);
    } else {
      // The flags are packed into one number so that only a single selected filter picks a subset.
      // Goal alone gives 4 and calls filterForGoal, while goal plus card gives 4|2 = 6, falls to
      // default and shows the whole list, as does no flag at all.
      switch ((isSubtitution ? 8 : 0) | (isgoal ? 4 : 0) | (isCard ? 2 : 0) | (
              isPenalty ? 1 : 0)) {
        case 1:
          sendGa("Football Match Commentary", "Penalty", "Commentary");
          presenter.filterForPenalty(assetList);
          break;
        case 2:
          sendGa("Football Match Commentary", "Card", "Commentary");
          presenter.filterForRedYellowCard(assetList);
          break;
        case 4:
          sendGa("Football Match Commentary", "Goal", "Commentary");
          presenter.filterForGoal(assetList);
          break;
        case 8:
          sendGa("Football Match Commentary", "Substitution", "Commentary");
          presenter.filterForSubstitution(assetList);
          break;
        default:
          sendGa("Football Match Commentary", "All", "Commentary");
          presenter.removeFilter(assetList);
          break;
      }
    }
  }

  @Override
  public void hideFilterLayout(boolean isHide) {
    // Toggling the bar here always stops polling. The presenter's error path passes false, which
    // hides the bar.
    presenter.stopRefreshingTimeLine();
    llFilterLayout.setVisibility(isHide ? View.VISIBLE : View.GONE);
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    mRecyclerView = view.findViewById(R.id.rcl_view);
    mSwipeRefresh = view.findViewById(R.id.swipe_container);
    mProgressBar = view.findViewById(R.id.horizontal_loader);
    llFilterLayout.setVisibility(View.GONE);
    mSwipeRefresh.setOnRefreshListener(this);
    layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    if (getActivity() != null) {
      DividerItemDecorator decorator = new DividerItemDecorator(ContextCompat.getDrawable(getActivity(),
              R.drawable.divider));
      mRecyclerView.addItemDecoration(decorator);
    }
    mRecyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_timel_ine, container, false);
    if (getArguments() != null && getArguments().getString("matchId") != null) {
      matchId = getArguments().getString("matchId");
    }
    presenter = new CommentaryPresenter<>();
    presenter.onAttach(this);
    return mView;
  }

  @Override
  public void onDestroyView() {
    if (presenter != null) {
      presenter.stopRefreshingTimeLine();
    }
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.stopRefreshingTimeLine();
    }
  }

  @Override
  public void onRefresh() {
    if (isNetworkConnected()) {
      mSwipeRefresh.setRefreshing(true);
      // Stopping first resets the running flag, so the following refreshTimeLine fetches
      // immediately instead of being ignored. Filters are cleared so the fresh list shows
      // unfiltered.
      presenter.stopRefreshingTimeLine();
      if (presenter != null) {
        clearAllFilter();
        presenter.refreshTimeLine(matchId);
      }
    } else {
      showRefeshing(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Polling starts only with a network connection; otherwise the loader is hidden and nothing is
    // fetched until the next resume or refresh.
    if (isNetworkConnected()) {
      if (presenter != null) {
        presenter.refreshTimeLine(matchId);
      }
    } else {
      showLoading(false);
    }
  }

  @Override
  public void setFilteredList(List<Asset> assets) {
    // A filtered list that arrives before the first non-empty response is dropped, because no
    // adapter exists yet.
    if (adapter != null)
      adapter.setList(assets);
  }
}
