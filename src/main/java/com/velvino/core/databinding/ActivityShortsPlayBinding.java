/*
 * Typed binding for the shorts play activity layout, exposing only its playContainer frame and no
 * view model. Every inflate overload ends in inflateInternal with the activity_shorts_play layout,
 * and bind wraps a view already inflated from it. Overloads without a component argument fall back
 * to DataBindingUtil's default component.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public abstract class ActivityShortsPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playContainer;

  public ActivityShortsPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playContainer = playContainer;
  }

  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShortsPlayBinding>inflateInternal(inflater, R.layout.activity_shorts_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ActivityShortsPlayBinding>inflateInternal(inflater, R.layout.activity_shorts_play, null, false, component);
  }

  public static ActivityShortsPlayBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_shorts_play layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortsPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShortsPlayBinding)bind(component, view, R.layout.activity_shorts_play);
  }
}
