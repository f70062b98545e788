/*
 * Wraps the credit-images row so callers reach its LinearLayout root and its one child container
 * as typed fields; inflate() builds the view tree and passes it to bind(), which looks up the
 * child and throws if it is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class LayoutRowCreditImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImagesContainer;

  public LayoutRowCreditImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImagesContainer) {
    this.rootView = rootView;
    this.llImagesContainer = llImagesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowCreditImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowCreditImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_credit_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowCreditImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break only when the container lookup returns null; otherwise
    // the method returns from inside it.
    missingId: {
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, R.id.ll_images_container);
      if (llImagesContainer == null) {
        id = R.id.ll_images_container;
        break missingId;
      }

      return new LayoutRowCreditImagesBinding((LinearLayout) rootView, llImagesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
