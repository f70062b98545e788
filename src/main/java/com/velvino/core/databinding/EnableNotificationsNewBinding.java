/*
 * Binds the enable_notifications_new layout: a LinearLayout root holding a SwitchCompat, a
 * notification title and a subtitle. inflate creates the tree and attaches it only on request, and
 * bind resolves each child by ID in order. Either all three references are set or a
 * NullPointerException names the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class EnableNotificationsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  /**
   * Unlike sectionTitle in EnableNotificationsBinding, this title is looked up under
   * notification_title.
   */
  @NonNull
  public final RobotoRegularTextView notificationTitle;

  @NonNull
  public final StyledTextView subTitle;

  public EnableNotificationsNewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull RobotoRegularTextView notificationTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.notificationTitle = notificationTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.enable_notifications_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.notification_title;
      // A layout that has section_title but not notification_title fails here, so
      // enable_notifications cannot be bound through this class.
      RobotoRegularTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EnableNotificationsNewBinding((LinearLayout) rootView, checkbox, notificationTitle,
          subTitle);
    }
    // Example: if checkbox and notification_title exist but sub_title does not, id ends as
    // R.id.sub_title and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
