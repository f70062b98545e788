/*
 * Holds typed references to the views of the fragment_education_candidates layout, whose root must
 * be a RelativeLayout. Both inflate methods end in bind, which finds every required child by id
 * and passes them to the constructor; bind can also be called on a root inflated elsewhere. Here
 * swipeRefreshLayout is a child found by id, so it is a different object from the root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.customview.FlowLayout;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentEducationCandidatesBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts its argument to RelativeLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FlowLayout llOptions;

  /**
   * Typed as LinearLayout, so the view with id rl_search_container must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearchContainer;

  @NonNull
  public final RecyclerView rvCandidates;

  /**
   * A descendant found by id, not the root, so it is a different object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RobotoBoldTextView tvBelowClassXth;

  @NonNull
  public final RobotoBoldTextView tvClassX;

  @NonNull
  public final RobotoBoldTextView tvClassXii;

  @NonNull
  public final RobotoBoldTextView tvDoctorates;

  @NonNull
  public final RobotoBoldTextView tvGraduate;

  @NonNull
  public final RobotoBoldTextView tvPartyName;

  @NonNull
  public final RobotoBoldTextView tvPostGraduate;

  /**
   * Only stores the references without lookups or checks; non-null values depend on the caller,
   * which bind ensures.
   */
  public FragmentEducationCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull FlowLayout llOptions, @NonNull LinearLayout rlSearchContainer,
      @NonNull RecyclerView rvCandidates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RobotoBoldTextView tvBelowClassXth, @NonNull RobotoBoldTextView tvClassX,
      @NonNull RobotoBoldTextView tvClassXii, @NonNull RobotoBoldTextView tvDoctorates,
      @NonNull RobotoBoldTextView tvGraduate, @NonNull RobotoBoldTextView tvPartyName,
      @NonNull RobotoBoldTextView tvPostGraduate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llOptions = llOptions;
    this.rlSearchContainer = rlSearchContainer;
    this.rvCandidates = rvCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBelowClassXth = tvBelowClassXth;
    this.tvClassX = tvClassX;
    this.tvClassXii = tvClassXii;
    this.tvDoctorates = tvDoctorates;
    this.tvGraduate = tvGraduate;
    this.tvPartyName = tvPartyName;
    this.tvPostGraduate = tvPostGraduate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   * Inflation always uses false so the returned view is the layout's own root and not parent.
   */
  @NonNull
  public static FragmentEducationCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_education_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants in field order and stops at the first id not found; e.g. with
   * et_search present but iv_close absent, the message names iv_close and no later id is checked.
   */
  @NonNull
  public static FragmentEducationCandidatesBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_options;
      FlowLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rl_search_container;
      LinearLayout rlSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_candidates;
      RecyclerView rvCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidates == null) {
        break missingId;
      }

      // Looked up like the others, so this must be a descendant: findChildViewById does not match
      // the root itself, and a layout whose root carried this id would fail here.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_below_class_xth;
      RobotoBoldTextView tvBelowClassXth = ViewBindings.findChildViewById(rootView, id);
      if (tvBelowClassXth == null) {
        break missingId;
      }

      id = R.id.tv_class_x;
      RobotoBoldTextView tvClassX = ViewBindings.findChildViewById(rootView, id);
      if (tvClassX == null) {
        break missingId;
      }

      id = R.id.tv_class_xii;
      RobotoBoldTextView tvClassXii = ViewBindings.findChildViewById(rootView, id);
      if (tvClassXii == null) {
        break missingId;
      }

      id = R.id.tv_doctorates;
      RobotoBoldTextView tvDoctorates = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorates == null) {
        break missingId;
      }

      id = R.id.tv_graduate;
      RobotoBoldTextView tvGraduate = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduate == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      RobotoBoldTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_post_graduate;
      RobotoBoldTextView tvPostGraduate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostGraduate == null) {
        break missingId;
      }

      // The root type is checked only here, after every lookup succeeded, so a missing child is
      // reported before a wrong root type.
      return new FragmentEducationCandidatesBinding((RelativeLayout) rootView, etSearch, ivClose,
          llOptions, rlSearchContainer, rvCandidates, swipeRefreshLayout, tvBelowClassXth,
          tvClassX, tvClassXii, tvDoctorates, tvGraduate, tvPartyName, tvPostGraduate);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
