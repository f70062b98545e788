/*
 * Binds the region card layout, whose root is a CardView, to an inner LinearLayout and four bold
 * text views. inflate creates the card and forwards it to bind. bind looks up all five children by
 * id in a fixed order and constructs the holder only when every one is found. No field aliases the
 * root: llContainer is a child found by id, and the card is reachable only through getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class ItemViewRegionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RobotoBoldTextView tvLead;

  @NonNull
  public final RobotoBoldTextView tvLeadChange;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  @NonNull
  public final RobotoBoldTextView tvRegionName;

  public ItemViewRegionBinding(@NonNull final CardView rootView,
      @NonNull final LinearLayout llContainer, @NonNull final RobotoBoldTextView tvLead,
      @NonNull final RobotoBoldTextView tvLeadChange, @NonNull final RobotoBoldTextView tvPartyName,
      @NonNull final RobotoBoldTextView tvRegionName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvLead = tvLead;
    this.tvLeadChange = tvLeadChange;
    this.tvPartyName = tvPartyName;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRegionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRegionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches. Attachment, if requested, is the separate addView call, which
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_view_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRegionBinding bind(@NonNull final View rootView) {
    int id;
    // The first failed lookup breaks out with id still holding its value. For example, if tv_lead
    // is absent, the later ids are never checked and the message names tv_lead.
    missingId: {
      id = R.id.ll_container;
      final LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      final RobotoBoldTextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tv_lead_change;
      final RobotoBoldTextView tvLeadChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadChange == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      final RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      final RobotoBoldTextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      // The CardView cast is the only type check on the root and happens after all lookups, so a
      // wrong root type shows up as a ClassCastException.
      return new ItemViewRegionBinding((CardView) rootView, llContainer, tvLead, tvLeadChange,
          tvPartyName, tvRegionName);
    }
    // getResourceName returns the package-qualified form, such as one ending in
    // :id/tv_region_name, which is appended to the fixed message prefix.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
