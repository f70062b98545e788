/*
 * Wraps the fav_icon_layout view tree, whose root must be a RelativeLayout, and exposes its single
 * required image view as imgFavIcon. The inflate overloads create the layout and pass its root to
 * bind, which looks up img_fav_icon and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FavIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgFavIcon;

  public FavIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgFavIcon) {
    this.rootView = rootView;
    this.imgFavIcon = imgFavIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens separately so that bind
    // gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fav_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_fav_icon;
      AppCompatImageView imgFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // the child was found.
      return new FavIconLayoutBinding((RelativeLayout) rootView, imgFavIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
