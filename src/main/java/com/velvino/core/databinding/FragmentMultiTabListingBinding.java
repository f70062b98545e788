/*
 * Gives typed access to the fragment_multi_tab_listing views: a LinearLayout root, a RecyclerView
 * and a bold title view. Both inflate overloads end in bind. bind casts the root, looks up each
 * required child by id, and either builds the holder or throws naming the first id it could not
 * find. The root also fills listContainer, so that field and rootView hold one object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentMultiTabListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView under a second name; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoBoldTextView txtLatestStory;

  public FragmentMultiTabListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull RobotoBoldTextView txtLatestStory) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.txtLatestStory = txtLatestStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced off, so the inflater can still size the root with
    // the parent's layout params; attaching happens on the next line, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_multi_tab_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view message.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtLatestStory;
      RobotoBoldTextView txtLatestStory = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestStory == null) {
        break missingId;
      }

      return new FragmentMultiTabListingBinding((LinearLayout) rootView, listContainer,
          recyclerView, txtLatestStory);
    }
    // Reached only through a break, so id still holds the lookup that returned null; with
    // recycler_view present but txtLatestStory absent, the message ends with txtLatestStory's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
