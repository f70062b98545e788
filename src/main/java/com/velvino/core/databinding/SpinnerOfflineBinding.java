/*
 * Binds the spinner_offline layout, a LinearLayout root holding a section title text view and a
 * custom spinner. Both inflate overloads produce the view tree and pass it to bind. bind finds the
 * two children by ID, title first and spinner second, and throws on the first one missing, so a
 * returned binding always has both fields set.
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
import com.velvino.core.views.CustomSpinner;
import com.velvino.core.views.fonts.RobotoRegularTextView;

/**
 * View binding for the spinner_offline layout.
 */
public final class SpinnerOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView sectionTitle;

    @NonNull
    public final CustomSpinner spinner;

    public SpinnerOfflineBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView sectionTitle,
                                  @NonNull CustomSpinner spinner) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches the view, so a true attachToParent is handled by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.spinner_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerOfflineBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the missing view's ID in place for the
        // message. For example, when section_title exists but spinner does not, the exception text
        // ends in a name like package:id/spinner.
        missingId:
        {
            id = R.id.section_title;
            RobotoRegularTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.spinner;
            // ViewBindings.findChildViewById searches below the root, so this view must be a
            // descendant, not the root itself.
            CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
            return new SpinnerOfflineBinding((LinearLayout) rootView, sectionTitle, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
