/*
 * Binds a layout with a LinearLayout root holding three AppCompatImageViews, three LinearLayouts,
 * three RobotoRegularTextViews and five StyledTextViews, all exposed as public fields. inflate
 * builds the tree detached and passes it to bind, which resolves the fourteen children by id in
 * field order. A binding is returned only when all fourteen lookups succeed; otherwise bind
 * throws, naming the first absent id. No field aliases the root, since every one of them comes
 * from a child lookup.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class NewItem1Plus2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv1Plus1;

  @NonNull
  public final AppCompatImageView iv1Plus2;

  @NonNull
  public final AppCompatImageView ivMain;

  /**
   * As with every child field here, the lookup result is cast to the declared type. A view of
   * another class under this id therefore fails with ClassCastException rather than with a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llOnePlusOne;

  @NonNull
  public final LinearLayout llOnePlusTwo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RobotoRegularTextView newsItemSubline;

  @NonNull
  public final RobotoRegularTextView newsItemSubline1;

  @NonNull
  public final RobotoRegularTextView newsItemSubline2;

  @NonNull
  public final StyledTextView tv1Plus1;

  @NonNull
  public final StyledTextView tv1Plus2;

  @NonNull
  public final StyledTextView tvMainTitle;

  @NonNull
  public final StyledTextView tvMoreLink;

  @NonNull
  public final StyledTextView tvTitle;

  /**
   * Stores the views without checking them; bind is the path that ensures every argument is
   * non-null.
   */
  public NewItem1Plus2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv1Plus1, @NonNull AppCompatImageView iv1Plus2,
      @NonNull AppCompatImageView ivMain, @NonNull LinearLayout llOnePlusOne,
      @NonNull LinearLayout llOnePlusTwo, @NonNull LinearLayout llTop,
      @NonNull RobotoRegularTextView newsItemSubline,
      @NonNull RobotoRegularTextView newsItemSubline1,
      @NonNull RobotoRegularTextView newsItemSubline2, @NonNull StyledTextView tv1Plus1,
      @NonNull StyledTextView tv1Plus2, @NonNull StyledTextView tvMainTitle,
      @NonNull StyledTextView tvMoreLink, @NonNull StyledTextView tvTitle) {
    this.rootView = rootView;
    this.iv1Plus1 = iv1Plus1;
    this.iv1Plus2 = iv1Plus2;
    this.ivMain = ivMain;
    this.llOnePlusOne = llOnePlusOne;
    this.llOnePlusTwo = llOnePlusTwo;
    this.llTop = llTop;
    this.newsItemSubline = newsItemSubline;
    this.newsItemSubline1 = newsItemSubline1;
    this.newsItemSubline2 = newsItemSubline2;
    this.tv1Plus1 = tv1Plus1;
    this.tv1Plus2 = tv1Plus2;
    this.tvMainTitle = tvMainTitle;
    this.tvMoreLink = tvMoreLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is never attached.
   */
  @NonNull
  public static NewItem1Plus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItem1Plus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching depends only on the attachToParent flag below; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.new_item_1_plus_2, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItem1Plus2Binding bind(@NonNull View rootView) {
    // id is assigned only on failure paths. The compiler accepts its later use because the code
    // after the labeled block is reachable only through a break, and each break is preceded by an
    // assignment.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so views after a missing one are
      // never searched.
      AppCompatImageView iv1Plus1 = ViewBindings.findChildViewById(rootView, R.id.iv_1_plus_1);
      if (iv1Plus1 == null) {
        id = R.id.iv_1_plus_1;
        break missingId;
      }

      AppCompatImageView iv1Plus2 = ViewBindings.findChildViewById(rootView, R.id.iv_1_plus_2);
      if (iv1Plus2 == null) {
        id = R.id.iv_1_plus_2;
        break missingId;
      }

      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, R.id.iv_main);
      if (ivMain == null) {
        id = R.id.iv_main;
        break missingId;
      }

      LinearLayout llOnePlusOne = ViewBindings.findChildViewById(rootView, R.id.ll_one_plus_one);
      if (llOnePlusOne == null) {
        id = R.id.ll_one_plus_one;
        break missingId;
      }

      LinearLayout llOnePlusTwo = ViewBindings.findChildViewById(rootView, R.id.ll_one_plus_two);
      if (llOnePlusTwo == null) {
        id = R.id.ll_one_plus_two;
        break missingId;
      }

      LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
      if (llTop == null) {
        id = R.id.ll_top;
        break missingId;
      }

      RobotoRegularTextView newsItemSubline = ViewBindings.findChildViewById(rootView, R.id.news_item_subline);
      if (newsItemSubline == null) {
        id = R.id.news_item_subline;
        break missingId;
      }

      // Example: if only news_item_subline_1 is absent, the first seven lookups succeed, this
      // eighth one fails, and the six remaining ids are never checked.
      RobotoRegularTextView newsItemSubline1 = ViewBindings.findChildViewById(rootView, R.id.news_item_subline_1);
      if (newsItemSubline1 == null) {
        id = R.id.news_item_subline_1;
        break missingId;
      }

      RobotoRegularTextView newsItemSubline2 = ViewBindings.findChildViewById(rootView, R.id.news_item_subline_2);
      if (newsItemSubline2 == null) {
        id = R.id.news_item_subline_2;
        break missingId;
      }

      StyledTextView tv1Plus1 = ViewBindings.findChildViewById(rootView, R.id.tv_1_plus_1);
      if (tv1Plus1 == null) {
        id = R.id.tv_1_plus_1;
        break missingId;
      }

      StyledTextView tv1Plus2 = ViewBindings.findChildViewById(rootView, R.id.tv_1_plus_2);
      if (tv1Plus2 == null) {
        id = R.id.tv_1_plus_2;
        break missingId;
      }

      StyledTextView tvMainTitle = ViewBindings.findChildViewById(rootView, R.id.tv_main_title);
      if (tvMainTitle == null) {
        id = R.id.tv_main_title;
        break missingId;
      }

      StyledTextView tvMoreLink = ViewBindings.findChildViewById(rootView, R.id.tv_more_link);
      if (tvMoreLink == null) {
        id = R.id.tv_more_link;
        break missingId;
      }

      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast here, after them.
      return new NewItem1Plus2Binding((LinearLayout) rootView, iv1Plus1, iv1Plus2, ivMain,
          llOnePlusOne, llOnePlusTwo, llTop, newsItemSubline, newsItemSubline1, newsItemSubline2,
          tv1Plus1, tv1Plus2, tvMainTitle, tvMoreLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding;
    // getResourceName supplies the full name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
