/*
 * Binds the views of the candidate_listing layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout, may add it to a
 * parent, and passes the root to bind; bind can also be called on a root that was inflated
 * elsewhere. bind looks up each required id under the root in a fixed order. It stops at the first
 * id it cannot find and throws with that id's resource name; otherwise it hands every view to the
 * constructor. The root must be a CoordinatorLayout, and that one root object serves as both
 * getRoot and idClParent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.taboola.android.TaboolaWidget;

/**
 * Every field is final and is set once by the constructor, and bind checks each looked-up view for
 * null before it builds an instance.
 */
public final class CandidateListingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as idClParent, because
   * bind fills both from its one rootView argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardViewCandidate;

  /**
   * Held as a nested binding rather than as a View: bind passes the view found at
   * credit_images_container to LayoutRowCreditImagesBinding.bind, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutRowCreditImagesBinding creditImagesContainer;

  @NonNull
  public final Spinner customSpinner;

  /**
   * Not found by id: bind fills this field by casting the root itself, so this field and getRoot()
   * return one and the same view.
   */
  @NonNull
  public final CoordinatorLayout idClParent;

  @NonNull
  public final LinearLayout idLlCdList;

  /**
   * One of ten NetworkImageView fields, from idNiAge to idNiProf. Like every field here, bind
   * requires it, so it cannot become optional unless bind and the constructor change together.
   */
  @NonNull
  public final NetworkImageView idNiAge;

  @NonNull
  public final NetworkImageView idNiAssets;

  @NonNull
  public final NetworkImageView idNiCdName;

  @NonNull
  public final NetworkImageView idNiCrime;

  @NonNull
  public final NetworkImageView idNiEdu;

  @NonNull
  public final NetworkImageView idNiGender;

  @NonNull
  public final NetworkImageView idNiIncome;

  @NonNull
  public final NetworkImageView idNiLiab;

  @NonNull
  public final NetworkImageView idNiPartyName;

  @NonNull
  public final NetworkImageView idNiProf;

  @NonNull
  public final RecyclerView idRecyListing;

  @NonNull
  public final RelativeLayout idRlOtContainer;

  @NonNull
  public final RelativeLayout idRlTableParent;

  @NonNull
  public final RelativeLayout idRlWinParent;

  @NonNull
  public final FocusAwareScrollView idSv;

  @NonNull
  public final TableLayout idTlCandidateDetail;

  /**
   * Declared as the custom RobotoRegularTextView, while neighbours such as idTvAgeNumber are plain
   * TextView. The view in the layout must be this type or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RobotoRegularTextView idTvAge;

  @NonNull
  public final TextView idTvAgeNumber;

  @NonNull
  public final RobotoRegularTextView idTvAssets;

  @NonNull
  public final TextView idTvAssetsText;

  @NonNull
  public final TextView idTvCdName;

  @NonNull
  public final TextView idTvCdParty;

  @NonNull
  public final TextView idTvCdVotes;

  @NonNull
  public final RobotoRegularTextView idTvCrime;

  @NonNull
  public final TextView idTvCrimeText;

  @NonNull
  public final RobotoRegularTextView idTvEdu;

  @NonNull
  public final TextView idTvEduText;

  @NonNull
  public final RobotoRegularTextView idTvGender;

  @NonNull
  public final TextView idTvGenderText;

  @NonNull
  public final RobotoRegularTextView idTvIncome;

  @NonNull
  public final TextView idTvIncomeText;

  @NonNull
  public final RobotoRegularTextView idTvLiab;

  @NonNull
  public final TextView idTvLiabText;

  @NonNull
  public final RobotoRegularTextView idTvNameOfCandidate;

  @NonNull
  public final TextView idTvOtherText;

  @NonNull
  public final RobotoRegularTextView idTvPartyName;

  @NonNull
  public final RobotoRegularTextView idTvPartyStatus;

  @NonNull
  public final RobotoRegularTextView idTvPlaceOfCandidate;

  @NonNull
  public final RobotoRegularTextView idTvProf;

  @NonNull
  public final TextView idTvProfText;

  @NonNull
  public final RobotoRegularTextView idTvTotalVotes;

  @NonNull
  public final RobotoRegularTextView idTvWinOrLose;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout spParent;

  /**
   * Eight rows, tableRow1 to tableRow8, are each required by bind, so removing a row from the
   * layout also means removing its field, its lookup and its constructor argument.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TaboolaWidget taboolaView;

  /**
   * Stores each argument as given, with no checks and no copies. The non-null guarantee comes from
   * bind, so code that calls this constructor directly must keep that guarantee itself.
   */
  public CandidateListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardViewCandidate, @NonNull LayoutRowCreditImagesBinding creditImagesContainer,
      @NonNull Spinner customSpinner, @NonNull CoordinatorLayout idClParent,
      @NonNull LinearLayout idLlCdList, @NonNull NetworkImageView idNiAge,
      @NonNull NetworkImageView idNiAssets, @NonNull NetworkImageView idNiCdName,
      @NonNull NetworkImageView idNiCrime, @NonNull NetworkImageView idNiEdu,
      @NonNull NetworkImageView idNiGender, @NonNull NetworkImageView idNiIncome,
      @NonNull NetworkImageView idNiLiab, @NonNull NetworkImageView idNiPartyName,
      @NonNull NetworkImageView idNiProf, @NonNull RecyclerView idRecyListing,
      @NonNull RelativeLayout idRlOtContainer, @NonNull RelativeLayout idRlTableParent,
      @NonNull RelativeLayout idRlWinParent, @NonNull FocusAwareScrollView idSv,
      @NonNull TableLayout idTlCandidateDetail, @NonNull RobotoRegularTextView idTvAge,
      @NonNull TextView idTvAgeNumber, @NonNull RobotoRegularTextView idTvAssets,
      @NonNull TextView idTvAssetsText, @NonNull TextView idTvCdName, @NonNull TextView idTvCdParty,
      @NonNull TextView idTvCdVotes, @NonNull RobotoRegularTextView idTvCrime,
      @NonNull TextView idTvCrimeText, @NonNull RobotoRegularTextView idTvEdu,
      @NonNull TextView idTvEduText, @NonNull RobotoRegularTextView idTvGender,
      @NonNull TextView idTvGenderText, @NonNull RobotoRegularTextView idTvIncome,
      @NonNull TextView idTvIncomeText, @NonNull RobotoRegularTextView idTvLiab,
      @NonNull TextView idTvLiabText, @NonNull RobotoRegularTextView idTvNameOfCandidate,
      @NonNull TextView idTvOtherText, @NonNull RobotoRegularTextView idTvPartyName,
      @NonNull RobotoRegularTextView idTvPartyStatus,
      @NonNull RobotoRegularTextView idTvPlaceOfCandidate, @NonNull RobotoRegularTextView idTvProf,
      @NonNull TextView idTvProfText, @NonNull RobotoRegularTextView idTvTotalVotes,
      @NonNull RobotoRegularTextView idTvWinOrLose, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout spParent, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow3, @NonNull TableRow tableRow4, @NonNull TableRow tableRow5,
      @NonNull TableRow tableRow6, @NonNull TableRow tableRow7, @NonNull TableRow tableRow8,
      @NonNull TaboolaWidget taboolaView) {
    this.rootView = rootView;
    this.cardViewCandidate = cardViewCandidate;
    this.creditImagesContainer = creditImagesContainer;
    this.customSpinner = customSpinner;
    this.idClParent = idClParent;
    this.idLlCdList = idLlCdList;
    this.idNiAge = idNiAge;
    this.idNiAssets = idNiAssets;
    this.idNiCdName = idNiCdName;
    this.idNiCrime = idNiCrime;
    this.idNiEdu = idNiEdu;
    this.idNiGender = idNiGender;
    this.idNiIncome = idNiIncome;
    this.idNiLiab = idNiLiab;
    this.idNiPartyName = idNiPartyName;
    this.idNiProf = idNiProf;
    this.idRecyListing = idRecyListing;
    this.idRlOtContainer = idRlOtContainer;
    this.idRlTableParent = idRlTableParent;
    this.idRlWinParent = idRlWinParent;
    this.idSv = idSv;
    this.idTlCandidateDetail = idTlCandidateDetail;
    this.idTvAge = idTvAge;
    this.idTvAgeNumber = idTvAgeNumber;
    this.idTvAssets = idTvAssets;
    this.idTvAssetsText = idTvAssetsText;
    this.idTvCdName = idTvCdName;
    this.idTvCdParty = idTvCdParty;
    this.idTvCdVotes = idTvCdVotes;
    this.idTvCrime = idTvCrime;
    this.idTvCrimeText = idTvCrimeText;
    this.idTvEdu = idTvEdu;
    this.idTvEduText = idTvEduText;
    this.idTvGender = idTvGender;
    this.idTvGenderText = idTvGenderText;
    this.idTvIncome = idTvIncome;
    this.idTvIncomeText = idTvIncomeText;
    this.idTvLiab = idTvLiab;
    this.idTvLiabText = idTvLiabText;
    this.idTvNameOfCandidate = idTvNameOfCandidate;
    this.idTvOtherText = idTvOtherText;
    this.idTvPartyName = idTvPartyName;
    this.idTvPartyStatus = idTvPartyStatus;
    this.idTvPlaceOfCandidate = idTvPlaceOfCandidate;
    this.idTvProf = idTvProf;
    this.idTvProfText = idTvProfText;
    this.idTvTotalVotes = idTvTotalVotes;
    this.idTvWinOrLose = idTvWinOrLose;
    this.relativeLayout = relativeLayout;
    this.spParent = spParent;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.taboolaView = taboolaView;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, typed as CoordinatorLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * parent, so a caller that adds it to a container later must supply them.
   */
  @NonNull
  public static CandidateListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException. When parent is non-null but attachToParent is false, the parent only
   * shapes the root's layout params, and the caller attaches the root later.
   */
  @NonNull
  public static CandidateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, even when attachToParent is true, so that the
    // returned view is the layout's own root. Inflating with attach set would return the parent
    // instead, and bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.candidate_listing, parent, false);
    // Attaching happens here, after inflation, so the root is added as the parent's last child and
    // keeps the layout params produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when an id is missing the exception comes after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate above, but the root must be a CoordinatorLayout or
   * the cast into idClParent throws ClassCastException. Each lookup result is also cast to its
   * variable's type on assignment, so a view of the wrong class fails the same way instead of
   * being reported as missing.
   */
  @NonNull
  public static CandidateListingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path.
    // Because the block ends in a return, control can leave it without throwing only through a
    // break.
    missingId: {
      // id is set before each lookup so that, at a break, it still names the view just searched
      // for. Ids are checked in this fixed order, so when several are absent only the earliest is
      // reported: if both id_sv and tableRow3 were missing, the message would name id_sv.
      id = R.id.card_view_candidate;
      // findChildViewById returns null when no view with this id is found under the root, and a
      // null result is the only thing that triggers a break.
      CardView cardViewCandidate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCandidate == null) {
        break missingId;
      }

      id = R.id.credit_images_container;
      View creditImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditImagesContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is confirmed, before the later
      // lookups run. Anything this call throws leaves bind directly and does not go through the
      // missing-view message.
      LayoutRowCreditImagesBinding binding_creditImagesContainer = LayoutRowCreditImagesBinding.bind(creditImagesContainer);

      id = R.id.customSpinner;
      Spinner customSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customSpinner == null) {
        break missingId;
      }

      // The root fills idClParent directly, with no lookup and no update to id. A root of another
      // type fails here with ClassCastException, not with the missing-view message.
      CoordinatorLayout idClParent = (CoordinatorLayout) rootView;

      id = R.id.id_ll_cd_list;
      LinearLayout idLlCdList = ViewBindings.findChildViewById(rootView, id);
      if (idLlCdList == null) {
        break missingId;
      }

      id = R.id.id_ni_age;
      NetworkImageView idNiAge = ViewBindings.findChildViewById(rootView, id);
      if (idNiAge == null) {
        break missingId;
      }

      id = R.id.id_ni_assets;
      NetworkImageView idNiAssets = ViewBindings.findChildViewById(rootView, id);
      if (idNiAssets == null) {
        break missingId;
      }

      id = R.id.id_ni_cd_name;
      NetworkImageView idNiCdName = ViewBindings.findChildViewById(rootView, id);
      if (idNiCdName == null) {
        break missingId;
      }

      id = R.id.id_ni_crime;
      NetworkImageView idNiCrime = ViewBindings.findChildViewById(rootView, id);
      if (idNiCrime == null) {
        break missingId;
      }

      id = R.id.id_ni_edu;
      NetworkImageView idNiEdu = ViewBindings.findChildViewById(rootView, id);
      if (idNiEdu == null) {
        break missingId;
      }

      id = R.id.id_ni_gender;
      NetworkImageView idNiGender = ViewBindings.findChildViewById(rootView, id);
      if (idNiGender == null) {
        break missingId;
      }

      id = R.id.id_ni_income;
      NetworkImageView idNiIncome = ViewBindings.findChildViewById(rootView, id);
      if (idNiIncome == null) {
        break missingId;
      }

      id = R.id.id_ni_liab;
      NetworkImageView idNiLiab = ViewBindings.findChildViewById(rootView, id);
      if (idNiLiab == null) {
        break missingId;
      }

      id = R.id.id_ni_party_name;
      NetworkImageView idNiPartyName = ViewBindings.findChildViewById(rootView, id);
      if (idNiPartyName == null) {
        break missingId;
      }

      id = R.id.id_ni_prof;
      NetworkImageView idNiProf = ViewBindings.findChildViewById(rootView, id);
      if (idNiProf == null) {
        break missingId;
      }

      id = R.id.id_recy_listing;
      RecyclerView idRecyListing = ViewBindings.findChildViewById(rootView, id);
      if (idRecyListing == null) {
        break missingId;
      }

      id = R.id.id_rl_ot_container;
      RelativeLayout idRlOtContainer = ViewBindings.findChildViewById(rootView, id);
      if (idRlOtContainer == null) {
        break missingId;
      }

      id = R.id.id_rl_tableParent;
      RelativeLayout idRlTableParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlTableParent == null) {
        break missingId;
      }

      id = R.id.id_rl_winParent;
      RelativeLayout idRlWinParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlWinParent == null) {
        break missingId;
      }

      id = R.id.id_sv;
      FocusAwareScrollView idSv = ViewBindings.findChildViewById(rootView, id);
      if (idSv == null) {
        break missingId;
      }

      id = R.id.id_tl_candidate_detail;
      TableLayout idTlCandidateDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTlCandidateDetail == null) {
        break missingId;
      }

      id = R.id.id_tv_age;
      RobotoRegularTextView idTvAge = ViewBindings.findChildViewById(rootView, id);
      if (idTvAge == null) {
        break missingId;
      }

      id = R.id.id_tv_age_number;
      TextView idTvAgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (idTvAgeNumber == null) {
        break missingId;
      }

      id = R.id.id_tv_assets;
      RobotoRegularTextView idTvAssets = ViewBindings.findChildViewById(rootView, id);
      if (idTvAssets == null) {
        break missingId;
      }

      id = R.id.id_tv_assets_text;
      TextView idTvAssetsText = ViewBindings.findChildViewById(rootView, id);
      if (idTvAssetsText == null) {
        break missingId;
      }

      id = R.id.id_tv_cd_name;
      TextView idTvCdName = ViewBindings.findChildViewById(rootView, id);
      if (idTvCdName == null) {
        break missingId;
      }

      id = R.id.id_tv_cd_party;
      TextView idTvCdParty = ViewBindings.findChildViewById(rootView, id);
      if (idTvCdParty == null) {
        break missingId;
      }

      id = R.id.id_tv_cd_votes;
      TextView idTvCdVotes = ViewBindings.findChildViewById(rootView, id);
      if (idTvCdVotes == null) {
        break missingId;
      }

      id = R.id.id_tv_crime;
      RobotoRegularTextView idTvCrime = ViewBindings.findChildViewById(rootView, id);
      if (idTvCrime == null) {
        break missingId;
      }

      id = R.id.id_tv_crime_text;
      TextView idTvCrimeText = ViewBindings.findChildViewById(rootView, id);
      if (idTvCrimeText == null) {
        break missingId;
      }

      id = R.id.id_tv_edu;
      RobotoRegularTextView idTvEdu = ViewBindings.findChildViewById(rootView, id);
      if (idTvEdu == null) {
        break missingId;
      }

      id = R.id.id_tv_edu_text;
      TextView idTvEduText = ViewBindings.findChildViewById(rootView, id);
      if (idTvEduText == null) {
        break missingId;
      }

      id = R.id.id_tv_gender;
      RobotoRegularTextView idTvGender = ViewBindings.findChildViewById(rootView, id);
      if (idTvGender == null) {
        break missingId;
      }

      id = R.id.id_tv_gender_text;
      TextView idTvGenderText = ViewBindings.findChildViewById(rootView, id);
      if (idTvGenderText == null) {
        break missingId;
      }

      id = R.id.id_tv_income;
      RobotoRegularTextView idTvIncome = ViewBindings.findChildViewById(rootView, id);
      if (idTvIncome == null) {
        break missingId;
      }

      id = R.id.id_tv_income_text;
      TextView idTvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (idTvIncomeText == null) {
        break missingId;
      }

      id = R.id.id_tv_liab;
      RobotoRegularTextView idTvLiab = ViewBindings.findChildViewById(rootView, id);
      if (idTvLiab == null) {
        break missingId;
      }

      id = R.id.id_tv_liab_text;
      TextView idTvLiabText = ViewBindings.findChildViewById(rootView, id);
      if (idTvLiabText == null) {
        break missingId;
      }

      id = R.id.id_tv_nameOfCandidate;
      RobotoRegularTextView idTvNameOfCandidate = ViewBindings.findChildViewById(rootView, id);
      if (idTvNameOfCandidate == null) {
        break missingId;
      }

      id = R.id.id_tv_other_text;
      TextView idTvOtherText = ViewBindings.findChildViewById(rootView, id);
      if (idTvOtherText == null) {
        break missingId;
      }

      id = R.id.id_tv_party_name;
      RobotoRegularTextView idTvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (idTvPartyName == null) {
        break missingId;
      }

      id = R.id.id_tv_party_status;
      RobotoRegularTextView idTvPartyStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvPartyStatus == null) {
        break missingId;
      }

      id = R.id.id_tv_placeOfCandidate;
      RobotoRegularTextView idTvPlaceOfCandidate = ViewBindings.findChildViewById(rootView, id);
      if (idTvPlaceOfCandidate == null) {
        break missingId;
      }

      id = R.id.id_tv_prof;
      RobotoRegularTextView idTvProf = ViewBindings.findChildViewById(rootView, id);
      if (idTvProf == null) {
        break missingId;
      }

      id = R.id.id_tv_prof_text;
      TextView idTvProfText = ViewBindings.findChildViewById(rootView, id);
      if (idTvProfText == null) {
        break missingId;
      }

      id = R.id.id_tv_total_votes;
      RobotoRegularTextView idTvTotalVotes = ViewBindings.findChildViewById(rootView, id);
      if (idTvTotalVotes == null) {
        break missingId;
      }

      id = R.id.id_tv_WinOrLose;
      RobotoRegularTextView idTvWinOrLose = ViewBindings.findChildViewById(rootView, id);
      if (idTvWinOrLose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sp_parent;
      RelativeLayout spParent = ViewBindings.findChildViewById(rootView, id);
      if (spParent == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow8 == null) {
        break missingId;
      }

      // Last check; only once this passes has every required view been found.
      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      // The root is passed twice: once cast for rootView and once already cast as idClParent, so
      // both fields hold the same object. The argument order must match the constructor's
      // parameters exactly. Many neighbouring parameters share a type, so a swap would still
      // compile but would bind the wrong view.
      return new CandidateListingBinding((CoordinatorLayout) rootView, cardViewCandidate,
          binding_creditImagesContainer, customSpinner, idClParent, idLlCdList, idNiAge, idNiAssets,
          idNiCdName, idNiCrime, idNiEdu, idNiGender, idNiIncome, idNiLiab, idNiPartyName, idNiProf,
          idRecyListing, idRlOtContainer, idRlTableParent, idRlWinParent, idSv, idTlCandidateDetail,
          idTvAge, idTvAgeNumber, idTvAssets, idTvAssetsText, idTvCdName, idTvCdParty, idTvCdVotes,
          idTvCrime, idTvCrimeText, idTvEdu, idTvEduText, idTvGender, idTvGenderText, idTvIncome,
          idTvIncomeText, idTvLiab, idTvLiabText, idTvNameOfCandidate, idTvOtherText, idTvPartyName,
          idTvPartyStatus, idTvPlaceOfCandidate, idTvProf, idTvProfText, idTvTotalVotes,
          idTvWinOrLose, relativeLayout, spParent, tableRow1, tableRow2, tableRow3, tableRow4,
          tableRow5, tableRow6, tableRow7, tableRow8, taboolaView);
    }
    // This is reached only after a break, so id always holds a real R.id value and getResourceName
    // can resolve it. The result has the form package:type/name, for example
    // "com.velvino.core:id/id_sv".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this line always throws. The message is the fixed prefix
    // followed by the resource name, for example "Missing required view with ID:
    // com.velvino.core:id/tableRow3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
