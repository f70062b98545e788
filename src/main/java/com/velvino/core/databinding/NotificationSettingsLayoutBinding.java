/*
 * Binds notification_settings_layout: a LinearLayout root holding an included enable_notifications
 * layout, a StyledTextView, a ProgressBar and a project view under push_section_listview. bind
 * looks up the four children in order, wraps the included view in its own
 * EnableNotificationsBinding as soon as it is found, and throws a NullPointerException naming the
 * first id it cannot find. Because the nested binding is built immediately, a failure inside it is
 * raised before news_categories is even looked up.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvListView;
import com.velvino.core.views.StyledTextView;

public final class NotificationSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included layout rather than a View. Its children are reached through this
   * object.
   */
  @NonNull
  public final EnableNotificationsBinding enableNotifications;

  @NonNull
  public final StyledTextView newsCategories;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NdtvListView pushSectionListview;

  public NotificationSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EnableNotificationsBinding enableNotifications,
      @NonNull StyledTextView newsCategories, @NonNull ProgressBar progressBar,
      @NonNull NdtvListView pushSectionListview) {
    this.rootView = rootView;
    this.enableNotifications = enableNotifications;
    this.newsCategories = newsCategories;
    this.progressBar = progressBar;
    this.pushSectionListview = pushSectionListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below attaches the root when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.notification_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enable_notifications;
      // Fetched as a plain View because only the nested bind needs the concrete type.
      View enableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifications == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so they leave this method directly and
      // skip the missing-view message built below.
      EnableNotificationsBinding binding_enableNotifications = EnableNotificationsBinding.bind(enableNotifications);

      id = R.id.news_categories;
      StyledTextView newsCategories = ViewBindings.findChildViewById(rootView, id);
      if (newsCategories == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_section_listview;
      // The assignment checks the found view's class, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      NdtvListView pushSectionListview = ViewBindings.findChildViewById(rootView, id);
      if (pushSectionListview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new NotificationSettingsLayoutBinding((LinearLayout) rootView,
          binding_enableNotifications, newsCategories, progressBar, pushSectionListview);
    }
    // Resolves the last id tried, for example R.id.progress_bar when that view is absent, to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
