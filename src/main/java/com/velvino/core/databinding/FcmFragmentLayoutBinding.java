/*
 * Binds the fcm_fragment_layout view tree, whose root must be a FrameLayout, to six typed fields:
 * a child container, a toolbar, a progress bar and three image views. The inflate overloads create
 * the layout and pass the root to bind. bind finds each child by id, throws a NullPointerException
 * naming the first id it cannot find, and otherwise returns a binding whose fields are all set and
 * whose getRoot returns the root it was given.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FcmFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuItemFav;

  @NonNull
  public final ImageView menuShare;

  public FcmFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull RelativeLayout customToolbar,
      @NonNull ProgressBar loader, @NonNull ImageView menuBack, @NonNull ImageView menuItemFav,
      @NonNull ImageView menuShare) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.menuBack = menuBack;
    this.menuItemFav = menuItemFav;
    this.menuShare = menuShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout's own root,
    // which bind casts to FrameLayout; attaching is handled just after.
    View root = inflater.inflate(R.layout.fcm_fragment_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcmFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: id holds the id of the
    // lookup that just ran, so after a break it names the view that was missing.
    missingId: {
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      // Needs a ProgressBar or subclass at id loader; another type fails the assignment with
      // ClassCastException.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_item_fav;
      ImageView menuItemFav = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFav == null) {
        break missingId;
      }

      id = R.id.menu_share;
      ImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      return new FcmFragmentLayoutBinding((FrameLayout) rootView, childFragmentContainer,
          customToolbar, loader, menuBack, menuItemFav, menuShare);
    }
    // getResourceName turns the numeric id into its name, e.g. a missing menu_share reports a name
    // ending in id/menu_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
