/*
 * Wraps the view tree of commentary_row_layout, rooted at a RelativeLayout, and resolves seven
 * required children: four text views, two linear layouts and one relative layout. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and delegate to bind.
 * bind searches for each child in a fixed order and returns a binding of the references, or throws
 * naming the first absent ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class CommentaryRowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bowlToTv;

  @NonNull
  public final TextView commentaryTv;

  @NonNull
  public final LinearLayout leftStripLayout;

  @NonNull
  public final RelativeLayout llQuoteIcon;

  @NonNull
  public final TextView oversTv;

  @NonNull
  public final LinearLayout oversummaryView;

  @NonNull
  public final TextView runsScoreTv;

  public CommentaryRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bowlToTv, @NonNull TextView commentaryTv,
      @NonNull LinearLayout leftStripLayout, @NonNull RelativeLayout llQuoteIcon,
      @NonNull TextView oversTv, @NonNull LinearLayout oversummaryView,
      @NonNull TextView runsScoreTv) {
    this.rootView = rootView;
    this.bowlToTv = bowlToTv;
    this.commentaryTv = commentaryTv;
    this.leftStripLayout = leftStripLayout;
    this.llQuoteIcon = llQuoteIcon;
    this.oversTv = oversTv;
    this.oversummaryView = oversummaryView;
    this.runsScoreTv = runsScoreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentaryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentaryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; a
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.commentary_row_layout, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentaryRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Before each search id is set to the ID being looked for, so a break carries that ID to the
    // error path and no further children are searched.
    missingId: {
      id = R.id.bowl_to_tv;
      TextView bowlToTv = ViewBindings.findChildViewById(rootView, id);
      if (bowlToTv == null) {
        break missingId;
      }

      id = R.id.commentary_tv;
      TextView commentaryTv = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTv == null) {
        break missingId;
      }

      id = R.id.left_strip_layout;
      LinearLayout leftStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftStripLayout == null) {
        break missingId;
      }

      id = R.id.ll_quote_icon;
      RelativeLayout llQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteIcon == null) {
        break missingId;
      }

      id = R.id.overs_tv;
      TextView oversTv = ViewBindings.findChildViewById(rootView, id);
      if (oversTv == null) {
        break missingId;
      }

      // If both oversummary_view and runs_score_tv were missing, only oversummary_view is
      // reported, since it comes first.
      id = R.id.oversummary_view;
      LinearLayout oversummaryView = ViewBindings.findChildViewById(rootView, id);
      if (oversummaryView == null) {
        break missingId;
      }

      id = R.id.runs_score_tv;
      TextView runsScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (runsScoreTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; a root that is not a RelativeLayout makes
      // the cast throw ClassCastException.
      return new CommentaryRowLayoutBinding((RelativeLayout) rootView, bowlToTv, commentaryTv,
          leftStripLayout, llQuoteIcon, oversTv, oversummaryView, runsScoreTv);
    }
    // getResourceName gives the package:type/entry form of the missing ID; an ID unknown to the
    // resources makes it throw a NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
