/*
 * Binds the views of the layout_sticky_cricket layout to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each of the six required children by
 * ID and wraps them, with the root, in one immutable holder. A caller can also call bind directly
 * on a view inflated elsewhere, so every path goes through the same lookups and fails the same way
 * when one is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class LayoutStickyCricketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBatting;

  /**
   * Not looked up: bind fills this by casting the root, so it and getRoot() are the same
   * FrameLayout object.
   */
  @NonNull
  public final FrameLayout stickyCricket;

  @NonNull
  public final RobotoBoldTextView teamBatting;

  @NonNull
  public final RobotoBoldTextView teamBowling;

  @NonNull
  public final RobotoBoldTextView tvOver;

  @NonNull
  public final RobotoBoldTextView tvScore;

  @NonNull
  public final RobotoBoldTextView tvVs;

  public LayoutStickyCricketBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBatting,
      @NonNull FrameLayout stickyCricket, @NonNull RobotoBoldTextView teamBatting,
      @NonNull RobotoBoldTextView teamBowling, @NonNull RobotoBoldTextView tvOver,
      @NonNull RobotoBoldTextView tvScore, @NonNull RobotoBoldTextView tvVs) {
    this.rootView = rootView;
    this.ivBatting = ivBatting;
    this.stickyCricket = stickyCricket;
    this.teamBatting = teamBatting;
    this.teamBowling = teamBowling;
    this.tvOver = tvOver;
    this.tvScore = tvScore;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyCricketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make inflate return the
    // parent instead of the new root and bind would then search the wrong tree. The parent here
    // only supplies layout parameters. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_sticky_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyCricketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. The first lookup that returns null breaks
    // out of this block with id still holding that ID. So when several views are absent, only the
    // earliest in this order (iv_batting first, tv_vs last) is reported.
    missingId: {
      id = R.id.iv_batting;
      ImageView ivBatting = ViewBindings.findChildViewById(rootView, id);
      if (ivBatting == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout's root is not a
      // FrameLayout.
      FrameLayout stickyCricket = (FrameLayout) rootView;

      id = R.id.team_batting;
      RobotoBoldTextView teamBatting = ViewBindings.findChildViewById(rootView, id);
      if (teamBatting == null) {
        break missingId;
      }

      id = R.id.team_bowling;
      RobotoBoldTextView teamBowling = ViewBindings.findChildViewById(rootView, id);
      if (teamBowling == null) {
        break missingId;
      }

      id = R.id.tv_over;
      RobotoBoldTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RobotoBoldTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      RobotoBoldTextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      return new LayoutStickyCricketBinding((FrameLayout) rootView, ivBatting, stickyCricket,
          teamBatting, teamBowling, tvOver, tvScore, tvVs);
    }
    // Reached only through a break, so id is always the ID of the failed lookup. It is converted
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
