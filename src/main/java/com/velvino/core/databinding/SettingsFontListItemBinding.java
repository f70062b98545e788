/*
 * Binds one settings_font_list_item row whose root is a FontItemView holding a single TextView
 * with the txt_font id. inflate creates the row and hands it to bind, which finds the TextView
 * under the root. bind returns a binding whose getRoot is typed as FontItemView, so callers get
 * that class without casting.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.FontItemView;

public final class SettingsFontListItemBinding implements ViewBinding {
  @NonNull
  private final FontItemView rootView;

  @NonNull
  public final TextView txtFont;

  /**
   * No checks happen here; only bind makes sure txtFont was found under rootView.
   */
  public SettingsFontListItemBinding(@NonNull FontItemView rootView, @NonNull TextView txtFont) {
    this.rootView = rootView;
    this.txtFont = txtFont;
  }

  @Override
  @NonNull
  public FontItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_font_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set within the argument so the error path below can name txt_font if the lookup
      // returns null.
      TextView txtFont = ViewBindings.findChildViewById(rootView, id = R.id.txt_font);
      if (txtFont == null) {
        break missingId;
      }

      // The FontItemView cast comes after the lookup, so a layout whose root is another class
      // fails with ClassCastException once txt_font has been found.
      return new SettingsFontListItemBinding((FontItemView) rootView, txtFont);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
