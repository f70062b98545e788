/*
 * Builds a typed holder for the item_region_row layout, with a RelativeLayout root and three
 * RobotoRegularTextView children: tv_lead, tv_lead_change and tv_party_name. inflate always
 * finishes in bind. bind resolves the three ids in that order and returns a holder only if all
 * three are found. Otherwise it throws a NullPointerException carrying the first absent id's
 * resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemRegionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView tvLead;

  @NonNull
  public final RobotoRegularTextView tvLeadChange;

  @NonNull
  public final RobotoRegularTextView tvPartyName;

  /**
   * All three text arguments share one type, so the order lead, lead change, party name must match
   * the call in bind. A swap compiles but binds the views to the wrong fields.
   */
  public ItemRegionRowBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView tvLead,
      @NonNull RobotoRegularTextView tvLeadChange, @NonNull RobotoRegularTextView tvPartyName) {
    this.rootView = rootView;
    this.tvLead = tvLead;
    this.tvLeadChange = tvLeadChange;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching is deferred to the
    // addView below.
    View root = inflater.inflate(R.layout.item_region_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_lead is absent, the break happens at once and the other two ids are never looked up.
    missingId: {
      id = R.id.tv_lead;
      RobotoRegularTextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tv_lead_change;
      RobotoRegularTextView tvLeadChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadChange == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoRegularTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose top view is another type throws
      // ClassCastException here.
      return new ItemRegionRowBinding((RelativeLayout) rootView, tvLead, tvLeadChange,
          tvPartyName);
    }
    // id holds whichever assignment came last before the break. For example, if tv_lead_change is
    // absent, its name appears in the message even when tv_party_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
