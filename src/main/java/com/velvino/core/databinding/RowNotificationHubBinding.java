/*
 * Binds the row_notification_hub layout: a relative-layout root holding one image view and three
 * RobotoRegularTextView fields for category, timestamp and title. Callers inflate through either
 * inflate method, which forwards to bind, or pass an existing view to bind. bind looks up the four
 * children in a fixed order and builds the holder only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class RowNotificationHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotificationHub;

  @NonNull
  public final RobotoRegularTextView notificationCategoryText;

  @NonNull
  public final RobotoRegularTextView notificationTimestampText;

  @NonNull
  public final RobotoRegularTextView notificationTitleText;

  public RowNotificationHubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNotificationHub,
      @NonNull RobotoRegularTextView notificationCategoryText,
      @NonNull RobotoRegularTextView notificationTimestampText,
      @NonNull RobotoRegularTextView notificationTitleText) {
    this.rootView = rootView;
    this.imgNotificationHub = imgNotificationHub;
    this.notificationCategoryText = notificationCategoryText;
    this.notificationTimestampText = notificationTimestampText;
    this.notificationTitleText = notificationTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationHubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the explicit addView below does the attaching, and only
    // when asked. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.row_notification_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationHubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view. The order is
    // image, category, timestamp, title. With both the image and the title missing, only
    // img_notification_hub appears in the message.
    missingId: {
      id = R.id.img_notification_hub;
      ImageView imgNotificationHub = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationHub == null) {
        break missingId;
      }

      id = R.id.notification_category_text;
      // The typed assignment casts the found view, so a view with this id but of another type
      // throws ClassCastException rather than taking the missing-view path.
      RobotoRegularTextView notificationCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (notificationCategoryText == null) {
        break missingId;
      }

      id = R.id.notification_timestamp_text;
      RobotoRegularTextView notificationTimestampText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimestampText == null) {
        break missingId;
      }

      id = R.id.notification_title_text;
      RobotoRegularTextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a non-RelativeLayout root
      // surfaces as ClassCastException only when no child is missing.
      return new RowNotificationHubBinding((RelativeLayout) rootView, imgNotificationHub,
          notificationCategoryText, notificationTimestampText, notificationTitleText);
    }
    // The failing id is converted to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
