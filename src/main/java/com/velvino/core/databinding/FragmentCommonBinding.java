/*
 * Binds the fragment_common layout to typed fields. Its root is a pull-to-refresh container
 * holding a search field, gender labels, two bold labels and a list. The inflate methods create
 * the views and then hand the root to bind, while bind can also be called on a root inflated
 * elsewhere. bind resolves every required child by id and throws on the first one it cannot find.
 * Once built, the instance only holds references and never looks anything up again.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rvCandidates;

  /**
   * Not found by id: bind sets this to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final RobotoBoldTextView tvTotalCandidates;

  /**
   * Stores the given views without any checks; bind is the path that checks that each one exists.
   */
  public FragmentCommonBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText etSearchQuery, @NonNull TextView labelGender,
      @NonNull LinearLayout parent, @NonNull RecyclerView rvCandidates,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFemale,
      @NonNull RobotoBoldTextView tvHeading, @NonNull TextView tvMale,
      @NonNull RobotoBoldTextView tvTotalCandidates) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.labelGender = labelGender;
    this.parent = parent;
    this.rvCandidates = rvCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFemale = tvFemale;
    this.tvHeading = tvHeading;
    this.tvMale = tvMale;
    this.tvTotalCandidates = tvTotalCandidates;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view itself, while a non-null parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the layout lacks any required id, so a layout change must keep every id that bind
    // looks up.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing, only the first in this
      // sequence is reported.
      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.label_gender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.rv_candidates;
      RecyclerView rvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidates == null) {
        break missingId;
      }

      // If the root is not a SwipeRefreshLayout, this cast throws ClassCastException. That can
      // only happen after the four lookups above succeed, since a missing id breaks out earlier.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_total_candidates;
      RobotoBoldTextView tvTotalCandidates = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCandidates == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root object.
      return new FragmentCommonBinding((SwipeRefreshLayout) rootView, etSearchQuery, labelGender,
          parent, rvCandidates, swipeRefreshLayout, tvFemale, tvHeading, tvMale, tvTotalCandidates);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in, for
    // example, id/tv_male rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
