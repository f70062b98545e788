/*
 * Binds the dfp_ad_item layout: a RelativeLayout root holding an ad tag label, a thumbnail image,
 * a RobotoRegularTextView title and an inner listing RelativeLayout. inflate builds the tree,
 * attaches it only when asked, and hands it to bind. bind resolves each child by ID in a fixed
 * order and throws on the first one absent. A returned binding has all four child references set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class DfpAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final RelativeLayout listingLayout;

  public DfpAdItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull AppCompatImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull RelativeLayout listingLayout) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters here; attaching happens in the next step.
    // Passing attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dfp_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpAdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      // The lookup is generic, so the declared type decides the cast; a view with this ID but of
      // another class fails with ClassCastException rather than returning null.
      RobotoRegularTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.listing_layout;
      // Because the lookup searches only below the root, listingLayout is a different
      // RelativeLayout from the one returned by getRoot.
      RelativeLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      return new DfpAdItemBinding((RelativeLayout) rootView, adTag, itemThumbnail, itemTitle,
          listingLayout);
    }
    // Example: with ad_tag, item_thumbnail and item_title present but listing_layout absent, id is
    // R.id.listing_layout here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
