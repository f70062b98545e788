/*
 * Holds typed references to the views of the fragment_winning_candidates layout: a
 * CoordinatorLayout root with an EditText, image views, linear layouts, styled text views, a
 * SwipeRefreshLayout and a RecyclerView. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up all eighteen child views by id and passes them, with the cast root, to
 * the constructor. Callers then read the public final fields; the class keeps nothing beyond these
 * references, and a missing id stops binding with an exception.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class FragmentWinningCandidatesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot, which returns it as the concrete
   * CoordinatorLayout type rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView dividerBtwPartyState;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final AppCompatImageView ivClearSelectedFilters;

  @NonNull
  public final AppCompatImageView ivClearStateSelectedFilters;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final LinearLayout llSelectedFilters;

  @NonNull
  public final LinearLayout llSelectedFiltersParty;

  @NonNull
  public final LinearLayout llSelectedStateFilters;

  @NonNull
  public final RecyclerView rvWinningCandidates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StyledTextView tvFilterByParty;

  @NonNull
  public final StyledTextView tvFilterByState;

  @NonNull
  public final StyledTextView tvFilterLabel;

  @NonNull
  public final StyledTextView tvSelectedFilters;

  @NonNull
  public final StyledTextView tvSelectedFiltersLabel;

  @NonNull
  public final StyledTextView tvSelectedStateFilters;

  public FragmentWinningCandidatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dividerBtwPartyState, @NonNull EditText etSearchQuery,
      @NonNull AppCompatImageView ivClearSelectedFilters,
      @NonNull AppCompatImageView ivClearStateSelectedFilters, @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llFilterMenu,
      @NonNull LinearLayout llSelectedFilters, @NonNull LinearLayout llSelectedFiltersParty,
      @NonNull LinearLayout llSelectedStateFilters, @NonNull RecyclerView rvWinningCandidates,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StyledTextView tvFilterByParty,
      @NonNull StyledTextView tvFilterByState, @NonNull StyledTextView tvFilterLabel,
      @NonNull StyledTextView tvSelectedFilters, @NonNull StyledTextView tvSelectedFiltersLabel,
      @NonNull StyledTextView tvSelectedStateFilters) {
    this.rootView = rootView;
    this.dividerBtwPartyState = dividerBtwPartyState;
    this.etSearchQuery = etSearchQuery;
    this.ivClearSelectedFilters = ivClearSelectedFilters;
    this.ivClearStateSelectedFilters = ivClearStateSelectedFilters;
    this.ivCross = ivCross;
    this.ivSearch = ivSearch;
    this.llFilterMenu = llFilterMenu;
    this.llSelectedFilters = llSelectedFilters;
    this.llSelectedFiltersParty = llSelectedFiltersParty;
    this.llSelectedStateFilters = llSelectedStateFilters;
    this.rvWinningCandidates = rvWinningCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterByParty = tvFilterByParty;
    this.tvFilterByState = tvFilterByState;
    this.tvFilterLabel = tvFilterLabel;
    this.tvSelectedFilters = tvSelectedFilters;
    this.tvSelectedFiltersLabel = tvSelectedFiltersLabel;
    this.tvSelectedStateFilters = tvSelectedStateFilters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinningCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // adding the view. Attaching is done separately below, so bind always receives this layout's
    // own root and not parent, which is what inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_winning_candidates, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root on both paths, so the checks are identical whether or not the view
    // was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWinningCandidatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming the first missing view in the order listed. For example, if
    // et_search_query is absent, divider_btw_party_state has already been found and the message
    // names et_search_query.
    missingId: {
      id = R.id.divider_btw_party_state;
      // The result is typed by the variable it is assigned to, so a view with this id but of
      // another class fails here with ClassCastException rather than yielding null.
      TextView dividerBtwPartyState = ViewBindings.findChildViewById(rootView, id);
      if (dividerBtwPartyState == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.iv_clear_selected_filters;
      AppCompatImageView ivClearSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSelectedFilters == null) {
        break missingId;
      }

      id = R.id.iv_clear_state_selected_filters;
      AppCompatImageView ivClearStateSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStateSelectedFilters == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.ll_selected_filters;
      LinearLayout llSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedFilters == null) {
        break missingId;
      }

      id = R.id.ll_selected_filters_party;
      LinearLayout llSelectedFiltersParty = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedFiltersParty == null) {
        break missingId;
      }

      id = R.id.ll_selected_state_filters;
      LinearLayout llSelectedStateFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStateFilters == null) {
        break missingId;
      }

      id = R.id.rv_winning_candidates;
      RecyclerView rvWinningCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rvWinningCandidates == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_party;
      StyledTextView tvFilterByParty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByParty == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_state;
      StyledTextView tvFilterByState = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByState == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      StyledTextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_filters;
      StyledTextView tvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.tv_selected_filters_label;
      StyledTextView tvSelectedFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_state_filters;
      StyledTextView tvSelectedStateFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStateFilters == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a CoordinatorLayout.
      return new FragmentWinningCandidatesBinding((CoordinatorLayout) rootView, dividerBtwPartyState,
          etSearchQuery, ivClearSelectedFilters, ivClearStateSelectedFilters, ivCross, ivSearch,
          llFilterMenu, llSelectedFilters, llSelectedFiltersParty, llSelectedStateFilters,
          rvWinningCandidates, swipeRefreshLayout, tvFilterByParty, tvFilterByState, tvFilterLabel,
          tvSelectedFilters, tvSelectedFiltersLabel, tvSelectedStateFilters);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException makes a layout and binding mismatch fail at bind time,
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
