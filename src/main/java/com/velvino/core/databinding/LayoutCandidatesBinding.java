/*
 * Binds the layout_candidates card, whose root is a CardView, to a LinearLayout and three bold
 * text views for the candidate, constituency and state names. inflate creates the tree and passes
 * its root to bind. bind finds the four children by id and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class LayoutCandidatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RobotoBoldTextView tvCandidateName;

  @NonNull
  public final RobotoBoldTextView tvConstituencyName;

  @NonNull
  public final RobotoBoldTextView tvStateName;

  public LayoutCandidatesBinding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull RobotoBoldTextView tvCandidateName,
      @NonNull RobotoBoldTextView tvConstituencyName, @NonNull RobotoBoldTextView tvStateName) {
    this.rootView = rootView;
    this.parent = parent;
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
  public static LayoutCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload pattern, the parent only shapes the root's layout params here. A
    // null parent with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandidatesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Checks run in the order parent, tv_candidate_name, tv_constituency_name, tv_state_name. If
    // the card lacks both tv_constituency_name and tv_state_name, the error names only
    // tv_constituency_name, because the first break ends the search.
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      // The field named parent is the child view with id parent, not the ViewGroup passed to
      // inflate. The CardView cast throws ClassCastException for any other root type.
      return new LayoutCandidatesBinding((CardView) rootView, parent, tvCandidateName,
          tvConstituencyName, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
