/*
 * Typed handle on the view_equalizer layout's root LinearLayout and its three bar views. inflation
 * is always unattached, and the parent gets the view only when asked. bind requires all three bars
 * and checks them in order one, two, three.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ViewEqualizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View nowPlayingBar1;

  @NonNull
  public final View nowPlayingBar2;

  @NonNull
  public final View nowPlayingBar3;

  public ViewEqualizerBinding(@NonNull LinearLayout rootView, @NonNull View nowPlayingBar1,
      @NonNull View nowPlayingBar2, @NonNull View nowPlayingBar3) {
    this.rootView = rootView;
    this.nowPlayingBar1 = nowPlayingBar1;
    this.nowPlayingBar2 = nowPlayingBar2;
    this.nowPlayingBar3 = nowPlayingBar3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.view_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEqualizerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in bar order, so when several bars are absent the first missing one is
    // reported.
    missingId: {
      id = R.id.now_playing_bar1;
      View nowPlayingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar1 == null) {
        break missingId;
      }

      id = R.id.now_playing_bar2;
      View nowPlayingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar2 == null) {
        break missingId;
      }

      id = R.id.now_playing_bar3;
      View nowPlayingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar3 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails with ClassCastException.
      return new ViewEqualizerBinding((LinearLayout) rootView, nowPlayingBar1, nowPlayingBar2,
          nowPlayingBar3);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
