/*
 * Wraps the item_story_detail_content layout: a LinearLayout root and one child view, view_small.
 * inflate builds the layout unattached and hands it to bind. bind fails with a
 * NullPointerException naming view_small if that child is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ItemStoryDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewSmall;

  public ItemStoryDetailContentBinding(@NonNull LinearLayout rootView, @NonNull View viewSmall) {
    this.rootView = rootView;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. The manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_story_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryDetailContentBinding bind(@NonNull View rootView) {
    // Searches the children of rootView for view_small; the root view itself is not matched.
    View viewSmall = ViewBindings.findChildViewById(rootView, R.id.view_small);
    if (viewSmall == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view_small);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails if the root is not a LinearLayout.
    return new ItemStoryDetailContentBinding((LinearLayout) rootView, viewSmall);
  }
}
