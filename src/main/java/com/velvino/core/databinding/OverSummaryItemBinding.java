/*
 * Connects the views of the over_summary_item layout to typed fields: a container and seven text
 * views. Either inflate overload builds the layout and passes its root to bind. bind looks up each
 * child by id in declaration order and builds the instance from the results. It stops at the first
 * missing child with an exception naming that id. The binding only keeps the references it was
 * given.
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

public final class OverSummaryItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to LinearLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final LinearLayout llEndOfOver;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView summaryInfoLeft;

  /**
   * tvBatsman, tvBatsman1 and tvBatsman2 come from three separate ids, and each is required on its
   * own.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvBatsman;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvBatsman1;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvBatsman2;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvBowler;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvBowler1;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvTotalRun;

  /**
   * Stores each view without any check. bind supplies only non-null values, but direct callers
   * must do the same themselves.
   */
  public OverSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndOfOver, @NonNull TextView summaryInfoLeft,
      @NonNull TextView tvBatsman, @NonNull TextView tvBatsman1, @NonNull TextView tvBatsman2,
      @NonNull TextView tvBowler, @NonNull TextView tvBowler1, @NonNull TextView tvTotalRun) {
    this.rootView = rootView;
    this.llEndOfOver = llEndOfOver;
    this.summaryInfoLeft = summaryInfoLeft;
    this.tvBatsman = tvBatsman;
    this.tvBatsman1 = tvBatsman1;
    this.tvBatsman2 = tvBatsman2;
    this.tvBowler = tvBowler;
    this.tvBowler1 = tvBowler1;
    this.tvTotalRun = tvTotalRun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.over_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight required lookups follow, and id is overwritten before each one. Whenever the block is
    // left early, id holds the id that failed.
    missingId: {
      id = R.id.ll_end_of_over;
      LinearLayout llEndOfOver = ViewBindings.findChildViewById(rootView, id);
      if (llEndOfOver == null) {
        break missingId;
      }

      id = R.id.summary_info_left;
      TextView summaryInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoLeft == null) {
        break missingId;
      }

      id = R.id.tv_batsman;
      TextView tvBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsman == null) {
        break missingId;
      }

      // The numbered batsman and bowler lookups each need their own id in the layout. Finding
      // tv_batsman does not satisfy tv_batsman1.
      id = R.id.tv_batsman1;
      TextView tvBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsman1 == null) {
        break missingId;
      }

      id = R.id.tv_batsman2;
      TextView tvBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsman2 == null) {
        break missingId;
      }

      id = R.id.tv_bowler;
      TextView tvBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvBowler == null) {
        break missingId;
      }

      id = R.id.tv_bowler1;
      TextView tvBowler1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBowler1 == null) {
        break missingId;
      }

      id = R.id.tv_total_run;
      TextView tvTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRun == null) {
        break missingId;
      }

      // Casting the root here gives getRoot its LinearLayout type and throws a ClassCastException
      // for any other root type.
      return new OverSummaryItemBinding((LinearLayout) rootView, llEndOfOver, summaryInfoLeft,
          tvBatsman, tvBatsman1, tvBatsman2, tvBowler, tvBowler1, tvTotalRun);
    }
    // Example: if tv_bowler1 is missing, the six lookups before it succeeded, id is
    // R.id.tv_bowler1, and that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
