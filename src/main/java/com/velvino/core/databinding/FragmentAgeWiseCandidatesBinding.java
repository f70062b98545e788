/*
 * Binds the fragment_age_wise_candidates layout. Under a RelativeLayout root it holds a search
 * field and close icon, an options row, a search container, a RecyclerView, a SwipeRefreshLayout
 * and four RobotoBoldTextView labels. inflate produces the view tree, and bind resolves the ten
 * children by id, stopping at the first one that is absent. The binding then exposes them as final
 * fields for callers to set data and listeners on, with the root available through getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentAgeWiseCandidatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout rlSearchContainer;

  @NonNull
  public final RecyclerView rvCandidates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RobotoBoldTextView tvAbove25;

  @NonNull
  public final RobotoBoldTextView tvAbove40;

  @NonNull
  public final RobotoBoldTextView tvAbove60;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  /**
   * All ten views must come from the same tree as rootView. The constructor only stores them, so
   * passing views from another tree would give fields that do not match getRoot.
   */
  public FragmentAgeWiseCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout rlSearchContainer,
      @NonNull RecyclerView rvCandidates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RobotoBoldTextView tvAbove25, @NonNull RobotoBoldTextView tvAbove40,
      @NonNull RobotoBoldTextView tvAbove60, @NonNull RobotoBoldTextView tvPartyName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llOptions = llOptions;
    this.rlSearchContainer = rlSearchContainer;
    this.rvCandidates = rvCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAbove25 = tvAbove25;
    this.tvAbove40 = tvAbove40;
    this.tvAbove60 = tvAbove60;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeWiseCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new root without a parent or parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeWiseCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself; the
    // optional parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_age_wise_candidates, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeWiseCandidatesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search field is checked first; if it is missing, the message names et_search and the
      // other nine ids are never looked up.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rl_search_container;
      // Each lookup result is cast to the declared local type on assignment, so a view of another
      // class under rl_search_container throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayout rlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_candidates;
      RecyclerView rvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidates == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_above_25;
      RobotoBoldTextView tvAbove25 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove25 == null) {
        break missingId;
      }

      id = R.id.tv_above_40;
      RobotoBoldTextView tvAbove40 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove40 == null) {
        break missingId;
      }

      id = R.id.tv_above_60;
      RobotoBoldTextView tvAbove60 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove60 == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      // Runs only after every lookup has found its view, and needs the root to be a RelativeLayout
      // for the cast to succeed.
      return new FragmentAgeWiseCandidatesBinding((RelativeLayout) rootView, etSearch, ivClose,
          llOptions, rlSearchContainer, rvCandidates, swipeRefreshLayout, tvAbove25, tvAbove40,
          tvAbove60, tvPartyName);
    }
    // id still holds the first id that failed, so the message names exactly one missing view even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
