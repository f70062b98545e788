/*
 * Binds the no_connectivity_dialog layout: a FrameLayout root holding a dismiss StyledTextView, an
 * ImageView and a message StyledTextView. bind looks up the three children in order and throws a
 * NullPointerException naming the first one missing. noConnectivityContainer is filled with the
 * root itself, so that field and getRoot return the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class NoConnectivityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledTextView dismiss;

  @NonNull
  public final ImageView noConnectionImg;

  @NonNull
  public final StyledTextView noConnectionText;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  public NoConnectivityDialogBinding(@NonNull FrameLayout rootView,
      @NonNull StyledTextView dismiss, @NonNull ImageView noConnectionImg,
      @NonNull StyledTextView noConnectionText,
      @NonNull FrameLayout noConnectivityContainer) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.noConnectionImg = noConnectionImg;
    this.noConnectionText = noConnectionText;
    this.noConnectivityContainer = noConnectivityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. It is done by the addView below, so binding always
    // sees the same freshly inflated root.
    View root = inflater.inflate(R.layout.no_connectivity_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectivityDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // dismiss is checked first, so a layout missing every child reports only this id.
      id = R.id.dismiss;
      StyledTextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.no_connection_img;
      ImageView noConnectionImg = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionImg == null) {
        break missingId;
      }

      id = R.id.no_connection_text;
      StyledTextView noConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionText == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup, so it can never be
      // reported missing, and id is not changed for it.
      FrameLayout noConnectivityContainer = (FrameLayout) rootView;

      // Both casts yield the same reference, so noConnectivityContainer == getRoot().
      return new NoConnectivityDialogBinding((FrameLayout) rootView, dismiss, noConnectionImg,
          noConnectionText, noConnectivityContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
