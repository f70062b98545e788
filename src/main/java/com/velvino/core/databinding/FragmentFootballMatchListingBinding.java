/*
 * Binds R.layout.fragment_football_match_listing, whose root is a LinearLayout, to typed fields.
 * bind checks nine ids in order. One of them, layout_no_internet, is held as a nested
 * NoInternetConnectionLayoutBinding built from the view found under that id before the later
 * lookups run. The inflate overloads only build the tree and then defer to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentFootballMatchListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Held as a nested binding object rather than a View, so the views under layout_no_internet are
   * reached through that binding.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  /**
   * Typed RelativeLayout, so LinearLayout methods are not available on this field.
   */
  @NonNull
  public final RelativeLayout llCalender;

  @NonNull
  public final LinearLayout llDatePicker;

  @NonNull
  public final LinearLayout matchContainer;

  @NonNull
  public final FrameLayout matchList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView tvDate;

  /**
   * Assigns the arguments unchecked. The non-null values come from bind.
   */
  public FragmentFootballMatchListingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull NoInternetConnectionLayoutBinding layoutNoInternet,
      @NonNull RelativeLayout llCalender, @NonNull LinearLayout llDatePicker,
      @NonNull LinearLayout matchContainer, @NonNull FrameLayout matchList,
      @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView tvDate) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutNoInternet = layoutNoInternet;
    this.llCalender = llCalender;
    this.llDatePicker = llDatePicker;
    this.matchContainer = matchContainer;
    this.matchList = matchList;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballMatchListingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment, so the root's layout params are left for whoever adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballMatchListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the returned view is always the layout root. The
    // optional parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_football_match_listing, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballMatchListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      // Looked up as a plain View because it is wrapped on the next step. At this point only its
      // presence is checked.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs before ll_calender and the later ids are looked up, so any exception from the nested
      // bind leaves this method before those ids are checked.
      NoInternetConnectionLayoutBinding binding_layoutNoInternet = NoInternetConnectionLayoutBinding.bind(layoutNoInternet);

      id = R.id.ll_calender;
      RelativeLayout llCalender = ViewBindings.findChildViewById(rootView, id);
      if (llCalender == null) {
        break missingId;
      }

      id = R.id.ll_date_picker;
      LinearLayout llDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (llDatePicker == null) {
        break missingId;
      }

      id = R.id.match_container;
      LinearLayout matchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchContainer == null) {
        break missingId;
      }

      id = R.id.match_list;
      FrameLayout matchList = ViewBindings.findChildViewById(rootView, id);
      if (matchList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RobotoRegularTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last. A root of another type throws ClassCastException only
      // when every id was found.
      return new FragmentFootballMatchListingBinding((LinearLayout) rootView, ivLeft, ivRight,
          binding_layoutNoInternet, llCalender, llDatePicker, matchContainer, matchList, progressBar,
          tvDate);
    }
    // Names the first id that failed in lookup order. For example, if both iv_right and tv_date
    // are missing, the message names iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
