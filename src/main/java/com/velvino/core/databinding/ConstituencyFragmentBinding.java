/*
 * Holds typed references to the views of the constituency_fragment layout, so callers reach each
 * child without their own findViewById calls and casts. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up all twenty-one required children by id and then
 * calls the constructor with them. bind can also be called directly on a view inflated elsewhere.
 * The root and every child are final fields, so the references stay fixed for the life of the
 * binding, while the views themselves keep whatever state they are given.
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

/**
 * Implements ViewBinding, whose contract is getRoot; the public fields are the layout-specific
 * part added on top of it.
 */
public final class ConstituencyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout rather than
   * a plain View because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the child view that bind found under the matching id; field names
   * follow the id names in camel case, so et_search_query becomes etSearchQuery.
   */
  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final AppCompatImageView ivClearPartySelectedFilters;

  @NonNull
  public final AppCompatImageView ivClearRegionSelectedFilters;

  @NonNull
  public final AppCompatImageView ivClearStatusSelectedFilters;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final LinearLayout llSelectedFilters;

  @NonNull
  public final LinearLayout llSelectedPartyFilters;

  @NonNull
  public final LinearLayout llSelectedRegionFilters;

  @NonNull
  public final LinearLayout llSelectedStatusFilters;

  @NonNull
  public final RecyclerView rvWinningCandidates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilterByParty;

  @NonNull
  public final TextView tvFilterByRegion;

  @NonNull
  public final TextView tvFilterByStatus;

  @NonNull
  public final TextView tvFilterByStatusAllSep;

  @NonNull
  public final TextView tvFilterLabel;

  @NonNull
  public final TextView tvSelectedFiltersLabel;

  @NonNull
  public final TextView tvSelectedPartyFilters;

  @NonNull
  public final TextView tvSelectedRegionFilters;

  @NonNull
  public final TextView tvSelectedStatusFilters;

  /**
   * Stores the given views without checking them; bind is the path that makes sure each one was
   * found under rootView, so code calling this directly must supply views from this layout itself.
   */
  public ConstituencyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearchQuery, @NonNull AppCompatImageView ivClearPartySelectedFilters,
      @NonNull AppCompatImageView ivClearRegionSelectedFilters,
      @NonNull AppCompatImageView ivClearStatusSelectedFilters,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llFilterMenu,
      @NonNull LinearLayout llSelectedFilters, @NonNull LinearLayout llSelectedPartyFilters,
      @NonNull LinearLayout llSelectedRegionFilters, @NonNull LinearLayout llSelectedStatusFilters,
      @NonNull RecyclerView rvWinningCandidates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFilterByParty, @NonNull TextView tvFilterByRegion,
      @NonNull TextView tvFilterByStatus, @NonNull TextView tvFilterByStatusAllSep,
      @NonNull TextView tvFilterLabel, @NonNull TextView tvSelectedFiltersLabel,
      @NonNull TextView tvSelectedPartyFilters, @NonNull TextView tvSelectedRegionFilters,
      @NonNull TextView tvSelectedStatusFilters) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.ivClearPartySelectedFilters = ivClearPartySelectedFilters;
    this.ivClearRegionSelectedFilters = ivClearRegionSelectedFilters;
    this.ivClearStatusSelectedFilters = ivClearStatusSelectedFilters;
    this.ivSearch = ivSearch;
    this.llFilterMenu = llFilterMenu;
    this.llSelectedFilters = llSelectedFilters;
    this.llSelectedPartyFilters = llSelectedPartyFilters;
    this.llSelectedRegionFilters = llSelectedRegionFilters;
    this.llSelectedStatusFilters = llSelectedStatusFilters;
    this.rvWinningCandidates = rvWinningCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterByParty = tvFilterByParty;
    this.tvFilterByRegion = tvFilterByRegion;
    this.tvFilterByStatus = tvFilterByStatus;
    this.tvFilterByStatusAllSep = tvFilterByStatusAllSep;
    this.tvFilterLabel = tvFilterLabel;
    this.tvSelectedFiltersLabel = tvSelectedFiltersLabel;
    this.tvSelectedPartyFilters = tvSelectedPartyFilters;
    this.tvSelectedRegionFilters = tvSelectedRegionFilters;
    this.tvSelectedStatusFilters = tvSelectedStatusFilters;
  }

  /**
   * Returns the same root object on every call, the top of the tree that callers place on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ConstituencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static ConstituencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the call returns the layout
    // root instead of the parent and bind receives the right view; a given parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.constituency_fragment, parent, false);
    // Attaching is done here by hand, after inflation, so the value passed on stays the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind propagates out of inflate after any addView above has already taken
    // effect.
    return bind(root);
  }

  /**
   * Checks the children in alphabetical order of id and stops at the first missing one, so only
   * that id is reported; if both iv_search and tv_filter_label were absent, the message would name
   * iv_search.
   */
  @NonNull
  public static ConstituencyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break, with
    // id still holding the view that failed.
    missingId: {
      // id is set before each lookup so that the value left in it at a break names exactly the
      // view that was not found.
      id = R.id.et_search_query;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.iv_clear_party_selected_filters;
      AppCompatImageView ivClearPartySelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPartySelectedFilters == null) {
        break missingId;
      }

      id = R.id.iv_clear_region_selected_filters;
      AppCompatImageView ivClearRegionSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRegionSelectedFilters == null) {
        break missingId;
      }

      id = R.id.iv_clear_status_selected_filters;
      AppCompatImageView ivClearStatusSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStatusSelectedFilters == null) {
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

      id = R.id.ll_selected_party_filters;
      LinearLayout llSelectedPartyFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedPartyFilters == null) {
        break missingId;
      }

      id = R.id.ll_selected_region_filters;
      LinearLayout llSelectedRegionFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedRegionFilters == null) {
        break missingId;
      }

      id = R.id.ll_selected_status_filters;
      LinearLayout llSelectedStatusFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStatusFilters == null) {
        break missingId;
      }

      // The declared variable type acts as the cast, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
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
      TextView tvFilterByParty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByParty == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_region;
      TextView tvFilterByRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByRegion == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_status;
      TextView tvFilterByStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_status_all_sep;
      TextView tvFilterByStatusAllSep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByStatusAllSep == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      TextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_filters_label;
      TextView tvSelectedFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_party_filters;
      TextView tvSelectedPartyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPartyFilters == null) {
        break missingId;
      }

      id = R.id.tv_selected_region_filters;
      TextView tvSelectedRegionFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegionFilters == null) {
        break missingId;
      }

      id = R.id.tv_selected_status_filters;
      TextView tvSelectedStatusFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStatusFilters == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ConstituencyFragmentBinding((CoordinatorLayout) rootView, etSearchQuery,
          ivClearPartySelectedFilters, ivClearRegionSelectedFilters, ivClearStatusSelectedFilters,
          ivSearch, llFilterMenu, llSelectedFilters, llSelectedPartyFilters, llSelectedRegionFilters,
          llSelectedStatusFilters, rvWinningCandidates, swipeRefreshLayout, tvFilterByParty,
          tvFilterByRegion, tvFilterByStatus, tvFilterByStatusAllSep, tvFilterLabel,
          tvSelectedFiltersLabel, tvSelectedPartyFilters, tvSelectedRegionFilters,
          tvSelectedStatusFilters);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so the failure surfaces where the binding
    // is created rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
