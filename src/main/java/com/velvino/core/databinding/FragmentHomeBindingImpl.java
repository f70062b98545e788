/*
 * Binds the home layout to a SearchFragmentViewModel and to three plain variables: search text, a
 * Lifecycle and a child FragmentManager. Setters and view-model callbacks OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears those bits and
 * reads the view model. From them it sets history visibility, the recycler view's history adapter
 * and the section pager adapter. An included horizontal_loader binding is kept in step: it is
 * invalidated with this binding, given the same lifecycle owner and executed at the end of each
 * pass.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Slot 1 of the 8-slot bindings array, the LinearLayout, includes horizontal_loader, and that
     * included binding is stored at index 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"horizontal_loader"},
            new int[] {6},
            new int[] {com.velvino.core.R.layout.horizontal_loader});
        // These views are found by id rather than by binding tag: the no-internet layout lands at
        // index 5 and the sliding tab at index 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvino.core.R.id.layout_no_internet, 5);
        sViewsWithIds.put(com.velvino.core.R.id.sliding_tab, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The included loader's binding from index 6; this binding sets its showLoader value and runs
     * its pending bindings.
     */
    @Nullable
    private final com.velvino.core.databinding.HorizontalLoaderBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // every binding is dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root using the include and id tables above and fills an 8-slot
        // array, which the second constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, which is only the view model, registered at
        // local field 0 in setViewModel. Slot 5 is wrapped in its own binding only when that view
        // exists; otherwise null is passed.
        super(bindingComponent, root, 1
            , (bindings[5] != null) ? com.velvino.core.databinding.NoInternetConnectionLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.velvino.core.databinding.HorizontalLoaderBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Starts with everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; it lies inside both masks that executeBindings
                // tests (0x21 and 0x3f), so the next pass recomputes every view. The assignment
                // replaces whatever bits were set before.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, because its bindings run from this binding's
        // executeBindings.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader counts as pending here, so a caller checking this
        // binding does not skip a pass the loader needs.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 1 childFragmentManager, 5 lifecycle, 8 searchText, 11 viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setLifecycle((androidx.lifecycle.Lifecycle) variable);
        }
        else if (1 == variableId) {
            setChildFragmentManager((androidx.fragment.app.FragmentManager) variable);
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
    public void setSearchText(@Nullable java.lang.String SearchText) {
        this.mSearchText = SearchText;
        synchronized(this) {
            // Bit 0x2 is inside 0x3f but not 0x21, so new search text only re-runs
            // initSectionPagerAdapter and leaves the history views alone.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.Lifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Like search text, bit 0x4 affects only the pager adapter call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loader gets the same owner, so its bindings follow this fragment's
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setChildFragmentManager(@Nullable androidx.fragment.app.FragmentManager ChildFragmentManager) {
        this.mChildFragmentManager = ChildFragmentManager;
        synchronized(this) {
            // Bit 0x8 also reaches only the pager adapter call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        // Moves the change listener at local field 0 from the previous view model to this one, so
        // its notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in both masks, so a new view model refreshes the loader, both history views
            // and the pager adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true marks the binding for a rebind; false ignores the change. A change with field
     * id 10 sets 0x10, which is inside 0x3f but not 0x21. Only the pager adapter is rebuilt, with
     * a freshly read updateAdapter. A whole-object change (id 0) sets 0x1 and refreshes
     * everything.
     */
    public final boolean onChangeViewModel(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // field id 0: the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.String searchText = mSearchText;
        androidx.lifecycle.Lifecycle lifecycle = mLifecycle;
        androidx.fragment.app.FragmentManager childFragmentManager = mChildFragmentManager;
        com.velvino.core.search.viewmodel.SearchFragmentViewModel viewModel = mViewModel;
        // These defaults are what the views get when no view model is set: loader off and no data
        // list. Because safeUnbox turns null into false, history is also treated as not hidden.
        java.lang.Boolean updateAdapter = null;
        boolean viewModelIsShowLoader = false;
        java.lang.Boolean viewModelIsHideHistory = null;
        int viewModelIsHideHistoryViewGONEViewVISIBLE = 0;
        int viewModelIsHideHistoryViewVISIBLEViewGONE = 0;
        java.util.List<com.velvino.core.search.model.SearchHistory> viewModelDataList = null;

        // 0x3f covers bits 0x1 through 0x20, so any dirty bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateAdapter
                    updateAdapter = viewModel.getUpdateAdapter();
                }


                // 0x21 means the view model was replaced or everything was invalidated; only then
                // are the history values re-read.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isHideHistory
                            viewModelIsHideHistory = viewModel.isHideHistory();
                            // read viewModel.getDataList()
                            viewModelDataList = viewModel.getDataList();
                            // read viewModel.isShowLoader()
                            viewModelIsShowLoader = viewModel.isShowLoader();
                        }
                    if((dirtyFlags & 0x21L) != 0) {
                        // The 0x40 to 0x200 bits record the chosen branch in the local copy only;
                        // the views below are driven by the two visibility ints.
                        if(androidx.databinding.DynamicUtil.safeUnbox(viewModelIsHideHistory)) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.DynamicUtil.safeUnbox(viewModel.isHideHistory)
                        viewModelIsHideHistoryViewGONEViewVISIBLE = androidx.databinding.DynamicUtil.safeUnbox(viewModelIsHideHistory) ? View.GONE : View.VISIBLE;
                        // If isHideHistory is true, mboundView3 is VISIBLE and recyclerView is
                        // GONE; false or null gives the reverse, so exactly one of the two shows.
                        viewModelIsHideHistoryViewVISIBLEViewGONE = androidx.databinding.DynamicUtil.safeUnbox(viewModelIsHideHistory) ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // This loader value is applied when executeBindingsOn runs the included binding at the
            // end of this pass.
            this.mboundView11.setShowLoader(viewModelIsShowLoader);
            this.mboundView3.setVisibility(viewModelIsHideHistoryViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsHideHistoryViewGONEViewVISIBLE);
            com.velvino.core.search.viewmodel.SearchFragmentViewModelKt.setSearchHistoryAdapter(this.recyclerView, viewModelDataList, viewModel);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs on any dirty bit and passes all four variables, with updateAdapter unboxed so
            // that null becomes false.
            com.velvino.core.search.viewmodel.SearchFragmentViewModelKt.initSectionPagerAdapter(this.viewPager, this.slidingTab, viewModel, childFragmentManager, lifecycle, searchText, androidx.databinding.DynamicUtil.safeUnbox(updateAdapter));
        }
        // The included loader's pending bindings run last, after its showLoader value was set
        // above.
        executeBindingsOn(mboundView11);
    }
}
