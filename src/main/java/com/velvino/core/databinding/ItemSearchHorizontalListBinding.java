/*
 * Declares the data-binding contract for a search list item that shows one title text view and
 * carries three bindable variables: a search tag, the item's position and the search fragment view
 * model. The setters are abstract, so a concrete subclass must implement them, while the getters
 * read the protected fields directly. Every static inflate and bind overload uses the
 * item_search_horizontal_list layout, with DataBindingUtil's default component unless a component
 * is passed in.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.search.model.SearchHistoryItems;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public abstract class ItemSearchHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView title;

  @Bindable
  protected SearchHistoryItems.SearchTags mObj;

  /**
   * An int field, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks; title is the
   * single view reference this layout exposes.
   */
  public ItemSearchHorizontalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setObj(@Nullable SearchHistoryItems.SearchTags obj);

  @Nullable
  public SearchHistoryItems.SearchTags getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which the four-argument form below hands on to
    // inflateInternal.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but with a parent for layout params and an optional
    // attach.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it; the type
    // argument fixes the result type to this class.
    return androidx.databinding.ViewDataBinding.<ItemSearchHorizontalListBinding>inflateInternal(inflater, R.layout.item_search_horizontal_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a container.
    return androidx.databinding.ViewDataBinding.<ItemSearchHorizontalListBinding>inflateInternal(inflater, R.layout.item_search_horizontal_list, null, false, component);
  }

  public static ItemSearchHorizontalListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout, and the cast narrows the result to
    // this abstract type.
    return (ItemSearchHorizontalListBinding)bind(component, view, R.layout.item_search_horizontal_list);
  }
}
