/*
 * Holds typed references to the item_type_dtype_party layout: a LinearLayout root with one
 * ImageView and two StyledTextView children. Either inflate overload builds the tree and passes it
 * to bind. bind looks up the three ids in order and returns a complete binding or throws naming
 * the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemTypeDtypePartyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPartyIcon;

    @NonNull
    public final StyledTextView tvPartyName;

    @NonNull
    public final StyledTextView tvTotal;

    public ItemTypeDtypePartyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPartyIcon, @NonNull StyledTextView tvPartyName,
            @NonNull StyledTextView tvTotal) {
        this.rootView = rootView;
        this.ivPartyIcon = ivPartyIcon;
        this.tvPartyName = tvPartyName;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeDtypePartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeDtypePartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left off so bind receives the layout root, not the parent; when
        // attachToParent is true the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_type_dtype_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeDtypePartyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tv_party_name is absent, iv_party_icon resolves, id stays at
        // R.id.tv_party_name, and tv_total is never looked up.
        missingId: {
            id = R.id.iv_party_icon;
            ImageView ivPartyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPartyIcon == null) {
                break missingId;
            }

            id = R.id.tv_party_name;
            StyledTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartyName == null) {
                break missingId;
            }

            id = R.id.tv_total;
            StyledTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three children were found.
            return new ItemTypeDtypePartyBinding((LinearLayout) rootView, ivPartyIcon, tvPartyName,
                    tvTotal);
        }
        // Reports the id as its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
