/*
 * Wraps the bowler_header_scorecard_matches layout, whose binding exposes only its root
 * LinearLayout. It uses the same inflate-then-bind path as the other bindings.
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

public final class BowlerHeaderScorecardMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public BowlerHeaderScorecardMatchesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bowler_header_scorecard_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is on the root itself, which fails with a
    // NullPointerException labelled rootView. A root of another type fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BowlerHeaderScorecardMatchesBinding((LinearLayout) rootView);
  }
}
