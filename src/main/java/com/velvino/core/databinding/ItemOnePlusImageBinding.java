/*
 * Binds an image list item: a root ConstraintLayout containing a CardView, a main image, a text
 * label and a small indicator image. inflate builds the layout and passes the root to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException naming the first
 * one missing, so a returned binding never holds a null view. getRoot returns the root for the
 * caller to attach or display.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemOnePlusImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final ImageView imvOnePlus;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * No validation happens here; bind is the path that supplies non-null views taken from one
   * layout.
   */
  public ItemOnePlusImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerCardView, @NonNull ImageView imvOnePlus,
      @NonNull StyledTextView newsWidgetText, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.containerCardView = containerCardView;
    this.imvOnePlus = imvOnePlus;
    this.newsWidgetText = newsWidgetText;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePlusImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached, and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePlusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_one_plus_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePlusImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it names the view whose lookup just returned null.
    int id;
    // Each break skips the return and lands on the throw after the block; all four lookups must
    // succeed to return a binding.
    missingId: {
      id = R.id.container_card_view;
      CardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.imv_one_plus;
      ImageView imvOnePlus = ViewBindings.findChildViewById(rootView, id);
      if (imvOnePlus == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException after
      // the lookups succeed.
      return new ItemOnePlusImageBinding((ConstraintLayout) rootView, containerCardView, imvOnePlus,
          newsWidgetText, widgetTypeIndicator);
    }
    // Example: without news_widget_text the message is "Missing required view with ID: " plus a
    // package-qualified name ending in id/news_widget_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
