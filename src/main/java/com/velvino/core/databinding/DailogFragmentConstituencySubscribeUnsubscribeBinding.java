/*
 * Binds the dailog_fragment_constituency_subscribe_unsubscribe layout: a FrameLayout root with a
 * LinearLayout, a RecyclerView, a RelativeLayout, two StyledTextViews and a TextView exposed as
 * fields. The inflate overloads create the tree and delegate to bind, which looks up the six ids
 * in a fixed order. bind throws a NullPointerException naming the first id not found, or returns
 * an instance whose fields are all set. The ids match the candidate filter binding, but tv_title
 * is held as a plain TextView here.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class DailogFragmentConstituencySubscribeUnsubscribeBinding
    implements ViewBinding {
  /**
   * getRoot returns this, and bind casts the incoming view to FrameLayout to fill it, so another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearchCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final StyledTextView tvCancel;

  @NonNull
  public final StyledTextView tvSearch;

  /**
   * Typed as TextView, so bind accepts any TextView subclass for tv_title, while tv_cancel and
   * tv_search must be StyledTextView views.
   */
  @NonNull
  public final TextView tvTitle;

  public DailogFragmentConstituencySubscribeUnsubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearchCancel, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRecycler, @NonNull StyledTextView tvCancel,
      @NonNull StyledTextView tvSearch, @NonNull TextView tvTitle) {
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
  public static DailogFragmentConstituencySubscribeUnsubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFragmentConstituencySubscribeUnsubscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dailog_fragment_constituency_subscribe_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFragmentConstituencySubscribeUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the missing view's id.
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so every field of the new instance is
      // non-null.
      return new DailogFragmentConstituencySubscribeUnsubscribeBinding((FrameLayout) rootView,
          llSearchCancel, recyclerView, rlRecycler, tvCancel, tvSearch, tvTitle);
    }
    // The message uses the resource name rather than the numeric id, which tells a reader directly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
