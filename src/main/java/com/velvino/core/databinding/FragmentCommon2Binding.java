/*
 * Gives typed access to a list screen whose root is a SwipeRefreshLayout. The screen holds a
 * search field, a close icon, gender labels and a RecyclerView. inflate creates the layout and
 * hands its root to bind. bind looks up each child by id and either builds the instance or throws
 * naming the first missing id. The swipeRefreshLayout field is the root itself, so it refers to
 * the same object that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentCommon2Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rvCandidates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Assigns the views without checks, relying on bind having already rejected any missing one.
   * rootView and swipeRefreshLayout receive the same object when built through bind.
   */
  public FragmentCommon2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText etSearchQuery, @NonNull AppCompatImageView ivClose,
      @NonNull TextView labelGender, @NonNull LinearLayout parent,
      @NonNull RecyclerView rvCandidates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFemale, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.ivClose = ivClose;
    this.labelGender = labelGender;
    this.parent = parent;
    this.rvCandidates = rvCandidates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this method, parent is the ViewGroup argument, not the LinearLayout field of the same
    // name. It only supplies layout params until the explicit add below, which requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommon2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_gender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      // This lookup fills the LinearLayout field named parent, which is unrelated to the parent
      // argument of inflate.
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

      // Taken from the root by a cast, because findChildViewById only searches descendants and
      // would not find the root. No id is set here, so a failure after this point still reports
      // the id of the next lookup that misses.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a SwipeRefreshLayout.
      return new FragmentCommon2Binding((SwipeRefreshLayout) rootView, etSearchQuery, ivClose,
          labelGender, parent, rvCandidates, swipeRefreshLayout, tvFemale, tvMale);
    }
    // Turns the id of the first missing view into a readable resource name. For example, if
    // tv_female is absent, the message ends with package:id/tv_female.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
