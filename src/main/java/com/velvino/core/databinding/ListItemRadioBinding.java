/*
 * Connects the views of the list_item_radio layout to typed fields. The inflate overloads load the
 * layout and pass its root to bind. Bind finds six required children by id, casts the root to
 * RelativeLayout and constructs the binding, or throws naming the first missing id. Its ids match
 * those of the section item binding except the last, which is tv_more_less here.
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
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ListItemRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain TextView, unlike the other text fields, so any TextView subclass in the layout
   * satisfies it.
   */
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

  @NonNull
  public final RobotoBoldTextView tvMoreLess;

  /**
   * Assigns the fields directly; nothing here confirms the views come from rootView.
   */
  public ListItemRadioBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull RobotoRegularTextView duration, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull RelativeLayout listingLayout,
      @NonNull RobotoBoldTextView tvMoreLess) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.duration = duration;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.tvMoreLess = tvMoreLess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; parent, when given, only
    // supplies LayoutParams until the addView call that follows.
    View root = inflater.inflate(R.layout.list_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // An absent ad_tag, checked first, stops the search at once, so later ids are never looked
      // up and the message names ad_tag.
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

      // The last required lookup; passing it is the only way to reach the return below.
      id = R.id.tv_more_less;
      RobotoBoldTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      return new ListItemRadioBinding((RelativeLayout) rootView, adTag, duration, itemThumbnail,
          itemTitle, listingLayout, tvMoreLess);
    }
    // Turns the failing numeric id back into its resource name for the message; this needs the id
    // to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
