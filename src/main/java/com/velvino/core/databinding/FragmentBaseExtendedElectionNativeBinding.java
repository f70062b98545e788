/*
 * Binds the fragment_base_extended_election_native layout, a LinearLayout root holding a progress
 * bar, the TabLayout tlStates and the pager vpStates. inflate builds the tree, and bind resolves
 * the three children in the order progress_bar, tl_states, vp_states before building the binding.
 * The tabs and pager are only held here; nothing in the class links them, so callers do any wiring
 * between tabs and pages.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.NdtvViewPager;

public final class FragmentBaseExtendedElectionNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlStates;

  @NonNull
  public final NdtvViewPager vpStates;

  public FragmentBaseExtendedElectionNativeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tlStates,
      @NonNull NdtvViewPager vpStates) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tlStates = tlStates;
    this.vpStates = vpStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseExtendedElectionNativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseExtendedElectionNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the LinearLayout root itself for bind rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_base_extended_election_native, parent, false);
    // Attaching is done by hand after inflation and needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseExtendedElectionNativeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the current lookup; if tl_states is missing after progress_bar is found, the
      // error names tl_states.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tl_states;
      TabLayout tlStates = ViewBindings.findChildViewById(rootView, id);
      if (tlStates == null) {
        break missingId;
      }

      id = R.id.vp_states;
      NdtvViewPager vpStates = ViewBindings.findChildViewById(rootView, id);
      if (vpStates == null) {
        break missingId;
      }

      // Reached only when all three children were found, and only valid when the root is a
      // LinearLayout.
      return new FragmentBaseExtendedElectionNativeBinding((LinearLayout) rootView, progressBar,
          tlStates, vpStates);
    }
    // Converts the failed int id to its resource name, such as package:id/vp_states, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
