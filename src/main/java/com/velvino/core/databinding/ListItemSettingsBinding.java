/*
 * Binds list_item_settings, a RelativeLayout row with an icon, a divider, a switch and a title
 * text, to typed fields. inflate creates the row and passes it to bind. bind treats the root
 * itself as the item container and finds the four other views by ID. It either returns a fully
 * populated holder or throws a NullPointerException naming the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ListItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind takes it by casting rather than by a child lookup, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout containerSettingsItem;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final RobotoRegularTextView txtTitle;

  public ListItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerSettingsItem, @NonNull AppCompatImageView imgIcon,
      @NonNull View itemDivider, @NonNull SwitchCompat toggle,
      @NonNull RobotoRegularTextView txtTitle) {
    this.rootView = rootView;
    this.containerSettingsItem = containerSettingsItem;
    this.imgIcon = imgIcon;
    this.itemDivider = itemDivider;
    this.toggle = toggle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving the caller to add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the row itself. The optional addView attaches it
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first assigned and cannot break, which keeps id definitely
      // assigned at the throw. A new break placed above the first assignment would not compile. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout containerSettingsItem = (RelativeLayout) rootView;

      // Lookups proceed img_icon, item_divider, toggle, txt_title. The first one missing ends the
      // block with id still holding its ID.
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      RobotoRegularTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as containerSettingsItem, because both
      // fields name the same view.
      return new ListItemSettingsBinding((RelativeLayout) rootView, containerSettingsItem, imgIcon,
          itemDivider, toggle, txtTitle);
    }
    // The failed ID is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
