/*
 * Defines both sides of the commentary screen. The view receives the full list of commentary
 * assets, a filtered subset, or a call that toggles the filter bar. The presenter turns an asset
 * list into those calls: the filter methods push a subset back through setFilteredList, and the
 * is...Present methods report which filter options have matching events.
 */
package com.velvino.core.football.ui.matchdetails.commentary;

import com.velvino.core.football.ui.base.MvpPresenter;
import com.velvino.core.football.ui.base.MvpView;
import com.velvino.core.football.ui.matchdetails.pojo.commentary.Asset;
import com.velvino.core.football.ui.matchdetails.timeline.MatchEventContract;

import java.util.List;

public interface CommentaryContract {

  interface CommentaryView extends MatchEventContract.FilteredViewVisibilty {
    void bindCommentaryToList(List<Asset> assets);
    void hideFilterLayout(boolean isHide);
    void setFilteredList(List<Asset> assets);
  }

  public interface Presenter<V extends MvpView> extends MvpPresenter<V> {
    void filterForGoal(List<Asset> assetList);
    void filterForPenalty(List<Asset> assetList);
    void removeFilter(List<Asset> assetList);
    void filterForRedYellowCard(List<Asset> assetList);
    void filterForSubstitution(List<Asset> assetList);
    /**
     * Each presence check reports through a visibility setter inherited from
     * FilteredViewVisibilty, not through a return value.
     */
    void isGoalPresent(List<Asset> assetList);
    void isPenaltyPresent(List<Asset> assetList);
    void isRedYellowPresent(List<Asset> assetList);
    void isSubstitutePresent(List<Asset> assetList);
  }

}
