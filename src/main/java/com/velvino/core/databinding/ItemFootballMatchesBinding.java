/*
 * Wraps the item_football_matches layout, whose FrameLayout root holds a RecyclerView, a
 * RelativeLayout, and three text views of two Roboto types. Both inflate overloads produce a view
 * tree and pass it to bind. bind resolves the five children in a fixed order and builds the holder
 * only when every one is present. Otherwise it throws a NullPointerException naming the resource
 * of the first child not found, so a returned holder never carries a null field.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemFootballMatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the spelling of its layout ID, reclycler_view, from which its name is formed.
   */
  @NonNull
  public final RecyclerView reclyclerView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RobotoRegularTextView tvAll;

  @NonNull
  public final RobotoBoldTextView tvMatchStatus;

  @NonNull
  public final RobotoRegularTextView tvNoList;

  public ItemFootballMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView reclyclerView, @NonNull RelativeLayout rlParent,
      @NonNull RobotoRegularTextView tvAll, @NonNull RobotoBoldTextView tvMatchStatus,
      @NonNull RobotoRegularTextView tvNoList) {
    this.rootView = rootView;
    this.reclyclerView = reclyclerView;
    this.rlParent = rlParent;
    this.tvAll = tvAll;
    this.tvMatchStatus = tvMatchStatus;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootballMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so layout params are created from the root's attributes. Attaching
    // is done by the addView that follows, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_football_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballMatchesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break fires it holds exactly the ID that
    // failed. For example, if tv_all is missing, reclycler_view and rl_parent were already found,
    // tv_match_status and tv_no_list are never searched, and the message names tv_all.
    missingId: {
      id = R.id.reclycler_view;
      RecyclerView reclyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reclyclerView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_all;
      RobotoRegularTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      RobotoBoldTextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_list;
      RobotoRegularTextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // All five lookups succeeded to reach here. The cast to FrameLayout throws
      // ClassCastException if the inflated root has a different type.
      return new ItemFootballMatchesBinding((FrameLayout) rootView, reclyclerView, rlParent, tvAll,
          tvMatchStatus, tvNoList);
    }
    // Runs only after a break. It turns the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
