/*
 * Binds the layout_education_row layout: a LinearLayout root holding a bullet view and an
 * education TextView. inflate creates the row and passes its root to bind. bind finds the two
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class LayoutEducationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bullet;

  @NonNull
  public final TextView tvEducation;

  public LayoutEducationRowBinding(@NonNull LinearLayout rootView, @NonNull View bullet,
      @NonNull TextView tvEducation) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.tvEducation = tvEducation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEducationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEducationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_education_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEducationRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // bullet is checked first, so a row lacking both views reports bullet. The message comes from
    // getResourceName, so it shows the full resource name rather than the number.
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      // bullet is typed as a plain View, so a view of any class with that id satisfies the lookup.
      // Only the root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutEducationRowBinding((LinearLayout) rootView, bullet, tvEducation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
