/*
 * Turns a layout whose root is a LinearLayout into an object with typed references to one
 * RecyclerView and two StyledTextView children. Both inflate overloads end in bind, which looks
 * the children up by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. The fields are final and set only by the constructor, so a binding
 * keeps pointing at the same views.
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
import com.velvino.core.views.StyledTextView;

public final class FragmentNewsTwoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView twoimageRecyclerView;

  @NonNull
  public final StyledTextView twoimageTitle;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentNewsTwoimageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView twoimageRecyclerView, @NonNull StyledTextView twoimageTitle,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.twoimageRecyclerView = twoimageRecyclerView;
    this.twoimageTitle = twoimageTitle;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTwoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTwoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflated root, not parent, the return value, while parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_news_twoimage, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTwoimageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      id = R.id.twoimage_recycler_view;
      RecyclerView twoimageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (twoimageRecyclerView == null) {
        break missingId;
      }

      id = R.id.twoimage_title;
      StyledTextView twoimageTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoimageTitle == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNewsTwoimageBinding((LinearLayout) rootView, twoimageRecyclerView,
          twoimageTitle, widgetMore);
    }
    // id still holds the lookup that failed, so a missing title view yields a message ending in
    // id/twoimage_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
