/*
 * Gives typed access to the navigation_header layout: a LinearLayout root holding a logo image and
 * a padding view. The inflate overloads inflate that layout and pass the root to bind. bind
 * requires both children by id, builds the binding from them, and otherwise throws naming the
 * first missing one.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  /**
   * This is typed as plain View, so any view class with the header_padding id satisfies bind.
   */
  @NonNull
  public final View headerPadding;

  public NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLogo,
      @NonNull View headerPadding) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.headerPadding = headerPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and adding to the parent happens below, so the returned
    // root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The logo is checked before the padding. If header_logo is present but header_padding is
      // not, id is R.id.header_padding at the break, and the exception names it.
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_padding;
      View headerPadding = ViewBindings.findChildViewById(rootView, id);
      if (headerPadding == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new NavigationHeaderBinding((LinearLayout) rootView, headerLogo, headerPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
