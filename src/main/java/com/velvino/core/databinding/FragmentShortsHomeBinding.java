/*
 * Gives typed access to fragment_shorts_home: a ProgressBar, four AppCompatImageViews, two
 * RelativeLayout children and a ViewPager2, all under a RelativeLayout root. inflate creates the
 * tree and hands it to bind. bind fetches the children in declaration order and casts the root
 * midway to fill listContainer. It then either returns the filled holder or throws with the
 * resource name of the first missing child. listContainer and rootView are one object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;

public final class FragmentShortsHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar horizontalLoader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Alias of rootView rather than a child; bind sets it by casting the root, so it is never looked
   * up by id.
   */
  @NonNull
  public final RelativeLayout listContainer;

  /**
   * rlNext and rlToolbar are real children found by id, distinct from the root container above.
   */
  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references as given; only holders built through bind are sure to have every field
   * non-null.
   */
  public FragmentShortsHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar horizontalLoader, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrev,
      @NonNull AppCompatImageView ivShare, @NonNull RelativeLayout listContainer,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlToolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.horizontalLoader = horizontalLoader;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivShare = ivShare;
    this.listContainer = listContainer;
    this.rlNext = rlNext;
    this.rlToolbar = rlToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays off; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_shorts_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.horizontal_loader;
      ProgressBar horizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLoader == null) {
        break missingId;
      }

      // The four image views are checked in back, next, prev, share order; if iv_next and iv_share
      // are both absent, iv_next is the one reported.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This cast sits after five successful lookups, so a non-RelativeLayout root raises
      // ClassCastException only once those five exist; earlier misses still give the id message.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentShortsHomeBinding((RelativeLayout) rootView, horizontalLoader, ivBack,
          ivNext, ivPrev, ivShare, listContainer, rlNext, rlToolbar, viewPager);
    }
    // id names whichever of the eight lookups failed first; nothing later in the order was
    // checked, so other missing children go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
