/*
 * Wraps the view tree of commentary_fragment_layout and resolves twelve required child views into
 * final public fields in one pass. Both inflate overloads end in bind, which looks up each child
 * by resource ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. The binding holds no state beyond these view references, so callers use getRoot
 * as the content view and read the fields directly.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

public final class CommentaryFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allFilterTv;

  @NonNull
  public final RecyclerView commentaryLv;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final TextView fourFilterTv;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView noBallFilterTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sixFilterTv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView wicketsFilterTv;

  @NonNull
  public final TextView wideBallFilterTv;

  /**
   * Stores the views exactly as given and does no lookups or checks itself; bind is the path that
   * guarantees every argument was found and is non-null.
   */
  public CommentaryFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allFilterTv, @NonNull RecyclerView commentaryLv,
      @NonNull TextView emptyView, @NonNull LinearLayout filterLay, @NonNull TextView fourFilterTv,
      @NonNull LinearLayout llTabs, @NonNull TextView noBallFilterTv,
      @NonNull ProgressBar progressBar, @NonNull TextView sixFilterTv, @NonNull TabLayout tabs,
      @NonNull TextView wicketsFilterTv, @NonNull TextView wideBallFilterTv) {
    this.rootView = rootView;
    this.allFilterTv = allFilterTv;
    this.commentaryLv = commentaryLv;
    this.emptyView = emptyView;
    this.filterLay = filterLay;
    this.fourFilterTv = fourFilterTv;
    this.llTabs = llTabs;
    this.noBallFilterTv = noBallFilterTv;
    this.progressBar = progressBar;
    this.sixFilterTv = sixFilterTv;
    this.tabs = tabs;
    this.wicketsFilterTv = wicketsFilterTv;
    this.wideBallFilterTv = wideBallFilterTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: a non-null parent is still used to build the root's
    // layout params, and attaching is done by hand below so that root is the inflated layout
    // itself rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.commentary_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentaryFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Each step stores the ID it is about to search for in id before the lookup, so a break leaves
    // id holding exactly the missing one; findChildViewById searches only below rootView and
    // yields null when rootView is not a ViewGroup.
    missingId: {
      id = R.id.all_filter_tv;
      TextView allFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (allFilterTv == null) {
        break missingId;
      }

      // Order decides only the error message: if both commentary_lv and tabs were absent, the
      // exception names commentary_lv because it is checked first.
      id = R.id.commentary_lv;
      RecyclerView commentaryLv = ViewBindings.findChildViewById(rootView, id);
      if (commentaryLv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_lay;
      LinearLayout filterLay = ViewBindings.findChildViewById(rootView, id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.four_filter_tv;
      TextView fourFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (fourFilterTv == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.no_ball_filter_tv;
      TextView noBallFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (noBallFilterTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.six_filter_tv;
      TextView sixFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (sixFilterTv == null) {
        break missingId;
      }

      id = R.id.tabs;
      // A view of another class under this ID fails with ClassCastException at this assignment
      // rather than producing a null.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.wickets_filter_tv;
      TextView wicketsFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (wicketsFilterTv == null) {
        break missingId;
      }

      id = R.id.wide_ball_filter_tv;
      TextView wideBallFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (wideBallFilterTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root handed to bind is not a RelativeLayout.
      return new CommentaryFragmentLayoutBinding((RelativeLayout) rootView, allFilterTv,
          commentaryLv, emptyView, filterLay, fourFilterTv, llTabs, noBallFilterTv, progressBar,
          sixFilterTv, tabs, wicketsFilterTv, wideBallFilterTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, ending in id/tabs for
    // example, so the message shows the layout name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
