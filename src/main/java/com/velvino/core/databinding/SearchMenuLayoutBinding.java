/*
 * Binds search_menu_layout, a LinearLayout that holds one SearchView, and exposes that SearchView
 * through a final field. inflate creates the tree and hands it to bind, which finds the SearchView
 * by id under the root. If it is absent, bind throws NullPointerException naming that id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class SearchMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  public SearchMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the argument, so it is already set if the break below is taken.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id = R.id.searchView);
      if (searchView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a LinearLayout shows up as
      // ClassCastException only once the SearchView has been found.
      return new SearchMenuLayoutBinding((LinearLayout) rootView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
