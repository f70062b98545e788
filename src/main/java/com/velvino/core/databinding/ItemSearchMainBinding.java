/*
 * Declares the binding API for the item_search_main layout. It holds a bold title view plus three
 * bindable variables: a search history entry, its position and the search view model. Subclasses
 * implement the setters, which decide how each variable reaches the views, while the getters
 * simply return the stored fields. The static inflate and bind methods build an instance through
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public abstract class ItemSearchMainBinding extends ViewDataBinding {

    @NonNull
    public final com.velvino.core.views.fonts.RobotoBoldTextView title;
    // variables
    @Bindable
    protected com.velvino.core.search.model.SearchHistory mObj;
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.velvino.core.search.viewmodel.SearchFragmentViewModel mViewModel;

    public ItemSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velvino.core.views.fonts.RobotoBoldTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setObj(@Nullable com.velvino.core.search.model.SearchHistory Obj);
    @Nullable
    public com.velvino.core.search.model.SearchHistory getObj() {
        return mObj;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel);
    @Nullable
    public com.velvino.core.search.viewmodel.SearchFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, supplying the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemSearchMainBinding>inflateInternal(inflater, R.layout.item_search_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned binding's root is detached.
        return androidx.databinding.ViewDataBinding.<ItemSearchMainBinding>inflateInternal(inflater, R.layout.item_search_main, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSearchMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks the view up against the item_search_main layout id and casts the result to this
        // type, so the view must come from that layout.
        return (ItemSearchMainBinding)bind(bindingComponent, view, R.layout.item_search_main);
    }
}
