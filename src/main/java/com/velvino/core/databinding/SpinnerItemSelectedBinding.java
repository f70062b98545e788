/*
 * Binds spinner_item_selected, whose root view is itself the only TextView. The root and text1 are
 * therefore the same object, and bind needs no ID lookup. inflate creates the view, optionally
 * adds it to the parent, and hands it to bind, which checks for null and casts.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import java.util.Objects;

/**
 * View binding for the spinner_item_selected layout.
 */
public final class SpinnerItemSelectedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    public SpinnerItemSelectedBinding(@NonNull TextView rootView,
                                       @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflation never attaches the view, attachToParent is applied by addView
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.spinner_item_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemSelectedBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the text view.
        TextView text1 = (TextView) rootView;

        // Both constructor arguments are the same view. Any root that is not a TextView fails the
        // cast with ClassCastException.
        return new SpinnerItemSelectedBinding((TextView) rootView, text1);
    }
}
