/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout holding a card, a
 * list and a text view. Both inflate overloads create the layout unattached and then call bind,
 * which finds the three child views by ID and uses the root itself as preferredLanguageLayout; a
 * missing child stops bind with a NullPointerException naming its ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentEditionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView editionList;

  @NonNull
  public final RobotoRegularTextView preferredEdition;

  /**
   * Same object as rootView, taken from the root cast rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout preferredLanguageLayout;

  public FragmentEditionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull RecyclerView editionList,
      @NonNull RobotoRegularTextView preferredEdition,
      @NonNull ConstraintLayout preferredLanguageLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.editionList = editionList;
    this.preferredEdition = preferredEdition;
    this.preferredLanguageLayout = preferredLanguageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root without
    // attaching it; attaching is done by addView only when asked, and a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_edition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.editionList;
      RecyclerView editionList = ViewBindings.findChildViewById(rootView, id);
      if (editionList == null) {
        break missingId;
      }

      id = R.id.preferredEdition;
      RobotoRegularTextView preferredEdition = ViewBindings.findChildViewById(rootView, id);
      if (preferredEdition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // the binding is built.
      ConstraintLayout preferredLanguageLayout = (ConstraintLayout) rootView;

      return new FragmentEditionListBinding((ConstraintLayout) rootView, cardLayout, editionList,
          preferredEdition, preferredLanguageLayout);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
