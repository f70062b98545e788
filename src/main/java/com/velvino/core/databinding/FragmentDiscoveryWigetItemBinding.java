/*
 * Binds the fragment_discovery_wiget_item layout to typed fields. Its LinearLayout root holds an
 * image and a bold text view. The inflate methods create the views and pass the root to bind. bind
 * resolves the two children by id, reuses the root as the container field, and throws on the first
 * missing id.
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
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentDiscoveryWigetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView categorylistImg;

  @NonNull
  public final LinearLayout trendingContainer;

  @NonNull
  public final RobotoBoldTextView widgetText;

  public FragmentDiscoveryWigetItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView categorylistImg, @NonNull LinearLayout trendingContainer,
      @NonNull RobotoBoldTextView widgetText) {
    this.rootView = rootView;
    this.categorylistImg = categorylistImg;
    this.trendingContainer = trendingContainer;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent still provides layout parameters, and addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discovery_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryWigetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up before widget_text, so if both are missing, the message names categorylist_img.
      id = R.id.categorylist_img;
      AppCompatImageView categorylistImg = ViewBindings.findChildViewById(rootView, id);
      if (categorylistImg == null) {
        break missingId;
      }

      // Not looked up by id: the container is the root itself, so it equals getRoot. A root that
      // is not a LinearLayout throws ClassCastException here, after the image lookup succeeded.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      id = R.id.widget_text;
      RobotoBoldTextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // The first two arguments are the same root view.
      return new FragmentDiscoveryWigetItemBinding((LinearLayout) rootView, categorylistImg,
          trendingContainer, widgetText);
    }
    // id holds the last id tried, which is the one that was not found; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
