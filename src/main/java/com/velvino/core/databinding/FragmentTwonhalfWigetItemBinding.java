/*
 * Binds the views of the fragment_twonhalf_wiget_item layout to typed final fields for direct
 * access. The two inflate methods inflate that layout and pass its root to bind; bind can also be
 * called on a root inflated elsewhere. bind resolves the required children one by one in a fixed
 * order and builds the object only when all are present. If one is missing, it throws a
 * NullPointerException carrying the resource name of the first missing id. The root is cast to
 * RelativeLayout and serves both as the root and as trendingContainer, so the layout's root must
 * be that type.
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

public final class FragmentTwonhalfWigetItemBinding implements ViewBinding {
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
   * bind fills this with the root view itself, not with a looked-up child.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Only assigns fields and does no lookup or validation; bind is the path that guarantees the
   * views come from one layout.
   */
  public FragmentTwonhalfWigetItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTwonhalfWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, so they are neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwonhalfWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately so the
    // binding can be built either way.
    View root = inflater.inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwonhalfWigetItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.main_frame_layout;
      // The first lookup; if it fails, id already holds main_frame_layout's value for the error
      // below.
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

      // The root stands in for this field, so no lookup runs and no missing-id case exists for it;
      // a root of another type throws ClassCastException instead.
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

      // Every lookup has succeeded at this point, so all fields are non-null.
      return new FragmentTwonhalfWigetItemBinding((RelativeLayout) rootView, mainFrameLayout,
          newsItemSubline, newsWidgetImage, newsWidgetText, thumbVideoLayout, trendingContainer,
          trendingPos, widgetTypeIndicator);
    }
    // Only reached by a break; getResourceName turns the stored integer id into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
