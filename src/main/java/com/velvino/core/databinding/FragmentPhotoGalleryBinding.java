/*
 * Gives typed access to fifteen views of fragment_photo_gallery under a NestedScrollView root.
 * Callers get an instance from inflate, which builds the tree and delegates to bind, or they call
 * bind on a tree they already have. bind fetches the children in a fixed order: barriers, content
 * and caption layouts, photo text and image views, tabs, ads container, then the pager. It stops
 * at the first child that is absent and throws with that child's resource name. The root has no
 * public field; only getRoot returns it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentPhotoGalleryBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; bind casts the passed view to this type only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barriers are required like any other child, so a layout lacking barrier1 or barrier2 cannot be
   * bound.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView exploreGallery;

  @NonNull
  public final ConstraintLayout galleryCaptionContainer;

  /**
   * photoCount, photoDesc, photoSource and photoTitle are app view types, so the layout must
   * declare these classes or a subclass, otherwise the assignment from findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final RobotoRegularTextView photoCount;

  @NonNull
  public final HtmlTextview photoDesc;

  @NonNull
  public final ImageView photoImgView;

  @NonNull
  public final TextView photoMainTitle;

  @NonNull
  public final HtmlTextview photoSource;

  @NonNull
  public final HtmlTextview photoTitle;

  /**
   * slidingTab is the TabLayout; the field named tabLayout below holds a FrameLayout.
   */
  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the references without checking them; only holders built by bind are sure to have every
   * field non-null.
   */
  public FragmentPhotoGalleryBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView exploreGallery,
      @NonNull ConstraintLayout galleryCaptionContainer,
      @NonNull RobotoRegularTextView photoCount, @NonNull HtmlTextview photoDesc,
      @NonNull ImageView photoImgView, @NonNull TextView photoMainTitle,
      @NonNull HtmlTextview photoSource, @NonNull HtmlTextview photoTitle,
      @NonNull TabLayout slidingTab, @NonNull FrameLayout tabLayout,
      @NonNull LinearLayout topAdsLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.contentLayout = contentLayout;
    this.exploreGallery = exploreGallery;
    this.galleryCaptionContainer = galleryCaptionContainer;
    this.photoCount = photoCount;
    this.photoDesc = photoDesc;
    this.photoImgView = photoImgView;
    this.photoMainTitle = photoMainTitle;
    this.photoSource = photoSource;
    this.photoTitle = photoTitle;
    this.slidingTab = slidingTab;
    this.tabLayout = tabLayout;
    this.topAdsLayout = topAdsLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both barrier2 and
      // viewpager missing, the message names barrier2.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exploreGallery;
      TextView exploreGallery = ViewBindings.findChildViewById(rootView, id);
      if (exploreGallery == null) {
        break missingId;
      }

      id = R.id.gallery_caption_container;
      ConstraintLayout galleryCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryCaptionContainer == null) {
        break missingId;
      }

      id = R.id.photo_count;
      RobotoRegularTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photoDesc;
      HtmlTextview photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_img_view;
      ImageView photoImgView = ViewBindings.findChildViewById(rootView, id);
      if (photoImgView == null) {
        break missingId;
      }

      id = R.id.photo_main_title;
      TextView photoMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoMainTitle == null) {
        break missingId;
      }

      id = R.id.photo_source;
      HtmlTextview photoSource = ViewBindings.findChildViewById(rootView, id);
      if (photoSource == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      HtmlTextview photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only here, after all fifteen lookups, so a wrong root type appears
      // as ClassCastException only when every child was found.
      return new FragmentPhotoGalleryBinding((NestedScrollView) rootView, barrier1, barrier2,
          contentLayout, exploreGallery, galleryCaptionContainer, photoCount, photoDesc,
          photoImgView, photoMainTitle, photoSource, photoTitle, slidingTab, tabLayout,
          topAdsLayout, viewpager);
    }
    // id holds its last assignment before the break; for a tree lacking photo_source, id is
    // R.id.photo_source and getResourceName returns its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
