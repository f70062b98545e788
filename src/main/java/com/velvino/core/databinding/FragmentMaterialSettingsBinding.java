/*
 * Holds typed references to the views of the fragment_material_settings layout, a RelativeLayout
 * root with a RobotoRegularTextView and a RecyclerView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds the two required children by ID and builds the instance,
 * or throws naming the first one it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentMaterialSettingsBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView appVersionText;

  @NonNull
  public final RecyclerView listSettings;

  public FragmentMaterialSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView appVersionText, @NonNull RecyclerView listSettings) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.listSettings = listSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind, while the parent still supplies
    // matching layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_version_text;
      RobotoRegularTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.list_settings;
      RecyclerView listSettings = ViewBindings.findChildViewById(rootView, id);
      if (listSettings == null) {
        break missingId;
      }

      return new FragmentMaterialSettingsBinding((RelativeLayout) rootView, appVersionText,
          listSettings);
    }
    // app_version_text is checked first, so a layout missing both children reports only
    // app_version_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
