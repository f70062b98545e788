/*
 * Binds the widgets of the item_view_results layout to typed final fields so callers can reach
 * each one without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up all twenty-three child ids in a fixed order and constructs the
 * binding only once every one of them is found. The layout root must be a LinearLayout, and the
 * first id that cannot be found aborts binding with an exception naming that id. An instance only
 * holds the found references and exposes the root through getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.dtypels.tickerView.TickerView;
import com.velvino.core.electionNative.electionresult.custom.ResultsPieChart;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemViewResultsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a LinearLayout because
   * bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCardView;

  @NonNull
  public final RelativeLayout dtypeProps;

  @NonNull
  public final LinearLayout llAssemblyNationalView;

  @NonNull
  public final LinearLayout llPartyData;

  @NonNull
  public final LinearLayout llResultsRowContainer;

  @NonNull
  public final RobotoBoldTextView newsTitleTextBottom;

  @NonNull
  public final RobotoBoldTextView newsTitleTextTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ResultsPieChart and the TickerView below are app-specific classes, so the layout must declare
   * exactly those classes at their ids for the typed assignments in bind to succeed.
   */
  @NonNull
  public final ResultsPieChart resultsPieChart;

  @NonNull
  public final RelativeLayout rlPinContainer;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final RobotoRegularTextView tvAlliance;

  @NonNull
  public final RobotoRegularTextView tvBelow;

  @NonNull
  public final RobotoRegularTextView tvChanges;

  @NonNull
  public final RobotoRegularTextView tvHalfway;

  @NonNull
  public final RobotoRegularTextView tvPastYear;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TickerView tvResults;

  @NonNull
  public final RobotoBoldTextView tvResultsOverTotal;

  @NonNull
  public final RobotoRegularTextView tvResultsTitle;

  @NonNull
  public final View viewAssemblyNational;

  @NonNull
  public final View viewBlank;

  public ItemViewResultsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout containerCardView, @NonNull RelativeLayout dtypeProps,
      @NonNull LinearLayout llAssemblyNationalView, @NonNull LinearLayout llPartyData,
      @NonNull LinearLayout llResultsRowContainer, @NonNull RobotoBoldTextView newsTitleTextBottom,
      @NonNull RobotoBoldTextView newsTitleTextTop, @NonNull ProgressBar progressBar,
      @NonNull ResultsPieChart resultsPieChart, @NonNull RelativeLayout rlPinContainer,
      @NonNull SwitchCompat switchSound, @NonNull RobotoRegularTextView tvAlliance,
      @NonNull RobotoRegularTextView tvBelow, @NonNull RobotoRegularTextView tvChanges,
      @NonNull RobotoRegularTextView tvHalfway, @NonNull RobotoRegularTextView tvPastYear,
      @NonNull TextView tvPin, @NonNull TickerView tvResults,
      @NonNull RobotoBoldTextView tvResultsOverTotal, @NonNull RobotoRegularTextView tvResultsTitle,
      @NonNull View viewAssemblyNational, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.container = container;
    this.containerCardView = containerCardView;
    this.dtypeProps = dtypeProps;
    this.llAssemblyNationalView = llAssemblyNationalView;
    this.llPartyData = llPartyData;
    this.llResultsRowContainer = llResultsRowContainer;
    this.newsTitleTextBottom = newsTitleTextBottom;
    this.newsTitleTextTop = newsTitleTextTop;
    this.progressBar = progressBar;
    this.resultsPieChart = resultsPieChart;
    this.rlPinContainer = rlPinContainer;
    this.switchSound = switchSound;
    this.tvAlliance = tvAlliance;
    this.tvBelow = tvBelow;
    this.tvChanges = tvChanges;
    this.tvHalfway = tvHalfway;
    this.tvPastYear = tvPastYear;
    this.tvPin = tvPin;
    this.tvResults = tvResults;
    this.tvResultsOverTotal = tvResultsOverTotal;
    this.tvResultsTitle = tvResultsTitle;
    this.viewAssemblyNational = viewAssemblyNational;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; this is the view to place in a hierarchy or
    // hand to a list item holder.
    return rootView;
  }

  @NonNull
  public static ItemViewResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that inflate returns the layout's own root rather than the parent, which bind
    // then needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_view_results, parent, false);
    // Attaching is done by hand after inflation, and this path calls addView on parent, so
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below the block.
    // Control cannot fall out of the block's end because the block finishes with a return.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in the
      // sequence is reported. For example, if both dtype_props and tv_pin are missing, id holds
      // R.id.dtype_props at the break.
      id = R.id.container;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // Its result is assigned to the declared widget type, so a view of a different class at this
      // id fails with ClassCastException instead of breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_card_view;
      RelativeLayout containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.dtype_props;
      RelativeLayout dtypeProps = ViewBindings.findChildViewById(rootView, id);
      if (dtypeProps == null) {
        break missingId;
      }

      id = R.id.ll_assembly_national_view;
      LinearLayout llAssemblyNationalView = ViewBindings.findChildViewById(rootView, id);
      if (llAssemblyNationalView == null) {
        break missingId;
      }

      id = R.id.ll_party_data;
      LinearLayout llPartyData = ViewBindings.findChildViewById(rootView, id);
      if (llPartyData == null) {
        break missingId;
      }

      id = R.id.ll_results_row_container;
      LinearLayout llResultsRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResultsRowContainer == null) {
        break missingId;
      }

      id = R.id.news_title_text_bottom;
      RobotoBoldTextView newsTitleTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextBottom == null) {
        break missingId;
      }

      id = R.id.news_title_text_top;
      RobotoBoldTextView newsTitleTextTop = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextTop == null) {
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

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.tv_alliance;
      RobotoRegularTextView tvAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliance == null) {
        break missingId;
      }

      id = R.id.tv_below;
      RobotoRegularTextView tvBelow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_results;
      TickerView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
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

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the layout root
      // itself to be a LinearLayout.
      return new ItemViewResultsBinding((LinearLayout) rootView, container, containerCardView,
          dtypeProps, llAssemblyNationalView, llPartyData, llResultsRowContainer,
          newsTitleTextBottom, newsTitleTextTop, progressBar, resultsPieChart, rlPinContainer,
          switchSound, tvAlliance, tvBelow, tvChanges, tvHalfway, tvPastYear, tvPin, tvResults,
          tvResultsOverTotal, tvResultsTitle, viewAssemblyNational, viewBlank);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every bind or inflate caller either gets a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
