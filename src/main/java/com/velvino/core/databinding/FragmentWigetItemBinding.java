/*
 * Binds the fragment_wiget_item layout, a LinearLayout row combining image, text, video-player and
 * indicator views. inflate builds the tree and delegates to bind, which resolves seven children by
 * id in a fixed order and returns a binding holding them with the root, or throws a
 * NullPointerException naming the first id it could not find. Every field is assigned once in the
 * constructor, so a binding keeps pointing at the views found when bind ran.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentWigetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind obtains it by casting the root.
   */
  @NonNull
  public final LinearLayout breakingMainLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final AppCompatImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetText;

  /**
   * An ExoPlayer PlayerView taken from the layout; bind requires it like every other child, so a
   * layout without a view of this id cannot be bound.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final StyledTextView verticalnewsWidgetText;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * The constructor does no checks of its own; bind is where each view is verified to exist before
   * this is called.
   */
  public FragmentWigetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breakingMainLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull AppCompatImageView newsWidgetImage,
      @NonNull StyledTextView newsWidgetText, @NonNull PlayerView thumbVideoLayout,
      @NonNull StyledTextView verticalnewsWidgetText, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.breakingMainLayout = breakingMainLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetText = newsWidgetText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.verticalnewsWidgetText = verticalnewsWidgetText;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the manual addView below means
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWigetItemBinding bind(@NonNull View rootView) {
    // Holds the id of the required view that could not be found.
    int missingId;
    // Each lookup that returns null stores its id and breaks out of this block, skipping the
    // constructor call, so a partly filled binding is never created.
    missingId: {
      // Cast, not found by id: if the inflated root is not a LinearLayout, this throws
      // ClassCastException before any child lookup runs.
      LinearLayout breakingMainLayout = (LinearLayout) rootView;

      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, R.id.main_frame_layout);
      if (mainFrameLayout == null) {
        missingId = R.id.main_frame_layout;
        break missingId;
      }

      RobotoRegularTextView newsItemSubline = ViewBindings.findChildViewById(rootView, R.id.news_item_subline);
      if (newsItemSubline == null) {
        missingId = R.id.news_item_subline;
        break missingId;
      }

      AppCompatImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, R.id.news_widget_image);
      if (newsWidgetImage == null) {
        missingId = R.id.news_widget_image;
        break missingId;
      }

      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, R.id.news_widget_text);
      if (newsWidgetText == null) {
        missingId = R.id.news_widget_text;
        break missingId;
      }

      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, R.id.thumb_video_layout);
      if (thumbVideoLayout == null) {
        missingId = R.id.thumb_video_layout;
        break missingId;
      }

      StyledTextView verticalnewsWidgetText = ViewBindings.findChildViewById(rootView, R.id.verticalnews_widget_text);
      if (verticalnewsWidgetText == null) {
        missingId = R.id.verticalnews_widget_text;
        break missingId;
      }

      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, R.id.widget_type_indicator);
      if (widgetTypeIndicator == null) {
        missingId = R.id.widget_type_indicator;
        break missingId;
      }

      return new FragmentWigetItemBinding((LinearLayout) rootView, breakingMainLayout, mainFrameLayout,
          newsItemSubline, newsWidgetImage, newsWidgetText, thumbVideoLayout, verticalnewsWidgetText,
          widgetTypeIndicator);
    }
    // For example, a layout lacking both news_widget_text and widget_type_indicator reports
    // news_widget_text, the earlier of the two in lookup order.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
