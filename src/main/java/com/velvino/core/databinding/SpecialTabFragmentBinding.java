/*
 * Binds the special_tab_fragment hierarchy. It has a LinearLayout root holding two text views, a
 * FrameLayout and a TabLayout, and each one is looked up by ID in bind and kept in a public final
 * field. Both inflate overloads end in bind, so a binding exists only once all four children were
 * found. Otherwise construction stops with an exception that names the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

/**
 * View binding for the special_tab_fragment layout.
 */
public final class SpecialTabFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView disclaimerBottom;

    @NonNull
    public final TextView disclaimerTop;

    @NonNull
    public final FrameLayout subBody;

    @NonNull
    public final TabLayout tabs;

    public SpecialTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimerBottom,
            @NonNull TextView disclaimerTop, @NonNull FrameLayout subBody, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.disclaimerBottom = disclaimerBottom;
        this.disclaimerTop = disclaimerTop;
        this.subBody = subBody;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, so a true attachToParent is carried out by
        // the explicit addView call. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.special_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if
        // disclaimer_bottom is found but disclaimer_top is not, id still equals
        // R.id.disclaimer_top at the break. The message then ends in that ID's resource name, in
        // the form package:id/disclaimer_top.
        missingId:
        {
            id = R.id.disclaimer_bottom;
            TextView disclaimerBottom = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerBottom == null) {
                break missingId;
            }

            id = R.id.disclaimer_top;
            TextView disclaimerTop = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerTop == null) {
                break missingId;
            }

            id = R.id.sub_body;
            FrameLayout subBody = ViewBindings.findChildViewById(rootView, id);
            if (subBody == null) {
                break missingId;
            }

            id = R.id.tabs;
            // The search covers the root's descendants, so an ID placed only on the root itself
            // would not satisfy this lookup.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a root of any other type throws
            // ClassCastException here, even after all four children were found.
            return new SpecialTabFragmentBinding((LinearLayout) rootView, disclaimerBottom, disclaimerTop, subBody, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
