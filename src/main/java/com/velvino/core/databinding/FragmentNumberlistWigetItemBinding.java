/*
 * Binds one list-item layout whose root is a RelativeLayout, made of text views, a divider view
 * and a layout for the title and byline. bind finds five children by id and then reuses the root
 * itself as the trendingContainer field, so that field and getRoot return the same object. The
 * inflate overloads and bind follow the usual order: inflate detached, attach on request, then
 * bind, which throws on the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentNumberlistWigetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final StyledTextView newsWidgetText;

  /**
   * Typed only as View, so the binding puts no widget type on the divider.
   */
  @NonNull
  public final View numberlistDiv;

  /**
   * A plain TextView, unlike the two text fields above, which use custom text view classes.
   */
  @NonNull
  public final TextView numberlistPos;

  @NonNull
  public final LinearLayout titleBylineLayout;

  /**
   * Always the same object as rootView, because bind assigns it from the root by cast.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  public FragmentNumberlistWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView newsItemSubline, @NonNull StyledTextView newsWidgetText,
      @NonNull View numberlistDiv, @NonNull TextView numberlistPos,
      @NonNull LinearLayout titleBylineLayout, @NonNull RelativeLayout trendingContainer) {
    this.rootView = rootView;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetText = newsWidgetText;
    this.numberlistDiv = numberlistDiv;
    this.numberlistPos = numberlistPos;
    this.titleBylineLayout = titleBylineLayout;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberlistWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberlistWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the item root comes back itself.
    View root = inflater.inflate(R.layout.fragment_numberlist_wiget_item, parent, false);
    // If attachToParent is true with a null parent, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberlistWigetItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      id = R.id.news_item_subline;
      RobotoRegularTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.numberlist_div;
      // Any view type is accepted here, because the target variable is a plain View.
      View numberlistDiv = ViewBindings.findChildViewById(rootView, id);
      if (numberlistDiv == null) {
        break missingId;
      }

      id = R.id.numberlist_pos;
      TextView numberlistPos = ViewBindings.findChildViewById(rootView, id);
      if (numberlistPos == null) {
        break missingId;
      }

      id = R.id.title_byline_layout;
      LinearLayout titleBylineLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBylineLayout == null) {
        break missingId;
      }

      // No lookup is made for the container, because the root view itself plays that role. The
      // cast needs the root to be a RelativeLayout.
      RelativeLayout trendingContainer = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as trendingContainer.
      return new FragmentNumberlistWigetItemBinding((RelativeLayout) rootView, newsItemSubline,
          newsWidgetText, numberlistDiv, numberlistPos, titleBylineLayout, trendingContainer);
    }
    // id holds the last lookup attempted. If, say, the byline layout is absent, the message ends
    // in id/title_byline_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
