/*
 * Collects the four required views of the floating_widget_election layout, whose root must be a
 * ConstraintLayout, into final fields. The inflate overloads create the layout, optionally add it
 * to a parent, and hand the root to bind. bind resolves the children by id in the order id_cf,
 * id_cv_parent, id_generic_webview, progress_bar and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.floatingcard.genericView.CustomFrameLayout;
import com.velvino.core.views.VideoEnabledWebview;

public final class FloatingWidgetElectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CustomFrameLayout at id id_cf; a different view type there fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CustomFrameLayout idCf;

  @NonNull
  public final CardView idCvParent;

  /**
   * Typed as VideoEnabledWebview, so the id_generic_webview view must be that class or a subclass.
   */
  @NonNull
  public final VideoEnabledWebview idGenericWebview;

  @NonNull
  public final ProgressBar progressBar;

  public FloatingWidgetElectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout idCf, @NonNull CardView idCvParent,
      @NonNull VideoEnabledWebview idGenericWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.idCf = idCf;
    this.idCvParent = idCvParent;
    this.idGenericWebview = idGenericWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWidgetElectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWidgetElectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind expects; true would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.floating_widget_election, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWidgetElectionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, e.g. a missing progress_bar is reported
    // only after the first three views were found.
    missingId: {
      id = R.id.id_cf;
      CustomFrameLayout idCf = ViewBindings.findChildViewById(rootView, id);
      if (idCf == null) {
        break missingId;
      }

      id = R.id.id_cv_parent;
      CardView idCvParent = ViewBindings.findChildViewById(rootView, id);
      if (idCvParent == null) {
        break missingId;
      }

      id = R.id.id_generic_webview;
      VideoEnabledWebview idGenericWebview = ViewBindings.findChildViewById(rootView, id);
      if (idGenericWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all four children exist.
      return new FloatingWidgetElectionBinding((ConstraintLayout) rootView, idCf, idCvParent,
          idGenericWebview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
