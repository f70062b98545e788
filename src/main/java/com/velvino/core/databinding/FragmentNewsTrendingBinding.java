/*
 * Wraps the fragment_news_trending layout, a LinearLayout root with a RecyclerView, a trending
 * title and a widget_more text view, in a binding with final, typed references to them. inflate
 * builds the tree and passes it to bind. bind looks up each child by id and throws
 * NullPointerException naming the first one absent.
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

public final class FragmentNewsTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyledTextView trendingTitle;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentNewsTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StyledTextView trendingTitle,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.trendingTitle = trendingTitle;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachToParent decides that afterwards. When the flag is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTrendingBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // Because id is set before each lookup, a break leaves it naming the first missing child. The
    // order is recycler_view, trending_title, then widget_more.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trending_title;
      StyledTextView trendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingTitle == null) {
        break missingId;
      }

      id = R.id.widget_more;
      // widget_more is looked up only under this rootView, so the shared id resolves to this
      // layout's view.
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type throws ClassCastException
      // after all children were found.
      return new FragmentNewsTrendingBinding((LinearLayout) rootView, recyclerView, trendingTitle,
          widgetMore);
    }
    // The id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
