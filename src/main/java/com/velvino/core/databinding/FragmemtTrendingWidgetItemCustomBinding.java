/*
 * Gives typed, final references to the seven required child views of the
 * fragmemt_trending_widget_item_custom layout, whose root must be a CardView. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. bind resolves every child by id in declaration order; the first lookup that finds nothing
 * ends the search and raises a NullPointerException with that id's resource name, otherwise the
 * binding is built with the CardView root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmemtTrendingWidgetItemCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * titleBottom and titleTop share the RobotoBoldTextView type, so the views with ids title_bottom
   * and title_top must both be of that class.
   */
  @NonNull
  public final RobotoBoldTextView titleBottom;

  @NonNull
  public final RobotoBoldTextView titleTop;

  @NonNull
  public final Button transparentBtn;

  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final VideoEnabledWebview widgetWebview;

  public FragmemtTrendingWidgetItemCustomBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBar, @NonNull RobotoBoldTextView titleBottom,
      @NonNull RobotoBoldTextView titleTop, @NonNull Button transparentBtn,
      @NonNull RelativeLayout trendingContainer, @NonNull TextView trendingPos,
      @NonNull VideoEnabledWebview widgetWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
    this.transparentBtn = transparentBtn;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.widgetWebview = widgetWebview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the CardView root itself; a supplied
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragmemt_trending_widget_item_custom, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmemtTrendingWidgetItemCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it holds the id that was not found;
    // e.g. if title_top is missing, id is R.id.title_top and later views such as widget_webview
    // are not checked.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      RobotoBoldTextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_top;
      RobotoBoldTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.transparent_btn;
      Button transparentBtn = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtn == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.trending_pos;
      TextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.widget_webview;
      VideoEnabledWebview widgetWebview = ViewBindings.findChildViewById(rootView, id);
      if (widgetWebview == null) {
        break missingId;
      }

      // Casting the root to CardView happens last, so a wrong root type surfaces as
      // ClassCastException only after all seven children were found.
      return new FragmemtTrendingWidgetItemCustomBinding((CardView) rootView, progressBar,
          titleBottom, titleTop, transparentBtn, trendingContainer, trendingPos, widgetWebview);
    }
    // The numeric id is resolved to its resource name so the message reads as a name ending in id/
    // followed by the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
