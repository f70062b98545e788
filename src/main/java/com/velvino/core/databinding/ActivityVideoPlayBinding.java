/*
 * Gives typed access to the views of the activity_video_play layout, so callers can reach them
 * without repeated ID lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by ID, wraps the included toolbar in its own
 * binding and constructs the object. getRoot returns the CoordinatorLayout root, which callers can
 * install as the screen's content. Every field is final and set once in the constructor, so a
 * binding always reflects the one tree it was bound to.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.velvino.core.R;
import com.velvino.core.cube.AutoScrollViewpager;
import com.velvino.core.views.VideoEnabledWebview;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final VideoEnabledWebview bookContainer;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout cubeContainer;

  @NonNull
  public final AutoScrollViewpager idContainer;

  @NonNull
  public final FrameLayout playContainer;

  /**
   * Nested binding rather than a raw view: the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  public ActivityVideoPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull VideoEnabledWebview bookContainer,
      @NonNull AHBottomNavigation bottomNavigation, @NonNull FrameLayout cubeContainer,
      @NonNull AutoScrollViewpager idContainer, @NonNull FrameLayout playContainer,
      @NonNull ToolbarDefaultBinding toolbarActionbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bookContainer = bookContainer;
    this.bottomNavigation = bottomNavigation;
    this.cubeContainer = cubeContainer;
    this.idContainer = idContainer;
    this.playContainer = playContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false on purpose, so the call returns the layout root rather
    // than the parent and bind receives the CoordinatorLayout. Passing parent still lets the
    // inflater build layout params for it. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path after the labeled block can name
    // the view that was missing.
    int id;
    // Each lookup that succeeds falls through toward the return inside the block, and any missing
    // view breaks out to the throw below. The method therefore either returns a fully populated
    // binding or throws, never a partial one.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.book_container;
      VideoEnabledWebview bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cube_container;
      FrameLayout cubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cubeContainer == null) {
        break missingId;
      }

      id = R.id.id_container;
      AutoScrollViewpager idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Found as a plain View because the toolbar is its own layout. ToolbarDefaultBinding.bind
      // then resolves its children and may throw for its own missing IDs.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      // The cast assumes the bound view is a CoordinatorLayout; binding any other root type throws
      // ClassCastException here.
      return new ActivityVideoPlayBinding((CoordinatorLayout) rootView, adContainer, bookContainer,
          bottomNavigation, cubeContainer, idContainer, playContainer, binding_toolbarActionbar);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // book_container gives a name ending in "id/book_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
