/*
 * Holds direct references to the views of the fragment_results layout so callers can use them
 * without repeated lookups. Both inflate overloads end in bind. bind walks a fixed list of IDs
 * under the root, stops at the first one that is absent and throws with its resource name.
 * Otherwise it hands every view it found to the constructor. The root must be a
 * SwipeRefreshLayout, and getRoot and the swipeRefreshLayout field expose that same object. After
 * construction the instance only returns the references it was given and keeps no other state.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.electionresult.custom.ResultsPieChart;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to this type, so a layout whose
   * top element is another class fails with a ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwitchCompat dSwitch;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final LinearLayout llAssemblyNationalView;

  @NonNull
  public final LinearLayout llResultsRowContainer;

  @NonNull
  public final NestedScrollView nestedScrollResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ResultsPieChart resultsPieChart;

  @NonNull
  public final RelativeLayout rlPinContainer;

  @NonNull
  public final RelativeLayout rlSoundContainer;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final RobotoRegularTextView tvAlliance;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final RobotoRegularTextView tvChanges;

  @NonNull
  public final RobotoRegularTextView tvHalfway;

  @NonNull
  public final RobotoRegularTextView tvPastYear;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final RobotoBoldTextView tvResultsOverTotal;

  @NonNull
  public final RobotoRegularTextView tvResultsTitle;

  @NonNull
  public final View viewAssemblyNational;

  /**
   * Stores each argument as given, with no null checks. Only bind confirms that every view exists,
   * so code that calls this constructor directly must supply every view itself.
   */
  public FragmentResultsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwitchCompat dSwitch, @NonNull AppCompatImageView ivSound,
      @NonNull LinearLayout llAssemblyNationalView, @NonNull LinearLayout llResultsRowContainer,
      @NonNull NestedScrollView nestedScrollResult, @NonNull ProgressBar progressBar,
      @NonNull ResultsPieChart resultsPieChart, @NonNull RelativeLayout rlPinContainer,
      @NonNull RelativeLayout rlSoundContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwitchCompat switchSound, @NonNull TaboolaWidget taboolaView,
      @NonNull RobotoRegularTextView tvAlliance, @NonNull TextView tvBelow,
      @NonNull RobotoRegularTextView tvChanges, @NonNull RobotoRegularTextView tvHalfway,
      @NonNull RobotoRegularTextView tvPastYear, @NonNull TextView tvPin,
      @NonNull RobotoBoldTextView tvResultsOverTotal, @NonNull RobotoRegularTextView tvResultsTitle,
      @NonNull View viewAssemblyNational) {
    this.rootView = rootView;
    this.dSwitch = dSwitch;
    this.ivSound = ivSound;
    this.llAssemblyNationalView = llAssemblyNationalView;
    this.llResultsRowContainer = llResultsRowContainer;
    this.nestedScrollResult = nestedScrollResult;
    this.progressBar = progressBar;
    this.resultsPieChart = resultsPieChart;
    this.rlPinContainer = rlPinContainer;
    this.rlSoundContainer = rlSoundContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchSound = switchSound;
    this.taboolaView = taboolaView;
    this.tvAlliance = tvAlliance;
    this.tvBelow = tvBelow;
    this.tvChanges = tvChanges;
    this.tvHalfway = tvHalfway;
    this.tvPastYear = tvPastYear;
    this.tvPin = tvPin;
    this.tvResultsOverTotal = tvResultsOverTotal;
    this.tvResultsTitle = tvResultsTitle;
    this.viewAssemblyNational = viewAssemblyNational;
  }

  /**
   * Returns the same SwipeRefreshLayout that is held in swipeRefreshLayout, which meets the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can build the root's layout
    // parameters from parent while the lines below decide whether to attach it.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. For example, inflate(inflater, null, true) fails here with a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup. When a break leaves this labelled block, id
    // therefore still names the view that was not found. Lookups run in this fixed order, and the
    // first absent view ends the search, so later missing views go unreported.
    missingId: {
      id = R.id.d_switch;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. Every null check below relies on that result.
      SwitchCompat dSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_assembly_national_view;
      LinearLayout llAssemblyNationalView = ViewBindings.findChildViewById(rootView, id);
      if (llAssemblyNationalView == null) {
        break missingId;
      }

      id = R.id.ll_results_row_container;
      LinearLayout llResultsRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultsRowContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollResult;
      NestedScrollView nestedScrollResult = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollResult == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results_pie_chart;
      ResultsPieChart resultsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (resultsPieChart == null) {
        break missingId;
      }

      id = R.id.rl_pin_container;
      RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPinContainer == null) {
        break missingId;
      }

      id = R.id.rl_sound_container;
      RelativeLayout rlSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSoundContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed. The cast throws a
      // ClassCastException if the root is not a SwipeRefreshLayout, even when all the remaining
      // views are present.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_alliance;
      RobotoRegularTextView tvAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliance == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_changes;
      RobotoRegularTextView tvChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvChanges == null) {
        break missingId;
      }

      id = R.id.tv_halfway;
      RobotoRegularTextView tvHalfway = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfway == null) {
        break missingId;
      }

      id = R.id.tv_past_year;
      RobotoRegularTextView tvPastYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPastYear == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_results_over_total;
      RobotoBoldTextView tvResultsOverTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsOverTotal == null) {
        break missingId;
      }

      id = R.id.tv_results_title;
      RobotoRegularTextView tvResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsTitle == null) {
        break missingId;
      }

      id = R.id.view_assembly_national;
      View viewAssemblyNational = ViewBindings.findChildViewById(rootView, id);
      if (viewAssemblyNational == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new instance is null.
      return new FragmentResultsBinding((SwipeRefreshLayout) rootView, dSwitch, ivSound,
          llAssemblyNationalView, llResultsRowContainer, nestedScrollResult, progressBar,
          resultsPieChart, rlPinContainer, rlSoundContainer, swipeRefreshLayout, switchSound,
          taboolaView, tvAlliance, tvBelow, tvChanges, tvHalfway, tvPastYear, tvPin,
          tvResultsOverTotal, tvResultsTitle, viewAssemblyNational);
    }
    // Turns the last stored ID into its resource name. For example, if tv_pin is absent, the
    // search stops there and the message names tv_pin, even though the lookups themselves produce
    // no message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance built through bind has a null
    // view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
