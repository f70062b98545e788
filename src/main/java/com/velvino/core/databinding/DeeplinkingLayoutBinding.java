/*
 * Holds typed references to the views of the deeplinking_layout resource: a RelativeLayout root
 * with a back arrow, category text, frame body, toolbar and progress loader. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by ID and either
 * returns a binding with every field set or throws, so callers never get a binding with a null
 * field. The view references are fixed at construction.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class DeeplinkingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final FrameLayout deepLinkFrameBody;

  @NonNull
  public final LinearLayout deeplinkToolbar;

  @NonNull
  public final ProgressBar loader;

  public DeeplinkingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull TextView categoryTv,
      @NonNull FrameLayout deepLinkFrameBody, @NonNull LinearLayout deeplinkToolbar,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.categoryTv = categoryTv;
    this.deepLinkFrameBody = deepLinkFrameBody;
    this.deeplinkToolbar = deeplinkToolbar;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeeplinkingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeeplinkingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so parent only supplies layout
    // parameters and attaching happens in the next step. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.deeplinking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeeplinkingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_arrow;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when no descendant has this ID.
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.deep_link_frame_body;
      FrameLayout deepLinkFrameBody = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkFrameBody == null) {
        break missingId;
      }

      id = R.id.deeplink_toolbar;
      LinearLayout deeplinkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // RelativeLayout.
      return new DeeplinkingLayoutBinding((RelativeLayout) rootView, backArrow, categoryTv,
          deepLinkFrameBody, deeplinkToolbar, loader);
    }
    // For example, if back_arrow is found but category_tv is not, id still holds R.id.category_tv
    // when the block is left, and getResourceName turns it into the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
