/*
 * Binds the fragment_webstories layout, exposing its root LinearLayout together with a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the view tree and delegates to bind, which
 * looks up each required child by id and either returns a binding holding all of them or throws,
 * naming the first one it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentWebstoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView rvWebStories;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentWebstoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView rvWebStories,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.rvWebStories = rvWebStories;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webstories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebstoriesBinding bind(@NonNull View rootView) {
    // Holds the id of the required view that could not be found.
    int missingId;
    // A break from this labeled block skips the return and falls through to the throw below, so
    // the binding is built only when every lookup succeeds.
    missingId: {
      // listContainer is the root view itself, taken by cast rather than by lookup, so a root that
      // is not a LinearLayout fails with a ClassCastException.
      LinearLayout listContainer = (LinearLayout) rootView;

      // missingId is set before each lookup, so it already holds the right id if that lookup
      // returns null; with both children absent, the error names rv_web_stories.
      missingId = R.id.rv_web_stories;
      RecyclerView rvWebStories = ViewBindings.findChildViewById(rootView, missingId);
      if (rvWebStories == null) {
        break missingId;
      }

      missingId = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, missingId);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentWebstoriesBinding((LinearLayout) rootView, listContainer, rvWebStories,
          swipeContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
