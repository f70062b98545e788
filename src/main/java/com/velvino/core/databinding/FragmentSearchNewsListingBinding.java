/*
 * Binds the fragment_search_news_listing layout, whose root must be a RelativeLayout, to two
 * required TextViews, emptyView and searchNewsCount. Both inflate overloads end in bind, which
 * looks up the two IDs in order. It throws a NullPointerException naming the first one it cannot
 * find, or else casts the root and builds the instance.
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

public final class FragmentSearchNewsListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView searchNewsCount;

  public FragmentSearchNewsListingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull TextView searchNewsCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchNewsCount = searchNewsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterward only when asked. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_news_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that the error after the block names whichever view was
    // missing. If both views are absent, only empty_view is reported because the search stops
    // there.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_news_count;
      TextView searchNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsCount == null) {
        break missingId;
      }

      // The cast runs only after both views are found. A root that is not a RelativeLayout and is
      // also missing a child therefore reports the missing ID, not a ClassCastException.
      return new FragmentSearchNewsListingBinding((RelativeLayout) rootView, emptyView,
          searchNewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
