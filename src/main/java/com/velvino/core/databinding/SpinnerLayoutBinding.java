/*
 * Binds spinner_layout, whose root view is the spinner itself. rootView and spinner are therefore
 * the same AppCompatSpinner, and bind performs no child lookup. inflate builds the view,
 * optionally adds it to the parent, and then calls bind, which only checks for null and casts.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import java.util.Objects;

/**
 * View binding for the spinner_layout layout.
 */
public final class SpinnerLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatSpinner rootView;

    @NonNull
    public final AppCompatSpinner spinner;

    public SpinnerLayoutBinding(@NonNull AppCompatSpinner rootView, @NonNull AppCompatSpinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public AppCompatSpinner getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attach set to false lets addView perform any attaching afterwards. That
        // call needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerLayoutBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the spinner.
        AppCompatSpinner spinner = (AppCompatSpinner) rootView;

        // Both constructor arguments are the same object. A root that is not an AppCompatSpinner
        // throws ClassCastException at the cast.
        return new SpinnerLayoutBinding((AppCompatSpinner) rootView, spinner);
    }
}
