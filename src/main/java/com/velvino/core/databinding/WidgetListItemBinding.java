/*
 * Typed references to the widget_list_item layout: a LinearLayout root holding two image views, a
 * relative layout and three text views. Callers either go through inflate, which always inflates
 * unattached and adds the view to the parent only when asked, or call bind on an existing root.
 * bind fetches six required children one by one and stops at the first absent one, throwing
 * NullPointerException with that id's resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class WidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWidgetNews;

  @NonNull
  public final ImageView imvDot;

  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView txtWidgetNews;

  public WidgetListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWidgetNews,
      @NonNull ImageView imvDot, @NonNull RelativeLayout listItemLayout, @NonNull TextView newsTime,
      @NonNull TextView sectionName, @NonNull TextView txtWidgetNews) {
    this.rootView = rootView;
    this.imgWidgetNews = imgWidgetNews;
    this.imvDot = imvDot;
    this.listItemLayout = listItemLayout;
    this.newsTime = newsTime;
    this.sectionName = sectionName;
    this.txtWidgetNews = txtWidgetNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflater has no parent from which to
    // build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from
    // the parent while still returning the layout's own root.
    View root = inflater.inflate(R.layout.widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so the error below always names the lookup that failed.
    missingId: {
      id = R.id.img_widgetNews;
      ImageView imgWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetNews == null) {
        break missingId;
      }

      id = R.id.imv_dot;
      ImageView imvDot = ViewBindings.findChildViewById(rootView, id);
      if (imvDot == null) {
        break missingId;
      }

      id = R.id.list_item_layout;
      RelativeLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // This is the last required child; if only it is missing, the message names txt_widgetNews
      // even though the five earlier views were found.
      id = R.id.txt_widgetNews;
      TextView txtWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetNews == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new WidgetListItemBinding((LinearLayout) rootView, imgWidgetNews, imvDot,
          listItemLayout, newsTime, sectionName, txtWidgetNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
