/*
 * Wraps the story_list_item layout so callers reach its seven child views through typed fields
 * instead of repeated lookups. A binding comes either from inflate, which builds the layout and
 * passes the new root to bind, or from bind on a root inflated elsewhere. bind finds every child
 * up front and throws, naming the first one it cannot find, so a constructed binding never holds
 * an absent view. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class StoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final RelativeLayout listingLayout;

  @NonNull
  public final FrameLayout mainTitleLayout;

  @NonNull
  public final RobotoRegularTextView newsItemOpinion;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Takes views that are already resolved and does no checks of its own, so bind is the path that
   * ensures each argument exists and has the right type.
   */
  public StoryListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull RelativeLayout listingLayout,
      @NonNull FrameLayout mainTitleLayout, @NonNull RobotoRegularTextView newsItemOpinion,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.mainTitleLayout = mainTitleLayout;
    this.newsItemOpinion = newsItemOpinion;
    this.newsItemSubline = newsItemSubline;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build layout params for;
    // use the three-argument form when the item goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build matching layout params
    // without adding the view, and makes inflate return the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.story_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each search first sets id, so breaking out of this block leaves id naming the view that
    // failed. Searches run in a fixed order and only the first missing view is reported: if
    // item_title is absent, the block exits after the second search with id equal to
    // R.id.item_title, whatever else is missing.
    missingId: {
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

      id = R.id.main_title_layout;
      FrameLayout mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.news_item_opinion;
      RobotoRegularTextView newsItemOpinion = ViewBindings.findChildViewById(rootView, id);
      if (newsItemOpinion == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      RobotoRegularTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found; a root of
      // another type throws ClassCastException here.
      return new StoryListItemBinding((RelativeLayout) rootView, itemThumbnail, itemTitle,
          listingLayout, mainTitleLayout, newsItemOpinion, newsItemSubline, widgetTypeIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
