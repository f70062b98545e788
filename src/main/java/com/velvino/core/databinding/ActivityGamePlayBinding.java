/*
 * Typed binding for the game play activity layout, exposing its container frame and a bindable
 * view model. All static inflate overloads end in inflateInternal with the activity_game_play
 * layout, and bind wraps a view already inflated from that layout. Overloads without a component
 * argument use DataBindingUtil's default component. setViewModel is left to the concrete subclass,
 * while getViewModel reads the stored field.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.nativedetail.ui.viewmodel.GamePlayActivityViewModel;

public abstract class ActivityGamePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected GamePlayActivityViewModel mViewModel;

  public ActivityGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable GamePlayActivityViewModel viewModel);

  @Nullable
  public GamePlayActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, null, false, component);
  }

  /**
   * The view passed must be the root of an inflated activity_game_play layout, since the lookup
   * uses that layout id.
   */
  public static ActivityGamePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamePlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGamePlayBinding)bind(component, view, R.layout.activity_game_play);
  }
}
