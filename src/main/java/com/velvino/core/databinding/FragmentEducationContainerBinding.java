/*
 * Gives typed access to the views of one inflated layout, so callers read fields instead of
 * repeating lookups. The inflate methods build the view tree and pass its root to bind. bind looks
 * up eight required children by ID in a fixed order and hands them, with the root, to the
 * constructor. If a child is missing, the lookup stops with an exception that names its ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentEducationContainerBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the exact object passed to the
   * constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPartyWiseBreakup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FocusAwareScrollView svEducation;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvTotalCandidates;

  /**
   * Stores the references as given; the NonNull annotations are not checked at run time, so a null
   * passed here would only fail when the field is first used.
   */
  public FragmentEducationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPartyWiseBreakup,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar,
      @NonNull FocusAwareScrollView svEducation, @NonNull TaboolaWidget taboolaView,
      @NonNull RobotoBoldTextView tvHeading, @NonNull RobotoBoldTextView tvTotalCandidates) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPartyWiseBreakup = btnPartyWiseBreakup;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.svEducation = svEducation;
    this.taboolaView = taboolaView;
    this.tvHeading = tvHeading;
    this.tvTotalCandidates = tvTotalCandidates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters derived from a parent.
   */
  @NonNull
  public static FragmentEducationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a given parent only supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_education_container, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationContainerBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after an early break id still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_party_wise_breakup;
      Button btnPartyWiseBreakup = ViewBindings.findChildViewById(rootView, id);
      if (btnPartyWiseBreakup == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_education;
      FocusAwareScrollView svEducation = ViewBindings.findChildViewById(rootView, id);
      if (svEducation == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_candidates;
      RobotoBoldTextView tvTotalCandidates = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCandidates == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast assumes the layout's root is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new FragmentEducationContainerBinding((RelativeLayout) rootView, btnBack,
          btnPartyWiseBreakup, frameLayout, progressBar, svEducation, taboolaView, tvHeading,
          tvTotalCandidates);
    }
    // Reached only by a break. For example, if btn_back is found but btn_party_wise_breakup is
    // not, id holds R.id.btn_party_wise_breakup and the message ends with its
    // package:id/btn_party_wise_breakup name; later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
