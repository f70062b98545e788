/*
 * Builds a typed holder for the item_recent_football_standings layout, with a LinearLayout root
 * and eleven required children. These are two NetworkImageView image views, two RelativeLayout
 * containers, six RobotoRegularTextView text views and one RobotoBoldTextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the eleven ids in a fixed
 * order and creates the holder only if every one is found. Callers then write text and images
 * straight into the public final fields.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemRecentFootballStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView ivPlayerOne;

  @NonNull
  public final NetworkImageView ivPlayerTwo;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final RelativeLayout rlTeam;

  @NonNull
  public final RobotoRegularTextView tvAggreate;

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
  public final RobotoBoldTextView tvTime;

  public ItemRecentFootballStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView ivPlayerOne, @NonNull NetworkImageView ivPlayerTwo,
      @NonNull RelativeLayout rlPlayer1, @NonNull RelativeLayout rlTeam,
      @NonNull RobotoRegularTextView tvAggreate, @NonNull RobotoRegularTextView tvPlayerOne,
      @NonNull RobotoRegularTextView tvPlayerTwo, @NonNull RobotoRegularTextView tvScoreOne,
      @NonNull RobotoRegularTextView tvScoreTwo, @NonNull RobotoRegularTextView tvSeriesName,
      @NonNull RobotoBoldTextView tvTime) {
    this.rootView = rootView;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.rlPlayer1 = rlPlayer1;
    this.rlTeam = rlTeam;
    this.tvAggreate = tvAggreate;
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
  public static ItemRecentFootballStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFootballStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while leaving attach false gives the root layout parameters for that parent
    // without adding it. The conditional addView does the adding, so the root never ends up in
    // parent twice.
    View root = inflater.inflate(R.layout.item_recent_football_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFootballStandingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields. Moving a lookup changes which id is reported when
    // more than one is absent, but it does not change a successful result.
    missingId: {
      id = R.id.iv_player_one;
      // The Volley NetworkImageView type is fixed by this declaration. If the layout uses a plain
      // ImageView under this id, the assignment throws ClassCastException.
      NetworkImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOne == null) {
        break missingId;
      }

      id = R.id.iv_player_two;
      NetworkImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwo == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself. So rl_player1 and rl_team
      // are found even if they are nested, and text views inside them are found too.
      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.rl_team;
      RelativeLayout rlTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlTeam == null) {
        break missingId;
      }

      id = R.id.tv_aggreate;
      RobotoRegularTextView tvAggreate = ViewBindings.findChildViewById(rootView, id);
      if (tvAggreate == null) {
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
      // tv_time is the only child typed RobotoBoldTextView. If the layout switches it to the
      // regular font class, the cast on this assignment fails.
      RobotoBoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Six of these arguments are RobotoRegularTextView and two are NetworkImageView. If their
      // order is swapped against the constructor, it still compiles but fills the wrong fields.
      return new ItemRecentFootballStandingsBinding((LinearLayout) rootView, ivPlayerOne,
          ivPlayerTwo, rlPlayer1, rlTeam, tvAggreate, tvPlayerOne, tvPlayerTwo, tvScoreOne,
          tvScoreTwo, tvSeriesName, tvTime);
    }
    // Example: if only tv_score_two is absent, the first eight lookups succeed, id holds
    // R.id.tv_score_two, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
