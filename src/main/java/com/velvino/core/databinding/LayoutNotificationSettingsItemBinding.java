/*
 * Binds one settings row made of a switch, a title and a subtitle: bind finds the three children
 * under the RelativeLayout root by id, and the constructor keeps them. The settings screen binding
 * reuses this bind for several of its rows, so a child missing here also fails that caller's bind,
 * with this row's id in the message.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutNotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final StyledTextView settingTitle;

  @NonNull
  public final StyledTextView subTitle;

  public LayoutNotificationSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull StyledTextView settingTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.settingTitle = settingTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach leaves bind working on the row's own root; attaching
    // afterward requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The switch is looked up first, then the title and subtitle; a break leaves id on the first
    // absent one, for example sub_title when only that view is missing.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.setting_title;
      StyledTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else a ClassCastException is thrown.
      return new LayoutNotificationSettingsItemBinding((RelativeLayout) rootView, checkbox,
          settingTitle, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
