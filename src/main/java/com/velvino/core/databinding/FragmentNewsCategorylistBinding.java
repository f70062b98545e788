/*
 * Wraps the fragment_news_categorylist layout, a LinearLayout root with a divider, a title, a
 * RecyclerView and a widget_more text view, in a binding with final, typed references to them.
 * inflate builds the tree and passes it to bind. bind looks up all four children by id and throws
 * NullPointerException naming the first one absent. Unlike the root-aliased fields in other
 * bindings, every field here except rootView comes from a child lookup.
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

public final class FragmentNewsCategorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the category_divider id satisfies the lookup.
   */
  @NonNull
  public final View categoryDivider;

  @NonNull
  public final StyledTextView categoryListTitle;

  @NonNull
  public final RecyclerView categorylistRecyclerView;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentNewsCategorylistBinding(@NonNull LinearLayout rootView,
      @NonNull View categoryDivider, @NonNull StyledTextView categoryListTitle,
      @NonNull RecyclerView categorylistRecyclerView, @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.categoryListTitle = categoryListTitle;
    this.categorylistRecyclerView = categorylistRecyclerView;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to attachToParent. When that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_categorylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategorylistBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // Setting id before each lookup means that, after a break, it names the first child not found.
    // The order is category_divider, categoryList_title, categorylist_recycler_view, then
    // widget_more.
    missingId: {
      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.categoryList_title;
      StyledTextView categoryListTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryListTitle == null) {
        break missingId;
      }

      id = R.id.categorylist_recycler_view;
      RecyclerView categorylistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categorylistRecyclerView == null) {
        break missingId;
      }

      // widget_more is a shared id that other layouts also use. The lookup is scoped to this
      // rootView, so it finds this layout's view.
      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      return new FragmentNewsCategorylistBinding((LinearLayout) rootView, categoryDivider,
          categoryListTitle, categorylistRecyclerView, widgetMore);
    }
    // Builds the message from the id's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
