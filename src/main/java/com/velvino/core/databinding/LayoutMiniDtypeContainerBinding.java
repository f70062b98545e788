/*
 * Binds a layout whose root view is the RecyclerView itself: bind casts that root and stores it
 * both as the root and as rvMiniDtype, so the two accessors return one object. inflate builds the
 * view from its resource and passes it through the same bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class LayoutMiniDtypeContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMiniDtype;

  public LayoutMiniDtypeContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMiniDtype) {
    this.rootView = rootView;
    this.rvMiniDtype = rvMiniDtype;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniDtypeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniDtypeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mini_dtype_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniDtypeContainerBinding bind(@NonNull View rootView) {
    // No children are looked up, so the null check is the only named failure; a root that is not a
    // RecyclerView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvMiniDtype = (RecyclerView) rootView;

    return new LayoutMiniDtypeContainerBinding((RecyclerView) rootView, rvMiniDtype);
  }
}
