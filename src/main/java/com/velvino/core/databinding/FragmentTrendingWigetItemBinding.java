/*
 * Binds the fragment_trending_wiget_item layout, which has a RelativeLayout root, to final typed
 * fields for its image, text, progress, video and delete views. inflate creates the tree and
 * passes it to bind. bind resolves the eleven children by id in declaration order and calls the
 * constructor only once every one has been found. If any child is missing, it throws a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentTrendingWigetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView continueWatchingDelete;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetbottomText;

  @NonNull
  public final StyledTextView newsWidgettopText;

  /**
   * An ExoPlayer PlayerView held by reference only; this binding neither creates a player nor
   * attaches one to it.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * Found among the root's descendants, so it is a different view object from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final StyledTextView trendingPos;

  /**
   * Only the reference is held; progress values and visibility are left to the code using the
   * binding.
   */
  @NonNull
  public final ProgressBar watchProgressbar;

  @NonNull
  public final ImageView widgetTypeIndicator;

  public FragmentTrendingWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView continueWatchingDelete, @NonNull FrameLayout mainFrameLayout,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull StyledTextView newsWidgetbottomText, @NonNull StyledTextView newsWidgettopText,
      @NonNull PlayerView thumbVideoLayout, @NonNull RelativeLayout trendingContainer,
      @NonNull StyledTextView trendingPos, @NonNull ProgressBar watchProgressbar,
      @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.continueWatchingDelete = continueWatchingDelete;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetbottomText = newsWidgetbottomText;
    this.newsWidgettopText = newsWidgettopText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.watchProgressbar = watchProgressbar;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_* attributes therefore have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the item's own root for bind, not the parent, while
    // the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_trending_wiget_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path below reports the id that failed.
    int id;
    missingId: {
      id = R.id.continueWatching_delete;
      // Looks only below rootView, never at rootView itself, and yields null when no descendant
      // carries this id.
      AppCompatImageView continueWatchingDelete = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingDelete == null) {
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

      id = R.id.news_widget_image;
      ImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widgetbottom_text;
      StyledTextView newsWidgetbottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetbottomText == null) {
        break missingId;
      }

      id = R.id.news_widgettop_text;
      StyledTextView newsWidgettopText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgettopText == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.trending_pos;
      StyledTextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.watch_progressbar;
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressbar == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; an inflated root of another type fails here with
      // ClassCastException even though every child was found.
      return new FragmentTrendingWigetItemBinding((RelativeLayout) rootView, continueWatchingDelete,
          mainFrameLayout, newsItemSubline, newsWidgetImage, newsWidgetbottomText,
          newsWidgettopText, thumbVideoLayout, trendingContainer, trendingPos, watchProgressbar,
          widgetTypeIndicator);
    }
    // Reached only by a break. For example, if watch_progressbar is missing, the nine lookups
    // before it succeed, id remains R.id.watch_progressbar, and widget_type_indicator is never
    // looked up. getResourceName then gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
