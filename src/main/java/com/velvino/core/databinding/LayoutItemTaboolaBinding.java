/*
 * Binds a layout whose root is itself the widget: bind looks up no children, it casts the root and
 * stores it twice, so taboolaView and getRoot return the same object. inflate builds the view from
 * its resource and routes it through the same bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class LayoutItemTaboolaBinding implements ViewBinding {
  @NonNull
  private final TaboolaWidget rootView;

  @NonNull
  public final TaboolaWidget taboolaView;

  public LayoutItemTaboolaBinding(@NonNull TaboolaWidget rootView,
      @NonNull TaboolaWidget taboolaView) {
    this.rootView = rootView;
    this.taboolaView = taboolaView;
  }

  @Override
  @NonNull
  public TaboolaWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTaboolaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaboolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_taboola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaboolaBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case rejected
    // by name; a root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TaboolaWidget taboolaView = (TaboolaWidget) rootView;

    return new LayoutItemTaboolaBinding((TaboolaWidget) rootView, taboolaView);
  }
}
