/*
 * Binds a layout holding a title and a RecyclerView: inflate builds the tree from its resource,
 * bind finds both children under the root by id, and the constructor keeps them with the
 * LinearLayout root. Whichever entry a caller uses, the title is checked first, so a layout
 * missing both reports mini_dtype_title.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutItemMiniDTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView miniDtypeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutItemMiniDTypeBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView miniDtypeTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.miniDtypeTitle = miniDtypeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMiniDTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMiniDTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand afterward and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_mini_d_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMiniDTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, getResourceName below names the view
    // that was not found.
    missingId: {
      id = R.id.mini_dtype_title;
      StyledTextView miniDtypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (miniDtypeTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; other roots throw ClassCastException.
      return new LayoutItemMiniDTypeBinding((LinearLayout) rootView, miniDtypeTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
