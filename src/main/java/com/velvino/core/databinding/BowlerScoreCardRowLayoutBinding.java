/*
 * Binds the six text views of one bowler row in the bowler_score_card_row_layout resource: name,
 * overs, maidens, runs, wickets and economy rate. The inflate methods create the view tree and
 * pass its root to bind. bind resolves each view by id and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class BowlerScoreCardRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bowlerEconomyRate;

  @NonNull
  public final TextView bowlerMaiden;

  @NonNull
  public final TextView bowlerName;

  @NonNull
  public final TextView bowlerOvers;

  @NonNull
  public final TextView bowlerRuns;

  @NonNull
  public final TextView bowlerWickets;

  /**
   * Takes views that are already resolved and stores them unchecked; use bind or inflate to get
   * the missing-view check.
   */
  public BowlerScoreCardRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bowlerEconomyRate, @NonNull TextView bowlerMaiden,
      @NonNull TextView bowlerName, @NonNull TextView bowlerOvers, @NonNull TextView bowlerRuns,
      @NonNull TextView bowlerWickets) {
    this.rootView = rootView;
    this.bowlerEconomyRate = bowlerEconomyRate;
    this.bowlerMaiden = bowlerMaiden;
    this.bowlerName = bowlerName;
    this.bowlerOvers = bowlerOvers;
    this.bowlerRuns = bowlerRuns;
    this.bowlerWickets = bowlerWickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BowlerScoreCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BowlerScoreCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the parent, which must then
    // be non-null, receives the root through addView.
    View root = inflater.inflate(R.layout.bowler_score_card_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order economy rate, maiden, name, overs, runs, wickets. A row lacking
   * both bowler_name and bowler_runs is therefore reported as missing bowler_name.
   */
  @NonNull
  public static BowlerScoreCardRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was just
    // looked up and not found.
    missingId: {
      id = R.id.bowler_economy_rate;
      TextView bowlerEconomyRate = ViewBindings.findChildViewById(rootView, id);
      if (bowlerEconomyRate == null) {
        break missingId;
      }

      id = R.id.bowler_maiden;
      TextView bowlerMaiden = ViewBindings.findChildViewById(rootView, id);
      if (bowlerMaiden == null) {
        break missingId;
      }

      id = R.id.bowler_name;
      TextView bowlerName = ViewBindings.findChildViewById(rootView, id);
      if (bowlerName == null) {
        break missingId;
      }

      id = R.id.bowler_overs;
      TextView bowlerOvers = ViewBindings.findChildViewById(rootView, id);
      if (bowlerOvers == null) {
        break missingId;
      }

      id = R.id.bowler_runs;
      TextView bowlerRuns = ViewBindings.findChildViewById(rootView, id);
      if (bowlerRuns == null) {
        break missingId;
      }

      id = R.id.bowler_wickets;
      TextView bowlerWickets = ViewBindings.findChildViewById(rootView, id);
      if (bowlerWickets == null) {
        break missingId;
      }

      return new BowlerScoreCardRowLayoutBinding((LinearLayout) rootView, bowlerEconomyRate,
          bowlerMaiden, bowlerName, bowlerOvers, bowlerRuns, bowlerWickets);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
