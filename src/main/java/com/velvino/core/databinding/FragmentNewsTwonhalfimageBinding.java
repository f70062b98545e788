/*
 * Binds a layout with a LinearLayout root to its RecyclerView and two StyledTextView children,
 * found by id. Inflation and binding follow the same path: inflate, attach by hand if asked, then
 * bind, which throws on the first child it cannot find. The footer text view uses the widget_more
 * id, the same id that the two-image binding looks up, so code that handles that view can treat
 * both layouts alike.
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

public final class FragmentNewsTwonhalfimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView twonhalfRecyclerView;

  @NonNull
  public final StyledTextView twonhalfTitle;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentNewsTwonhalfimageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView twonhalfRecyclerView, @NonNull StyledTextView twonhalfTitle,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.twonhalfRecyclerView = twonhalfRecyclerView;
    this.twonhalfTitle = twonhalfTitle;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTwonhalfimageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTwonhalfimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_news_twonhalfimage, parent, false);
    // Attaching requires a non-null parent; a null parent with true fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTwonhalfimageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order: list, title, footer text. If several views are absent,
      // only the first of them in this order is reported.
      id = R.id.twonhalf_recycler_view;
      RecyclerView twonhalfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (twonhalfRecyclerView == null) {
        break missingId;
      }

      id = R.id.twonhalf_title;
      StyledTextView twonhalfTitle = ViewBindings.findChildViewById(rootView, id);
      if (twonhalfTitle == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // This is the only successful exit from the labeled block, and it needs the root to be a
      // LinearLayout for the cast.
      return new FragmentNewsTwonhalfimageBinding((LinearLayout) rootView, twonhalfRecyclerView,
          twonhalfTitle, widgetMore);
    }
    // A missing title, for example, leaves id at twonhalf_title, and getResourceName turns it into
    // a name ending in id/twonhalf_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
