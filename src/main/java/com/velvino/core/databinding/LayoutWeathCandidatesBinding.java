/*
 * Binds layout_weath_candidates, a CardView root with ten required children: one LinearLayout and
 * nine bold text views, to final typed fields. inflate produces the tree and passes its root to
 * bind. bind resolves every child by ID in a fixed order and builds the holder only once all are
 * present. Whichever of the two entry points a caller uses, the same lookups decide success or the
 * NullPointerException naming the absent ID.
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

public final class LayoutWeathCandidatesBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot(); the child fields are all descendants of it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A child LinearLayout found by the ID named parent. It is unrelated to the ViewGroup parent
   * argument of inflate, which is only the container the card is inflated for.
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
  public final RobotoBoldTextView tvIncome;

  @NonNull
  public final RobotoBoldTextView tvLiabilities;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  public LayoutWeathCandidatesBinding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull RobotoBoldTextView tvAge, @NonNull RobotoBoldTextView tvAssets,
      @NonNull RobotoBoldTextView tvCandidateName,
      @NonNull RobotoBoldTextView tvConstituencyName, @NonNull RobotoBoldTextView tvEducation,
      @NonNull RobotoBoldTextView tvGender, @NonNull RobotoBoldTextView tvIncome,
      @NonNull RobotoBoldTextView tvLiabilities, @NonNull RobotoBoldTextView tvPartyName) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvAge = tvAge;
    this.tvAssets = tvAssets;
    this.tvCandidateName = tvCandidateName;
    this.tvConstituencyName = tvConstituencyName;
    this.tvEducation = tvEducation;
    this.tvGender = tvGender;
    this.tvIncome = tvIncome;
    this.tvLiabilities = tvLiabilities;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeathCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the card is detached and its root layout parameters are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeathCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card itself rather than the container, which is
    // what bind needs. Attaching is then done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weath_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeathCandidatesBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, each first storing its ID in id. The first null
    // result breaks out with id still set, so if tv_gender and tv_party_name are both missing,
    // tv_gender is reported.
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_age;
      // The generic lookup returns the type of the receiving variable. A view with this ID but a
      // different class fails at this assignment with ClassCastException rather than taking the
      // null path. The same applies to each lookup below.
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

      id = R.id.tv_income;
      RobotoBoldTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_liabilities;
      RobotoBoldTextView tvLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilities == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      // Built only after all ten children are non-null. The cast requires the layout's root to be
      // a CardView.
      return new LayoutWeathCandidatesBinding((CardView) rootView, parent, tvAge, tvAssets,
          tvCandidateName, tvConstituencyName, tvEducation, tvGender, tvIncome, tvLiabilities,
          tvPartyName);
    }
    // Reached only by a break, so id is the failed lookup's ID. It is shown by resource name
    // rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
