/*
 * Binds list_layout, a LinearLayout root with a RecyclerView, a SwipeRefreshLayout and a bold text
 * view, to typed fields. inflate builds the tree and hands the root to bind. bind uses the root
 * itself as listContainer and looks up the three other views by ID. It constructs the holder only
 * when all are found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: taken by cast in bind, not found among the children.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by ID anywhere under the root, like the RecyclerView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RobotoBoldTextView txtLatestStory;

  public ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull RobotoBoldTextView txtLatestStory) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.txtLatestStory = txtLatestStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root rather than the parent.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, never as a missing-ID error.
      LinearLayout listContainer = (LinearLayout) rootView;

      // Each lookup sets id first. The first null breaks out with that ID, so recycler_view is
      // reported ahead of the later two when several are missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtLatestStory;
      RobotoBoldTextView txtLatestStory = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestStory == null) {
        break missingId;
      }

      return new ListLayoutBinding((LinearLayout) rootView, listContainer, recyclerView,
          swipeContainer, txtLatestStory);
    }
    // Only reachable through a break. The last ID tried is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
