/*
 * Binds settings_font_selection_dialog, a LinearLayout root with one ListView found by the
 * list_fonts id. It mirrors SettingsFontBckplyDialogBinding field for field, and only the inflated
 * layout differs. Both expose the list as listFonts, and both bind methods fail with the same
 * missing-view error when that id is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class SettingsFontSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFonts;

  public SettingsFontSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listFonts) {
    this.rootView = rootView;
    this.listFonts = listFonts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and the view is added below
    // when requested.
    View root = inflater.inflate(R.layout.settings_font_selection_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id inside the call keeps it available for the error message if the lookup returns
      // null.
      ListView listFonts = ViewBindings.findChildViewById(rootView, id = R.id.list_fonts);
      if (listFonts == null) {
        break missingId;
      }

      return new SettingsFontSelectionDialogBinding((LinearLayout) rootView, listFonts);
    }
    // Builds the message from the resource name, which has the form package:id/list_fonts when the
    // ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
