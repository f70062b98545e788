/*
 * Inflates or wraps the widget_featured resource, a ConstraintLayout root containing four
 * StyledTextView captions, a bottom LinearLayout, a FrameLayout, an AppCompatImageView and an
 * ExoPlayer PlayerView. inflate feeds the new root to bind, which resolves eight children by id,
 * takes mainFeaturedlayout as the root itself and passes everything to the constructor. The first
 * child that cannot be found aborts binding with a NullPointerException naming its resource, so
 * bind never returns a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class WidgetFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyledTextView featuredImgDescription;

  @NonNull
  public final StyledTextView featuredImgTitle;

  @NonNull
  public final StyledTextView featuredSlugTitle;

  @NonNull
  public final StyledTextView featuredTitle;

  @NonNull
  public final LinearLayout headlineBottomLinearlayout;

  /**
   * This is the same object as the root, because bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainFeaturedlayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatImageView newsFeaturedImage;

  /**
   * bind requires a PlayerView with id thumb_video_layout inside the root, or it throws.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  public WidgetFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledTextView featuredImgDescription, @NonNull StyledTextView featuredImgTitle,
      @NonNull StyledTextView featuredSlugTitle, @NonNull StyledTextView featuredTitle,
      @NonNull LinearLayout headlineBottomLinearlayout,
      @NonNull ConstraintLayout mainFeaturedlayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull AppCompatImageView newsFeaturedImage, @NonNull PlayerView thumbVideoLayout) {
    this.rootView = rootView;
    this.featuredImgDescription = featuredImgDescription;
    this.featuredImgTitle = featuredImgTitle;
    this.featuredSlugTitle = featuredSlugTitle;
    this.featuredTitle = featuredTitle;
    this.headlineBottomLinearlayout = headlineBottomLinearlayout;
    this.mainFeaturedlayout = mainFeaturedlayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsFeaturedImage = newsFeaturedImage;
    this.thumbVideoLayout = thumbVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment is a separate addView below. The
    // returned root is therefore the inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.widget_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeaturedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks to the throw below with id holding the id last tried. For example,
    // with the four captions present but headlineBottomLinearlayout absent, the message names
    // headlineBottomLinearlayout and later ids are never checked.
    missingId: {
      id = R.id.featured_img_description;
      StyledTextView featuredImgDescription = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgDescription == null) {
        break missingId;
      }

      id = R.id.featured_img_title;
      StyledTextView featuredImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgTitle == null) {
        break missingId;
      }

      id = R.id.featured_slug_title;
      StyledTextView featuredSlugTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredSlugTitle == null) {
        break missingId;
      }

      id = R.id.featured_title;
      StyledTextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.headlineBottomLinearlayout;
      LinearLayout headlineBottomLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottomLinearlayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainFeaturedlayout = (ConstraintLayout) rootView;

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_featured_image;
      AppCompatImageView newsFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (newsFeaturedImage == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      // The generic lookup casts to the assignment's type at this call, so a view with this id but
      // a different class fails with ClassCastException rather than returning null.
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      return new WidgetFeaturedBinding((ConstraintLayout) rootView, featuredImgDescription,
          featuredImgTitle, featuredSlugTitle, featuredTitle, headlineBottomLinearlayout,
          mainFeaturedlayout, mainFrameLayout, newsFeaturedImage, thumbVideoLayout);
    }
    // getResourceName yields the package:type/entry form of the id, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
