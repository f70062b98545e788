/*
 * Binds the views of the fragment_videos_list layout, a FrameLayout root holding a progress bar, a
 * media route button and a swipe-refresh container, to typed final fields. The inflate methods
 * inflate the layout and hand its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up three children in a fixed order and throws naming the first missing
 * one. videoListParent is not looked up; bind assigns it the root itself, so the root must be a
 * FrameLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentVideosListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicators;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds the root view itself when built by bind.
   */
  @NonNull
  public final FrameLayout videoListParent;

  public FragmentVideosListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicators, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull FrameLayout videoListParent) {
    this.rootView = rootView;
    this.loadingIndicators = loadingIndicators;
    this.mediaRouteButton = mediaRouteButton;
    this.swipeContainer = swipeContainer;
    this.videoListParent = videoListParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true flag below needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.loading_indicators;
      ProgressBar loadingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicators == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // The last lookup; if swipe_container is missing, id holds its value and the other two views
      // are discarded with the failed bind.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is reused here with no lookup; a root of another type throws ClassCastException
      // instead of the missing-view error.
      FrameLayout videoListParent = (FrameLayout) rootView;

      return new FragmentVideosListBinding((FrameLayout) rootView, loadingIndicators,
          mediaRouteButton, swipeContainer, videoListParent);
    }
    // Only reached by a break; the stored id is turned into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
