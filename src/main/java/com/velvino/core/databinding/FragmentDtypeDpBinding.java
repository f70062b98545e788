/*
 * Holds typed references to the views of the fragment_dtype_dp layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also hand an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed order
 * and, once all are found, passes them to the constructor, which only stores them in final fields.
 * The root must be a SwipeRefreshLayout and is reachable both through getRoot and the
 * swipeRefreshLayout field. Any absent child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.velvino.core.electionNative.dtypels.tickerView.TickerView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.taboola.android.TaboolaWidget;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor.
 */
public final class FragmentDtypeDpBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwitchCompat dSwitch;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFront;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final LinearLayout llAssemblyNationalView;

  @NonNull
  public final LinearLayout llResults;

  @NonNull
  public final LinearLayout llResultsRowContainer;

  @NonNull
  public final NestedScrollView nestedScrollResult;

  @NonNull
  public final RobotoBoldTextView newsTitleTextTop;

  @NonNull
  public final LinearLayout partAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlPinContainer;

  /**
   * Not found by id like the other fields; bind takes it from the root itself, so it is the
   * outermost view of the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final RobotoBoldTextView tvAlliance;

  @NonNull
  public final RobotoBoldTextView tvAssembly;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final RobotoBoldTextView tvBlankview1;

  @NonNull
  public final RobotoBoldTextView tvBlankview2;

  @NonNull
  public final RobotoBoldTextView tvChanges;

  @NonNull
  public final RobotoRegularTextView tvHalfway;

  @NonNull
  public final RobotoBoldTextView tvNational;

  @NonNull
  public final RobotoBoldTextView tvPastYear;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TickerView tvResultsCount;

  @NonNull
  public final RobotoBoldTextView tvResultsOverTotal;

  @NonNull
  public final RobotoBoldTextView tvResultsTitle;

  @NonNull
  public final View viewAssemblyNational;

  public FragmentDtypeDpBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwitchCompat dSwitch, @NonNull FrameLayout frContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFront,
      @NonNull AppCompatImageView ivSound, @NonNull LinearLayout llAssemblyNationalView,
      @NonNull LinearLayout llResults, @NonNull LinearLayout llResultsRowContainer,
      @NonNull NestedScrollView nestedScrollResult, @NonNull RobotoBoldTextView newsTitleTextTop,
      @NonNull LinearLayout partAll, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlPinContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwitchCompat switchSound, @NonNull TaboolaWidget taboolaView,
      @NonNull RobotoBoldTextView tvAlliance, @NonNull RobotoBoldTextView tvAssembly,
      @NonNull TextView tvBelow, @NonNull RobotoBoldTextView tvBlankview1,
      @NonNull RobotoBoldTextView tvBlankview2, @NonNull RobotoBoldTextView tvChanges,
      @NonNull RobotoRegularTextView tvHalfway, @NonNull RobotoBoldTextView tvNational,
      @NonNull RobotoBoldTextView tvPastYear, @NonNull TextView tvPin,
      @NonNull TickerView tvResultsCount, @NonNull RobotoBoldTextView tvResultsOverTotal,
      @NonNull RobotoBoldTextView tvResultsTitle, @NonNull View viewAssemblyNational) {
    this.rootView = rootView;
    this.dSwitch = dSwitch;
    this.frContainer = frContainer;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivSound = ivSound;
    this.llAssemblyNationalView = llAssemblyNationalView;
    this.llResults = llResults;
    this.llResultsRowContainer = llResultsRowContainer;
    this.nestedScrollResult = nestedScrollResult;
    this.newsTitleTextTop = newsTitleTextTop;
    this.partAll = partAll;
    this.progressBar = progressBar;
    this.rlPinContainer = rlPinContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchSound = switchSound;
    this.taboolaView = taboolaView;
    this.tvAlliance = tvAlliance;
    this.tvAssembly = tvAssembly;
    this.tvBelow = tvBelow;
    this.tvBlankview1 = tvBlankview1;
    this.tvBlankview2 = tvBlankview2;
    this.tvChanges = tvChanges;
    this.tvHalfway = tvHalfway;
    this.tvNational = tvNational;
    this.tvPastYear = tvPastYear;
    this.tvPin = tvPin;
    this.tvResultsCount = tvResultsCount;
    this.tvResultsOverTotal = tvResultsOverTotal;
    this.tvResultsTitle = tvResultsTitle;
    this.viewAssemblyNational = viewAssemblyNational;
  }

  /**
   * Returns the outermost view, the one to add to a window or parent; it is the same object as
   * swipeRefreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentDtypeDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters suited to that container. The root
   * is added to it only when attachToParent is true, and attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentDtypeDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so that the returned view is the layout's own root;
    // with true the inflater returns parent instead, and bind would then search under parent and
    // cast it.
    View root = inflater.inflate(R.layout.fragment_dtype_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only once root is already in parent.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the root's
   * descendants, in the order of the fields; the first one not found ends the search. Example: if
   * both iv_back and tv_pin are absent, only iv_back is reported, because its check comes first.
   */
  @NonNull
  public static FragmentDtypeDpBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    // When every view is found the block returns, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      id = R.id.d_switch;
      // findChildViewById has a generic return type, so a view of another class carrying this id
      // causes a ClassCastException at this assignment rather than the missing-view error.
      SwitchCompat dSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dSwitch == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      AppCompatImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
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

      id = R.id.ll_results;
      LinearLayout llResults = ViewBindings.findChildViewById(rootView, id);
      if (llResults == null) {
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

      id = R.id.news_title_text_top;
      RobotoBoldTextView newsTitleTextTop = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextTop == null) {
        break missingId;
      }

      id = R.id.part_all;
      LinearLayout partAll = ViewBindings.findChildViewById(rootView, id);
      if (partAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_pin_container;
      RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPinContainer == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches below the root and would
      // not find it; this cast throws ClassCastException when bind gets a root of another type.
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
      RobotoBoldTextView tvAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliance == null) {
        break missingId;
      }

      id = R.id.tv_assembly;
      RobotoBoldTextView tvAssembly = ViewBindings.findChildViewById(rootView, id);
      if (tvAssembly == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_blankview1;
      RobotoBoldTextView tvBlankview1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankview1 == null) {
        break missingId;
      }

      id = R.id.tv_blankview2;
      RobotoBoldTextView tvBlankview2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankview2 == null) {
        break missingId;
      }

      id = R.id.tv_changes;
      RobotoBoldTextView tvChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvChanges == null) {
        break missingId;
      }

      id = R.id.tv_halfway;
      RobotoRegularTextView tvHalfway = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfway == null) {
        break missingId;
      }

      id = R.id.tv_national;
      RobotoBoldTextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_past_year;
      RobotoBoldTextView tvPastYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPastYear == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_results_count;
      TickerView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      id = R.id.tv_results_over_total;
      RobotoBoldTextView tvResultsOverTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsOverTotal == null) {
        break missingId;
      }

      id = R.id.tv_results_title;
      RobotoBoldTextView tvResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsTitle == null) {
        break missingId;
      }

      id = R.id.view_assembly_national;
      View viewAssemblyNational = ViewBindings.findChildViewById(rootView, id);
      if (viewAssemblyNational == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and swipeRefreshLayout refer to
      // one object.
      return new FragmentDtypeDpBinding((SwipeRefreshLayout) rootView, dSwitch, frContainer, ivBack,
          ivFront, ivSound, llAssemblyNationalView, llResults, llResultsRowContainer,
          nestedScrollResult, newsTitleTextTop, partAll, progressBar, rlPinContainer,
          swipeRefreshLayout, switchSound, taboolaView, tvAlliance, tvAssembly, tvBelow,
          tvBlankview1, tvBlankview2, tvChanges, tvHalfway, tvNational, tvPastYear, tvPin,
          tvResultsCount, tvResultsOverTotal, tvResultsTitle, viewAssemblyNational);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no binding and no partial result; the message carries the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
