/*
 * Binds the fullimage_pager layout: a RelativeLayout root holding one NdtvViewPager, which bind
 * finds by id and stores in a public field. inflate builds the tree and delegates to bind,
 * following the same path as the other bindings here.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvViewPager;

public final class FullimagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NdtvViewPager fullimageViewpager;

  public FullimagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull NdtvViewPager fullimageViewpager) {
    this.rootView = rootView;
    this.fullimageViewpager = fullimageViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullimagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullimagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching, when asked, is done with addView, so the
    // returned binding still wraps this layout's root.
    View root = inflater.inflate(R.layout.fullimage_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullimagePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fullimage_viewpager is missing, control breaks to the throw below with id still holding
    // its value. A root that is not a RelativeLayout fails the cast at construction instead.
    missingId: {
      id = R.id.fullimage_viewpager;
      NdtvViewPager fullimageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fullimageViewpager == null) {
        break missingId;
      }

      return new FullimagePagerBinding((RelativeLayout) rootView, fullimageViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
