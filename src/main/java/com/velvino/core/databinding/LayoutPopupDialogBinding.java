/*
 * Binds a popup layout rooted in a LinearLayout to typed references for its close image and five
 * text views. The inflate methods build the view tree from layout_popup_dialog and pass it to
 * bind. bind looks up each child by id and either returns a binding that holds all six children or
 * throws, naming the first id it could not find. Callers read the public fields and show the tree
 * returned by getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

/**
 * A binding obtained through bind or inflate is always complete, because bind constructs one only
 * after every lookup has returned a non-null view.
 */
public final class LayoutPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConstituencyName;

  @NonNull
  public final TextView tvDateOfCounting;

  @NonNull
  public final TextView tvPollDate;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStateName;

  public LayoutPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConstituencyName, @NonNull TextView tvDateOfCounting,
      @NonNull TextView tvPollDate, @NonNull TextView tvRegion, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConstituencyName = tvConstituencyName;
    this.tvDateOfCounting = tvDateOfCounting;
    this.tvPollDate = tvPollDate;
    this.tvRegion = tvRegion;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater creates no layout params for the root from a
    // container, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below. Passing parent still lets
    // the inflater build the root's layout params from it. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, and id still holds that view's id
    // for the message below. Example: if tv_poll_date is absent, the first three lookups succeed,
    // id equals R.id.tv_poll_date, and the exception names it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_constituency_name;
      TextView tvConstituencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstituencyName == null) {
        break missingId;
      }

      id = R.id.tv_date_of_counting;
      TextView tvDateOfCounting = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfCounting == null) {
        break missingId;
      }

      id = R.id.tv_poll_date;
      TextView tvPollDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPollDate == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPopupDialogBinding((LinearLayout) rootView, ivClose, tvConstituencyName,
          tvDateOfCounting, tvPollDate, tvRegion, tvStateName);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // with a name such as id/tv_poll_date rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
