/*
 * Binds notification_testing_item_new: a RelativeLayout root with two StyledTextViews,
 * sectionTitle and subTitle. bind checks section_title before sub_title and throws a
 * NullPointerException naming the first one missing, so a layout lacking both reports only
 * section_title.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class NotificationTestingItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StyledTextView sectionTitle;

  @NonNull
  public final StyledTextView subTitle;

  public NotificationTestingItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull StyledTextView sectionTitle, @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTestingItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTestingItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by the addView below, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.notification_testing_item_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTestingItemNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Both fields are non-null at this point. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new NotificationTestingItemNewBinding((RelativeLayout) rootView, sectionTitle,
          subTitle);
    }
    // id is R.id.sub_title only if section_title was found. Otherwise it is still
    // R.id.section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
