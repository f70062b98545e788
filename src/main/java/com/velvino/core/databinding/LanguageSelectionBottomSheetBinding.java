/*
 * Holds references to the views of the language selection bottom sheet: the sheet container plus
 * message, confirm and cancel text views, under a CoordinatorLayout root. Both inflate overloads
 * go through bind, which finds each child by id and throws if one is missing, so a returned
 * instance has every field set. The root must be a CoordinatorLayout, or the final cast fails.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class LanguageSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RobotoRegularTextView cancel;

  @NonNull
  public final RobotoRegularTextView confirm;

  @NonNull
  public final RobotoRegularTextView message;

  public LanguageSelectionBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RobotoRegularTextView cancel,
      @NonNull RobotoRegularTextView confirm, @NonNull RobotoRegularTextView message) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root view itself is passed to bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.language_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order bottom_sheet, cancel, confirm, message; the first one not found
    // is left in id for the error message.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancel;
      RobotoRegularTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      RobotoRegularTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      RobotoRegularTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new LanguageSelectionBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          cancel, confirm, message);
    }
    // Converts the int id into its resource name so that the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
