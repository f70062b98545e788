/*
 * Gives typed access to the views of a single category list item whose root is a LinearLayout.
 * inflate creates the layout and passes it to bind, which looks up the image, the text and the
 * divider by id. If any of them is missing, bind throws with the missing id's resource name.
 * Otherwise it builds the instance, whose container field is the root itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class FragmentCategorylistWigetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView categorylistImg;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final View numberlistDiv;

  @NonNull
  public final LinearLayout trendingContainer;

  public FragmentCategorylistWigetItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView categorylistImg, @NonNull StyledTextView newsWidgetText,
      @NonNull View numberlistDiv, @NonNull LinearLayout trendingContainer) {
    this.rootView = rootView;
    this.categorylistImg = categorylistImg;
    this.newsWidgetText = newsWidgetText;
    this.numberlistDiv = numberlistDiv;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines, so that
    // bind receives the item root; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categorylist_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id then names that view for the error message.
    missingId: {
      id = R.id.categorylist_img;
      AppCompatImageView categorylistImg = ViewBindings.findChildViewById(rootView, id);
      if (categorylistImg == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.numberlist_div;
      View numberlistDiv = ViewBindings.findChildViewById(rootView, id);
      if (numberlistDiv == null) {
        break missingId;
      }

      // The container is the root view itself, reached by a cast rather than a lookup.
      // findChildViewById does not match the root, so trendingContainer and getRoot return the
      // same object.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      return new FragmentCategorylistWigetItemBinding((LinearLayout) rootView, categorylistImg,
          newsWidgetText, numberlistDiv, trendingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
