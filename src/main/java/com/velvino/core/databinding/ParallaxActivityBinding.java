/*
 * Connects the parallax_activity layout to a typed field holding its single required child
 * container. The inflate overloads create the layout and pass its root to bind, which finds the
 * container by id or throws an exception naming it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ParallaxActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child container found under R.id.fullimage_fragment.
   */
  @NonNull
  public final FrameLayout fullimageFragment;

  public ParallaxActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullimageFragment) {
    this.rootView = rootView;
    this.fullimageFragment = fullimageFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParallaxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.parallax_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallaxActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so any exception from this method names fullimage_fragment.
    missingId: {
      id = R.id.fullimage_fragment;
      FrameLayout fullimageFragment = ViewBindings.findChildViewById(rootView, id);
      if (fullimageFragment == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ParallaxActivityBinding((LinearLayout) rootView, fullimageFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
