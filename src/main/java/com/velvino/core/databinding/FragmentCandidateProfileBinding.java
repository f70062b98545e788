/*
 * Gives typed access to every required view of the candidate profile layout, rooted at a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child view by id and builds the instance only when none is missing. If any view is
 * missing it throws instead of returning a partial object, so every public field is non-null once
 * an instance exists. The instance only holds references, so callers read and change the views
 * through these fields and show the tree returned by getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentCandidateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cvConstestingFrom;

  @NonNull
  public final CardView cvContestingFrom1;

  @NonNull
  public final CardView cvContestingFrom2;

  @NonNull
  public final CardView cvShowMoreLess;

  @NonNull
  public final AppCompatImageView ivImageView;

  @NonNull
  public final AppCompatImageView ivPartyFlag;

  @NonNull
  public final LinearLayout llAboutConsti;

  @NonNull
  public final LinearLayout llConstiAndVote1;

  @NonNull
  public final LinearLayout llConstiAndVote2;

  @NonNull
  public final LinearLayout llContestingFromContainer;

  @NonNull
  public final LinearLayout llContestingFromContainer1;

  @NonNull
  public final RelativeLayout llTaboola;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlImageNoOfConst;

  @NonNull
  public final View seperatorCand;

  @NonNull
  public final View seperatorCand1;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StyledTextView tvAdr;

  @NonNull
  public final StyledTextView tvCandidateNameInCount;

  @NonNull
  public final StyledTextView tvConstiName1;

  @NonNull
  public final StyledTextView tvConstiName2;

  @NonNull
  public final StyledTextView tvHoldGainStatus1;

  @NonNull
  public final StyledTextView tvHoldGainStatus2;

  @NonNull
  public final StyledTextView tvPartyName;

  @NonNull
  public final StyledTextView tvShowMoreLess;

  @NonNull
  public final StyledTextView tvSubTitle;

  @NonNull
  public final StyledTextView tvTitle;

  @NonNull
  public final StyledTextView tvVoteCount1;

  @NonNull
  public final StyledTextView tvVoteCount2;

  /**
   * Stores each view exactly as given and does no lookup or null check of its own. The non-null
   * guarantee of the fields therefore rests on bind, which reaches this call only after every
   * lookup has succeeded.
   */
  public FragmentCandidateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cvConstestingFrom,
      @NonNull CardView cvContestingFrom1, @NonNull CardView cvContestingFrom2,
      @NonNull CardView cvShowMoreLess, @NonNull AppCompatImageView ivImageView,
      @NonNull AppCompatImageView ivPartyFlag, @NonNull LinearLayout llAboutConsti,
      @NonNull LinearLayout llConstiAndVote1, @NonNull LinearLayout llConstiAndVote2,
      @NonNull LinearLayout llContestingFromContainer,
      @NonNull LinearLayout llContestingFromContainer1, @NonNull RelativeLayout llTaboola,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlImageNoOfConst,
      @NonNull View seperatorCand, @NonNull View seperatorCand1, @NonNull TaboolaWidget taboolaView,
      @NonNull Toolbar toolbar, @NonNull StyledTextView tvAdr,
      @NonNull StyledTextView tvCandidateNameInCount, @NonNull StyledTextView tvConstiName1,
      @NonNull StyledTextView tvConstiName2, @NonNull StyledTextView tvHoldGainStatus1,
      @NonNull StyledTextView tvHoldGainStatus2, @NonNull StyledTextView tvPartyName,
      @NonNull StyledTextView tvShowMoreLess, @NonNull StyledTextView tvSubTitle,
      @NonNull StyledTextView tvTitle, @NonNull StyledTextView tvVoteCount1,
      @NonNull StyledTextView tvVoteCount2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvConstestingFrom = cvConstestingFrom;
    this.cvContestingFrom1 = cvContestingFrom1;
    this.cvContestingFrom2 = cvContestingFrom2;
    this.cvShowMoreLess = cvShowMoreLess;
    this.ivImageView = ivImageView;
    this.ivPartyFlag = ivPartyFlag;
    this.llAboutConsti = llAboutConsti;
    this.llConstiAndVote1 = llConstiAndVote1;
    this.llConstiAndVote2 = llConstiAndVote2;
    this.llContestingFromContainer = llContestingFromContainer;
    this.llContestingFromContainer1 = llContestingFromContainer1;
    this.llTaboola = llTaboola;
    this.recyclerView = recyclerView;
    this.rlImageNoOfConst = rlImageNoOfConst;
    this.seperatorCand = seperatorCand;
    this.seperatorCand1 = seperatorCand1;
    this.taboolaView = taboolaView;
    this.toolbar = toolbar;
    this.tvAdr = tvAdr;
    this.tvCandidateNameInCount = tvCandidateNameInCount;
    this.tvConstiName1 = tvConstiName1;
    this.tvConstiName2 = tvConstiName2;
    this.tvHoldGainStatus1 = tvHoldGainStatus1;
    this.tvHoldGainStatus2 = tvHoldGainStatus2;
    this.tvPartyName = tvPartyName;
    this.tvShowMoreLess = tvShowMoreLess;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVoteCount1 = tvVoteCount1;
    this.tvVoteCount2 = tvVoteCount2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the root from its XML attributes without attaching it. The inflater then returns the
    // layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_candidate_profile, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true, because a null parent
      // would throw here. The view is added before bind runs, so if bind then throws, the root is
      // already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After any break it still names the view that was not
    // found, and the error path after the block reads it for its message.
    int id;
    // Each failed lookup breaks out of this labelled block. The return inside runs only when every
    // view was found, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both app_bar and toolbar are absent, the break happens here and the message names app_bar.
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants, not the root itself. The result is
      // assigned to a typed local, so a view that has this id but a different class fails with
      // ClassCastException rather than a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cv_constesting_from;
      CardView cvConstestingFrom = ViewBindings.findChildViewById(rootView, id);
      if (cvConstestingFrom == null) {
        break missingId;
      }

      id = R.id.cv_contesting_from1;
      CardView cvContestingFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (cvContestingFrom1 == null) {
        break missingId;
      }

      id = R.id.cv_contesting_from2;
      CardView cvContestingFrom2 = ViewBindings.findChildViewById(rootView, id);
      if (cvContestingFrom2 == null) {
        break missingId;
      }

      id = R.id.cv_show_more_less;
      CardView cvShowMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMoreLess == null) {
        break missingId;
      }

      id = R.id.iv_image_view;
      AppCompatImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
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

      id = R.id.ll_consti_and_vote1;
      LinearLayout llConstiAndVote1 = ViewBindings.findChildViewById(rootView, id);
      if (llConstiAndVote1 == null) {
        break missingId;
      }

      id = R.id.ll_consti_and_vote2;
      LinearLayout llConstiAndVote2 = ViewBindings.findChildViewById(rootView, id);
      if (llConstiAndVote2 == null) {
        break missingId;
      }

      id = R.id.ll_contesting_from_container;
      LinearLayout llContestingFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContestingFromContainer == null) {
        break missingId;
      }

      id = R.id.ll_contesting_from_container1;
      LinearLayout llContestingFromContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContestingFromContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_taboola;
      RelativeLayout llTaboola = ViewBindings.findChildViewById(rootView, id);
      if (llTaboola == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_image_no_of_const;
      RelativeLayout rlImageNoOfConst = ViewBindings.findChildViewById(rootView, id);
      if (rlImageNoOfConst == null) {
        break missingId;
      }

      id = R.id.seperator_cand;
      View seperatorCand = ViewBindings.findChildViewById(rootView, id);
      if (seperatorCand == null) {
        break missingId;
      }

      id = R.id.seperator_cand1;
      View seperatorCand1 = ViewBindings.findChildViewById(rootView, id);
      if (seperatorCand1 == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_adr;
      StyledTextView tvAdr = ViewBindings.findChildViewById(rootView, id);
      if (tvAdr == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name_in_count;
      StyledTextView tvCandidateNameInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateNameInCount == null) {
        break missingId;
      }

      id = R.id.tv_consti_name1;
      StyledTextView tvConstiName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConstiName1 == null) {
        break missingId;
      }

      id = R.id.tv_consti_name2;
      StyledTextView tvConstiName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConstiName2 == null) {
        break missingId;
      }

      id = R.id.tv_hold_gain_status1;
      StyledTextView tvHoldGainStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldGainStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_hold_gain_status2;
      StyledTextView tvHoldGainStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldGainStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      StyledTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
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

      id = R.id.tv_vote_count1;
      StyledTextView tvVoteCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount1 == null) {
        break missingId;
      }

      id = R.id.tv_vote_count2;
      StyledTextView tvVoteCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount2 == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view. The cast of rootView throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentCandidateProfileBinding((RelativeLayout) rootView, appBar,
          cvConstestingFrom, cvContestingFrom1, cvContestingFrom2, cvShowMoreLess, ivImageView,
          ivPartyFlag, llAboutConsti, llConstiAndVote1, llConstiAndVote2, llContestingFromContainer,
          llContestingFromContainer1, llTaboola, recyclerView, rlImageNoOfConst, seperatorCand,
          seperatorCand1, taboolaView, toolbar, tvAdr, tvCandidateNameInCount, tvConstiName1,
          tvConstiName2, tvHoldGainStatus1, tvHoldGainStatus2, tvPartyName, tvShowMoreLess,
          tvSubTitle, tvTitle, tvVoteCount1, tvVoteCount2);
    }
    // Converts the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry. This gives a message such as "Missing required view with ID:
    // package:id/app_bar" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never return null or a partly filled
    // binding. A layout mismatch surfaces at bind time rather than later, when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
