/*
 * Binds a notification list item whose root RelativeLayout holds a category label, a RecyclerView,
 * an inner container and a more/less toggle text. inflate builds the layout and passes the root to
 * bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first missing id. The root itself is exposed as cvNotificationList as well as through getRoot,
 * so there are two references to one view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemNewNotificationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout cvNotificationList;

  @NonNull
  public final StyledTextView newsCategories;

  /**
   * bind only stores this reference; adapter and layout manager setup is left to the caller.
   */
  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final RelativeLayout rlListContainer;

  @NonNull
  public final StyledTextView tvMoreLess;

  public ItemNewNotificationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvNotificationList, @NonNull StyledTextView newsCategories,
      @NonNull RecyclerView notificationList, @NonNull RelativeLayout rlListContainer,
      @NonNull StyledTextView tvMoreLess) {
    this.rootView = rootView;
    this.cvNotificationList = cvNotificationList;
    this.newsCategories = newsCategories;
    this.notificationList = notificationList;
    this.rlListContainer = rlListContainer;
    this.tvMoreLess = tvMoreLess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; attaching uses addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, but it cannot break the block; every break comes
      // after an assignment, so the throw always has a real id. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout cvNotificationList = (RelativeLayout) rootView;

      id = R.id.news_categories;
      // From here each lookup that returns null jumps straight to the throw, and the remaining ids
      // are not checked.
      StyledTextView newsCategories = ViewBindings.findChildViewById(rootView, id);
      if (newsCategories == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.rl_list_container;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_less;
      StyledTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      return new ItemNewNotificationAdapterBinding((RelativeLayout) rootView, cvNotificationList,
          newsCategories, notificationList, rlListContainer, tvMoreLess);
    }
    // Example: without tv_more_less the message is "Missing required view with ID: " plus a
    // package-qualified name ending in id/tv_more_less.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
