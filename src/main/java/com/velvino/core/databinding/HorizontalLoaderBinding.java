package com.velvino.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the horizontal_loader layout, a single ProgressBar shown while showLoader is
 * true. HorizontalLoaderBindingImpl implements the setter.
 */
public abstract class HorizontalLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar horizontalLoader;

  @Bindable
  protected boolean mShowLoader;

  public HorizontalLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar horizontalLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLoader = horizontalLoader;
  }

  public abstract void setShowLoader(boolean showLoader);
}
