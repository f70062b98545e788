/*
 * Connects the views of the list_item_section layout to typed fields: inflate loads the layout and
 * optionally adds it to a parent. Bind then finds six required children by id and builds the
 * binding on a RelativeLayout root, or throws naming the first absent id. Its lookups match the
 * radio item binding except that the final one is photoCount rather than tv_more_less.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ListItemSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final RobotoRegularTextView duration;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final RelativeLayout listingLayout;

  /**
   * Looked up by R.id.photoCount, a camelCase id unlike the snake_case ids of the other children,
   * so the layout must declare exactly that name.
   */
  @NonNull
  public final RobotoRegularTextView photoCount;

  /**
   * Accepts views as given; only bind checks that each was found.
   */
  public ListItemSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull RobotoRegularTextView duration, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull RelativeLayout listingLayout,
      @NonNull RobotoRegularTextView photoCount) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.duration = duration;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.photoCount = photoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout's root rather than parent; with
    // attachToParent true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.list_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break skips the return, so reaching the line after it always means one
    // lookup returned null and id holds that lookup's id.
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.duration;
      RobotoRegularTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      RobotoRegularTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.listing_layout;
      RelativeLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.photoCount;
      RobotoRegularTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all children
      // were already found.
      return new ListItemSectionBinding((RelativeLayout) rootView, adTag, duration, itemThumbnail,
          itemTitle, listingLayout, photoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
