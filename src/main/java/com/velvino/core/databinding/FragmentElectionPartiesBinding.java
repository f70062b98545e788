/*
 * Binds a layout with a filter bar, a loader, a scroll view, a swipe container, a list and six
 * header texts to typed fields. The inflate methods create the view tree and pass its root to
 * bind. bind looks up the twelve required children in declaration order and builds the binding
 * with the root cast to RelativeLayout. If any child is not found, it throws a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.views.StyledTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentElectionPartiesBinding implements ViewBinding {
  /**
   * Private, so callers use getRoot, which returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFilterBy;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FocusAwareScrollView svParties;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TaboolaWidget taboolaView;

  /**
   * The six headers share one type and differ only by field name; bind maps tv_header1 through
   * tv_header6 to them one to one.
   */
  @NonNull
  public final StyledTextView tvHeader1;

  @NonNull
  public final StyledTextView tvHeader2;

  @NonNull
  public final StyledTextView tvHeader3;

  @NonNull
  public final StyledTextView tvHeader4;

  @NonNull
  public final StyledTextView tvHeader5;

  @NonNull
  public final StyledTextView tvHeader6;

  /**
   * Copies the references without checking them. The six StyledTextView arguments are positional,
   * so reordering them in a call compiles but binds headers to the wrong fields.
   */
  public FragmentElectionPartiesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFilterBy, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView, @NonNull FocusAwareScrollView svParties,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TaboolaWidget taboolaView,
      @NonNull StyledTextView tvHeader1, @NonNull StyledTextView tvHeader2,
      @NonNull StyledTextView tvHeader3, @NonNull StyledTextView tvHeader4,
      @NonNull StyledTextView tvHeader5, @NonNull StyledTextView tvHeader6) {
    this.rootView = rootView;
    this.layoutFilterBy = layoutFilterBy;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.svParties = svParties;
    this.swipeContainer = swipeContainer;
    this.taboolaView = taboolaView;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.tvHeader5 = tvHeader5;
    this.tvHeader6 = tvHeader6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is created detached and without layout parameters derived from a
   * parent.
   */
  @NonNull
  public static FragmentElectionPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectionPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred; parent is used here only to shape the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_election_parties, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectionPartiesBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, which is the one reported after an early break.
    int id;
    missingId: {
      id = R.id.layout_filter_by;
      LinearLayout layoutFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBy == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_parties;
      FocusAwareScrollView svParties = ViewBindings.findChildViewById(rootView, id);
      if (svParties == null) {
        break missingId;
      }

      // Looked up as SwipeRefreshLayout, so a view of another class under swipe_container fails
      // with a ClassCastException at this assignment rather than the missing-view exception.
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
      StyledTextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tv_header2;
      StyledTextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_header3;
      StyledTextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tv_header4;
      StyledTextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.tv_header5;
      StyledTextView tvHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader5 == null) {
        break missingId;
      }

      id = R.id.tv_header6;
      StyledTextView tvHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null views.
      return new FragmentElectionPartiesBinding((RelativeLayout) rootView, layoutFilterBy, loader,
          recyclerView, svParties, swipeContainer, taboolaView, tvHeader1, tvHeader2, tvHeader3,
          tvHeader4, tvHeader5, tvHeader6);
    }
    // For example, if tv_header4 is absent, headers 1 to 3 are bound first. The break then leaves
    // id at R.id.tv_header4, and tv_header5 and tv_header6 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
