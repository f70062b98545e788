/*
 * Binds the views of the fragment_two_wiget_item layout to typed final fields, so callers can
 * reach each child without looking it up again. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and builds the object only if every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it and stores it both as the root and as trendingContainer.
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
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentTwoWigetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final AppCompatImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * When built by bind this is the root view itself rather than a separate child, so changes made
   * through it affect the whole item.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Stores the views as given without checking them, so a caller other than bind must supply a
   * matching set itself.
   */
  public FragmentTwoWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFrameLayout, @NonNull RobotoRegularTextView newsItemSubline,
      @NonNull AppCompatImageView newsWidgetImage, @NonNull StyledTextView newsWidgetText,
      @NonNull PlayerView thumbVideoLayout, @NonNull RelativeLayout trendingContainer,
      @NonNull TextView trendingPos, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetText = newsWidgetText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached so attaching is decided below.
    View root = inflater.inflate(R.layout.fragment_two_wiget_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoWigetItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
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

      id = R.id.news_widget_image;
      AppCompatImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      // No lookup is made here because the root fills this role, so id still holds
      // thumb_video_layout's value; a root that is not a RelativeLayout fails with
      // ClassCastException here, not with the missing-view error.
      RelativeLayout trendingContainer = (RelativeLayout) rootView;

      id = R.id.trending_pos;
      TextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root is cast again for the
      // rootView slot.
      return new FragmentTwoWigetItemBinding((RelativeLayout) rootView, mainFrameLayout,
          newsItemSubline, newsWidgetImage, newsWidgetText, thumbVideoLayout, trendingContainer,
          trendingPos, widgetTypeIndicator);
    }
    // For example, if news_widget_image is absent, the first two lookups pass, id still holds
    // R.id.news_widget_image, and getResourceName returns a name of the form
    // package:id/news_widget_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
