/*
 * Binds the party result row layout to typed views: two separator views, an arrow image, six
 * styled text views, and the root LinearLayout exposed again as layoutMain. inflate builds the
 * view tree from the layout resource and passes its root to bind, and bind can also be called
 * directly on an existing root. bind walks the required ids in a fixed order and either returns a
 * complete holder or throws, so an instance returned by bind has every field set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemViewPartiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View allianceBottomSeparator;

  @NonNull
  public final View allianceTopSeparator;

  @NonNull
  public final ImageView ivDownUpArrow;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final StyledTextView tvChange;

  @NonNull
  public final StyledTextView tvContestingIn;

  @NonNull
  public final StyledTextView tvInLastElection;

  @NonNull
  public final StyledTextView tvPartyName;

  @NonNull
  public final StyledTextView tvResults;

  @NonNull
  public final StyledTextView tvSoFar;

  public ItemViewPartiesBinding(@NonNull final LinearLayout rootView,
      @NonNull final View allianceBottomSeparator, @NonNull final View allianceTopSeparator,
      @NonNull final ImageView ivDownUpArrow, @NonNull final LinearLayout layoutMain,
      @NonNull final StyledTextView tvChange, @NonNull final StyledTextView tvContestingIn,
      @NonNull final StyledTextView tvInLastElection, @NonNull final StyledTextView tvPartyName,
      @NonNull final StyledTextView tvResults, @NonNull final StyledTextView tvSoFar) {
    // The constructor stores references as given and performs no lookup or check; only bind
    // ensures the fields are views actually found in the layout.
    this.rootView = rootView;
    this.allianceBottomSeparator = allianceBottomSeparator;
    this.allianceTopSeparator = allianceTopSeparator;
    this.ivDownUpArrow = ivDownUpArrow;
    this.layoutMain = layoutMain;
    this.tvChange = tvChange;
    this.tvContestingIn = tvContestingIn;
    this.tvInLastElection = tvInLastElection;
    this.tvPartyName = tvPartyName;
    this.tvResults = tvResults;
    this.tvSoFar = tvSoFar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPartiesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPartiesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToParent false, or through the one-argument overload, the root is left detached
    // for the caller to add. With true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.item_view_parties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPartiesBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block gives a single exit for all failures: each break carries the current value
    // of id to the throw below. For example, if tv_change were missing after the first three
    // lookups succeeded, the message names tv_change.
    missingId: {
      id = R.id.allianceBottomSeparator;
      final View allianceBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (allianceBottomSeparator == null) {
        break missingId;
      }

      id = R.id.allianceTopSeparator;
      final View allianceTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (allianceTopSeparator == null) {
        break missingId;
      }

      id = R.id.iv_down_up_arrow;
      final ImageView ivDownUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownUpArrow == null) {
        break missingId;
      }

      // layoutMain needs no lookup because it is the root itself. The cast succeeds only if the
      // layout's top element is a LinearLayout; otherwise a ClassCastException escapes instead of
      // the missing-id error.
      final LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tv_change;
      final StyledTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_contesting_in;
      final StyledTextView tvContestingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvContestingIn == null) {
        break missingId;
      }

      id = R.id.tv_in_last_election;
      final StyledTextView tvInLastElection = ViewBindings.findChildViewById(rootView, id);
      if (tvInLastElection == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      final StyledTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_results;
      final StyledTextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tv_so_far;
      final StyledTextView tvSoFar = ViewBindings.findChildViewById(rootView, id);
      if (tvSoFar == null) {
        break missingId;
      }

      return new ItemViewPartiesBinding((LinearLayout) rootView, allianceBottomSeparator,
          allianceTopSeparator, ivDownUpArrow, layoutMain, tvChange, tvContestingIn,
          tvInLastElection, tvPartyName, tvResults, tvSoFar);
    }
    // Reached only through a break. The id is turned into its resource name so the message
    // identifies which required view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
