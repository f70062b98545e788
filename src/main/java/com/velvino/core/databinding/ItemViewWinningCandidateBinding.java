/*
 * Gives typed, final references to the twenty-three views of the item_view_winning_candidate
 * layout, collected once instead of through repeated lookups. Both inflate overloads produce the
 * view tree and pass its root to bind, which can also be called directly with a view inflated
 * elsewhere. bind resolves each id in a fixed order and returns a binding only if all of them are
 * present; otherwise it throws with the first absent id. getRoot hands back the outer LinearLayout
 * that the lookups were made from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

/**
 * Nothing in the class changes a field after construction; callers set text and images on the
 * referenced views, not through this class.
 */
public final class ItemViewWinningCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartyImg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final StyledTextView tvAge;

  @NonNull
  public final StyledTextView tvAgeLabel;

  @NonNull
  public final StyledTextView tvConstituency;

  @NonNull
  public final StyledTextView tvConstituencyLabel;

  /**
   * The one text field typed as plain TextView rather than StyledTextView, so any TextView class
   * passes the lookup for tv_criminal_cases, while every other text field needs a StyledTextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView tvCriminalCases;

  @NonNull
  public final StyledTextView tvCriminalCasesLabel;

  @NonNull
  public final StyledTextView tvEducation;

  @NonNull
  public final StyledTextView tvEducationLabel;

  @NonNull
  public final StyledTextView tvGender;

  @NonNull
  public final StyledTextView tvGenderLabel;

  @NonNull
  public final StyledTextView tvName;

  @NonNull
  public final StyledTextView tvNameLabel;

  @NonNull
  public final StyledTextView tvNameStateLabel;

  @NonNull
  public final StyledTextView tvParty;

  @NonNull
  public final StyledTextView tvProfession;

  @NonNull
  public final StyledTextView tvProfessionLabel;

  @NonNull
  public final StyledTextView tvStateName;

  @NonNull
  public final StyledTextView tvVoteShare;

  @NonNull
  public final StyledTextView tvVoteShareLabel;

  @NonNull
  public final StyledTextView tvWealth;

  @NonNull
  public final StyledTextView tvWealthLabel;

  /**
   * Only assigns. The argument order must match the call at the end of bind, since most parameters
   * share the type StyledTextView and a swapped pair would compile without error.
   */
  public ItemViewWinningCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartyImg, @NonNull LinearLayout llHeader, @NonNull StyledTextView tvAge,
      @NonNull StyledTextView tvAgeLabel, @NonNull StyledTextView tvConstituency,
      @NonNull StyledTextView tvConstituencyLabel, @NonNull TextView tvCriminalCases,
      @NonNull StyledTextView tvCriminalCasesLabel, @NonNull StyledTextView tvEducation,
      @NonNull StyledTextView tvEducationLabel, @NonNull StyledTextView tvGender,
      @NonNull StyledTextView tvGenderLabel, @NonNull StyledTextView tvName,
      @NonNull StyledTextView tvNameLabel, @NonNull StyledTextView tvNameStateLabel,
      @NonNull StyledTextView tvParty, @NonNull StyledTextView tvProfession,
      @NonNull StyledTextView tvProfessionLabel, @NonNull StyledTextView tvStateName,
      @NonNull StyledTextView tvVoteShare, @NonNull StyledTextView tvVoteShareLabel,
      @NonNull StyledTextView tvWealth, @NonNull StyledTextView tvWealthLabel) {
    this.rootView = rootView;
    this.ivPartyImg = ivPartyImg;
    this.llHeader = llHeader;
    this.tvAge = tvAge;
    this.tvAgeLabel = tvAgeLabel;
    this.tvConstituency = tvConstituency;
    this.tvConstituencyLabel = tvConstituencyLabel;
    this.tvCriminalCases = tvCriminalCases;
    this.tvCriminalCasesLabel = tvCriminalCasesLabel;
    this.tvEducation = tvEducation;
    this.tvEducationLabel = tvEducationLabel;
    this.tvGender = tvGender;
    this.tvGenderLabel = tvGenderLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNameStateLabel = tvNameStateLabel;
    this.tvParty = tvParty;
    this.tvProfession = tvProfession;
    this.tvProfessionLabel = tvProfessionLabel;
    this.tvStateName = tvStateName;
    this.tvVoteShare = tvVoteShare;
    this.tvVoteShareLabel = tvVoteShareLabel;
    this.tvWealth = tvWealth;
    this.tvWealthLabel = tvWealthLabel;
  }

  /**
   * Returns the same LinearLayout that bind cast and searched, so adding it to a container shows
   * every referenced view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller places getRoot() in a container later.
   */
  @NonNull
  public static ItemViewWinningCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWinningCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root, which bind needs; the
    // parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_view_winning_candidate, parent, false);
    // Adding the root by hand has the same effect as attaching during inflation while keeping root
    // pointing at the layout itself; addView needs a non-null parent on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must hold all twenty-three ids in its subtree; no
   * partially filled binding is ever returned.
   */
  @NonNull
  public static ItemViewWinningCandidateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if tv_age and tv_wealth are both missing, the block stops at
      // tv_age and only that name is reported. A view of the wrong class under an id fails the
      // implied cast on assignment with ClassCastException.
      id = R.id.iv_party_img;
      ImageView ivPartyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyImg == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_age;
      StyledTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_label;
      StyledTextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tv_constituency;
      StyledTextView tvConstituency = ViewBindings.findChildViewById(rootView, id);
      if (tvConstituency == null) {
        break missingId;
      }

      id = R.id.tv_constituency_label;
      StyledTextView tvConstituencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConstituencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_criminal_cases;
      TextView tvCriminalCases = ViewBindings.findChildViewById(rootView, id);
      if (tvCriminalCases == null) {
        break missingId;
      }

      id = R.id.tv_criminal_cases_label;
      StyledTextView tvCriminalCasesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCriminalCasesLabel == null) {
        break missingId;
      }

      id = R.id.tv_education;
      StyledTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_label;
      StyledTextView tvEducationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      StyledTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      StyledTextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      StyledTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      StyledTextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_state_label;
      StyledTextView tvNameStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_party;
      StyledTextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      StyledTextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_label;
      StyledTextView tvProfessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionLabel == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      StyledTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_vote_share;
      StyledTextView tvVoteShare = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteShare == null) {
        break missingId;
      }

      id = R.id.tv_vote_share_label;
      StyledTextView tvVoteShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteShareLabel == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      StyledTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tv_wealth_label;
      StyledTextView tvWealthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of rootView is the last check and
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ItemViewWinningCandidateBinding((LinearLayout) rootView, ivPartyImg, llHeader,
          tvAge, tvAgeLabel, tvConstituency, tvConstituencyLabel, tvCriminalCases,
          tvCriminalCasesLabel, tvEducation, tvEducationLabel, tvGender, tvGenderLabel, tvName,
          tvNameLabel, tvNameStateLabel, tvParty, tvProfession, tvProfessionLabel, tvStateName,
          tvVoteShare, tvVoteShareLabel, tvWealth, tvWealthLabel);
    }
    // id is the value assigned just before the lookup that returned null, so the name matches the
    // view that broke the block; getResourceName yields the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once here keeps every public field non-null for the whole life of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
