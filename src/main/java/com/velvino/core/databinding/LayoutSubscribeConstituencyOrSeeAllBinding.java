/*
 * Binds layout_subscribe_constituency_or_see_all, a RelativeLayout holding three styled text views
 * and two divider views, to typed fields. inflate creates the tree and delegates to bind. bind
 * looks up all five children by ID, then casts the root and builds the holder. A missing child
 * stops construction with a NullPointerException naming that child's ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutSubscribeConstituencyOrSeeAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StyledTextView tvLabel;

  @NonNull
  public final StyledTextView tvSeeAll;

  @NonNull
  public final StyledTextView tvSubscribe;

  /**
   * Typed as plain View, so the lookup succeeds for whatever view class carries view_divider. The
   * same holds for viewDivider1 and view_divider_1.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  public LayoutSubscribeConstituencyOrSeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull StyledTextView tvLabel, @NonNull StyledTextView tvSeeAll,
      @NonNull StyledTextView tvSubscribe, @NonNull View viewDivider, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvSeeAll = tvSeeAll;
    this.tvSubscribe = tvSubscribe;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeConstituencyOrSeeAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached and its root layout parameters are
    // not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeConstituencyOrSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView that follows does. That keeps root as the
    // inflated view for bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subscribe_constituency_or_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeConstituencyOrSeeAllBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup, so at the throw below id names the first
    // missing view in this order (tv_label through view_divider_1). Later views are not checked
    // once one is missing.
    missingId: {
      id = R.id.tv_label;
      StyledTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      StyledTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      StyledTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A non-RelativeLayout root
      // therefore surfaces as ClassCastException, not as a missing-ID error.
      return new LayoutSubscribeConstituencyOrSeeAllBinding((RelativeLayout) rootView, tvLabel,
          tvSeeAll, tvSubscribe, viewDivider, viewDivider1);
    }
    // Only a break reaches here. The ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
