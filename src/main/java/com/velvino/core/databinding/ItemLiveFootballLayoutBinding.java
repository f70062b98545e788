/*
 * Binds the item_live_football_layout resource to typed references for its twelve child views
 * under a LinearLayout root. Both inflate overloads end in bind, and callers that already hold an
 * inflated view can call bind directly. bind looks up each child by id in a fixed order and builds
 * the binding only once every lookup has succeeded. The first id it fails to find is reported by
 * resource name in a NullPointerException. All references are final and set once in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemLiveFootballLayoutBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView ivPlayerOne;

  @NonNull
  public final NetworkImageView ivPlayerTwo;

  @NonNull
  public final RelativeLayout rlPinContainer;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final LinearLayout rlTeam;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final RobotoRegularTextView tvPlayerOne;

  @NonNull
  public final RobotoRegularTextView tvPlayerTwo;

  @NonNull
  public final RobotoRegularTextView tvScoreOne;

  @NonNull
  public final RobotoRegularTextView tvScoreTwo;

  @NonNull
  public final RobotoRegularTextView tvSeriesName;

  @NonNull
  public final RobotoRegularTextView tvTime;

  /**
   * Stores the given views without checking them. Only bind guarantees that each one was found, so
   * code calling this directly must pass matching, non-null views itself.
   */
  public ItemLiveFootballLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView ivPlayerOne, @NonNull NetworkImageView ivPlayerTwo,
      @NonNull RelativeLayout rlPinContainer, @NonNull RelativeLayout rlPlayer1,
      @NonNull LinearLayout rlTeam, @NonNull TextView tvPin,
      @NonNull RobotoRegularTextView tvPlayerOne, @NonNull RobotoRegularTextView tvPlayerTwo,
      @NonNull RobotoRegularTextView tvScoreOne, @NonNull RobotoRegularTextView tvScoreTwo,
      @NonNull RobotoRegularTextView tvSeriesName, @NonNull RobotoRegularTextView tvTime) {
    this.rootView = rootView;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.rlPinContainer = rlPinContainer;
    this.rlPlayer1 = rlPlayer1;
    this.rlTeam = rlTeam;
    this.tvPin = tvPin;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFootballLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFootballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens just below, and parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_live_football_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFootballLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, it still holds
    // the id that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and falls through to the
    // throw below. Lookups run top to bottom, so only the first missing id is ever reported.
    missingId: {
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

      id = R.id.rl_pin_container;
      RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPinContainer == null) {
        break missingId;
      }

      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.rl_team;
      LinearLayout rlTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlTeam == null) {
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
      RobotoRegularTextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_score_two;
      RobotoRegularTextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      RobotoRegularTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RobotoRegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws a ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ItemLiveFootballLayoutBinding((LinearLayout) rootView, ivPlayerOne, ivPlayerTwo,
          rlPinContainer, rlPlayer1, rlTeam, tvPin, tvPlayerOne, tvPlayerTwo, tvScoreOne,
          tvScoreTwo, tvSeriesName, tvTime);
    }
    // Example: if every view up to tv_player_two is found but tv_score_one is not, id still holds
    // R.id.tv_score_one. getResourceName turns it into a name of the form package:id/tv_score_one,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
