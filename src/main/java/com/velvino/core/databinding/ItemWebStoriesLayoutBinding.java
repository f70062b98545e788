/*
 * Holds typed references to the card, slide indicator, image and two styled text views of the
 * item_web_stories_layout tree. Both inflate overloads end in bind. bind looks up each child id in
 * a fixed order and builds the instance only when all five are found, so the public fields are
 * non-null once it is constructed.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.utils.pagerutils.SlideIndicator;
import com.velvino.core.views.StyledTextView;

public final class ItemWebStoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvWebsRoot;

  @NonNull
  public final SlideIndicator indicatorWebs;

  @NonNull
  public final ImageView ivWebs;

  @NonNull
  public final StyledTextView tvWebsPubDate;

  @NonNull
  public final StyledTextView tvWebsTitle;

  public ItemWebStoriesLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvWebsRoot,
      @NonNull SlideIndicator indicatorWebs, @NonNull ImageView ivWebs,
      @NonNull StyledTextView tvWebsPubDate, @NonNull StyledTextView tvWebsTitle) {
    this.rootView = rootView;
    this.cvWebsRoot = cvWebsRoot;
    this.indicatorWebs = indicatorWebs;
    this.ivWebs = ivWebs;
    this.tvWebsPubDate = tvWebsPubDate;
    this.tvWebsTitle = tvWebsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_web_stories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the failing id. For
    // example, if cv_webs_root is found but indicator_webs is not, id ends as R.id.indicator_webs
    // and the message names it.
    missingId: {
      id = R.id.cv_webs_root;
      CardView cvWebsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvWebsRoot == null) {
        break missingId;
      }

      id = R.id.indicator_webs;
      SlideIndicator indicatorWebs = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWebs == null) {
        break missingId;
      }

      id = R.id.iv_webs;
      ImageView ivWebs = ViewBindings.findChildViewById(rootView, id);
      if (ivWebs == null) {
        break missingId;
      }

      id = R.id.tv_webs_pub_date;
      StyledTextView tvWebsPubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsPubDate == null) {
        break missingId;
      }

      id = R.id.tv_webs_title;
      StyledTextView tvWebsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ItemWebStoriesLayoutBinding((RelativeLayout) rootView, cvWebsRoot, indicatorWebs,
          ivWebs, tvWebsPubDate, tvWebsTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
