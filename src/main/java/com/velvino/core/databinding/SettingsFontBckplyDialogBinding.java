/*
 * Binds settings_font_bckply_dialog, a LinearLayout holding one ListView found by the list_fonts
 * id, and exposes that ListView so the caller can fill and handle the list. Its shape matches
 * SettingsFontSelectionDialogBinding, which looks up the same list_fonts id in a different layout.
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

public final class SettingsFontBckplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFonts;

  public SettingsFontBckplyDialogBinding(@NonNull LinearLayout rootView,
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
  public static SettingsFontBckplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontBckplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a parent passed here only gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.settings_font_bckply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontBckplyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id inside the argument keeps it set for the error path if list_fonts is missing.
      ListView listFonts = ViewBindings.findChildViewById(rootView, id = R.id.list_fonts);
      if (listFonts == null) {
        break missingId;
      }

      // The root is cast only after the ListView is found, so a root that is not a LinearLayout
      // gives ClassCastException instead of the missing-view error.
      return new SettingsFontBckplyDialogBinding((LinearLayout) rootView, listFonts);
    }
    // Resolves the id to a name of the form package:id/list_fonts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
