/*
 * Gives typed access to the taboola_ad_item_story_list layout, whose RelativeLayout root holds one
 * required RelativeLayout container. The inflate overloads create that tree and pass its root to
 * bind. bind finds the container by id and builds the binding with the root, or throws naming the
 * missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class TaboolaAdItemStoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  public TaboolaAdItemStoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding happens separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.taboola_ad_item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding bind(@NonNull View rootView) {
    // There is one required child, so a null result throws at once, and the message can only name
    // ad_container.
    int id = R.id.ad_container;
    RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a RelativeLayout, or this throws
    // ClassCastException after the container lookup has succeeded.
    return new TaboolaAdItemStoryListBinding((RelativeLayout) rootView, adContainer);
  }
}
