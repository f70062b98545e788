/*
 * Binds sticky_container_fragment, whose LinearLayout root doubles as the llParent field and holds
 * a VerticalViewPager child. inflate builds the tree and passes it to bind, which reuses the root
 * for llParent and looks up only the pager by ID. The binding is returned when the pager is found,
 * and otherwise an exception names its ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.stikcyfragments.VerticalViewPager;

/**
 * View binding for the sticky_container_fragment layout.
 */
public final class StickyContainerFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llParent;

    /**
     * The pager is found by ID below the root, unlike llParent, which is the root object itself.
     */
    @NonNull
    public final VerticalViewPager mPager;

    public StickyContainerFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent, @NonNull VerticalViewPager mPager) {
        this.rootView = rootView;
        this.llParent = llParent;
        this.mPager = mPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickyContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation leaves the view unattached, so a true attachToParent goes through addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sticky_container_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickyContainerFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned only for the pager lookup, so the error path always reports m_pager, for
        // example as a name like package:id/m_pager.
        missingId:
        {
            // The root view itself is the parent layout.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.m_pager;
            VerticalViewPager mPager = ViewBindings.findChildViewById(rootView, id);
            if (mPager == null) {
                break missingId;
            }

            // rootView and llParent are the same object. The cast happens before the pager lookup,
            // so a root that is not a LinearLayout throws ClassCastException even when the pager
            // would have been found.
            return new StickyContainerFragmentBinding((LinearLayout) rootView, llParent, mPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
