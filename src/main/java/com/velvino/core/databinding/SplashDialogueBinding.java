/*
 * Binds the splash_dialogue layout, a FrameLayout root holding a progress bar and a Volley
 * NetworkImageView. inflate builds the tree and hands it to bind, which looks both children up by
 * ID in a fixed order. bind returns a binding only when both are present, and otherwise throws an
 * exception naming the first ID not found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;

/**
 * View binding for the splash_dialogue layout.
 */
public final class SplashDialogueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NetworkImageView splashAd;

    public SplashDialogueBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
                                  @NonNull NetworkImageView splashAd) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.splashAd = splashAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is inflated unattached, and a true attachToParent is then applied by addView,
        // so parent must not be null in that case.
        View root = inflater.inflate(R.layout.splash_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashDialogueBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported. If both progress_bar and splashAd are
        // missing, the break happens at the first check, and the message names progress_bar only.
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splashAd;
            // The search covers only the root's descendants, so an image view placed at the root
            // would not be found.
            NetworkImageView splashAd = ViewBindings.findChildViewById(rootView, id);
            if (splashAd == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so any other root type throws
            // ClassCastException here.
            return new SplashDialogueBinding((FrameLayout) rootView, progressBar, splashAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
