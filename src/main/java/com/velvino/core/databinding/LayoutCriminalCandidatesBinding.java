/*
 * Binds the layout_criminal_candidates card: a CardView root holding a LinearLayout and seven bold
 * text views for candidate name, party, constituency, age, gender, education and total cases.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind looks up each child by id in field order and builds the binding only once all
 * eight are found. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class LayoutCriminalCandidatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RobotoBoldTextView tvAge;

  @NonNull
  public final RobotoBoldTextView tvCandidateName;

  @NonNull
  public final RobotoBoldTextView tvConstituencyName;

  @NonNull
  public final RobotoBoldTextView tvEducation;

  @NonNull
  public final RobotoBoldTextView tvGender;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  @NonNull
  public final RobotoBoldTextView tvTotalCases;

  /**
   * Takes the nine views by position. tvAge through tvTotalCases share the RobotoBoldTextView
   * type, so two swapped arguments would still compile. The argument order in bind is what keeps
   * each field matched to its id.
   */
  public LayoutCriminalCandidatesBinding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull RobotoBoldTextView tvAge, @NonNull RobotoBoldTextView tvCandidateName,
      @NonNull RobotoBoldTextView tvConstituencyName, @NonNull RobotoBoldTextView tvEducation,
      @NonNull RobotoBoldTextView tvGender, @NonNull RobotoBoldTextView tvPartyName,
      @NonNull RobotoBoldTextView tvTotalCases) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvAge = tvAge;
    this.tvCandidateName = tvCandidateName;
    this.tvConstituencyName = tvConstituencyName;
    this.tvEducation = tvEducation;
    this.tvGender = tvGender;
    this.tvPartyName = tvPartyName;
    this.tvTotalCases = tvTotalCases;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCriminalCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCriminalCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Adding the root happens on the
    // next lines, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.layout_criminal_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCriminalCandidatesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The block exits on the first null lookup. For a card missing both tv_gender and
    // tv_total_cases, id holds tv_gender when the break happens, so only that name reaches the
    // message.
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_age;
      RobotoBoldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      RobotoBoldTextView tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_constituency_name;
      RobotoBoldTextView tvConstituencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstituencyName == null) {
        break missingId;
      }

      id = R.id.tv_education;
      RobotoBoldTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      RobotoBoldTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_total_cases;
      RobotoBoldTextView tvTotalCases = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCases == null) {
        break missingId;
      }

      // A root of any class other than CardView throws ClassCastException here instead of
      // producing the missing-view error.
      return new LayoutCriminalCandidatesBinding((CardView) rootView, parent, tvAge, tvCandidateName,
          tvConstituencyName, tvEducation, tvGender, tvPartyName, tvTotalCases);
    }
    // The failure is a missing view, but the exception type is NullPointerException. A caller
    // catching some other type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
