/*
 * Binds one search history entry. Its title fills the bold title view and, together with the view
 * model, goes to setHorizontalListAdapter for the inner RecyclerView. The row position sets the
 * title's top margin. Setters store values and set bits in mDirtyFlags (0x1 view model, 0x2 entry,
 * 0x4 position, 0x8 full rebind). executeBindings takes and clears those bits and updates only the
 * views whose masks match. The list depends on the view model but the text does not, so a view
 * model change alone refreshes only the list.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;

public class ItemSearchMainBindingImpl extends ItemSearchMainBinding  {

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
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the title at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velvino.core.views.fonts.RobotoBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit, so the first pass sets the text, the margin and the
        // list adapter together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so other pending bits are dropped; 0x8 matches every mask
                // in executeBindings.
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
        boolean variableSet = true;
        // Variable ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false.
        if (6 == variableId) {
            setObj((com.velvino.core.search.model.SearchHistory) variable);
        }
        else if (7 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.velvino.core.search.model.SearchHistory Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        // Slot 0 lets view model property changes reach onFieldChange. A whole-object change then
        // sets 0x1, which refreshes the list adapter.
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
                return onViewModelFieldChanged((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the view model changed
    public final boolean onViewModelFieldChanged(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // Any other field id returns false and leaves the flags alone.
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
            // Reading and zeroing under the lock keeps the bits of any setter that runs during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTitle = null;
        boolean positionBoolean0 = false;
        int position = mPosition;
        float positionFloat = 0;
        com.velvino.core.search.model.SearchHistory obj = mObj;
        com.velvino.core.search.viewmodel.SearchFragmentViewModel viewModel = mViewModel;

        // 0xb means view model, entry or full rebind. objTitle is read whenever either the adapter
        // or the text might need it, and a null entry yields a null title.
        if ((dirtyFlags & 0xbL) != 0) {



                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                }
        }
        // Example: setPosition(0) sets 0x4, 0x4 & 0xc is nonzero, and the top margin becomes dimen
        // _0dp. Any other position uses _16dp.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read position == 0
                    positionBoolean0 = (position) == (0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(positionBoolean0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read position == 0 ? @dimen/_0dp : @dimen/_16dp
                    positionBoolean0 = (position) == (0);
                    // read position == 0 ? @dimen/_0dp : @dimen/_16dp
                    positionFloat = ((positionBoolean0) ? (title.getResources().getDimension(R.dimen._0dp)) : (title.getResources().getDimension(R.dimen._16dp)));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: setViewModel(vm) leaves 0x1, and 0x1 & 0xb runs this call with the current
            // title. 0x1 & 0xa and 0x1 & 0xc are both zero, so the text and margin stay as they
            // were.
            com.velvino.core.search.viewmodel.SearchFragmentViewModelKt.setHorizontalListAdapter(this.mboundView2, objTitle, viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only an entry change or a full rebind rewrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, objTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The margin value is in pixels, as getDimension returns it.
            com.velvino.core.binding.CustomBinding.setLayoutMarginTop(this.title, positionFloat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): position == 0 ? @dimen/_0dp : @dimen/_16dp
        flag 5 (0x20L): position == 0 ? @dimen/_0dp : @dimen/_16dp
    flag mapping end*/
}
