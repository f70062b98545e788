/*
 * Binds the widgets of the item_view_svg_dtype layout to typed final fields so callers can reach
 * each one without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind checks twenty-six child ids one after another and builds the instance
 * only when all of them resolve. The root of the layout must be a LinearLayout. A missing id stops
 * binding with an exception carrying that id's resource name. After construction the object holds
 * only references, with getRoot returning the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.dtypels.tickerView.TickerView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemViewSvgDtypeBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, typed as LinearLayout to match
   * the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dSwitch and switchSound are separate SwitchCompat fields bound from different ids, so the
   * layout must contain both switches for bind to succeed.
   */
  @NonNull
  public final SwitchCompat dSwitch;

  @NonNull
  public final FrameLayout frContainer;

  /**
   * ivBack and ivFront are both AppCompatImageView, found through their own ids; a plain ImageView
   * of another class at either id would fail the typed assignment in bind.
   */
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
  public final SwitchCompat switchSound;

  @NonNull
  public final RobotoRegularTextView tvAlliance;

  @NonNull
  public final RobotoRegularTextView tvAssembly;

  @NonNull
  public final RobotoRegularTextView tvBelow;

  @NonNull
  public final RobotoBoldTextView tvBlankview1;

  @NonNull
  public final RobotoBoldTextView tvBlankview2;

  @NonNull
  public final RobotoRegularTextView tvChanges;

  @NonNull
  public final RobotoRegularTextView tvHalfway;

  @NonNull
  public final RobotoRegularTextView tvNational;

  @NonNull
  public final RobotoRegularTextView tvPastYear;

  @NonNull
  public final TextView tvPin;

  /**
   * Bound from tv_results_count as a TickerView, so the layout must declare that exact class at
   * this id.
   */
  @NonNull
  public final TickerView tvResultsCount;

  @NonNull
  public final RobotoBoldTextView tvResultsOverTotal;

  @NonNull
  public final RobotoRegularTextView tvResultsTitle;

  @NonNull
  public final View viewAssemblyNational;

  public ItemViewSvgDtypeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat dSwitch,
      @NonNull FrameLayout frContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFront, @NonNull LinearLayout llAssemblyNationalView,
      @NonNull LinearLayout llResults, @NonNull LinearLayout llResultsRowContainer,
      @NonNull RobotoBoldTextView newsTitleTextTop, @NonNull LinearLayout partAll,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlPinContainer,
      @NonNull SwitchCompat switchSound, @NonNull RobotoRegularTextView tvAlliance,
      @NonNull RobotoRegularTextView tvAssembly, @NonNull RobotoRegularTextView tvBelow,
      @NonNull RobotoBoldTextView tvBlankview1, @NonNull RobotoBoldTextView tvBlankview2,
      @NonNull RobotoRegularTextView tvChanges, @NonNull RobotoRegularTextView tvHalfway,
      @NonNull RobotoRegularTextView tvNational, @NonNull RobotoRegularTextView tvPastYear,
      @NonNull TextView tvPin, @NonNull TickerView tvResultsCount,
      @NonNull RobotoBoldTextView tvResultsOverTotal, @NonNull RobotoRegularTextView tvResultsTitle,
      @NonNull View viewAssemblyNational) {
    this.rootView = rootView;
    this.dSwitch = dSwitch;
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
    this.switchSound = switchSound;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the same root on every call; this is the view to place in a hierarchy or pass to
    // a list item holder.
    return rootView;
  }

  @NonNull
  public static ItemViewSvgDtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSvgDtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building the root's layout params. Attaching
    // inside inflate is refused so that the returned view is the layout root itself and not the
    // parent, which bind depends on to cast it.
    View root = inflater.inflate(R.layout.item_view_svg_dtype, parent, false);
    // Attaching is done manually after inflation. Because addView is called on parent here, a true
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already a child of the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewSvgDtypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block through break and lands on the error path after
    // it. The block cannot finish normally since it ends in a return.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds exactly the id that failed.
      // For example, with iv_front present but ll_results absent, id is R.id.ll_results when
      // control leaves the block.
      id = R.id.d_switch;
      // findChildViewById returns null when no descendant of the root has this id. The result is
      // then narrowed to the local's declared type, so a view of another class here raises
      // ClassCastException rather than reaching the break.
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

      id = R.id.tv_assembly;
      RobotoRegularTextView tvAssembly = ViewBindings.findChildViewById(rootView, id);
      if (tvAssembly == null) {
        break missingId;
      }

      id = R.id.tv_below;
      RobotoRegularTextView tvBelow = ViewBindings.findChildViewById(rootView, id);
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
      RobotoRegularTextView tvChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvChanges == null) {
        break missingId;
      }

      id = R.id.tv_halfway;
      RobotoRegularTextView tvHalfway = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfway == null) {
        break missingId;
      }

      id = R.id.tv_national;
      RobotoRegularTextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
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
      RobotoRegularTextView tvResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsTitle == null) {
        break missingId;
      }

      id = R.id.view_assembly_national;
      View viewAssemblyNational = ViewBindings.findChildViewById(rootView, id);
      if (viewAssemblyNational == null) {
        break missingId;
      }

      // Reached only once all twenty-six lookups succeed. The cast requires the inflated or
      // supplied root to be a LinearLayout.
      return new ItemViewSvgDtypeBinding((LinearLayout) rootView, dSwitch, frContainer, ivBack,
          ivFront, llAssemblyNationalView, llResults, llResultsRowContainer, newsTitleTextTop,
          partAll, progressBar, rlPinContainer, switchSound, tvAlliance, tvAssembly, tvBelow,
          tvBlankview1, tvBlankview2, tvChanges, tvHalfway, tvNational, tvPastYear, tvPin,
          tvResultsCount, tvResultsOverTotal, tvResultsTitle, viewAssemblyNational);
    }
    // Converts the last recorded numeric id into its package:type/entry resource name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and of both inflate overloads never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
