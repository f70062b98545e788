/*
 * Binds the scorecard_fallofwickets_row_layout layout: a linear-layout root holding two text
 * views, batsmenNameTv and batsmenScoreTv. Both inflate methods end in bind, or a caller can bind
 * an existing view. bind finds the name view first, then the score view, and builds the holder
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ScorecardFallofwicketsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batsmenNameTv;

  @NonNull
  public final TextView batsmenScoreTv;

  public ScorecardFallofwicketsRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batsmenNameTv, @NonNull TextView batsmenScoreTv) {
    this.rootView = rootView;
    this.batsmenNameTv = batsmenNameTv;
    this.batsmenScoreTv = batsmenScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardFallofwicketsRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardFallofwicketsRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the explicit addView below attaches only when
    // asked, and fails if parent is null at that point.
    View root = inflater.inflate(R.layout.scorecard_fallofwickets_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardFallofwicketsRowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it names the failing view. If both views are
    // absent, batsmen_name_tv is reported because it is checked first.
    missingId: {
      id = R.id.batsmen_name_tv;
      TextView batsmenNameTv = ViewBindings.findChildViewById(rootView, id);
      if (batsmenNameTv == null) {
        break missingId;
      }

      id = R.id.batsmen_score_tv;
      TextView batsmenScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (batsmenScoreTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException here.
      return new ScorecardFallofwicketsRowLayoutBinding((LinearLayout) rootView, batsmenNameTv,
          batsmenScoreTv);
    }
    // The failing id is resolved to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
