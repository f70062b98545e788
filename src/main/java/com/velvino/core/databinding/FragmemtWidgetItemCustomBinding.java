/*
 * Turns the fragmemt_widget_item_custom layout into typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the progress bar, the button and the VideoEnabledWebview
 * by id and keeps them beside the CardView root. The fields are final and set once in the
 * constructor, so a binding stays tied to the one tree it was made from. If the layout lacks any
 * of the three ids, bind throws rather than return a binding with null fields.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class FragmemtWidgetItemCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button transparentBtn;

  @NonNull
  public final VideoEnabledWebview widgetWebview;

  public FragmemtWidgetItemCustomBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBar, @NonNull Button transparentBtn,
      @NonNull VideoEnabledWebview widgetWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.transparentBtn = transparentBtn;
    this.widgetWebview = widgetWebview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from the inflater and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's own CardView, which
    // bind needs; with true it would return parent instead. A parent, when given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragmemt_widget_item_custom, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transparent_btn;
      Button transparentBtn = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtn == null) {
        break missingId;
      }

      id = R.id.widget_webview;
      VideoEnabledWebview widgetWebview = ViewBindings.findChildViewById(rootView, id);
      if (widgetWebview == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new FragmemtWidgetItemCustomBinding((CardView) rootView, progressBar, transparentBtn,
          widgetWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
