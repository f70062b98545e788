/*
 * Binds the match list tab fragment layout, whose root is a SwipeRefreshLayout, to twelve child
 * references. They include disclaimer and message TextViews, relative and linear containers, a
 * RecyclerView, a ProgressBar and a TaboolaWidget. The inflate overloads create the tree and pass
 * it to bind. Eleven of the twelve references come from id lookups, but swipeMatchListContainer is
 * the root itself, so it always refers to the same object as getRoot(). A missing child stops bind
 * at the first gap and throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class MatchlistTabFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView delayedDisclaimerText;

  @NonNull
  public final TextView delayedMessageText;

  @NonNull
  public final TextView disclaimerTop;

  @NonNull
  public final RelativeLayout llContentLayout;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final RelativeLayout llTaboola;

  @NonNull
  public final RecyclerView matchListRecycler;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyParent;

  @NonNull
  public final SwipeRefreshLayout swipeMatchListContainer;

  @NonNull
  public final TaboolaWidget taboolaView;

  /**
   * bind passes the same object as both rootView and swipeMatchListContainer. Code that calls this
   * constructor directly may pass two different views.
   */
  public MatchlistTabFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView delayedDisclaimerText, @NonNull TextView delayedMessageText,
      @NonNull TextView disclaimerTop, @NonNull RelativeLayout llContentLayout,
      @NonNull LinearLayout llDisclaimer, @NonNull RelativeLayout llTaboola,
      @NonNull RecyclerView matchListRecycler, @NonNull TextView noNetworkView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout recyParent,
      @NonNull SwipeRefreshLayout swipeMatchListContainer, @NonNull TaboolaWidget taboolaView) {
    this.rootView = rootView;
    this.delayedDisclaimerText = delayedDisclaimerText;
    this.delayedMessageText = delayedMessageText;
    this.disclaimerTop = disclaimerTop;
    this.llContentLayout = llContentLayout;
    this.llDisclaimer = llDisclaimer;
    this.llTaboola = llTaboola;
    this.matchListRecycler = matchListRecycler;
    this.noNetworkView = noNetworkView;
    this.progressBar = progressBar;
    this.recyParent = recyParent;
    this.swipeMatchListContainer = swipeMatchListContainer;
    this.taboolaView = taboolaView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchlistTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchlistTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the SwipeRefreshLayout root that bind casts.
    // Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.matchlist_tab_fragment, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchlistTabFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById returns null for a root that is not a ViewGroup. In that case bind fails
      // at this first lookup.
      id = R.id.delayed_disclaimer_text;
      TextView delayedDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (delayedDisclaimerText == null) {
        break missingId;
      }

      id = R.id.delayed_message_text;
      TextView delayedMessageText = ViewBindings.findChildViewById(rootView, id);
      if (delayedMessageText == null) {
        break missingId;
      }

      id = R.id.disclaimer_top;
      TextView disclaimerTop = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTop == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      // This id is bound as a RelativeLayout here but as a LinearLayout in the scorecard binding.
      // The expected class depends on which layout is being bound, and a mismatch throws
      // ClassCastException on assignment.
      RelativeLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_disclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll_taboola;
      RelativeLayout llTaboola = ViewBindings.findChildViewById(rootView, id);
      if (llTaboola == null) {
        break missingId;
      }

      id = R.id.match_list_recycler;
      RecyclerView matchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (matchListRecycler == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recy_parent;
      RelativeLayout recyParent = ViewBindings.findChildViewById(rootView, id);
      if (recyParent == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById searches
      // only below the root and would never return the root itself. No null check is needed here,
      // but the cast throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeMatchListContainer = (SwipeRefreshLayout) rootView;

      // This is checked last, so a missing taboola_view is reported only when every earlier id was
      // found.
      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once through
      // swipeMatchListContainer.
      return new MatchlistTabFragmentBinding((SwipeRefreshLayout) rootView, delayedDisclaimerText,
          delayedMessageText, disclaimerTop, llContentLayout, llDisclaimer, llTaboola,
          matchListRecycler, noNetworkView, progressBar, recyParent, swipeMatchListContainer,
          taboolaView);
    }
    // At this point id is the last value assigned before the break. For example, if recy_parent is
    // missing, taboola_view is never searched and recy_parent is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
