/*
 * Holds typed references to the views of the view_dfp_list_ad layout, whose root must be a
 * LinearLayout. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up four required child views in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ViewDfpListAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout dfpListContainer;

  @NonNull
  public final LinearLayout dfpListLayout;

  public ViewDfpListAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContainer,
      @NonNull View bottomView, @NonNull RelativeLayout dfpListContainer,
      @NonNull LinearLayout dfpListLayout) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bottomView = bottomView;
    this.dfpListContainer = dfpListContainer;
    this.dfpListLayout = dfpListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the call returns the layout root rather than the
    // parent; attachment is then done by hand.
    View root = inflater.inflate(R.layout.view_dfp_list_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDfpListAdBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this block to the error below; reaching the return means all
    // four views were found.
    missingId: {
      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.dfpListContainer;
      RelativeLayout dfpListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dfpListContainer == null) {
        break missingId;
      }

      id = R.id.dfpListLayout;
      LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewDfpListAdBinding((LinearLayout) rootView, adsContainer, bottomView,
          dfpListContainer, dfpListLayout);
    }
    // If ads_container exists but bottom_view does not, id still holds R.id.bottom_view here, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
