/*
 * Holds the five text views of one scorecard_summary_row_layout row under a LinearLayout root, so
 * callers can set the extras, totals and yet-to-bat text without repeated lookups. inflate builds
 * the row and hands it to bind, and bind can also wrap a row view that already exists.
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

public final class ScorecardSummaryRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraTvTextId;

  @NonNull
  public final TextView extrasTv;

  @NonNull
  public final TextView totalExtrasTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView yetToBatTv;

  public ScorecardSummaryRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraTvTextId, @NonNull TextView extrasTv, @NonNull TextView totalExtrasTv,
      @NonNull TextView totalTv, @NonNull TextView yetToBatTv) {
    this.rootView = rootView;
    this.extraTvTextId = extraTvTextId;
    this.extrasTv = extrasTv;
    this.totalExtrasTv = totalExtrasTv;
    this.totalTv = totalTv;
    this.yetToBatTv = yetToBatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardSummaryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardSummaryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.scorecard_summary_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the scorecard header's bind, the root is cast only at the end, so a root that is not a
   * LinearLayout still has all five ids checked first and then fails with ClassCastException.
   */
  @NonNull
  public static ScorecardSummaryRowLayoutBinding bind(@NonNull View rootView) {
    // Carries the current id out of the labeled block; if extras_tv and total_tv were both absent,
    // only extras_tv would be named, since it is tried first.
    int id;
    missingId: {
      id = R.id.extra_tv_text_id;
      TextView extraTvTextId = ViewBindings.findChildViewById(rootView, id);
      if (extraTvTextId == null) {
        break missingId;
      }

      id = R.id.extras_tv;
      TextView extrasTv = ViewBindings.findChildViewById(rootView, id);
      if (extrasTv == null) {
        break missingId;
      }

      id = R.id.total_extras_tv;
      TextView totalExtrasTv = ViewBindings.findChildViewById(rootView, id);
      if (totalExtrasTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.yet_to_bat_tv;
      TextView yetToBatTv = ViewBindings.findChildViewById(rootView, id);
      if (yetToBatTv == null) {
        break missingId;
      }

      return new ScorecardSummaryRowLayoutBinding((LinearLayout) rootView, extraTvTextId, extrasTv,
          totalExtrasTv, totalTv, yetToBatTv);
    }
    // Turns the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
