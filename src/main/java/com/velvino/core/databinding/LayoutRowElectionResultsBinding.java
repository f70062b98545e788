/*
 * Holds typed references to the election results row's LinearLayout root and its five children: a
 * party colour image and four bold text views. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an existing tree to bind(). Both routes end in bind(), which
 * finds every child by ID and builds the object only when all of them are found.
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

public final class LayoutRowElectionResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartyColor;

  @NonNull
  public final RobotoBoldTextView tvAssemblyStat;

  @NonNull
  public final RobotoBoldTextView tvNationalStat;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  @NonNull
  public final RobotoBoldTextView tvResults;

  public LayoutRowElectionResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartyColor, @NonNull RobotoBoldTextView tvAssemblyStat,
      @NonNull RobotoBoldTextView tvNationalStat, @NonNull RobotoBoldTextView tvPartyName,
      @NonNull RobotoBoldTextView tvResults) {
    this.rootView = rootView;
    this.ivPartyColor = ivPartyColor;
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
  public static LayoutRowElectionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowElectionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the row is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_row_election_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowElectionResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the ID that was not found. For
    // example, if tv_party_name is absent, the first three lookups succeed and the message names
    // tv_party_name.
    missingId: {
      id = R.id.iv_party_color;
      ImageView ivPartyColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyColor == null) {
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

      // Casting the root requires the view passed in to be a LinearLayout; any other type throws
      // ClassCastException even when all children exist.
      return new LayoutRowElectionResultsBinding((LinearLayout) rootView, ivPartyColor,
          tvAssemblyStat, tvNationalStat, tvPartyName, tvResults);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
