/*
 * Builds a typed holder for the item_notification_settings layout, with a RelativeLayout root, one
 * CheckBox and two StyledTextView children. Each inflate call ends in bind, which checks checkbox,
 * section_title and sub_title in that order. When several are absent, the thrown message names
 * only the first, so checkbox is reported before either title. The one-argument inflate returns a
 * root that has no parent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final StyledTextView sectionTitle;

  @NonNull
  public final StyledTextView subTitle;

  public ItemNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull StyledTextView sectionTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.sectionTitle = sectionTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that parent.
    // addView below then adds it exactly once.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so the result is cast to CheckBox on assignment. A view with
      // this id but another type throws ClassCastException here instead of reaching the null
      // check.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.section_title;
      StyledTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemNotificationSettingsBinding((RelativeLayout) rootView, checkbox, sectionTitle,
          subTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, an absent sub_title is reported under its full name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
