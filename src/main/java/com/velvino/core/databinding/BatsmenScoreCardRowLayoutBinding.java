/*
 * Binds one row of a batsmen scorecard: a LinearLayout holding seven text views and one image
 * view, each exposed as a final field. The inflate overloads create the row from its layout and
 * call bind. bind finds the eight children by ID and either returns a complete binding or throws
 * naming the first missing one. A list adapter can inflate one binding per row and then set text
 * on the fields directly.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class BatsmenScoreCardRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batsmanBalls;

  @NonNull
  public final TextView batsmanFours;

  @NonNull
  public final TextView batsmanName;

  @NonNull
  public final TextView batsmanOutDescription;

  @NonNull
  public final TextView batsmanRuns;

  @NonNull
  public final TextView batsmanSixes;

  @NonNull
  public final TextView batsmanStrikeRate;

  /**
   * Image view, distinct from the seven TextView fields; code that fills text must not treat it as
   * one.
   */
  @NonNull
  public final AppCompatImageView ivDuck;

  public BatsmenScoreCardRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batsmanBalls, @NonNull TextView batsmanFours,
      @NonNull TextView batsmanName, @NonNull TextView batsmanOutDescription,
      @NonNull TextView batsmanRuns, @NonNull TextView batsmanSixes,
      @NonNull TextView batsmanStrikeRate, @NonNull AppCompatImageView ivDuck) {
    this.rootView = rootView;
    this.batsmanBalls = batsmanBalls;
    this.batsmanFours = batsmanFours;
    this.batsmanName = batsmanName;
    this.batsmanOutDescription = batsmanOutDescription;
    this.batsmanRuns = batsmanRuns;
    this.batsmanSixes = batsmanSixes;
    this.batsmanStrikeRate = batsmanStrikeRate;
    this.ivDuck = ivDuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatsmenScoreCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which suits a caller that adds the row to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatsmenScoreCardRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row's LinearLayout. Attachment, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.batsmen_score_card_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatsmenScoreCardRowLayoutBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress so the exception after the block can report which
    // view was missing.
    int id;
    // The eight lookups run in the order the fields are declared, and the first null breaks out of
    // the block. For example, if both batsman_runs and iv_duck are absent, only batsman_runs is
    // reported.
    missingId: {
      id = R.id.batsman_balls;
      // findChildViewById searches the root's descendants, so each ID must belong to a view inside
      // the row rather than to the row itself.
      TextView batsmanBalls = ViewBindings.findChildViewById(rootView, id);
      if (batsmanBalls == null) {
        break missingId;
      }

      id = R.id.batsman_fours;
      TextView batsmanFours = ViewBindings.findChildViewById(rootView, id);
      if (batsmanFours == null) {
        break missingId;
      }

      id = R.id.batsman_name;
      TextView batsmanName = ViewBindings.findChildViewById(rootView, id);
      if (batsmanName == null) {
        break missingId;
      }

      id = R.id.batsman_out_description;
      TextView batsmanOutDescription = ViewBindings.findChildViewById(rootView, id);
      if (batsmanOutDescription == null) {
        break missingId;
      }

      id = R.id.batsman_runs;
      TextView batsmanRuns = ViewBindings.findChildViewById(rootView, id);
      if (batsmanRuns == null) {
        break missingId;
      }

      id = R.id.batsman_sixes;
      TextView batsmanSixes = ViewBindings.findChildViewById(rootView, id);
      if (batsmanSixes == null) {
        break missingId;
      }

      id = R.id.batsman_strike_rate;
      TextView batsmanStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (batsmanStrikeRate == null) {
        break missingId;
      }

      id = R.id.iv_duck;
      // Last required child: reaching the return below means all eight lookups succeeded.
      AppCompatImageView ivDuck = ViewBindings.findChildViewById(rootView, id);
      if (ivDuck == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BatsmenScoreCardRowLayoutBinding((LinearLayout) rootView, batsmanBalls,
          batsmanFours, batsmanName, batsmanOutDescription, batsmanRuns, batsmanSixes,
          batsmanStrikeRate, ivDuck);
    }
    // Converts the numeric ID into its full resource name, for example one ending in
    // "id/batsman_runs", so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
