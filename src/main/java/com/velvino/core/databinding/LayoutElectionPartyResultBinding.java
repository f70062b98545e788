/*
 * Binds the party result row layout to typed view fields: inflate builds the view tree from the
 * layout resource, bind finds the six required children under its root by id, and the constructor
 * stores them with the root. Both entry paths end in bind, so a layout lacking any listed id fails
 * the same way, and the final fields always point into the tree the binding was built from.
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
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class LayoutElectionPartyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartyColor;

  @NonNull
  public final LinearLayout llValueContainer;

  @NonNull
  public final RobotoBoldTextView tvAssemblyStat;

  @NonNull
  public final RobotoBoldTextView tvNationalStat;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  @NonNull
  public final RobotoBoldTextView tvResults;

  public LayoutElectionPartyResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartyColor, @NonNull LinearLayout llValueContainer,
      @NonNull RobotoBoldTextView tvAssemblyStat, @NonNull RobotoBoldTextView tvNationalStat,
      @NonNull RobotoBoldTextView tvPartyName, @NonNull RobotoBoldTextView tvResults) {
    this.rootView = rootView;
    this.ivPartyColor = ivPartyColor;
    this.llValueContainer = llValueContainer;
    this.tvAssemblyStat = tvAssemblyStat;
    this.tvNationalStat = tvNationalStat;
    this.tvPartyName = tvPartyName;
    this.tvResults = tvResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectionPartyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectionPartyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the root detached, so bind always gets the layout's own root; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_election_party_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectionPartyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view, and the
    // first missing one in this order stops the search; if tv_national_stat is absent, three
    // lookups succeed, id stays R.id.tv_national_stat and the message names that entry.
    missingId: {
      id = R.id.iv_party_color;
      ImageView ivPartyColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyColor == null) {
        break missingId;
      }

      id = R.id.ll_value_container;
      LinearLayout llValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llValueContainer == null) {
        break missingId;
      }

      id = R.id.tv_assembly_stat;
      RobotoBoldTextView tvAssemblyStat = ViewBindings.findChildViewById(rootView, id);
      if (tvAssemblyStat == null) {
        break missingId;
      }

      id = R.id.tv_national_stat;
      RobotoBoldTextView tvNationalStat = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalStat == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_results;
      RobotoBoldTextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else a ClassCastException is
      // thrown after all lookups pass.
      return new LayoutElectionPartyResultBinding((LinearLayout) rootView, ivPartyColor,
          llValueContainer, tvAssemblyStat, tvNationalStat, tvPartyName, tvResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
