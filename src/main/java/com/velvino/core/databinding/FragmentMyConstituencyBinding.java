/*
 * Holds typed references to the views of the fragment_my_constituency layout, so callers reach
 * them without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up all 31 child views by resource ID and builds the instance only after every lookup
 * succeeds. The first absent view aborts with a NullPointerException naming its ID. The root must
 * be a NestedScrollView, and nsvParent is that same root rather than a separate child.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentMyConstituencyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind passes the same object for nsvParent, so both
   * names refer to one NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvMoreLess;

  /**
   * Declared as a LinearLayout, unlike cvMoreLess and cvShowMoreLess, which are CardViews. bind
   * reads cv_other_consti with this type, so that element in the layout must be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout cvOtherConsti;

  @NonNull
  public final CardView cvShowMoreLess;

  @NonNull
  public final AppCompatImageView ibSubscribe;

  @NonNull
  public final AppCompatImageView ivCandImg;

  @NonNull
  public final AppCompatImageView ivPartyFlag;

  @NonNull
  public final LinearLayout llAboutConsti;

  @NonNull
  public final LinearLayout llCurrentStatus;

  @NonNull
  public final LinearLayout llCurrentStatusContainer;

  @NonNull
  public final LinearLayout llOtherConstiFilter;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llPartyFlagParty;

  @NonNull
  public final LinearLayout llSpinnerState;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlSittingMp;

  @NonNull
  public final RelativeLayout rlTapToSubscribe;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerStateConstituency;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final StyledTextView tvAboutSittingMp;

  @NonNull
  public final StyledTextView tvLabelSittingMp;

  @NonNull
  public final StyledTextView tvLabelTapToAlert;

  @NonNull
  public final StyledTextView tvMoreLess;

  @NonNull
  public final StyledTextView tvPartySittingMp;

  @NonNull
  public final StyledTextView tvShowMoreLess;

  @NonNull
  public final StyledTextView tvSubTitle;

  @NonNull
  public final StyledTextView tvTitle;

  @NonNull
  public final StyledTextView tvTitleOtherConsti;

  @NonNull
  public final StyledTextView tvTitleParty;

  @NonNull
  public final StyledTextView tvTitleSittingMp;

  @NonNull
  public final View viewSepTaboola;

  /**
   * Stores each reference as given and checks none of them, so the non-null annotations hold only
   * for instances built by bind, which calls this after every lookup has succeeded. Arguments are
   * positional and many share a type, so swapping two LinearLayout or StyledTextView arguments
   * still compiles but binds the wrong views.
   */
  public FragmentMyConstituencyBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvMoreLess, @NonNull LinearLayout cvOtherConsti,
      @NonNull CardView cvShowMoreLess, @NonNull AppCompatImageView ibSubscribe,
      @NonNull AppCompatImageView ivCandImg, @NonNull AppCompatImageView ivPartyFlag,
      @NonNull LinearLayout llAboutConsti, @NonNull LinearLayout llCurrentStatus,
      @NonNull LinearLayout llCurrentStatusContainer, @NonNull LinearLayout llOtherConstiFilter,
      @NonNull LinearLayout llOthers, @NonNull LinearLayout llPartyFlagParty,
      @NonNull LinearLayout llSpinnerState, @NonNull NestedScrollView nsvParent,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlSittingMp,
      @NonNull RelativeLayout rlTapToSubscribe, @NonNull Spinner spinnerState,
      @NonNull Spinner spinnerStateConstituency, @NonNull TaboolaWidget taboolaView,
      @NonNull StyledTextView tvAboutSittingMp, @NonNull StyledTextView tvLabelSittingMp,
      @NonNull StyledTextView tvLabelTapToAlert, @NonNull StyledTextView tvMoreLess,
      @NonNull StyledTextView tvPartySittingMp, @NonNull StyledTextView tvShowMoreLess,
      @NonNull StyledTextView tvSubTitle, @NonNull StyledTextView tvTitle,
      @NonNull StyledTextView tvTitleOtherConsti, @NonNull StyledTextView tvTitleParty,
      @NonNull StyledTextView tvTitleSittingMp, @NonNull View viewSepTaboola) {
    this.rootView = rootView;
    this.cvMoreLess = cvMoreLess;
    this.cvOtherConsti = cvOtherConsti;
    this.cvShowMoreLess = cvShowMoreLess;
    this.ibSubscribe = ibSubscribe;
    this.ivCandImg = ivCandImg;
    this.ivPartyFlag = ivPartyFlag;
    this.llAboutConsti = llAboutConsti;
    this.llCurrentStatus = llCurrentStatus;
    this.llCurrentStatusContainer = llCurrentStatusContainer;
    this.llOtherConstiFilter = llOtherConstiFilter;
    this.llOthers = llOthers;
    this.llPartyFlagParty = llPartyFlagParty;
    this.llSpinnerState = llSpinnerState;
    this.nsvParent = nsvParent;
    this.progress = progress;
    this.rlSittingMp = rlSittingMp;
    this.rlTapToSubscribe = rlTapToSubscribe;
    this.spinnerState = spinnerState;
    this.spinnerStateConstituency = spinnerStateConstituency;
    this.taboolaView = taboolaView;
    this.tvAboutSittingMp = tvAboutSittingMp;
    this.tvLabelSittingMp = tvLabelSittingMp;
    this.tvLabelTapToAlert = tvLabelTapToAlert;
    this.tvMoreLess = tvMoreLess;
    this.tvPartySittingMp = tvPartySittingMp;
    this.tvShowMoreLess = tvShowMoreLess;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleOtherConsti = tvTitleOtherConsti;
    this.tvTitleParty = tvTitleParty;
    this.tvTitleSittingMp = tvTitleSittingMp;
    this.viewSepTaboola = viewSepTaboola;
  }

  /**
   * Returns the same NestedScrollView passed in as the root, typed more narrowly than the View
   * that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater has no ViewGroup
   * to build layout params from, so the root's layout_width and layout_height attributes are
   * ignored and default params apply once the view is added somewhere.
   */
  @NonNull
  public static FragmentMyConstituencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConstituencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the inflated view itself. With true it would return parent,
    // which bind could not use as the root.
    View root = inflater.inflate(R.layout.fragment_my_constituency, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. Attaching happens before bind, so a layout missing a view has already
    // been added to parent by the time bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a view already inflated from this layout. rootView must be a
   * NestedScrollView; otherwise the nsvParent cast throws ClassCastException, but only if all
   * thirteen lookups before it have succeeded.
   */
  @NonNull
  public static FragmentMyConstituencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block gives every failed lookup one exit. Each step stores its ID in id before
    // searching, so after a break id still names the view that was not found. Only the first
    // missing view is reported: if tv_title and view_sep_taboola were both absent, the message
    // names tv_title because it is searched earlier.
    missingId: {
      id = R.id.cv_more_less;
      // The lookup's return type is inferred from the variable, so a view with this ID but an
      // incompatible class fails with ClassCastException at the assignment instead of taking the
      // missing-ID path.
      CardView cvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreLess == null) {
        break missingId;
      }

      id = R.id.cv_other_consti;
      LinearLayout cvOtherConsti = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherConsti == null) {
        break missingId;
      }

      id = R.id.cv_show_more_less;
      CardView cvShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMoreLess == null) {
        break missingId;
      }

      id = R.id.ib_subscribe;
      AppCompatImageView ibSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ibSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_cand_img;
      AppCompatImageView ivCandImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCandImg == null) {
        break missingId;
      }

      id = R.id.iv_party_flag;
      AppCompatImageView ivPartyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyFlag == null) {
        break missingId;
      }

      id = R.id.ll_about_consti;
      LinearLayout llAboutConsti = ViewBindings.findChildViewById(rootView, id);
      if (llAboutConsti == null) {
        break missingId;
      }

      id = R.id.ll_current_status;
      LinearLayout llCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStatus == null) {
        break missingId;
      }

      id = R.id.ll_current_status_container;
      LinearLayout llCurrentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStatusContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_consti_filter;
      LinearLayout llOtherConstiFilter = ViewBindings.findChildViewById(rootView, id);
      if (llOtherConstiFilter == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.ll_party_flag_party;
      LinearLayout llPartyFlagParty = ViewBindings.findChildViewById(rootView, id);
      if (llPartyFlagParty == null) {
        break missingId;
      }

      id = R.id.ll_spinner_state;
      LinearLayout llSpinnerState = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerState == null) {
        break missingId;
      }

      // nsvParent is the root itself, cast rather than searched for, since findChildViewById looks
      // only among the root's descendants and would not match the root. This step never breaks out
      // of the block.
      NestedScrollView nsvParent = (NestedScrollView) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_sitting_mp;
      RelativeLayout rlSittingMp = ViewBindings.findChildViewById(rootView, id);
      if (rlSittingMp == null) {
        break missingId;
      }

      id = R.id.rl_tap_to_subscribe;
      RelativeLayout rlTapToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlTapToSubscribe == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinner_state_constituency;
      Spinner spinnerStateConstituency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateConstituency == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_about_sitting_mp;
      StyledTextView tvAboutSittingMp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSittingMp == null) {
        break missingId;
      }

      id = R.id.tv_label_sitting_mp;
      StyledTextView tvLabelSittingMp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSittingMp == null) {
        break missingId;
      }

      id = R.id.tv_label_tap_to_alert;
      StyledTextView tvLabelTapToAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTapToAlert == null) {
        break missingId;
      }

      id = R.id.tv_more_less;
      StyledTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      id = R.id.tv_party_sitting_mp;
      StyledTextView tvPartySittingMp = ViewBindings.findChildViewById(rootView, id);
      if (tvPartySittingMp == null) {
        break missingId;
      }

      id = R.id.tv_show_more_less;
      StyledTextView tvShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreLess == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      StyledTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_other_consti;
      StyledTextView tvTitleOtherConsti = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConsti == null) {
        break missingId;
      }

      id = R.id.tv_title_party;
      StyledTextView tvTitleParty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleParty == null) {
        break missingId;
      }

      id = R.id.tv_title_sitting_mp;
      StyledTextView tvTitleSittingMp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSittingMp == null) {
        break missingId;
      }

      id = R.id.view_sep_taboola;
      View viewSepTaboola = ViewBindings.findChildViewById(rootView, id);
      if (viewSepTaboola == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every argument here is non-null. The root is
      // cast again to match the constructor's parameter type.
      return new FragmentMyConstituencyBinding((NestedScrollView) rootView, cvMoreLess,
          cvOtherConsti, cvShowMoreLess, ibSubscribe, ivCandImg, ivPartyFlag, llAboutConsti,
          llCurrentStatus, llCurrentStatusContainer, llOtherConstiFilter, llOthers,
          llPartyFlagParty, llSpinnerState, nsvParent, progress, rlSittingMp, rlTapToSubscribe,
          spinnerState, spinnerStateConstituency, taboolaView, tvAboutSittingMp, tvLabelSittingMp,
          tvLabelTapToAlert, tvMoreLess, tvPartySittingMp, tvShowMoreLess, tvSubTitle, tvTitle,
          tvTitleOtherConsti, tvTitleParty, tvTitleSittingMp, viewSepTaboola);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, ending in
    // id/tv_title when tv_title was the missing view, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at binding time, before any caller touches a field
    // that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
