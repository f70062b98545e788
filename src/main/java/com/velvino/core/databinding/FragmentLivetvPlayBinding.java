/*
 * Wraps the fragment_livetv_play layout, whose only bound view is its FrameLayout root, exposed
 * both through getRoot and as mediaContainer.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class FragmentLivetvPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns the root to both fields instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  public FragmentLivetvPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivetvPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivetvPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_livetv_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivetvPlayBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done, so the only requirement on the layout is that its root is a
    // FrameLayout. Any other type fails this cast with a ClassCastException.
    FrameLayout mediaContainer = (FrameLayout) rootView;

    return new FragmentLivetvPlayBinding((FrameLayout) rootView, mediaContainer);
  }
}
