/*
 * Connects the views of the live_tv_schedule_bottom_sheet layout to typed fields; inflate loads
 * the layout and passes its root to bind. Bind requires four children and a CoordinatorLayout
 * root, and returns a binding only when all are present.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class LiveTvScheduleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Typed as plain View, so whatever class the layout uses under the close id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Must be the app's VideoEnabledWebview or a subclass; any other view under that id makes bind
   * throw ClassCastException on assignment.
   */
  @NonNull
  public final VideoEnabledWebview webView;

  public LiveTvScheduleBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull View close, @NonNull ProgressBar progressBar,
      @NonNull VideoEnabledWebview webView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.live_tv_schedule_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvScheduleBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks stop at the first null, so with bottom_sheet and webView both missing the message
      // names bottom_sheet.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LiveTvScheduleBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, close,
          progressBar, webView);
    }
    // Builds the message from the resource name of whichever id was last assigned, which is the
    // one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
