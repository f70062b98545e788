/*
 * Keeps a horizontal ProgressBar's visibility in step with a single boolean variable, showLoader,
 * and uses bit flags to record what changed. Setters set a dirty bit and request a rebind.
 * executeBindings later takes and clears the flags under the instance lock and pushes the value to
 * the view through CustomBinding.setVisibility. The constructor marks everything dirty, so the
 * first pass always applies the current value.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.binding.CustomBinding;

public class HorizontalLoaderBindingImpl extends HorizontalLoaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Read and written only while synchronized on this; the -1 start value is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HorizontalLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root itself, which lands in bindings[0] and is cast
        // to the ProgressBar below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HorizontalLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[0]
            );
        // Clears the tag left on the view by inflation; setRootTag then ties the root view to this
        // binding instance.
        this.horizontalLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x2
                // alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9 is the id of the showLoader variable
        if (9 == variableId) {
            // The Boolean is unboxed when passed to the boolean setter.
            setShowLoader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoader(boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 9 are notified before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoader = mShowLoader;

        // Example: after construction the flags are 0x2; setShowLoader(true) makes them 0x3; here
        // 0x3 & 0x3 is nonzero, so visibility is applied with true, and the flags are now 0, so
        // hasPendingBindings returns false.
        if ((dirtyFlags & 0x3L) != 0) {
                CustomBinding.setVisibility(this.horizontalLoader, showLoader);
        }
    }
    /* flag mapping
        flag 0 (0x1L): showLoader
        flag 1 (0x2L): null
    */
}
