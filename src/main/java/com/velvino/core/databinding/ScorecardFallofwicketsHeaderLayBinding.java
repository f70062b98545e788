/*
 * Binds the scorecard_fallofwickets_header_lay layout, which exposes no child views. Only its
 * linear-layout root is held and returned by getRoot. Both inflate methods forward to bind, which
 * only checks the root and casts it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class ScorecardFallofwicketsHeaderLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ScorecardFallofwicketsHeaderLayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardFallofwicketsHeaderLayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardFallofwicketsHeaderLayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false to the inflater, and addView below attaches only on
    // request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.scorecard_fallofwickets_header_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardFallofwicketsHeaderLayBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored and
    // returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ScorecardFallofwicketsHeaderLayBinding((LinearLayout) rootView);
  }
}
