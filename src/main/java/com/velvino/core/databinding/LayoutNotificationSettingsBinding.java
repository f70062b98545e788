/*
 * Binds the notification settings screen, which nests other bindings: bind finds each included row
 * under the root by id and hands that view to the row type's own bind, then the constructor stores
 * the five resulting bindings with the LinearLayout root. Three rows share
 * LayoutNotificationSettingsItemBinding, so one row layout serves night, sound and vibration.
 * Failures come from two levels: an absent include id is reported here, while a found row missing
 * its own children fails inside that row's bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class LayoutNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationNight;

  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationSound;

  @NonNull
  public final NotificationTestingItemNewBinding notificationTesting;

  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationVibration;

  @NonNull
  public final LayoutRefreshSettingsItemBinding refreshApp;

  public LayoutNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotificationSettingsItemBinding notificationNight,
      @NonNull LayoutNotificationSettingsItemBinding notificationSound,
      @NonNull NotificationTestingItemNewBinding notificationTesting,
      @NonNull LayoutNotificationSettingsItemBinding notificationVibration,
      @NonNull LayoutRefreshSettingsItemBinding refreshApp) {
    this.rootView = rootView;
    this.notificationNight = notificationNight;
    this.notificationSound = notificationSound;
    this.notificationTesting = notificationTesting;
    this.notificationVibration = notificationVibration;
    this.refreshApp = refreshApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done by hand after inflating and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Rows are found and bound in the order night, sound, testing, vibration, refresh, so the
    // first failure stops the rest; if sound is absent, night is already bound and id reports
    // notification_sound.
    missingId: {
      id = R.id.notification_night;
      View notificationNight = ViewBindings.findChildViewById(rootView, id);
      if (notificationNight == null) {
        break missingId;
      }
      // The row binding's bind throws its own NullPointerException for a missing checkbox,
      // setting_title or sub_title, which passes straight out of this method and names the inner
      // id, not notification_night.
      LayoutNotificationSettingsItemBinding binding_notificationNight = LayoutNotificationSettingsItemBinding.bind(notificationNight);

      id = R.id.notification_sound;
      View notificationSound = ViewBindings.findChildViewById(rootView, id);
      if (notificationSound == null) {
        break missingId;
      }
      LayoutNotificationSettingsItemBinding binding_notificationSound = LayoutNotificationSettingsItemBinding.bind(notificationSound);

      id = R.id.notification_testing;
      View notificationTesting = ViewBindings.findChildViewById(rootView, id);
      if (notificationTesting == null) {
        break missingId;
      }
      NotificationTestingItemNewBinding binding_notificationTesting = NotificationTestingItemNewBinding.bind(notificationTesting);

      id = R.id.notification_vibration;
      View notificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (notificationVibration == null) {
        break missingId;
      }
      LayoutNotificationSettingsItemBinding binding_notificationVibration = LayoutNotificationSettingsItemBinding.bind(notificationVibration);

      id = R.id.refresh_app;
      View refreshApp = ViewBindings.findChildViewById(rootView, id);
      if (refreshApp == null) {
        break missingId;
      }
      LayoutRefreshSettingsItemBinding binding_refreshApp = LayoutRefreshSettingsItemBinding.bind(refreshApp);

      return new LayoutNotificationSettingsBinding((LinearLayout) rootView,
          binding_notificationNight, binding_notificationSound, binding_notificationTesting,
          binding_notificationVibration, binding_refreshApp);
    }
    // Reached only by a break, where id names the include that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
