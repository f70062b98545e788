/*
 * Binds the matches scorecard fragment layout, whose root is a LinearLayout, to ten required
 * children. These include three message TextViews, two nested LinearLayouts, a ProgressBar, a
 * RecyclerView inside a SwipeRefreshLayout, a TabLayout and a plain View. The inflate overloads
 * create the tree and delegate to bind. bind looks up each id in alphabetical field order and
 * builds the binding only when all ten are present. The first missing id ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

public final class MatchesScorecardFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delayedMessageText;

  @NonNull
  public final TextView disclaimerMessageText;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View viewWhite1;

  /**
   * The public constructor does no lookup or null check. Callers that skip bind must supply every
   * view themselves, and the NonNull marks are only annotations.
   */
  public MatchesScorecardFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delayedMessageText, @NonNull TextView disclaimerMessageText,
      @NonNull TextView emptyViewText, @NonNull LinearLayout llContentLayout,
      @NonNull LinearLayout llTabs, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabs, @NonNull View viewWhite1) {
    this.rootView = rootView;
    this.delayedMessageText = delayedMessageText;
    this.disclaimerMessageText = disclaimerMessageText;
    this.emptyViewText = emptyViewText;
    this.llContentLayout = llContentLayout;
    this.llTabs = llTabs;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tabs = tabs;
    this.viewWhite1 = viewWhite1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesScorecardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesScorecardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. bind then receives the layout's own LinearLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.matches_scorecard_fragment_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesScorecardFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup runs only after the previous one succeeded. With delayed_message_text absent,
      // no other id is searched and the error names this one.
      id = R.id.delayed_message_text;
      TextView delayedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (delayedMessageText == null) {
        break missingId;
      }

      id = R.id.disclaimer_message_text;
      TextView disclaimerMessageText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerMessageText == null) {
        break missingId;
      }

      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      // This is the same id constant that other bindings in this package use. The search is
      // limited to this root, so it finds the first view with that id inside this layout only.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The local is typed as plain View, so any widget with this id satisfies the lookup and no
      // cast can fail for it.
      id = R.id.view_white1;
      View viewWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite1 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. llContentLayout and llTabs are
      // separate descendants and are not the root.
      return new MatchesScorecardFragmentLayoutBinding((LinearLayout) rootView, delayedMessageText,
          disclaimerMessageText, emptyViewText, llContentLayout, llTabs, progressBar, recyclerView,
          swipeContainer, tabs, viewWhite1);
    }
    // The message has the form "Missing required view with ID: " followed by the
    // package:type/entry name. If the id is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
