/*
 * Gives typed access to the fourteen child views of the cricket_matches_now_row layout under its
 * LinearLayout root. inflate builds the row and passes its root to bind. bind looks up every child
 * by id in a fixed order. It stops at the first missing one with a NullPointerException naming it,
 * and otherwise hands all of them to the constructor. The fields are final, so each binding stays
 * tied to the single row view it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

/**
 * Calling bind twice on the same row yields two bindings over the same view objects, since bind
 * only looks views up and creates none.
 */
public final class CricketMatchesNowRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayerOne;

  @NonNull
  public final AppCompatImageView ivPlayerTwo;

  @NonNull
  public final LinearLayout llScoreDetails;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final RelativeLayout rlSecondTeam;

  /**
   * Eight of the text fields are StyledTextView; bind only requires that the view under each id
   * can be cast to that type.
   */
  @NonNull
  public final StyledTextView titleTv;

  @NonNull
  public final StyledTextView tvMatchPeriod;

  @NonNull
  public final StyledTextView tvPlayerOne;

  @NonNull
  public final StyledTextView tvPlayerTwo;

  @NonNull
  public final StyledTextView tvScoreOne;

  @NonNull
  public final StyledTextView tvScoreTwo;

  @NonNull
  public final StyledTextView tvSeriesName;

  @NonNull
  public final StyledTextView tvStatus;

  /**
   * Typed as a plain View, so a view of any class under view_empty satisfies the lookup.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Parameters follow the same order as the lookups in bind; swapping two of the same type, such
   * as tvScoreOne and tvScoreTwo, would compile and silently switch them.
   */
  public CricketMatchesNowRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayerOne, @NonNull AppCompatImageView ivPlayerTwo,
      @NonNull LinearLayout llScoreDetails, @NonNull RelativeLayout rlPlayer1,
      @NonNull RelativeLayout rlSecondTeam, @NonNull StyledTextView titleTv,
      @NonNull StyledTextView tvMatchPeriod, @NonNull StyledTextView tvPlayerOne,
      @NonNull StyledTextView tvPlayerTwo, @NonNull StyledTextView tvScoreOne,
      @NonNull StyledTextView tvScoreTwo, @NonNull StyledTextView tvSeriesName,
      @NonNull StyledTextView tvStatus, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llScoreDetails = llScoreDetails;
    this.rlPlayer1 = rlPlayer1;
    this.rlSecondTeam = rlSecondTeam;
    this.titleTv = titleTv;
    this.tvMatchPeriod = tvMatchPeriod;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvStatus = tvStatus;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static CricketMatchesNowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketMatchesNowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the row root; addView below attaches it when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the images first, then the score container, the two team layouts, the texts, and
   * view_empty last; if tv_status and view_empty are both missing, the message names tv_status.
   */
  @NonNull
  public static CricketMatchesNowRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_player_one;
      AppCompatImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOne == null) {
        break missingId;
      }

      id = R.id.iv_player_two;
      AppCompatImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwo == null) {
        break missingId;
      }

      id = R.id.ll_score_details;
      LinearLayout llScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDetails == null) {
        break missingId;
      }

      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.rl_second_team;
      RelativeLayout rlSecondTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondTeam == null) {
        break missingId;
      }

      id = R.id.title_tv;
      StyledTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_match_period;
      StyledTextView tvMatchPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPeriod == null) {
        break missingId;
      }

      id = R.id.tv_player_one;
      StyledTextView tvPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOne == null) {
        break missingId;
      }

      id = R.id.tv_player_two;
      StyledTextView tvPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwo == null) {
        break missingId;
      }

      id = R.id.tv_score_one;
      StyledTextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_score_two;
      StyledTextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      StyledTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      StyledTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fourteen children exist under rootView.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a LinearLayout.
      return new CricketMatchesNowRowBinding((LinearLayout) rootView, ivPlayerOne, ivPlayerTwo,
          llScoreDetails, rlPlayer1, rlSecondTeam, titleTv, tvMatchPeriod, tvPlayerOne,
          tvPlayerTwo, tvScoreOne, tvScoreTwo, tvSeriesName, tvStatus, viewEmpty);
    }
    // Builds the message from the resource name of the failing id, giving the view's name in place
    // of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
