/*
 * Binds the views of the item_view_svg_dtype_shadows layout to typed, final fields, so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up twenty-three child ids in a fixed order and builds the binding only when every one
 * is found; otherwise it throws and names the first id that was missing. After construction the
 * object only hands out the references it was given, and getRoot returns the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.dtypels.tickerView.TickerView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding keeps
 * pointing at the views found when it was created; a newly inflated layout needs a new binding.
 */
public final class ItemViewSvgDtypeShadowsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type is LinearLayout because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFront;

  @NonNull
  public final LinearLayout llAssemblyNationalView;

  @NonNull
  public final LinearLayout llResults;

  @NonNull
  public final LinearLayout llResultsRowContainer;

  @NonNull
  public final RobotoBoldTextView newsTitleTextTop;

  @NonNull
  public final LinearLayout partAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlPinContainer;

  @NonNull
  public final RobotoBoldTextView tvAlliance;

  @NonNull
  public final RobotoBoldTextView tvAssembly;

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

  /**
   * The only field typed as TickerView, so the view the layout carries under tv_results_count must
   * be of that class or bind fails on the assignment.
   */
  @NonNull
  public final TickerView tvResultsCount;

  @NonNull
  public final RobotoBoldTextView tvResultsOverTotal;

  @NonNull
  public final RobotoBoldTextView tvResultsTitle;

  /**
   * Declared as plain View, so any view class placed under view_assembly_national satisfies the
   * lookup.
   */
  @NonNull
  public final View viewAssemblyNational;

  public ItemViewSvgDtypeShadowsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFront, @NonNull LinearLayout llAssemblyNationalView,
      @NonNull LinearLayout llResults, @NonNull LinearLayout llResultsRowContainer,
      @NonNull RobotoBoldTextView newsTitleTextTop, @NonNull LinearLayout partAll,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlPinContainer,
      @NonNull RobotoBoldTextView tvAlliance, @NonNull RobotoBoldTextView tvAssembly,
      @NonNull RobotoBoldTextView tvBlankview1, @NonNull RobotoBoldTextView tvBlankview2,
      @NonNull RobotoBoldTextView tvChanges, @NonNull RobotoRegularTextView tvHalfway,
      @NonNull RobotoBoldTextView tvNational, @NonNull RobotoBoldTextView tvPastYear,
      @NonNull TextView tvPin, @NonNull TickerView tvResultsCount,
      @NonNull RobotoBoldTextView tvResultsOverTotal, @NonNull RobotoBoldTextView tvResultsTitle,
      @NonNull View viewAssemblyNational) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.llAssemblyNationalView = llAssemblyNationalView;
    this.llResults = llResults;
    this.llResultsRowContainer = llResultsRowContainer;
    this.newsTitleTextTop = newsTitleTextTop;
    this.partAll = partAll;
    this.progressBar = progressBar;
    this.rlPinContainer = rlPinContainer;
    this.tvAlliance = tvAlliance;
    this.tvAssembly = tvAssembly;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container and
   * is not attached anywhere; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemViewSvgDtypeShadowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSvgDtypeShadowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the layout's own root rather
    // than the parent, which bind would otherwise search. The parent is still passed so the
    // inflater can create layout parameters that fit it.
    View root = inflater.inflate(R.layout.item_view_svg_dtype_shadows, parent, false);
    // Attaching happens only after inflation, using the already built root; on this path parent
    // must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, including one inflated elsewhere; rootView
   * itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemViewSvgDtypeShadowsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported; for
      // example, if both iv_back and tv_pin are absent, the message names iv_back. Each assignment
      // casts to the declared type, so a view of another class under an id throws
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout, after every child lookup has already run.
      return new ItemViewSvgDtypeShadowsBinding((LinearLayout) rootView, frContainer, ivBack,
          ivFront, llAssemblyNationalView, llResults, llResultsRowContainer, newsTitleTextTop,
          partAll, progressBar, rlPinContainer, tvAlliance, tvAssembly, tvBlankview1, tvBlankview2,
          tvChanges, tvHalfway, tvNational, tvPastYear, tvPin, tvResultsCount, tvResultsOverTotal,
          tvResultsTitle, viewAssemblyNational);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name of the form package:type/entry. The local variable shares the
    // label's name, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
