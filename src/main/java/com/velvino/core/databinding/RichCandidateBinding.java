/*
 * Inflates or wraps the rich candidate layout and keeps typed references to its ten child views
 * under a RelativeLayout root. Both inflate methods build the view tree without attaching it,
 * optionally add it to the parent, then hand the root to bind, which is the only place the
 * references are resolved. bind checks the children one at a time in a fixed order and stops at
 * the first absent one, so a binding either has every field set or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.taboola.android.TaboolaWidget;

public final class RichCandidateBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLlParent;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout must declare this class, or a subclass, for the id sv_rich; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FocusAwareScrollView svRich;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final TextView tvHeader1;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvHeader3;

  @NonNull
  public final TextView tvHeader4;

  @NonNull
  public final View viewSep;

  public RichCandidateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout idLlParent,
      @NonNull RecyclerView recycler, @NonNull FocusAwareScrollView svRich,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TaboolaWidget taboolaView,
      @NonNull TextView tvHeader1, @NonNull TextView tvHeader2, @NonNull TextView tvHeader3,
      @NonNull TextView tvHeader4, @NonNull View viewSep) {
    this.rootView = rootView;
    this.idLlParent = idLlParent;
    this.recycler = recycler;
    this.svRich = svRich;
    this.swipeContainer = swipeContainer;
    this.taboolaView = taboolaView;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater create layout params for the parent type
    // without attaching; attaching is done separately below, so the choice stays with
    // attachToParent.
    View root = inflater.inflate(R.layout.rich_candidate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichCandidateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first view found missing; if
    // both recycler and sv_rich are absent, the error names recycler because it is checked
    // earlier.
    missingId: {
      id = R.id.id_ll_parent;
      LinearLayout idLlParent = ViewBindings.findChildViewById(rootView, id);
      if (idLlParent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sv_rich;
      FocusAwareScrollView svRich = ViewBindings.findChildViewById(rootView, id);
      if (svRich == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_header1;
      TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tv_header2;
      TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_header3;
      TextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tv_header4;
      TextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new RichCandidateBinding((RelativeLayout) rootView, idLlParent, recycler, svRich,
          swipeContainer, taboolaView, tvHeader1, tvHeader2, tvHeader3, tvHeader4, viewSep);
    }
    // Runs only after a break from the block above, and turns the failing id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
