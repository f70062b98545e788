/*
 * Binds the fragment_age_wise layout, whose RelativeLayout root holds a frame, a gender selection
 * row, a progress bar, a FocusAwareScrollView, a TaboolaWidget and five RobotoBoldTextView labels.
 * inflate turns the layout into views and passes the root to bind. bind resolves the ten children
 * by id in declared order, and only once all are found does it call the constructor. Callers then
 * reach the children through the public final fields and the root through getRoot. Nothing is
 * looked up again after bind, so each field keeps the view found at bind time.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentAgeWiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llGenderSelection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FocusAwareScrollView svAgewise;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final RobotoBoldTextView tvAll;

  @NonNull
  public final RobotoBoldTextView tvFemale;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvMale;

  @NonNull
  public final RobotoBoldTextView tvTotalCandidates;

  public FragmentAgeWiseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llGenderSelection,
      @NonNull ProgressBar progressBar, @NonNull FocusAwareScrollView svAgewise,
      @NonNull TaboolaWidget taboolaView, @NonNull RobotoBoldTextView tvAll,
      @NonNull RobotoBoldTextView tvFemale, @NonNull RobotoBoldTextView tvHeading,
      @NonNull RobotoBoldTextView tvMale, @NonNull RobotoBoldTextView tvTotalCandidates) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llGenderSelection = llGenderSelection;
    this.progressBar = progressBar;
    this.svAgewise = svAgewise;
    this.taboolaView = taboolaView;
    this.tvAll = tvAll;
    this.tvFemale = tvFemale;
    this.tvHeading = tvHeading;
    this.tvMale = tvMale;
    this.tvTotalCandidates = tvTotalCandidates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater; the container that later
    // adds it has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated RelativeLayout rather than at parent,
    // which is what bind and its final cast expect.
    View root = inflater.inflate(R.layout.fragment_age_wise, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as inflating with true would, while root
      // still refers to the bound view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeWiseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds exactly the id that was not found;
      // with frame_layout present and tv_all missing, the error names tv_all and later ids go
      // unsearched.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_gender_selection;
      LinearLayout llGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (llGenderSelection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_agewise;
      FocusAwareScrollView svAgewise = ViewBindings.findChildViewById(rootView, id);
      if (svAgewise == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      RobotoBoldTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_female;
      RobotoBoldTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_male;
      RobotoBoldTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_total_candidates;
      RobotoBoldTextView tvTotalCandidates = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCandidates == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another class fails
      // with ClassCastException after all ten lookups succeed.
      return new FragmentAgeWiseBinding((RelativeLayout) rootView, frameLayout, llGenderSelection,
          progressBar, svAgewise, taboolaView, tvAll, tvFemale, tvHeading, tvMale, tvTotalCandidates
          );
    }
    // Throwing instead of returning null means a layout edited to drop any of these ids fails at
    // bind time, not at the first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
