/*
 * Declares the data-binding contract for a widget settings list row: one radio button view plus
 * three bindable variables, namely a news list entry, its position and the settings view model.
 * The setters are abstract and are supplied by the concrete subclass, which records changes and
 * schedules view updates. The getters here just return the stored protected fields. Every inflate
 * and bind overload funnels into the ViewDataBinding helpers with the item_widget_settings layout,
 * using the default binding component unless one is passed in.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.homewidget.HomeWidgetNewsList;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;

public abstract class ItemWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rvSetting;

  @Bindable
  protected HomeWidgetNewsList mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may register
   * change listeners on.
   */
  public ItemWidgetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSetting = rvSetting;
  }

  public abstract void setObj(@Nullable HomeWidgetNewsList obj);

  @Nullable
  public HomeWidgetNewsList getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attaches nothing.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for it. The type
    // argument assumes that binding is an ItemWidgetSettingsBinding.
    return ViewDataBinding.<ItemWidgetSettingsBinding>inflateInternal(inflater, R.layout.item_widget_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWidgetSettingsBinding>inflateInternal(inflater, R.layout.item_widget_settings, null, false, component);
  }

  public static ItemWidgetSettingsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for an already inflated view; the layout id tells the base class which
    // binding to expect, and the result is cast to this type.
    return (ItemWidgetSettingsBinding)bind(component, view, R.layout.item_widget_settings);
  }
}
