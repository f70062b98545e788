/*
 * Gives typed access to the language-list layout. inflate builds the view tree and optionally
 * attaches it, then passes it to bind. bind resolves each required child by id and throws if one
 * is absent. The layout's root is itself the preferredLanguageLayout, so rootView and that field
 * hold the same object.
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

public final class FragmentLanguageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final RobotoRegularTextView preferredLanguage;

  @NonNull
  public final ConstraintLayout preferredLanguageLayout;

  public FragmentLanguageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull RecyclerView languageList,
      @NonNull RobotoRegularTextView preferredLanguage,
      @NonNull ConstraintLayout preferredLanguageLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.languageList = languageList;
    this.preferredLanguage = preferredLanguage;
    this.preferredLanguageLayout = preferredLanguageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout params
    // and adding happens below. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id set to the first
    // missing view, which the exception then names.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.preferredLanguage;
      RobotoRegularTextView preferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguage == null) {
        break missingId;
      }

      // The root is used as this field rather than looked up among its children; a root of another
      // type throws ClassCastException.
      ConstraintLayout preferredLanguageLayout = (ConstraintLayout) rootView;

      return new FragmentLanguageListBinding((ConstraintLayout) rootView, cardLayout, languageList,
          preferredLanguage, preferredLanguageLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
