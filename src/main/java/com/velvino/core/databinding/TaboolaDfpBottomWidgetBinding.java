/*
 * Binds the taboola_dfp_bottom_widget layout, whose contents are inflated straight into a parent
 * the caller supplies, so that parent becomes the binding's root. Only the parent-taking inflate
 * exists; bind then looks under the root for the TaboolaWidget and its ProgressBar, throwing with
 * the missing view's name if either is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class TaboolaDfpBottomWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view taken
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TaboolaWidget taboolaBottomView;

  @NonNull
  public final ProgressBar taboolaProgressBar;

  public TaboolaDfpBottomWidgetBinding(@NonNull View rootView,
      @NonNull TaboolaWidget taboolaBottomView, @NonNull ProgressBar taboolaProgressBar) {
    this.rootView = rootView;
    this.taboolaBottomView = taboolaBottomView;
    this.taboolaProgressBar = taboolaProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaDfpBottomWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: the layout is inflated into it and it is then the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent and returns parent, so the result
    // is not kept and parent is bound directly.
    inflater.inflate(R.layout.taboola_dfp_bottom_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static TaboolaDfpBottomWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names taboola_bottom_view.
      id = R.id.taboola_bottom_view;
      TaboolaWidget taboolaBottomView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaBottomView == null) {
        break missingId;
      }

      id = R.id.taboola_progress_bar;
      ProgressBar taboolaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taboolaProgressBar == null) {
        break missingId;
      }

      return new TaboolaDfpBottomWidgetBinding(rootView, taboolaBottomView, taboolaProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
