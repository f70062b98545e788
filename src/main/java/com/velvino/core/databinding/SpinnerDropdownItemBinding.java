/*
 * Binds spinner_dropdown_item, whose root view is itself the single TextView. No child lookup is
 * needed, and both fields refer to the same object. inflate creates the view and passes it to
 * bind, which only checks for null and casts.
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
 * View binding for the spinner_dropdown_item layout.
 */
public final class SpinnerDropdownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    public SpinnerDropdownItemBinding(@NonNull TextView rootView,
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
    public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach the view, and a true attachToParent adds it through addView,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the text view.
        TextView text1 = (TextView) rootView;

        // The same object is stored twice, as the getRoot result and as text1. A root that is not
        // a TextView fails the cast with ClassCastException.
        return new SpinnerDropdownItemBinding((TextView) rootView, text1);
    }
}
