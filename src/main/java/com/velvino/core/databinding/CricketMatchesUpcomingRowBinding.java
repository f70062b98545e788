/*
 * Wraps one inflated cricket_matches_upcoming_row layout and exposes its views as final fields, so
 * callers can fill in a row without repeated findViewById calls. There are thirteen view fields,
 * and one of them, llMain, is the LinearLayout root itself. Callers either use an inflate
 * overload, which creates the tree, or hand an already inflated view to bind. Both paths end in
 * bind, which resolves each id in turn and then calls the constructor. If any id is missing, bind
 * throws a NullPointerException naming it, so a layout edit that drops or renames a view fails at
 * bind time rather than at first use.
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
 * Instances are fixed holders: the constructor sets every field once and nothing reassigns it.
 */
public final class CricketMatchesUpcomingRowBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bell;

  @NonNull
  public final AppCompatImageView ivPlayerOne;

  @NonNull
  public final AppCompatImageView ivPlayerTwo;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final LinearLayout teams;

  @NonNull
  public final StyledTextView tvDateTime;

  @NonNull
  public final StyledTextView tvGameSubStatus;

  @NonNull
  public final StyledTextView tvPlayerOne;

  @NonNull
  public final StyledTextView tvPlayerTwo;

  @NonNull
  public final StyledTextView tvSeriesName;

  @NonNull
  public final StyledTextView tvTitle;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, which calls
   * this only after every lookup succeeded.
   */
  public CricketMatchesUpcomingRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bell, @NonNull AppCompatImageView ivPlayerOne,
      @NonNull AppCompatImageView ivPlayerTwo, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlPlayer1, @NonNull LinearLayout teams,
      @NonNull StyledTextView tvDateTime, @NonNull StyledTextView tvGameSubStatus,
      @NonNull StyledTextView tvPlayerOne, @NonNull StyledTextView tvPlayerTwo,
      @NonNull StyledTextView tvSeriesName, @NonNull StyledTextView tvTitle) {
    this.rootView = rootView;
    this.bell = bell;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llDate = llDate;
    this.llMain = llMain;
    this.rlPlayer1 = rlPlayer1;
    this.teams = teams;
    this.tvDateTime = tvDateTime;
    this.tvGameSubStatus = tvGameSubStatus;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the row goes into a ViewGroup.
   */
  @NonNull
  public static CricketMatchesUpcomingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketMatchesUpcomingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.cricket_matches_upcoming_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketMatchesUpcomingRowBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below.
    missingId: {
      id = R.id.bell;
      AppCompatImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // No lookup and no missing-id check for this field, since the root is reused.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.teams;
      LinearLayout teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      StyledTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_status;
      StyledTextView tvGameSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubStatus == null) {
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

      id = R.id.tv_series_name;
      StyledTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CricketMatchesUpcomingRowBinding((LinearLayout) rootView, bell, ivPlayerOne,
          ivPlayerTwo, llDate, llMain, rlPlayer1, teams, tvDateTime, tvGameSubStatus, tvPlayerOne,
          tvPlayerTwo, tvSeriesName, tvTitle);
    }
    // Example: if tv_title were absent, id would still equal R.id.tv_title here and the message
    // would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
