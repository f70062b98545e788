/*
 * Builds typed references to the views of the personalities widget item layout, whose root is a
 * LinearLayout. Both inflate overloads create the hierarchy and hand it to bind, and bind can also
 * wrap a hierarchy the caller already holds. bind finds each required child by id and only then
 * calls the constructor. If a child is absent, no instance is made and a NullPointerException
 * naming that id is thrown.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class PersonalitiesWidgetItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoBoldTextView tvTitle;

  @NonNull
  public final RobotoBoldTextView tvTitleBottom;

  public PersonalitiesWidgetItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout containerCardView,
      @NonNull ProgressBar progressBar, @NonNull RobotoBoldTextView tvTitle,
      @NonNull RobotoBoldTextView tvTitleBottom) {
    this.rootView = rootView;
    this.container = container;
    this.containerCardView = containerCardView;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvTitleBottom = tvTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalitiesWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalitiesWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so the parent only supplies layout params.
    // Attaching is done separately by addView, which is why a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.personalities_widget_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalitiesWidgetItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first child not found. If progress_bar is absent, the block exits there, the two title
    // lookups never run, and the message names progress_bar.
    missingId: {
      // The root itself is the container field, so getRoot and container return the same
      // LinearLayout. A root of any other type throws ClassCastException here, before any id is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.container_card_view;
      RelativeLayout containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom;
      RobotoBoldTextView tvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      return new PersonalitiesWidgetItemViewBinding((LinearLayout) rootView, container,
          containerCardView, progressBar, tvTitle, tvTitleBottom);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
