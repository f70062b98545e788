/*
 * Typed binding for the widget settings activity layout, exposing the app icon, done button,
 * divider, header text and top container as final fields, plus a bindable view model. All static
 * inflate overloads reach inflateInternal with the activity_widget_settings layout, and bind wraps
 * a view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel and passes in
 * the views, which the constructor stores once.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;

public abstract class ActivityWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView header;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Each view argument is stored in the matching final field, so the fields never change after
   * construction.
   */
  public ActivityWidgetSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, AppCompatButton btnDone, View divider,
      AppCompatTextView header, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnDone = btnDone;
    this.divider = divider;
    this.header = header;
    this.topContainer = topContainer;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, null, false, component);
  }

  public static ActivityWidgetSettingsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_widget_settings layout, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type.
    return (ActivityWidgetSettingsBinding)bind(component, view, R.layout.activity_widget_settings);
  }
}
