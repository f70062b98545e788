/*
 * Gives typed access to layout_story_list, whose LinearLayout root must contain four children: a
 * bold text view, a RecyclerView and two styled text views. inflate builds the tree and hands the
 * root to bind. bind resolves every child by ID before constructing the holder, so a returned
 * binding never has a null field.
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
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class LayoutStoryListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTextView btnDismiss;

  @NonNull
  public final RecyclerView storyRecyclerView;

  @NonNull
  public final StyledTextView widgetMore;

  @NonNull
  public final StyledTextView widgetTitle;

  public LayoutStoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTextView btnDismiss, @NonNull RecyclerView storyRecyclerView,
      @NonNull StyledTextView widgetMore, @NonNull StyledTextView widgetTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.storyRecyclerView = storyRecyclerView;
    this.widgetMore = widgetMore;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment; the caller is left to add
    // getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so that the root passed
    // to bind is the inflated layout. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. If btnDismiss and
    // widget_title are both missing, the exception names btnDismiss, because the first null exits
    // the block.
    missingId: {
      id = R.id.btnDismiss;
      RobotoBoldTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.story_recycler_view;
      RecyclerView storyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyRecyclerView == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      id = R.id.widget_title;
      StyledTextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException after all child lookups have passed.
      return new LayoutStoryListBinding((LinearLayout) rootView, btnDismiss, storyRecyclerView,
          widgetMore, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID left in id is turned into its resource name, so the message identifies the absent
    // view by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
