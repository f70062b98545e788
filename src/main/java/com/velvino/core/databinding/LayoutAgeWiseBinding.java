/*
 * Binds the layout_age_wise tree: a CardView root holding a LinearLayout named parent and nine
 * RobotoBoldTextView fields for age, assets, candidate, constituency, education, gender, party,
 * state and total cases. inflate creates the tree from the layout and passes it to bind. bind
 * resolves all ten child ids and either returns a complete binding or throws. layout_age_wise_2 is
 * bound the same way with a smaller subset of these views.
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

public final class LayoutAgeWiseBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A LinearLayout child of the card; its name matches the id R.id.parent and is unrelated to the
   * inflate parameter of the same name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RobotoBoldTextView tvAge;

  @NonNull
  public final RobotoBoldTextView tvAssets;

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
  public final RobotoBoldTextView tvStateName;

  @NonNull
  public final RobotoBoldTextView tvTotalCases;

  /**
   * The constructor takes views already found; calling it directly bypasses the checks in bind, so
   * each argument must already be non-null.
   */
  public LayoutAgeWiseBinding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull RobotoBoldTextView tvAge, @NonNull RobotoBoldTextView tvAssets,
      @NonNull RobotoBoldTextView tvCandidateName,
      @NonNull RobotoBoldTextView tvConstituencyName,
      @NonNull RobotoBoldTextView tvEducation, @NonNull RobotoBoldTextView tvGender,
      @NonNull RobotoBoldTextView tvPartyName, @NonNull RobotoBoldTextView tvStateName,
      @NonNull RobotoBoldTextView tvTotalCases) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvAge = tvAge;
    this.tvAssets = tvAssets;
    this.tvCandidateName = tvCandidateName;
    this.tvConstituencyName = tvConstituencyName;
    this.tvEducation = tvEducation;
    this.tvGender = tvGender;
    this.tvPartyName = tvPartyName;
    this.tvStateName = tvStateName;
    this.tvTotalCases = tvTotalCases;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so parent may be null only when it is false.
    View root = inflater.inflate(R.layout.layout_age_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeWiseBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order of the fields, and id is reassigned before each. After a break
    // it names the view that failed, for example R.id.tv_gender if education was found but gender
    // was not.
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

      id = R.id.tv_assets;
      RobotoBoldTextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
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

      id = R.id.tv_state_name;
      RobotoBoldTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_total_cases;
      RobotoBoldTextView tvTotalCases = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCases == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the CardView cast fails with ClassCastException
      // if the tree has a different root type.
      return new LayoutAgeWiseBinding((CardView) rootView, parent, tvAge, tvAssets, tvCandidateName,
          tvConstituencyName, tvEducation, tvGender, tvPartyName, tvStateName, tvTotalCases);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
