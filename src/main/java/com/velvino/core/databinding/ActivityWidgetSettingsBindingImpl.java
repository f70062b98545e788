/*
 * Data-binding implementation that ties the widget settings layout to a WidgetSettingsViewModel.
 * Changes are tracked as dirty bits. invalidateAll marks the first binding, while setViewModel and
 * any notification from the observed view model mark the view model. executeBindings reads and
 * clears the bits under a lock, then attaches the Done listener or refreshes the list adapter. A
 * Done click reaches _internalCallbackOnClick through the generated OnClickListener with id 1.
 */
package com.velvino.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.generated.callback.OnClickListener;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModelKt;

/**
 * Fills the section list from the view model (widgetSettingAdapter, viewModel,
 * notifyDataSetChange) and saves the chosen section when Done is pressed.
 */
public class ActivityWidgetSettingsBindingImpl extends ActivityWidgetSettingsBinding implements OnClickListener.Listener {

    /**
     * Slots in the bindings array for views that carry no binding expression; mapBindings fills
     * slots 3 to 6 from these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityWidgetSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityWidgetSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (AppCompatButton) bindings[2]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnDone.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: 0x2 alone is enough, because the list step in executeBindings
            // tests mask 0x3 and so also runs on a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is the viewModel variable.
        if (11 == variableId) {
            setViewModel((WidgetSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WidgetSettingsViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its change notifications reach
        // onFieldChange; null just drops the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /** Any change the view model reports (notifyChange included) refills or redraws the list. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind; other slot ids are not tracked.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the same lock the setters use, so a change arriving during
            // binding marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetSettingsViewModel viewModel = mViewModel;
        // Only the first pass after invalidateAll attaches the listener; a later pass with only
        // 0x1 set skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnDone.setOnClickListener(mCallback1);
        }
        // Runs for either bit; with a null view model nothing is set, and the list stays as it
        // was.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            WidgetSettingsViewModelKt.setWidgetSettingsAdapter(this.mboundView1,
                    viewModel.getWidgetButtonsItemList(), viewModel, viewModel.isRefresh());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local once so the null check and the call use the same view model; sourceId
        // is ignored because only one callback exists.
        WidgetSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBackPress();
        }
    }

    // dirty flags: 0x1 viewModel, 0x2 first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
