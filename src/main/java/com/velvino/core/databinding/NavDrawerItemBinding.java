/*
 * Binds a layout whose LinearLayout root holds a plain View, an AppCompatImageView and a
 * RobotoRegularTextView. inflate builds the tree detached and hands it to bind. bind looks the
 * three children up in a fixed order and either returns a fully populated binding or throws for
 * the first one missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class NavDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navDivider;

  @NonNull
  public final AppCompatImageView navMenuIcon;

  @NonNull
  public final RobotoRegularTextView navMenuTitle;

  public NavDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull View navDivider,
      @NonNull AppCompatImageView navMenuIcon, @NonNull RobotoRegularTextView navMenuTitle) {
    this.rootView = rootView;
    this.navDivider = navDivider;
    this.navMenuIcon = navMenuIcon;
    this.navMenuTitle = navMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the layout params already came
      // from it during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block, so the code after the block
    // runs only on failure.
    missingId: {
      View navDivider = ViewBindings.findChildViewById(rootView, R.id.nav_divider);
      if (navDivider == null) {
        id = R.id.nav_divider;
        break missingId;
      }

      AppCompatImageView navMenuIcon = ViewBindings.findChildViewById(rootView, R.id.nav_menu_icon);
      if (navMenuIcon == null) {
        id = R.id.nav_menu_icon;
        break missingId;
      }

      RobotoRegularTextView navMenuTitle = ViewBindings.findChildViewById(rootView, R.id.nav_menu_title);
      // Example: with nav_divider and nav_menu_icon present but no nav_menu_title, id becomes
      // nav_menu_title. Had nav_divider also been absent, only it would be reported, since the
      // checks stop at the first failure.
      if (navMenuTitle == null) {
        id = R.id.nav_menu_title;
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException only once
      // all three children are found.
      return new NavDrawerItemBinding((LinearLayout) rootView, navDivider, navMenuIcon,
          navMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
