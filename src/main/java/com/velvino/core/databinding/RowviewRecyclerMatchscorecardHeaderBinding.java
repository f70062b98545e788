/*
 * Binds the rowview_recycler_matchscorecard_header layout: a relative-layout root holding a frame
 * layout, a WebView and a plain view. Both inflate methods forward to bind. bind finds the three
 * children in order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class RowviewRecyclerMatchscorecardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final WebView scorecardWebview;

  @NonNull
  public final View viewWhite;

  public RowviewRecyclerMatchscorecardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull WebView scorecardWebview, @NonNull View viewWhite) {
    this.rootView = rootView;
    this.frame = frame;
    this.scorecardWebview = scorecardWebview;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowviewRecyclerMatchscorecardHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowviewRecyclerMatchscorecardHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, and attaching happens through addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rowview_recycler_matchscorecard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowviewRecyclerMatchscorecardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run frame, then scorecard_webview, then view_white, and id is set before each one.
    // If the WebView and view_white are both missing, the message names scorecard_webview.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.scorecard_webview;
      // The found view is cast to WebView on assignment, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      WebView scorecardWebview = ViewBindings.findChildViewById(rootView, id);
      if (scorecardWebview == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found.
      return new RowviewRecyclerMatchscorecardHeaderBinding((RelativeLayout) rootView, frame,
          scorecardWebview, viewWhite);
    }
    // The id kept from the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
