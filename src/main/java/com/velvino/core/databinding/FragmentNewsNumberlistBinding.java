/*
 * Wraps the fragment_news_numberlist layout, a LinearLayout root with a RecyclerView, a title and
 * a widget_more text view, in a binding with final, typed references to them. inflate builds the
 * tree and passes it to bind. bind looks up each child by id and throws NullPointerException
 * naming the first one absent.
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

public final class FragmentNewsNumberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numberlistRecyclerView;

  @NonNull
  public final StyledTextView numberlistTitle;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentNewsNumberlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView numberlistRecyclerView, @NonNull StyledTextView numberlistTitle,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.numberlistRecyclerView = numberlistRecyclerView;
    this.numberlistTitle = numberlistTitle;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNumberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNumberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, and attachToParent then decides whether it is
    // added. When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_numberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNumberlistBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing child. The
    // order is numberlist_recycler_view, numberlist_title, then widget_more.
    missingId: {
      id = R.id.numberlist_recycler_view;
      RecyclerView numberlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberlistRecyclerView == null) {
        break missingId;
      }

      id = R.id.numberlist_title;
      // The lookup returns a generic type, so a view with this id that is not a StyledTextView
      // fails at this assignment with ClassCastException rather than breaking out.
      StyledTextView numberlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberlistTitle == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children were found.
      return new FragmentNewsNumberlistBinding((LinearLayout) rootView, numberlistRecyclerView,
          numberlistTitle, widgetMore);
    }
    // getResourceName maps the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
