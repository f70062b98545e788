/*
 * Binds a phase card layout: inflate builds the tree from its resource, bind finds two CardViews
 * and two TextViews under the RelativeLayout root by id, and the constructor keeps them. Both
 * entry paths meet in bind, so a layout lacking any of the four ids throws the same
 * NullPointerException with that id's name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class LayoutPhaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInner;

  @NonNull
  public final CardView cvOuter;

  @NonNull
  public final TextView tvPhaseName;

  @NonNull
  public final TextView tvPollDate;

  public LayoutPhaseBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInner,
      @NonNull CardView cvOuter, @NonNull TextView tvPhaseName, @NonNull TextView tvPollDate) {
    this.rootView = rootView;
    this.cvInner = cvInner;
    this.cvOuter = cvOuter;
    this.tvPhaseName = tvPhaseName;
    this.tvPollDate = tvPollDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the manual addView after inflating needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cv_inner, cv_outer, tv_phase_name, tv_poll_date; each sets id first, so if
    // cv_outer is missing, id still holds R.id.cv_outer at the break and the message names it.
    missingId: {
      id = R.id.cv_inner;
      CardView cvInner = ViewBindings.findChildViewById(rootView, id);
      if (cvInner == null) {
        break missingId;
      }

      id = R.id.cv_outer;
      CardView cvOuter = ViewBindings.findChildViewById(rootView, id);
      if (cvOuter == null) {
        break missingId;
      }

      id = R.id.tv_phase_name;
      TextView tvPhaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseName == null) {
        break missingId;
      }

      id = R.id.tv_poll_date;
      TextView tvPollDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPollDate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // pass.
      return new LayoutPhaseBinding((RelativeLayout) rootView, cvInner, cvOuter, tvPhaseName,
          tvPollDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
