/*
 * Implements the widget settings row binding by keeping pending changes as bits in mDirtyFlags.
 * executeBindings later applies those bits, writing the entry's title into the text view and its
 * selected state into the radio button. Clicking the row root calls the view model's onItemClick
 * with the current position, through a click callback that routes back into this class. The view
 * model is registered as an observable at slot 0, so its changes also mark the binding dirty. The
 * flags are read and written under this object's lock, so the snapshot-and-clear in
 * executeBindings cannot interleave with a setter.
 */
package com.velvino.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvino.core.binding.CustomBinding;
import com.velvino.core.generated.callback.OnClickListener;
import com.velvino.core.homewidget.HomeWidgetNewsList;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;

public class ItemWidgetSettingsBindingImpl extends ItemWidgetSettingsBinding implements com.velvino.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemWidgetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout, which the other constructor reads
        // as: slot 0 the root, slot 1 the radio button, slot 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemWidgetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only the view model registration at slot 0 uses it.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velvino.core.generated.callback.OnClickListener(this, 1);
        // Starts with only the 0x8 flag. The first pass therefore attaches the click listener and
        // also applies obj, because 0x8 is part of the 0xa mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone already makes executeBindings redo every view
                // update, so other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this binding has no such variable.
        // A null passed for id 7 fails when it is unboxed to int.
        if (6 == variableId) {
            setObj((HomeWidgetNewsList) variable);
        }
        else if (7 == variableId) {
            setPosition((int) variable);
        }
        else if (11 == variableId) {
            setViewModel((WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable HomeWidgetNewsList Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // 0x2 falls within the 0xa mask, so the next pass rewrites the title and the checked
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // executeBindings never tests 0x4; the new position is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WidgetSettingsViewModel ViewModel) {
        // Moves the slot-0 listener from any previous view model to this one, so that its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false, meaning
                // no rebind.
                return onChangeViewModel((WidgetSettingsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(WidgetSettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Because executeBindings never tests 0x1, the
        // views themselves do not change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one locked step, so a setter that runs during this pass sets a
        // fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTitle = null;
        boolean objIsSelected = false;
        com.velvino.core.homewidget.HomeWidgetNewsList obj = mObj;

        // 0xa combines obj (0x2) and the full-refresh bit (0x8). With a null obj, the title
        // becomes null and the checked state false.
        if ((dirtyFlags & 0xaL) != 0) {



                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.isSelected()
                    objIsSelected = obj.isSelected();
                }
        }
        // The listener is attached only on a full refresh, since mCallback2 is fixed at
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objTitle);
            com.velvino.core.binding.CustomBinding.makeTitleChecked(this.rvSetting, objIsSelected);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // viewModel
        WidgetSettingsViewModel viewModel = mViewModel;



        // mPosition and mViewModel are read at click time, so the latest values apply even before
        // a pending rebind runs. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
