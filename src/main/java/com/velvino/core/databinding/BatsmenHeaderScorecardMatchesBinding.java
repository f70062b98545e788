/*
 * Binds the batsmen_header_scorecard_matches layout, exposing only its LinearLayout root through
 * getRoot. The layout has no child views referenced by ID, so bind only checks for null and casts.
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

public final class BatsmenHeaderScorecardMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public BatsmenHeaderScorecardMatchesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatsmenHeaderScorecardMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatsmenHeaderScorecardMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment happens below, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.batsmen_header_scorecard_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatsmenHeaderScorecardMatchesBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only validation of the input view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout.
    return new BatsmenHeaderScorecardMatchesBinding((LinearLayout) rootView);
  }
}
