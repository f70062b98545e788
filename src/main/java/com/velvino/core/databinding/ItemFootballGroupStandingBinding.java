/*
 * Wraps the item_football_group_standing layout, whose LinearLayout root holds a RecyclerView and
 * a RobotoRegularTextView. inflate hands the new tree to bind. bind checks both children by ID
 * before building the holder, and throws a NullPointerException that names the first one absent.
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
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemFootballGroupStandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRcl;

  @NonNull
  public final RobotoRegularTextView tvGroupName;

  public ItemFootballGroupStandingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRcl, @NonNull RobotoRegularTextView tvGroupName) {
    this.rootView = rootView;
    this.itemRcl = itemRcl;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootballGroupStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballGroupStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. If attachToParent is true, the root is then
    // added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_football_group_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballGroupStandingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // item_rcl is looked up before tv_group_name. If both are missing, only item_rcl is reported,
    // because id is fixed at the first failed lookup.
    missingId: {
      id = R.id.item_rcl;
      RecyclerView itemRcl = ViewBindings.findChildViewById(rootView, id);
      if (itemRcl == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      RobotoRegularTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only when both children were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemFootballGroupStandingBinding((LinearLayout) rootView, itemRcl, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
