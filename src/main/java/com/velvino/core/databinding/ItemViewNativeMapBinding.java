/*
 * Binds the native map item layout, whose root is a RelativeLayout, to four typed child views: two
 * image views, a progress bar and a switch. inflate creates the view tree and passes its root to
 * bind, which finds each child by id in a fixed order. The holder is constructed only when all
 * four are present. A missing child ends the search early and is reported by its resource name in
 * a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ItemViewNativeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMapBack;

  @NonNull
  public final AppCompatImageView ivMapFront;

  @NonNull
  public final ProgressBar progressBarMap;

  @NonNull
  public final SwitchCompat s3d;

  public ItemViewNativeMapBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView ivMapBack, @NonNull final AppCompatImageView ivMapFront,
      @NonNull final ProgressBar progressBarMap, @NonNull final SwitchCompat s3d) {
    this.rootView = rootView;
    this.ivMapBack = ivMapBack;
    this.ivMapFront = ivMapFront;
    this.progressBarMap = progressBarMap;
    this.s3d = s3d;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNativeMapBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNativeMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // parameters and the add happens once, explicitly, below.
    final View root = inflater.inflate(R.layout.item_view_native_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNativeMapBinding bind(@NonNull final View rootView) {
    int id;
    // Lookup order is back image, front image, progress bar, switch. If both images were absent,
    // only the back image's name would appear in the message.
    missingId: {
      id = R.id.iv_map_back;
      final AppCompatImageView ivMapBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMapBack == null) {
        break missingId;
      }

      id = R.id.iv_map_front;
      final AppCompatImageView ivMapFront = ViewBindings.findChildViewById(rootView, id);
      if (ivMapFront == null) {
        break missingId;
      }

      id = R.id.progress_bar_map;
      final ProgressBar progressBarMap = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMap == null) {
        break missingId;
      }

      id = R.id.s_3d;
      final SwitchCompat s3d = ViewBindings.findChildViewById(rootView, id);
      if (s3d == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as a
      // ClassCastException rather than as a missing-id error.
      return new ItemViewNativeMapBinding((RelativeLayout) rootView, ivMapBack, ivMapFront,
          progressBarMap, s3d);
    }
    // getResourceName gives the package-qualified name, such as one ending in :id/s_3d for the
    // switch, which is appended to the fixed prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
