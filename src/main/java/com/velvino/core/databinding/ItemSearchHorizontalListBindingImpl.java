/*
 * Binds one search tag into a list row. The tag's title goes into the title text view, the row
 * position sets the left margin of that view, and a click hands the tag to the view model. Setters
 * store a value, set its bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Bit 0x1 marks the view model,
 * 0x2 the tag, 0x4 the position and 0x8 a full rebind, so 0x8 is part of every mask used there.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvino.core.R;

public class ItemSearchHorizontalListBindingImpl extends ItemSearchHorizontalListBinding implements com.velvino.core.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSearchHorizontalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views: index 0 is the root layout and index 1 is the title,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSearchHorizontalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, and setViewModel uses slot 0 for the view model.
        super(bindingComponent, root, 1
            , (com.velvino.core.views.fonts.RobotoRegularTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velvino.core.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit, replacing the all-ones starting value. The first
        // executeBindings therefore sets the text, the margin and the click listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; 0x8 already
                // matches every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the same variable ids that each setter passes to notifyPropertyChanged. An
        // unknown id leaves everything untouched and returns false.
        if (6 == variableId) {
            setObj((com.velvino.core.search.model.SearchHistoryItems.SearchTags) variable);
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
    public void setObj(@Nullable com.velvino.core.search.model.SearchHistoryItems.SearchTags Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Guarded by this monitor because a setter can run while executeBindings swaps the
            // flags. The OR keeps any bits that are already pending.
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
        // Registers the new view model in observable slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new view model changes no view here.
            // The click handler reads mViewModel at the moment of the click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the view model changed
    public final boolean onViewModelFieldChanged(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // Other field ids return false, so only a whole-object change marks the view model dirty.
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
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTitle = null;
        int position = mPosition;
        float positionFloat = 0;
        com.velvino.core.search.model.SearchHistoryItems.SearchTags obj = mObj;
        boolean positionBoolean0 = false;

        // 0xc means position or full rebind. Example: setPosition(0) leaves 0x4, 0x4 & 0xc is
        // nonzero, and the margin becomes dimen margin_20. setPosition(3) gives _8dp instead.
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


                    // read position == 0 ? @dimen/margin_20 : @dimen/_8dp
                    positionBoolean0 = (position) == (0);
                    // read position == 0 ? @dimen/margin_20 : @dimen/_8dp
                    positionFloat = ((positionBoolean0) ? (title.getResources().getDimension(R.dimen.margin_20)) : (title.getResources().getDimension(R.dimen._8dp)));
        }
        // 0xa means tag or full rebind. A null tag leaves objTitle null, so the title text is set
        // to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                }
        }

        // Only a full rebind attaches the listener, and the same callback object serves every
        // later click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.title.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, objTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The margin is passed in pixels, as getDimension returns it.
            com.velvino.core.binding.CustomBinding.setLayoutMarginLeft(this.title, positionFloat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        com.velvino.core.search.model.SearchHistoryItems.SearchTags obj = mObj;
        com.velvino.core.search.viewmodel.SearchFragmentViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing. A null tag is still passed through to
        // onItemClick.
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(obj, getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): position == 0 ? @dimen/margin_20 : @dimen/_8dp
        flag 5 (0x20L): position == 0 ? @dimen/margin_20 : @dimen/_8dp
    flag mapping end*/
}
