/*
 * Binds the fragment_webstories_detail layout, exposing its RelativeLayout root and the pager view
 * with id detail_viewpager. inflate builds the tree and delegates to bind, which returns a binding
 * only if that pager is found under the root and otherwise throws.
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

public final class FragmentWebstoriesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NdtvViewPager detailViewpager;

  public FragmentWebstoriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NdtvViewPager detailViewpager) {
    this.rootView = rootView;
    this.detailViewpager = detailViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webstories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the required view that could not be found.
    int missingId;
    // Breaking out of this block skips the return, so control reaches the throw only when the
    // pager is missing.
    missingId: {
      NdtvViewPager detailViewpager = ViewBindings.findChildViewById(rootView, R.id.detail_viewpager);
      if (detailViewpager == null) {
        missingId = R.id.detail_viewpager;
        break missingId;
      }

      return new FragmentWebstoriesDetailBinding((RelativeLayout) rootView, detailViewpager);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with a name of
    // the form package:id/detail_viewpager rather than the bare number.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
