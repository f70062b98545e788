/*
 * Binds spinner_item_single_tv_product_sans, a LinearLayout root holding a styled title text view
 * and a divider view. inflate builds the tree and passes it to bind, which finds both children by
 * ID in order. bind returns a binding only when both are present, and otherwise throws an
 * exception naming the first ID it could not find.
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
import com.velvino.core.views.StyledTextView;

/**
 * View binding for the spinner_item_single_tv_product_sans layout.
 */
public final class SpinnerItemSingleTvProductSansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StyledTextView tvTitle;

    /**
     * The divider is held as a plain View, so bind accepts any view type under view_divider.
     */
    @NonNull
    public final View viewDivider;

    public SpinnerItemSingleTvProductSansBinding(@NonNull LinearLayout rootView,
                                                  @NonNull StyledTextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemSingleTvProductSansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemSingleTvProductSansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout parameters. A
        // true attachToParent is then handled by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.spinner_item_single_tv_product_sans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemSingleTvProductSansBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that the error path after the block can report
        // the right view. For example, if tv_title is found but view_divider is missing, id equals
        // R.id.view_divider at the break, and the message ends in a name like
        // package:id/view_divider.
        missingId:
        {
            id = R.id.tv_title;
            StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast to LinearLayout is unchecked and throws ClassCastException for any other
            // root type.
            return new SpinnerItemSingleTvProductSansBinding((LinearLayout) rootView, tvTitle, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
