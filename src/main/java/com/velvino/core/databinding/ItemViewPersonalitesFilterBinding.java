/*
 * Binds the filter row layout, a LinearLayout holding a checkbox and a divider view, to typed
 * fields. inflate loads the layout and passes its root to bind, which finds the checkbox and the
 * divider by id and reuses the root itself as llParent. If either child is missing, bind throws a
 * NullPointerException naming the first absent id instead of returning a partial binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ItemViewPersonalitesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final View viewDivider;

  public ItemViewPersonalitesFilterBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox checkbox, @NonNull final LinearLayout llParent,
      @NonNull final View viewDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llParent = llParent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPersonalitesFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonalitesFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for layout parameters. When attachToParent is true it must be
    // non-null, since addView is called on it below.
    final View root = inflater.inflate(R.layout.item_view_personalites_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonalitesFilterBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      final CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // llParent is the root itself, so it and getRoot return the same LinearLayout. A root of any
      // other type fails with a ClassCastException.
      final LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.view_divider;
      final View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemViewPersonalitesFilterBinding((LinearLayout) rootView, checkbox, llParent,
          viewDivider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
