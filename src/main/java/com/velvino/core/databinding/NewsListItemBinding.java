/*
 * Holds typed references to the views of one news_list_item row: a RelativeLayout root plus eight
 * required children, namely a thumbnail image, two project text views, a plain TextView, an
 * ExoPlayer PlayerView, an indicator ImageView and two containers. inflate always ends in bind.
 * bind fetches the children in field order and returns a populated binding or throws a
 * NullPointerException naming the first absent id. Every field is final and required, so a row
 * layout that drops or renames any of these ids fails as soon as it is bound, not later when a
 * field is first used.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class NewsListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final RelativeLayout listingLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final TextView opinionTitle;

  /**
   * Only the view reference is stored. This binding never creates, attaches or releases a player.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  public NewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull RelativeLayout listingLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull TextView opinionTitle,
      @NonNull PlayerView thumbVideoLayout, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.opinionTitle = opinionTitle;
    this.thumbVideoLayout = thumbVideoLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container. The row's root then gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent with attach set to false lets the row take layout params from that
    // parent while leaving attachment to the addView below or to the caller.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. With attachToParent true and parent null, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If both item_thumbnail and item_title were absent, the error
      // would name item_thumbnail only.
      id = R.id.item_thumbnail;
      AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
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

      id = R.id.thumb_video_layout;
      // The assignment checks the view's class, so a view of another type under thumb_video_layout
      // causes a ClassCastException rather than the missing-view error.
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new NewsListItemBinding((RelativeLayout) rootView, itemThumbnail, itemTitle,
          listingLayout, mainFrameLayout, newsItemSubline, opinionTitle, thumbVideoLayout,
          widgetTypeIndicator);
    }
    // Turns the integer held in id into its resource name so the message shows a name.
    // Resources.getResourceName throws Resources.NotFoundException if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
