/*
 * Binds the fragment_search_video_lisitng layout to a RelativeLayout root and two required
 * TextViews, emptyView and searchVideoCount. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each ID in turn and either throws
 * with the resource name of the first missing one or returns a binding that holds both views.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentSearchVideoLisitngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView searchVideoCount;

  /**
   * Stores the three references as given. Nothing here checks them for null.
   */
  public FragmentSearchVideoLisitngBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull TextView searchVideoCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchVideoCount = searchVideoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it without a
    // check. For example, inflate(inflater) passes null with false and never reaches that call.
    View root = inflater.inflate(R.layout.fragment_search_video_lisitng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing id before each lookup lets the code after the block report exactly which view was
    // absent. Only the first missing ID is named.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_video_count;
      TextView searchVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoCount == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before any
      // type mismatch of the root.
      return new FragmentSearchVideoLisitngBinding((RelativeLayout) rootView, emptyView,
          searchVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
