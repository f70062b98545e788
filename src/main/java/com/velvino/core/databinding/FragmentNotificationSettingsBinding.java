/*
 * Binds the notification settings screen, whose root is a CoordinatorLayout, to its plain views
 * and to two included layouts. bind checks each id in declaration order and stops at the first
 * absent one. The two included layouts are wrapped at once in their own binding classes, so
 * callers reach the included children through the nested bindings' fields. Construction happens
 * only after all nine lookups succeed, so a binding never holds a partly filled set of views.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout cvNotificationList;

  /**
   * Holds a whole binding for an included layout rather than a single view.
   */
  @NonNull
  public final EnableNotificationsNewBinding llEnableNotification;

  /**
   * Also a nested binding; its bind runs during this class's bind, before the remaining lookups.
   */
  @NonNull
  public final LayoutNotificationSettingsBinding llNotificationContainer;

  @NonNull
  public final StyledTextView newsCategories;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlListContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final StyledTextView tvMoreLess;

  public FragmentNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout cvNotificationList,
      @NonNull EnableNotificationsNewBinding llEnableNotification,
      @NonNull LayoutNotificationSettingsBinding llNotificationContainer,
      @NonNull StyledTextView newsCategories, @NonNull RecyclerView notificationList,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RelativeLayout rlListContainer,
      @NonNull NestedScrollView scrollContainer, @NonNull StyledTextView tvMoreLess) {
    this.rootView = rootView;
    this.cvNotificationList = cvNotificationList;
    this.llEnableNotification = llEnableNotification;
    this.llNotificationContainer = llNotificationContainer;
    this.newsCategories = newsCategories;
    this.notificationList = notificationList;
    this.progressBar = progressBar;
    this.rlListContainer = rlListContainer;
    this.scrollContainer = scrollContainer;
    this.tvMoreLess = tvMoreLess;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the CoordinatorLayout root and not parent, because attaching is left to the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      id = R.id.cv_notification_list;
      RelativeLayout cvNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationList == null) {
        break missingId;
      }

      id = R.id.ll_enable_notification;
      // Taken as a plain View, because the included layout's root type matters only to its own
      // binding class.
      View llEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (llEnableNotification == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind escapes this
      // method directly. In that case the id-based message below is not produced.
      EnableNotificationsNewBinding binding_llEnableNotification = EnableNotificationsNewBinding.bind(llEnableNotification);

      id = R.id.ll_notification_container;
      View llNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationContainer == null) {
        break missingId;
      }
      // Same pattern as the first include: the found root goes to the nested binding's bind, and
      // id moves on only after that returns.
      LayoutNotificationSettingsBinding binding_llNotificationContainer = LayoutNotificationSettingsBinding.bind(llNotificationContainer);

      id = R.id.news_categories;
      StyledTextView newsCategories = ViewBindings.findChildViewById(rootView, id);
      if (newsCategories == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar is looked up like any other child and must be present for binding to
      // succeed.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_list_container;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_less;
      StyledTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentNotificationSettingsBinding((CoordinatorLayout) rootView,
          cvNotificationList, binding_llEnableNotification, binding_llNotificationContainer,
          newsCategories, notificationList, progressBar, rlListContainer, scrollContainer,
          tvMoreLess);
    }
    // Names only the first absent view. For example, if both the progress bar and the scroll
    // container are missing, the message ends in id/progress_bar because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
