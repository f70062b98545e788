/*
 * Binds the dailog_fragment_candidate_filter layout, whose FrameLayout root holds a LinearLayout,
 * a RecyclerView, a RelativeLayout and three StyledTextViews, all exposed as fields. The inflate
 * overloads create the tree and hand it to bind. bind resolves six ids in order and either builds
 * the instance or throws a NullPointerException naming the first id it could not find. Every view,
 * the root included, must have the declared class, or a cast in bind fails with
 * ClassCastException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class DailogFragmentCandidateFilterBinding implements ViewBinding {
  /**
   * getRoot returns this, and bind casts the incoming view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearchCancel;

  /**
   * Holds the found view only; no adapter or layout manager is set up here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final StyledTextView tvCancel;

  @NonNull
  public final StyledTextView tvSearch;

  @NonNull
  public final StyledTextView tvTitle;

  public DailogFragmentCandidateFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearchCancel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRecycler, @NonNull StyledTextView tvCancel,
      @NonNull StyledTextView tvSearch, @NonNull StyledTextView tvTitle) {
    this.rootView = rootView;
    this.llSearchCancel = llSearchCancel;
    this.recyclerView = recyclerView;
    this.rlRecycler = rlRecycler;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFragmentCandidateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFragmentCandidateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens on the next step
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dailog_fragment_candidate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFragmentCandidateFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id holding the id that failed.
    missingId: {
      id = R.id.ll_search_cancel;
      LinearLayout llSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_recycler;
      RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      StyledTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      StyledTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded here, so the constructor receives no null view.
      return new DailogFragmentCandidateFilterBinding((FrameLayout) rootView, llSearchCancel,
          recyclerView, rlRecycler, tvCancel, tvSearch, tvTitle);
    }
    // Example: if ll_search_cancel were missing, the first check breaks, and the message names
    // that id without any later ids being tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
