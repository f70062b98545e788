/*
 * Holds typed references to the five child views of one rich candidate row, rooted at a
 * RelativeLayout. inflate creates the row detached, optionally adds it to a parent, then calls
 * bind, which throws a NullPointerException naming the first child id it cannot find.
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

import com.velvino.core.R;

public final class RichCandidateRowBinding implements ViewBinding {
  /**
   * getRoot exposes this as a RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLlRow;

  @NonNull
  public final TextView idTvCandidates;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvStrikeRate;

  @NonNull
  public final TextView idTvWinners;

  public RichCandidateRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idLlRow,
      @NonNull TextView idTvCandidates, @NonNull TextView idTvName,
      @NonNull TextView idTvStrikeRate, @NonNull TextView idTvWinners) {
    this.rootView = rootView;
    this.idLlRow = idLlRow;
    this.idTvCandidates = idTvCandidates;
    this.idTvName = idTvName;
    this.idTvStrikeRate = idTvStrikeRate;
    this.idTvWinners = idTvWinners;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichCandidateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container; the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichCandidateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and the view is added below, so the row is never
    // attached twice.
    View root = inflater.inflate(R.layout.rich_candidate_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichCandidateRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from id_ll_row to id_tv_winners; the first null lookup breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.id_ll_row;
      LinearLayout idLlRow = ViewBindings.findChildViewById(rootView, id);
      if (idLlRow == null) {
        break missingId;
      }

      id = R.id.id_tv_candidates;
      TextView idTvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (idTvCandidates == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_strike_rate;
      TextView idTvStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (idTvStrikeRate == null) {
        break missingId;
      }

      id = R.id.id_tv_winners;
      TextView idTvWinners = ViewBindings.findChildViewById(rootView, id);
      if (idTvWinners == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new RichCandidateRowBinding((RelativeLayout) rootView, idLlRow, idTvCandidates,
          idTvName, idTvStrikeRate, idTvWinners);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
