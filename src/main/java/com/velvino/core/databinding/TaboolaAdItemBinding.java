/*
 * Binds taboola_ad_item, whose only exposed view is its root RelativeLayout, returned by getRoot
 * and also published as adContainer. With no children to look up, bind is only a null check and a
 * cast.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class TaboolaAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  public TaboolaAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taboola_ad_item, parent, false);
    // A true attachToParent needs a non-null parent; the inflation above only borrows parent for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaAdItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts without error and produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adContainer and rootView are the same object; a root of any other type throws
    // ClassCastException.
    RelativeLayout adContainer = (RelativeLayout) rootView;

    return new TaboolaAdItemBinding((RelativeLayout) rootView, adContainer);
  }
}
