/*
 * Holds typed references to the views of the big_img_layout resource, so callers can reach them
 * without repeated id lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind finds each required child by id in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. When every child is found, it builds the binding. The
 * references are final and set once in the constructor, so each instance stays tied to one
 * inflated view tree.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class BigImgLayoutBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the inflated root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bigPhotoLayout;

  @NonNull
  public final StyledTextView headlineBottom;

  @NonNull
  public final LinearLayout headlineBottomLinearlayout;

  @NonNull
  public final View headlineGap;

  @NonNull
  public final StyledTextView headlineTop;

  @NonNull
  public final LinearLayout headlineTopLinearlayout;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking it up by id. No missing-view check therefore covers this field.
   */
  @NonNull
  public final LinearLayout mainBigimagelayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final StyledTextView newsBigimageBottomText;

  @NonNull
  public final RelativeLayout newsBigimageCardLayout;

  @NonNull
  public final AppCompatImageView newsBigimageImage;

  @NonNull
  public final StyledTextView newsBigimageTopText;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Stores each reference without checking it; going through bind or inflate is what guarantees
   * that every view was actually found.
   */
  public BigImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bigPhotoLayout,
      @NonNull StyledTextView headlineBottom, @NonNull LinearLayout headlineBottomLinearlayout,
      @NonNull View headlineGap, @NonNull StyledTextView headlineTop,
      @NonNull LinearLayout headlineTopLinearlayout, @NonNull LinearLayout mainBigimagelayout,
      @NonNull FrameLayout mainFrameLayout, @NonNull StyledTextView newsBigimageBottomText,
      @NonNull RelativeLayout newsBigimageCardLayout, @NonNull AppCompatImageView newsBigimageImage,
      @NonNull StyledTextView newsBigimageTopText, @NonNull PlayerView thumbVideoLayout,
      @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.bigPhotoLayout = bigPhotoLayout;
    this.headlineBottom = headlineBottom;
    this.headlineBottomLinearlayout = headlineBottomLinearlayout;
    this.headlineGap = headlineGap;
    this.headlineTop = headlineTop;
    this.headlineTopLinearlayout = headlineTopLinearlayout;
    this.mainBigimagelayout = mainBigimagelayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsBigimageBottomText = newsBigimageBottomText;
    this.newsBigimageCardLayout = newsBigimageCardLayout;
    this.newsBigimageImage = newsBigimageImage;
    this.newsBigimageTopText = newsBigimageTopText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, even when the caller asks to attach,
   * so the parent only supplies layout parameters. The explicit addView below does the attaching,
   * so a true flag needs a non-null parent.
   */
  @NonNull
  public static BigImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order. A tree missing both headline_bottom and headline_top
   * reports headline_bottom, because it is checked first.
   */
  @NonNull
  public static BigImgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id
    // holding exactly the id that was not found.
    missingId: {
      id = R.id.bigPhoto_layout;
      // findChildViewById searches the views beneath rootView and yields null when no view carries
      // the id.
      LinearLayout bigPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoLayout == null) {
        break missingId;
      }

      id = R.id.headline_bottom;
      StyledTextView headlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottom == null) {
        break missingId;
      }

      id = R.id.headlineBottomLinearlayout;
      LinearLayout headlineBottomLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottomLinearlayout == null) {
        break missingId;
      }

      id = R.id.headline_gap;
      View headlineGap = ViewBindings.findChildViewById(rootView, id);
      if (headlineGap == null) {
        break missingId;
      }

      id = R.id.headline_top;
      StyledTextView headlineTop = ViewBindings.findChildViewById(rootView, id);
      if (headlineTop == null) {
        break missingId;
      }

      id = R.id.headlineTopLinearlayout;
      LinearLayout headlineTopLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineTopLinearlayout == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as mainBigimagelayout. The cast throws
      // ClassCastException if the layout's root is some other type.
      LinearLayout mainBigimagelayout = (LinearLayout) rootView;

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_bigimage_bottom_text;
      StyledTextView newsBigimageBottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageBottomText == null) {
        break missingId;
      }

      id = R.id.news_bigimage_CardLayout;
      RelativeLayout newsBigimageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageCardLayout == null) {
        break missingId;
      }

      id = R.id.news_bigimage_image;
      AppCompatImageView newsBigimageImage = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageImage == null) {
        break missingId;
      }

      id = R.id.news_bigimage_top_text;
      StyledTextView newsBigimageTopText = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageTopText == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Reached only when all thirteen id lookups returned a view.
      return new BigImgLayoutBinding((LinearLayout) rootView, bigPhotoLayout, headlineBottom,
          headlineBottomLinearlayout, headlineGap, headlineTop, headlineTopLinearlayout,
          mainBigimagelayout, mainFrameLayout, newsBigimageBottomText, newsBigimageCardLayout,
          newsBigimageImage, newsBigimageTopText, thumbVideoLayout, widgetTypeIndicator);
    }
    // getResourceName turns the integer id into its full resource name, in package:id/entry form,
    // so the exception message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
