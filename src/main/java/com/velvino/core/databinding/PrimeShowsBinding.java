/*
 * Binds the prime_shows screen layout: a list, its fast scroller, an empty-state text and a
 * progress bar inside a RelativeLayout root. Either inflate overload creates the layout and passes
 * it to bind, and bind may also be called on a root inflated elsewhere. bind finds each required
 * child by id in a fixed order and builds the instance when all of them exist. Otherwise it throws
 * with the name of the first missing id. primeShowsParent and the root are the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.RecyclerViewFastScroller;

public final class PrimeShowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerViewFastScroller fastscroller;

  @NonNull
  public final RecyclerView primeShowsList;

  /**
   * Same object as rootView. bind takes it by casting the root instead of searching, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout primeShowsParent;

  @NonNull
  public final ProgressBar progressBar;

  public PrimeShowsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerViewFastScroller fastscroller, @NonNull RecyclerView primeShowsList,
      @NonNull RelativeLayout primeShowsParent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fastscroller = fastscroller;
    this.primeShowsList = primeShowsList;
    this.primeShowsParent = primeShowsParent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, if requested, happens afterwards
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.prime_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeShowsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it names the view that failed. For example,
    // a layout lacking both fastscroller and progress_bar reports fastscroller, the earlier check.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fastscroller;
      RecyclerViewFastScroller fastscroller = ViewBindings.findChildViewById(rootView, id);
      if (fastscroller == null) {
        break missingId;
      }

      id = R.id.prime_shows_list;
      RecyclerView primeShowsList = ViewBindings.findChildViewById(rootView, id);
      if (primeShowsList == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root is cast. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout primeShowsParent = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PrimeShowsBinding((RelativeLayout) rootView, emptyView, fastscroller,
          primeShowsList, primeShowsParent, progressBar);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
