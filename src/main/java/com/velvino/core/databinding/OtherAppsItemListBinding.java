/*
 * Connects the views of the other_apps_item_list layout to typed fields: an image, a name label, a
 * child container and a divider. The inflate overloads create the layout and pass its root to
 * bind. bind finds four children by id and reuses the root as the rlOtherApps field. The first
 * child it fails to find ends binding with an exception that names its id.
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

public final class OtherAppsItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ImageView ivAppImage;

  /**
   * Found by id under the root, unlike rlOtherApps, which is the root itself.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RelativeLayout llChildContainer;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final View navDivider;

  /**
   * Refers to the same object as the root, so changes made through this field and through getRoot
   * affect one view.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RelativeLayout rlOtherApps;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final TextView tvOtherAppName;

  public OtherAppsItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppImage,
      @NonNull RelativeLayout llChildContainer, @NonNull View navDivider,
      @NonNull RelativeLayout rlOtherApps, @NonNull TextView tvOtherAppName) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.llChildContainer = llChildContainer;
    this.navDivider = navDivider;
    this.rlOtherApps = rlOtherApps;
    this.tvOtherAppName = tvOtherAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so a null parent is fine only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.other_apps_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four id lookups run in field order. A missing view stops the sequence at once, so only
    // the first gap is ever reported.
    missingId: {
      id = R.id.iv_app_image;
      ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      id = R.id.ll_child_container;
      RelativeLayout llChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.nav_divider;
      View navDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDivider == null) {
        break missingId;
      }

      // Assigned from the root without a lookup and without touching id. It relies on the root
      // being a RelativeLayout, or the cast throws.
      RelativeLayout rlOtherApps = (RelativeLayout) rootView;

      id = R.id.tv_other_app_name;
      TextView tvOtherAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppName == null) {
        break missingId;
      }

      return new OtherAppsItemListBinding((RelativeLayout) rootView, ivAppImage, llChildContainer,
          navDivider, rlOtherApps, tvOtherAppName);
    }
    // Example: if the divider is missing but the image and container were found, id is
    // R.id.nav_divider and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
