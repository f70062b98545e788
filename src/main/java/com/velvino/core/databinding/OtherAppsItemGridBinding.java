/*
 * Connects the views of one other_apps_item_grid layout, an image and a name label, to typed
 * fields. The inflate overloads build the layout and pass its root to bind. bind looks up the two
 * children by id and uses the root itself as the container field, then throws naming the id of any
 * child it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class OtherAppsItemGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ImageView ivAppImage;

  /**
   * Refers to the same object as the root, because bind assigns the root view here instead of
   * looking it up by id.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RelativeLayout rlOtherApps;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvOtherAppName;

  public OtherAppsItemGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppImage,
      @NonNull RelativeLayout rlOtherApps, @NonNull TextView tvOtherAppName) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.rlOtherApps = rlOtherApps;
    this.tvOtherAppName = tvOtherAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppsItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.other_apps_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsItemGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_app_image;
      ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      // No lookup happens for this field and id is not updated. The cast needs the root to be a
      // RelativeLayout, otherwise it throws a ClassCastException rather than the missing-view
      // exception.
      RelativeLayout rlOtherApps = (RelativeLayout) rootView;

      id = R.id.tv_other_app_name;
      TextView tvOtherAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppName == null) {
        break missingId;
      }

      return new OtherAppsItemGridBinding((RelativeLayout) rootView, ivAppImage, rlOtherApps,
          tvOtherAppName);
    }
    // Only iv_app_image or tv_other_app_name can reach this point. For example, a missing label
    // makes id R.id.tv_other_app_name, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
