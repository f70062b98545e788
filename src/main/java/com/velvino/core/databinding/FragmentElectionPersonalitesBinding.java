/*
 * Keeps typed references to the views of R.layout.fragment_election_personalites so callers need
 * not look each one up by id. Either inflate overload builds the tree and hands its root to bind.
 * bind searches for nineteen child views by id in a fixed order and passes them to the
 * constructor. Every field is final and set once, and getRoot returns the same RelativeLayout that
 * bind received. A layout that lacks any of the ids, or whose root is not a RelativeLayout, fails
 * inside bind instead of later when a field is read.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.views.StyledTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentElectionPersonalitesBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed RelativeLayout because bind
   * casts the incoming root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to the live view in the tree, so changes made through it show on
   * screen. None can be null, because bind refuses to build the object when any lookup returns
   * null.
   */
  @NonNull
  public final EditText etSearchQuery;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields below, so only ImageView methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView ivClearPartySelectedFilters;

  @NonNull
  public final AppCompatImageView ivClearStatusSelectedFilters;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutFilterBy;

  @NonNull
  public final LinearLayout llSelectedFilters;

  @NonNull
  public final LinearLayout llSelectedPartyFilters;

  @NonNull
  public final LinearLayout llSelectedStatusFilters;

  @NonNull
  public final FocusAwareScrollView sv;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final StyledTextView tvFilterByClearAll;

  /**
   * The only plain TextView among the text fields; the other text fields are StyledTextView.
   */
  @NonNull
  public final TextView tvFilterByClearAllSep;

  @NonNull
  public final StyledTextView tvFilterByParty;

  @NonNull
  public final StyledTextView tvFilterByStatus;

  @NonNull
  public final StyledTextView tvSelectedFiltersLabel;

  @NonNull
  public final StyledTextView tvSelectedPartyFilters;

  @NonNull
  public final StyledTextView tvSelectedStatusFilters;

  /**
   * Stores each argument as given, with no null checks of its own. The non-null guarantee comes
   * from bind, so code that calls this constructor directly must supply every view itself.
   */
  public FragmentElectionPersonalitesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchQuery, @NonNull ImageView ivClearPartySelectedFilters,
      @NonNull AppCompatImageView ivClearStatusSelectedFilters,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout layoutFilterBy, @NonNull LinearLayout llSelectedFilters,
      @NonNull LinearLayout llSelectedPartyFilters, @NonNull LinearLayout llSelectedStatusFilters,
      @NonNull FocusAwareScrollView sv, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TaboolaWidget taboolaView, @NonNull StyledTextView tvFilterByClearAll,
      @NonNull TextView tvFilterByClearAllSep, @NonNull StyledTextView tvFilterByParty,
      @NonNull StyledTextView tvFilterByStatus, @NonNull StyledTextView tvSelectedFiltersLabel,
      @NonNull StyledTextView tvSelectedPartyFilters,
      @NonNull StyledTextView tvSelectedStatusFilters) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.ivClearPartySelectedFilters = ivClearPartySelectedFilters;
    this.ivClearStatusSelectedFilters = ivClearStatusSelectedFilters;
    this.ivCross = ivCross;
    this.ivSearch = ivSearch;
    this.layoutFilterBy = layoutFilterBy;
    this.llSelectedFilters = llSelectedFilters;
    this.llSelectedPartyFilters = llSelectedPartyFilters;
    this.llSelectedStatusFilters = llSelectedStatusFilters;
    this.sv = sv;
    this.swipeContainer = swipeContainer;
    this.taboolaView = taboolaView;
    this.tvFilterByClearAll = tvFilterByClearAll;
    this.tvFilterByClearAllSep = tvFilterByClearAllSep;
    this.tvFilterByParty = tvFilterByParty;
    this.tvFilterByStatus = tvFilterByStatus;
    this.tvSelectedFiltersLabel = tvSelectedFiltersLabel;
    this.tvSelectedPartyFilters = tvSelectedPartyFilters;
    this.tvSelectedStatusFilters = tvSelectedStatusFilters;
  }

  /**
   * Returns the same instance on every call. The narrowed return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, the inflater builds no layout
   * params for the root, and the root gets them only once it is added to a container.
   */
  @NonNull
  public static FragmentElectionPersonalitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectionPersonalitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent, if given,
    // only supplies layout params. Attaching is done by hand below so that bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_election_personalites, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the new root is already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, such as a fragment's view. The lookups search
   * beneath rootView, and rootView itself must be a RelativeLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentElectionPersonalitesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that failed.
    // For example, if both iv_cross and iv_search are absent, iv_cross is checked first and is the
    // id reported.
    missingId: {
      // The lookup order does not change the result when all views are present. It only decides
      // which id is reported when several are missing.
      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.iv_clear_party_selected_filters;
      ImageView ivClearPartySelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPartySelectedFilters == null) {
        break missingId;
      }

      id = R.id.iv_clear_status_selected_filters;
      AppCompatImageView ivClearStatusSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStatusSelectedFilters == null) {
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

      id = R.id.layout_filter_by;
      LinearLayout layoutFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBy == null) {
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

      id = R.id.ll_selected_status_filters;
      LinearLayout llSelectedStatusFilters = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStatusFilters == null) {
        break missingId;
      }

      id = R.id.sv;
      FocusAwareScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_clear_all;
      StyledTextView tvFilterByClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByClearAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_clear_all_sep;
      TextView tvFilterByClearAllSep = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByClearAllSep == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_party;
      StyledTextView tvFilterByParty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByParty == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_status;
      StyledTextView tvFilterByStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByStatus == null) {
        break missingId;
      }

      id = R.id.tv_selected_filters_label;
      StyledTextView tvSelectedFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_party_filters;
      StyledTextView tvSelectedPartyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPartyFilters == null) {
        break missingId;
      }

      id = R.id.tv_selected_status_filters;
      StyledTextView tvSelectedStatusFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStatusFilters == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed. A root of the wrong type that also
      // lacks an id therefore reports the missing id rather than a ClassCastException.
      return new FragmentElectionPersonalitesBinding((RelativeLayout) rootView, etSearchQuery,
          ivClearPartySelectedFilters, ivClearStatusSelectedFilters, ivCross, ivSearch,
          layoutFilterBy, llSelectedFilters, llSelectedPartyFilters, llSelectedStatusFilters, sv,
          swipeContainer, taboolaView, tvFilterByClearAll, tvFilterByClearAllSep, tvFilterByParty,
          tvFilterByStatus, tvSelectedFiltersLabel, tvSelectedPartyFilters,
          tvSelectedStatusFilters);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, for example one ending in id/iv_cross.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's non-null contract, so a caller can
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
