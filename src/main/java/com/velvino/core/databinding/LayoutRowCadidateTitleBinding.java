/*
 * Binds a title row with a RelativeLayout root to two StyledTextViews and a plain View, view_div1.
 * Both inflate methods read layout_row_cadidate_title and delegate to bind. bind resolves the
 * three children by id in order and throws, naming the first one that is absent.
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

public final class LayoutRowCadidateTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StyledTextView tvAdrIte;

  @NonNull
  public final StyledTextView tvTitle;

  /**
   * viewDiv1 is typed only as View, so any view class under view_div1 satisfies bind.
   */
  @NonNull
  public final View viewDiv1;

  public LayoutRowCadidateTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull StyledTextView tvAdrIte, @NonNull StyledTextView tvTitle, @NonNull View viewDiv1) {
    this.rootView = rootView;
    this.tvAdrIte = tvAdrIte;
    this.tvTitle = tvTitle;
    this.viewDiv1 = viewDiv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowCadidateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowCadidateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching relies on addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_cadidate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowCadidateTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The lookup order is tv_adr_ite, tv_title, view_div1. If both titles are absent, only
    // tv_adr_ite is reported, because the block stops at the first null.
    missingId: {
      id = R.id.tv_adr_ite;
      StyledTextView tvAdrIte = ViewBindings.findChildViewById(rootView, id);
      if (tvAdrIte == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_div1;
      View viewDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException here.
      return new LayoutRowCadidateTitleBinding((RelativeLayout) rootView, tvAdrIte, tvTitle,
          viewDiv1);
    }
    // The failing id's resource name is appended to the fixed message before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
