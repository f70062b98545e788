/*
 * Binds the fragment_search_photo_listing layout to its RelativeLayout root and two required
 * TextViews, emptyView and searchPhotoCount. inflate builds the view tree and, if asked, adds it
 * to a parent. bind then finds both children by ID, failing fast with the missing ID's resource
 * name, and passes them to the constructor, which only stores them.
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

public final class FragmentSearchPhotoListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView searchPhotoCount;

  /**
   * Performs no checks, so instances built here directly skip the existence guarantee that bind
   * provides.
   */
  public FragmentSearchPhotoListingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull TextView searchPhotoCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchPhotoCount = searchPhotoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for layout parameters but never attached by the inflater.
    // Attaching is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_photo_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as empty_view and then search_photo_count. The labelled break skips to the throw
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_photo_count;
      TextView searchPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (searchPhotoCount == null) {
        break missingId;
      }

      // Reached only with both TextViews non-null. A ClassCastException is possible here if the
      // root is not a RelativeLayout.
      return new FragmentSearchPhotoListingBinding((RelativeLayout) rootView, emptyView,
          searchPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
