/*
 * Connects the views of the list_item_language layout to typed fields: inflate loads the layout,
 * optionally attaches it, then calls bind. Bind requires four children and a LinearLayoutCompat
 * root, or it fails before any binding exists.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckedTextView checkbox;

  @NonNull
  public final View divider;

  /**
   * Another LinearLayoutCompat found below the root, not the root itself; getRoot returns the
   * outer container.
   */
  @NonNull
  public final LinearLayoutCompat languageItem;

  @NonNull
  public final RobotoRegularTextView sTitle;

  /**
   * Takes the views as supplied with no checks; bind is the path that proves each is present.
   */
  public ListItemLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckedTextView checkbox, @NonNull View divider,
      @NonNull LinearLayoutCompat languageItem, @NonNull RobotoRegularTextView sTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.languageItem = languageItem;
    this.sTitle = sTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs;
    // attaching, if asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides which id the error names: if checkbox and sTitle are both
      // absent, the message names checkbox.
      id = R.id.checkbox;
      CheckedTextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.languageItem;
      LinearLayoutCompat languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.sTitle;
      RobotoRegularTextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a LinearLayoutCompat.
      return new ListItemLanguageBinding((LinearLayoutCompat) rootView, checkbox, divider,
          languageItem, sTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
