/*
 * Binds the layout_age_wise_2 tree, a CardView root with a LinearLayout and four
 * RobotoBoldTextView children for age, candidate, constituency and state. It does the same id
 * checks as the layout_age_wise binding but covers only these five views. inflate builds the tree,
 * and bind validates and wraps it.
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

public final class LayoutAgeWise2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Named after its layout id, this is a child inside the card, not the container the view is
   * added to.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RobotoBoldTextView tvAge;

  @NonNull
  public final RobotoBoldTextView tvCandidateName;

  @NonNull
  public final RobotoBoldTextView tvConstituencyName;

  @NonNull
  public final RobotoBoldTextView tvStateName;

  public LayoutAgeWise2Binding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull RobotoBoldTextView tvAge, @NonNull RobotoBoldTextView tvCandidateName,
      @NonNull RobotoBoldTextView tvConstituencyName, @NonNull RobotoBoldTextView tvStateName) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvAge = tvAge;
    this.tvCandidateName = tvCandidateName;
    this.tvConstituencyName = tvConstituencyName;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeWise2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * In this method parent means the receiving container and is unrelated to the parent field. It
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutAgeWise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_age_wise_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeWise2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order and stop at the first missing id. For example, a layout
      // lacking both tv_age and tv_state_name reports only tv_age.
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

      id = R.id.tv_state_name;
      RobotoBoldTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // The root is cast to CardView, matching the return type of getRoot.
      return new LayoutAgeWise2Binding((CardView) rootView, parent, tvAge, tvCandidateName,
          tvConstituencyName, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
