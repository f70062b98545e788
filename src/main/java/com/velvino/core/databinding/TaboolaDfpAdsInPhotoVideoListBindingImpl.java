/*
 * Data-binding glue for a layout that holds a Taboola ad widget. The constructor maps five views,
 * then invalidateAll queues a first rebind. The setters store variables, and setViewModel also
 * subscribes to the view model through observer slot 0, so a whole-object change notification sets
 * a dirty bit. executeBindings reads and clears the dirty bits under the object's lock. When the
 * view-model bit or the full-invalidation bit is set, it passes the widget and the view model to
 * createBottomTaboolaWidget.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;

public class TaboolaDfpAdsInPhotoVideoListBindingImpl extends TaboolaDfpAdsInPhotoVideoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 4 of the bindings array; slot 0 (the root) and slot 1 (the
        // widget) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dfp_layout, 2);
        sViewsWithIds.put(R.id.dfp_widget, 3);
        sViewsWithIds.put(R.id.loader, 4);
    }

    public TaboolaDfpAdsInPhotoVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4, which the other constructor casts to the root
        // and the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TaboolaDfpAdsInPhotoVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, slot 0, which setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.taboola.android.TBLClassicUnit) bindings[1]
            );
        this.adsHolder.setTag(null);
        this.taboolaWidget.setTag(null);
        setRootTag(root);
        // Leaves bit 0x8 set, so the first executeBindings runs the widget setup even before any
        // view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the
                // full-invalidation bit alone.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 6 = obj, 7 = position, 11 = viewModel
        boolean variableSet = true;
        if (6 == variableId) {
            setObj((com.velvino.core.search.model.SearchHistory) variable);
        }
        else if (7 == variableId) {
            // The Integer is unboxed for setPosition(int), so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) variable);
        }
        else {
            // For an unknown id no field is touched and the method reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.velvino.core.search.model.SearchHistory Obj) {
        this.mObj = Obj;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        // Moves the slot-0 observer from the previous view model to the new one, which may be
        // null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and executeBindings tests for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other slot id returns false.
                return onChangeViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags in one locked step, so changes that arrive during
            // this pass set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.velvino.core.search.viewmodel.SearchFragmentViewModel viewModel = mViewModel;
        // Mask 0x9 is 0x1 plus 0x8. After the constructor the flags are 0x8, and 0x8 & 0x9 is 8,
        // so the widget is set up even while the view model is null.
        if ((dirtyFlags & 0x9L) != 0) {
            com.velvino.core.search.viewmodel.SearchFragmentViewModelKt.createBottomTaboolaWidget(this.taboolaWidget, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
