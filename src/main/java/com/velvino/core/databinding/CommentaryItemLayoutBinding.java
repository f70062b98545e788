/*
 * Wraps the view tree of commentary_item_layout, whose root is a LinearLayout, and resolves seven
 * required children: one image view, three relative layouts and three custom text views. inflate
 * builds the tree detached, attaches it to a parent only on request, then hands it to bind. bind
 * looks each child up in a fixed order and returns a binding of the references or throws, naming
 * the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class CommentaryItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the view it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcons;

  @NonNull
  public final RelativeLayout llMinutes;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlMinutes;

  @NonNull
  public final RobotoRegularTextView tvDiscription;

  @NonNull
  public final RobotoBoldTextView tvHeadline;

  @NonNull
  public final RobotoBoldTextView tvMinutes;

  public CommentaryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcons, @NonNull RelativeLayout llMinutes,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMinutes,
      @NonNull RobotoRegularTextView tvDiscription, @NonNull RobotoBoldTextView tvHeadline,
      @NonNull RobotoBoldTextView tvMinutes) {
    this.rootView = rootView;
    this.ivIcons = ivIcons;
    this.llMinutes = llMinutes;
    this.rlHead = rlHead;
    this.rlMinutes = rlMinutes;
    this.tvDiscription = tvDiscription;
    this.tvHeadline = tvHeadline;
    this.tvMinutes = tvMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.commentary_item_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true; addView on null throws before any
    // binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentaryItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was not
    // found; later children are never searched once one is missing.
    missingId: {
      id = R.id.iv_icons;
      AppCompatImageView ivIcons = ViewBindings.findChildViewById(rootView, id);
      if (ivIcons == null) {
        break missingId;
      }

      id = R.id.ll_minutes;
      RelativeLayout llMinutes = ViewBindings.findChildViewById(rootView, id);
      if (llMinutes == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_minutes;
      RelativeLayout rlMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rlMinutes == null) {
        break missingId;
      }

      id = R.id.tv_discription;
      // If a view under this ID is not of the expected text view class, the assignment throws
      // ClassCastException instead of breaking out.
      RobotoRegularTextView tvDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      RobotoBoldTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      RobotoBoldTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new CommentaryItemLayoutBinding((LinearLayout) rootView, ivIcons, llMinutes, rlHead,
          rlMinutes, tvDiscription, tvHeadline, tvMinutes);
    }
    // Converts the stored numeric ID to its readable package:type/entry name for the exception
    // message, for example one ending in id/tv_minutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
