/*
 * Wraps the fragment_livetv_schedule layout, a FrameLayout root with one required MediaRouteButton
 * child. inflate inflates the layout and hands the root to bind, which finds that child by ID or
 * throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentLivetvScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MediaRouteButton from the AndroidX media router library, found under the root by the ID
   * media_route_button.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  public FragmentLivetvScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivetvScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivetvScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, while the parent
    // still shapes its layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_livetv_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivetvScheduleBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, breaks out to the error below.
    int id;
    // With a single lookup, any break here means media_route_button was not found, and id still
    // holds that ID for the error message. bind also casts the root to FrameLayout, so any other
    // root type fails with a ClassCastException.
    missingId: {
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      return new FragmentLivetvScheduleBinding((FrameLayout) rootView, mediaRouteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
