/*
 * Binds the fragment_timel_ine layout, whose FrameLayout root holds image, filter-row, list,
 * refresh and text views, to typed final fields. inflate creates the tree and calls bind. bind
 * looks up each of the twelve children by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * The constructor just stores what bind found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentTimelIneBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView goal;

  @NonNull
  public final LinearLayout goalLayout;

  @NonNull
  public final LinearLayout llAllFilter;

  @NonNull
  public final LinearLayout llFilterLayout;

  @NonNull
  public final LinearLayout llPen;

  @NonNull
  public final LinearLayout llPlayerSwitch;

  @NonNull
  public final LinearLayout llRedYellowCard;

  @NonNull
  public final AppCompatImageView penGoal;

  /**
   * Only a reference is held; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rclView;

  /**
   * Held by reference only; no refresh listener is set here, so the owning code must do that.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RobotoBoldTextView tvAll;

  @NonNull
  public final RobotoBoldTextView tvPen;

  public FragmentTimelIneBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView goal,
      @NonNull LinearLayout goalLayout, @NonNull LinearLayout llAllFilter,
      @NonNull LinearLayout llFilterLayout, @NonNull LinearLayout llPen,
      @NonNull LinearLayout llPlayerSwitch, @NonNull LinearLayout llRedYellowCard,
      @NonNull AppCompatImageView penGoal, @NonNull RecyclerView rclView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RobotoBoldTextView tvAll,
      @NonNull RobotoBoldTextView tvPen) {
    this.rootView = rootView;
    this.goal = goal;
    this.goalLayout = goalLayout;
    this.llAllFilter = llAllFilter;
    this.llFilterLayout = llFilterLayout;
    this.llPen = llPen;
    this.llPlayerSwitch = llPlayerSwitch;
    this.llRedYellowCard = llRedYellowCard;
    this.penGoal = penGoal;
    this.rclView = rclView;
    this.swipeContainer = swipeContainer;
    this.tvAll = tvAll;
    this.tvPen = tvPen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelIneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelIneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_timel_ine, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelIneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early exit it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.goal;
      // Searches descendants of rootView only, returning null when nothing matches or when
      // rootView has no children to search.
      AppCompatImageView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.goal_layout;
      LinearLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.ll_all_filter;
      LinearLayout llAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAllFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_layout;
      LinearLayout llFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_pen;
      LinearLayout llPen = ViewBindings.findChildViewById(rootView, id);
      if (llPen == null) {
        break missingId;
      }

      id = R.id.ll_player_switch;
      LinearLayout llPlayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSwitch == null) {
        break missingId;
      }

      id = R.id.ll_red_yellow_card;
      LinearLayout llRedYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (llRedYellowCard == null) {
        break missingId;
      }

      id = R.id.pen_goal;
      AppCompatImageView penGoal = ViewBindings.findChildViewById(rootView, id);
      if (penGoal == null) {
        break missingId;
      }

      id = R.id.rcl_view;
      RecyclerView rclView = ViewBindings.findChildViewById(rootView, id);
      if (rclView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_all;
      RobotoBoldTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_pen;
      RobotoBoldTextView tvPen = ViewBindings.findChildViewById(rootView, id);
      if (tvPen == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other type fails here with
      // ClassCastException after all lookups have passed.
      return new FragmentTimelIneBinding((FrameLayout) rootView, goal, goalLayout, llAllFilter,
          llFilterLayout, llPen, llPlayerSwitch, llRedYellowCard, penGoal, rclView, swipeContainer,
          tvAll, tvPen);
    }
    // Example: if ll_pen is absent, the lookups for goal, goal_layout, ll_all_filter and
    // ll_filter_layout succeed. The fifth lookup then breaks out with id equal to R.id.ll_pen, and
    // the later ids are never checked. The message reports the full resource name of ll_pen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
