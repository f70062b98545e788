/*
 * Turns the share_icon_layout resource into a typed holder for its RelativeLayout root and the one
 * image view inside it. Both inflate overloads build the view tree and then call bind, which looks
 * the image view up by ID and either returns a filled binding or throws. bind can also be called
 * on its own for a tree inflated elsewhere.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

/**
 * View binding for the share_icon_layout layout.
 */
public final class ShareIconLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView menuShare;

    public ShareIconLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView menuShare) {
        this.rootView = rootView;
        this.menuShare = menuShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while the parent still
        // supplies layout parameters. Attaching is done by addView below, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.share_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareIconLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path, where id
        // still holds the ID that was being searched for.
        missingId:
        {
            id = R.id.menu_share;
            AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
            if (menuShare == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout and throws ClassCastException if it is
            // not.
            return new ShareIconLayoutBinding((RelativeLayout) rootView, menuShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
