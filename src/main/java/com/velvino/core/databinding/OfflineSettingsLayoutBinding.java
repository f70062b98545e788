/*
 * Connects the views of the offline_settings_layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind finds each required child by id, wraps the three included sub-layouts in their own
 * binding classes and builds the instance. If a child is missing, binding stops with an exception
 * that names its id. After construction the instance only holds references and never reassigns
 * them.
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
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class OfflineSettingsLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts whatever root it is given to LinearLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RobotoRegularTextView cacheSections;

  @NonNull
  public final View divider;

  /**
   * enableOffline and enableOnWifiOnly both wrap an included layout with the same binding type.
   * Only the ids they were found under tell them apart.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final EnableNotificationsBinding enableOffline;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final EnableNotificationsBinding enableOnWifiOnly;

  /**
   * Holds the binding of the included spinner sub-layout rather than the raw view, so its children
   * are reached through that binding's own fields.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final SpinnerOfflineBinding offlineDuration;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RobotoRegularTextView offlineFeedback;

  /**
   * Stores the given views as they are, with no checks. bind is the path that ensures each one was
   * actually found.
   */
  public OfflineSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView cacheSections, @NonNull View divider,
      @NonNull EnableNotificationsBinding enableOffline,
      @NonNull EnableNotificationsBinding enableOnWifiOnly,
      @NonNull SpinnerOfflineBinding offlineDuration,
      @NonNull RobotoRegularTextView offlineFeedback) {
    this.rootView = rootView;
    this.cacheSections = cacheSections;
    this.divider = divider;
    this.enableOffline = enableOffline;
    this.enableOnWifiOnly = enableOnWifiOnly;
    this.offlineDuration = offlineDuration;
    this.offlineFeedback = offlineFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // separately below. With attachToParent true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.offline_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.cache_sections;
      RobotoRegularTextView cacheSections = ViewBindings.findChildViewById(rootView, id);
      if (cacheSections == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enable_offline;
      View enableOffline = ViewBindings.findChildViewById(rootView, id);
      if (enableOffline == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw for a view missing
      // there, before the remaining lookups in this method run.
      EnableNotificationsBinding binding_enableOffline = EnableNotificationsBinding.bind(enableOffline);

      id = R.id.enable_on_wifi_only;
      View enableOnWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (enableOnWifiOnly == null) {
        break missingId;
      }
      EnableNotificationsBinding binding_enableOnWifiOnly = EnableNotificationsBinding.bind(enableOnWifiOnly);

      id = R.id.offline_duration;
      View offlineDuration = ViewBindings.findChildViewById(rootView, id);
      if (offlineDuration == null) {
        break missingId;
      }
      SpinnerOfflineBinding binding_offlineDuration = SpinnerOfflineBinding.bind(offlineDuration);

      id = R.id.offline_feedback;
      RobotoRegularTextView offlineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (offlineFeedback == null) {
        break missingId;
      }

      return new OfflineSettingsLayoutBinding((LinearLayout) rootView, cacheSections, divider,
          binding_enableOffline, binding_enableOnWifiOnly, binding_offlineDuration,
          offlineFeedback);
    }
    // Example: if the divider lookup fails, id is R.id.divider and the message ends with its full
    // resource name in the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
