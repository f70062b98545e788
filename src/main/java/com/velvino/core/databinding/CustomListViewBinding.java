/*
 * Holds the views of the custom_list_view layout, whose RelativeLayout root contains an
 * AppCompatImageView, a TextView, a FrameLayout and an HtmlTextview, so a caller can reach all
 * four directly. The inflate overloads create the layout and delegate to bind, and bind can also
 * wrap a view inflated elsewhere. Either way, bind checks the four ids in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

/**
 * Immutable once built; bind is the intended way to obtain a checked instance.
 */
public final class CustomListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bullet;

  @NonNull
  public final TextView listIndex;

  @NonNull
  public final FrameLayout listIndexContainer;

  @NonNull
  public final HtmlTextview unorderedList;

  public CustomListViewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView bullet,
      @NonNull TextView listIndex, @NonNull FrameLayout listIndexContainer,
      @NonNull HtmlTextview unorderedList) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.listIndex = listIndex;
    this.listIndexContainer = listIndexContainer;
    this.unorderedList = unorderedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the id that failed.
    missingId: {
      id = R.id.bullet;
      AppCompatImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.list_index;
      TextView listIndex = ViewBindings.findChildViewById(rootView, id);
      if (listIndex == null) {
        break missingId;
      }

      id = R.id.list_index_container;
      FrameLayout listIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (listIndexContainer == null) {
        break missingId;
      }

      id = R.id.unordered_list;
      HtmlTextview unorderedList = ViewBindings.findChildViewById(rootView, id);
      if (unorderedList == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new CustomListViewBinding((RelativeLayout) rootView, bullet, listIndex,
          listIndexContainer, unorderedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
