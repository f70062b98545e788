/*
 * Binds the item_live_football_standins resource to typed references for its twenty-three child
 * views under a CardView root. inflate creates the view hierarchy, optionally adds it to a parent,
 * and hands it to bind. bind resolves each child by id in declaration order and builds the binding
 * only if every one exists; otherwise it throws a NullPointerException naming the first missing
 * id. The resulting object only holds references, so all later reads and changes go straight to
 * the views it holds.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemLiveFootballStandinsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a CardView, which means bind must be given a view
   * whose runtime type is CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final NetworkImageView ivPlayerOne;

  @NonNull
  public final NetworkImageView ivPlayerTwo;

  @NonNull
  public final AppCompatImageView llGoalIcon;

  @NonNull
  public final LinearLayout llPlayerOneGoal;

  @NonNull
  public final LinearLayout llPlayerTwoGoal;

  @NonNull
  public final RelativeLayout llScore;

  @NonNull
  public final RelativeLayout rlPinContainer;

  @NonNull
  public final LinearLayout rlScore;

  @NonNull
  public final RelativeLayout rlShoootouts;

  @NonNull
  public final RelativeLayout rlTeam;

  @NonNull
  public final RelativeLayout rlTeama;

  @NonNull
  public final RobotoRegularTextView tvDate;

  @NonNull
  public final RobotoRegularTextView tvMatchStatus;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final RobotoRegularTextView tvPlayerOne;

  @NonNull
  public final RobotoRegularTextView tvPlayerTwo;

  /**
   * Both score views are bound as RobotoBoldTextView, while the other text views in this layout
   * use RobotoRegularTextView or TextView. A layout change to either score view's class must be
   * matched here, or binding fails with a ClassCastException.
   */
  @NonNull
  public final RobotoBoldTextView tvScoreOne;

  @NonNull
  public final RobotoBoldTextView tvScoreTwo;

  @NonNull
  public final RobotoRegularTextView tvSeriesName;

  @NonNull
  public final RobotoRegularTextView tvShootoutText;

  @NonNull
  public final RobotoRegularTextView tvTime;

  /**
   * Typed as a plain View, so any widget class carrying the id view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Assigns all twenty-three references unchanged and performs no lookups or null checks. Argument
   * order must match the parameter list exactly, since many neighbours share a type and a swap
   * would still compile.
   */
  public ItemLiveFootballStandinsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout centerLayout, @NonNull NetworkImageView ivPlayerOne,
      @NonNull NetworkImageView ivPlayerTwo, @NonNull AppCompatImageView llGoalIcon,
      @NonNull LinearLayout llPlayerOneGoal, @NonNull LinearLayout llPlayerTwoGoal,
      @NonNull RelativeLayout llScore, @NonNull RelativeLayout rlPinContainer,
      @NonNull LinearLayout rlScore, @NonNull RelativeLayout rlShoootouts,
      @NonNull RelativeLayout rlTeam, @NonNull RelativeLayout rlTeama,
      @NonNull RobotoRegularTextView tvDate, @NonNull RobotoRegularTextView tvMatchStatus,
      @NonNull TextView tvPin, @NonNull RobotoRegularTextView tvPlayerOne,
      @NonNull RobotoRegularTextView tvPlayerTwo, @NonNull RobotoBoldTextView tvScoreOne,
      @NonNull RobotoBoldTextView tvScoreTwo, @NonNull RobotoRegularTextView tvSeriesName,
      @NonNull RobotoRegularTextView tvShootoutText, @NonNull RobotoRegularTextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llGoalIcon = llGoalIcon;
    this.llPlayerOneGoal = llPlayerOneGoal;
    this.llPlayerTwoGoal = llPlayerTwoGoal;
    this.llScore = llScore;
    this.rlPinContainer = rlPinContainer;
    this.rlScore = rlScore;
    this.rlShoootouts = rlShoootouts;
    this.rlTeam = rlTeam;
    this.rlTeama = rlTeama;
    this.tvDate = tvDate;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPin = tvPin;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvShootoutText = tvShootoutText;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFootballStandinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root is created without container layout
    // params and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFootballStandinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off at inflate time, so parent only shapes the layout params. The
    // explicit addView below then does the attach, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_football_standins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveFootballStandinsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is overwritten before each
    // findChildViewById call, after a break it names exactly the view that was absent.
    int id;
    // Any failed lookup leaves this labeled block early. Normal completion is impossible because
    // the block ends in a return, so reaching the code after it always means a child was missing.
    missingId: {
      id = R.id.center_layout;
      // findChildViewById is generic, so the result is cast to the declared type of the variable
      // here. If a view with this id exists but has a different class, a ClassCastException is
      // thrown, not the missing-id exception.
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iv_player_one;
      NetworkImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOne == null) {
        break missingId;
      }

      id = R.id.iv_player_two;
      NetworkImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwo == null) {
        break missingId;
      }

      id = R.id.ll_goal_icon;
      AppCompatImageView llGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (llGoalIcon == null) {
        break missingId;
      }

      id = R.id.ll_player_one_goal;
      LinearLayout llPlayerOneGoal = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerOneGoal == null) {
        break missingId;
      }

      id = R.id.ll_player_two_goal;
      LinearLayout llPlayerTwoGoal = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerTwoGoal == null) {
        break missingId;
      }

      id = R.id.ll_score;
      RelativeLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rl_pin_container;
      RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPinContainer == null) {
        break missingId;
      }

      id = R.id.rl_score;
      LinearLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rl_shoootouts;
      RelativeLayout rlShoootouts = ViewBindings.findChildViewById(rootView, id);
      if (rlShoootouts == null) {
        break missingId;
      }

      id = R.id.rl_team;
      RelativeLayout rlTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlTeam == null) {
        break missingId;
      }

      id = R.id.rl_teama;
      RelativeLayout rlTeama = ViewBindings.findChildViewById(rootView, id);
      if (rlTeama == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RobotoRegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      RobotoRegularTextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_player_one;
      RobotoRegularTextView tvPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOne == null) {
        break missingId;
      }

      id = R.id.tv_player_two;
      RobotoRegularTextView tvPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwo == null) {
        break missingId;
      }

      id = R.id.tv_score_one;
      RobotoBoldTextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_score_two;
      RobotoBoldTextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      RobotoRegularTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_shootout_text;
      RobotoRegularTextView tvShootoutText = ViewBindings.findChildViewById(rootView, id);
      if (tvShootoutText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RobotoRegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last of the twenty-three lookups; a new required child added to the layout needs its
      // own step, field and constructor parameter in the same order.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only once every lookup has returned non-null, and casts the root to CardView,
      // matching the type getRoot promises.
      return new ItemLiveFootballStandinsBinding((CardView) rootView, centerLayout, ivPlayerOne,
          ivPlayerTwo, llGoalIcon, llPlayerOneGoal, llPlayerTwoGoal, llScore, rlPinContainer,
          rlScore, rlShoootouts, rlTeam, rlTeama, tvDate, tvMatchStatus, tvPin, tvPlayerOne,
          tvPlayerTwo, tvScoreOne, tvScoreTwo, tvSeriesName, tvShootoutText, tvTime, view);
    }
    // Example: if rl_team is found but rl_teama is not, id holds R.id.rl_teama at this point.
    // getResourceName turns it into a name of the form package:id/rl_teama for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
