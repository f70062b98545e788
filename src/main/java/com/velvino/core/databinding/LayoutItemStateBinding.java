/*
 * Binds a state list row: inflate builds the tree from its resource, bind finds the divider and
 * the state name view under the root by id, and the constructor keeps both with the LinearLayout
 * root. The divider is typed as a plain View, so any view class carrying that id satisfies the
 * lookup.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutItemStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final StyledTextView tvStateName;

  public LayoutItemStateBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull StyledTextView tvStateName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets bind work on the layout root; attaching by
    // hand then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider first, then the name; the first null breaks out with id still holding
    // that view's id for the error message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      StyledTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      return new LayoutItemStateBinding((LinearLayout) rootView, divider, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
