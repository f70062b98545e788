/*
 * Binds one section_news_list_item row: a RelativeLayout root holding a thumbnail image, title and
 * subline text in RobotoRegularTextView, an opinion title, and inner RelativeLayout and
 * FrameLayout containers. inflate creates the row and hands it to bind, which resolves all six
 * views by id under the root in a fixed order and throws on the first one missing. The fields are
 * final, so a binding stays tied to the row it was made from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class SectionNewsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  /**
   * Typed as RobotoRegularTextView, so the layout must use that class for item_title, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RobotoRegularTextView itemTitle;

  /**
   * Found by id like the other children, so it is a RelativeLayout inside the row, distinct from
   * rootView even though both share that type.
   */
  @NonNull
  public final RelativeLayout listingLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final TextView opinionTitle;

  public SectionNewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull RelativeLayout listingLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull TextView opinionTitle) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.opinionTitle = opinionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so a row built this way gets no layout params from
    // a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build layout params; the row is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.section_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in the order below, so when several views are missing the error names the
   * earliest one, for example item_thumbnail ahead of opinion_title.
   */
  @NonNull
  public static SectionNewsListItemBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, which after a break is the one that was not found.
    int id;
    missingId: {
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

      // The root cast comes after all lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than with a missing-view message.
      return new SectionNewsListItemBinding((RelativeLayout) rootView, itemThumbnail, itemTitle,
          listingLayout, mainFrameLayout, newsItemSubline, opinionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
