/*
 * Builds a typed holder for the item_search_list layout, with a RelativeLayout root and six
 * required children. These are two plain TextViews, an ImageView, two RobotoRegularTextView text
 * views and a nested RelativeLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind checks the six ids in the order of the fields and returns a holder only if every
 * one exists. When an id is absent, bind throws a NullPointerException naming the first absent id.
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

public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adTag and opinionTitle are typed as plain TextView. Any TextView subclass in the layout still
   * binds, but only TextView methods are reachable through these fields.
   */
  @NonNull
  public final TextView adTag;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  /**
   * listingLayout is a separate RelativeLayout found under the root, not the root itself, which
   * only getRoot returns.
   */
  @NonNull
  public final RelativeLayout listingLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final TextView opinionTitle;

  /**
   * This constructor takes three text-type parameters in different positions. A caller building
   * the holder directly must keep the order of bind's call to avoid mixing up fields.
   */
  public ItemSearchListBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull ImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull RelativeLayout listingLayout, @NonNull RobotoRegularTextView newsItemSubline,
      @NonNull TextView opinionTitle) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.newsItemSubline = newsItemSubline;
    this.opinionTitle = opinionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while inflation leaves it detached. The
    // conditional addView below does the single attach.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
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
      // findChildViewById only searches below the root. Even if listing_layout and the root share
      // a type, the root itself can never satisfy this lookup.
      RelativeLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      RobotoRegularTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.opinion_title;
      TextView opinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitle == null) {
        break missingId;
      }

      // This return is reached only after all six lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemSearchListBinding((RelativeLayout) rootView, adTag, itemThumbnail, itemTitle,
          listingLayout, newsItemSubline, opinionTitle);
    }
    // The message uses id as it stood at the break. For example, if only news_item_subline is
    // absent, the first four lookups passed and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
