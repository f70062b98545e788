/*
 * Binds the cast_screen_fragment layout, which holds an image and a bold casting label under a
 * LinearLayout root. bind resolves the image first and the label second, so if both are absent the
 * exception names img_src. Both inflate methods inflate without attaching and then route the root
 * through bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class CastScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final RobotoBoldTextView tvCastingTv;

  /**
   * Stores references without checks; only bind verifies that both views exist.
   */
  public CastScreenFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSrc,
      @NonNull RobotoBoldTextView tvCastingTv) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.tvCastingTv = tvCastingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. The addView below attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastScreenFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_src;
      ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.tv_casting_tv;
      RobotoBoldTextView tvCastingTv = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingTv == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new CastScreenFragmentBinding((LinearLayout) rootView, imgSrc, tvCastingTv);
    }
    // Reached only by a break, with id still holding the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
