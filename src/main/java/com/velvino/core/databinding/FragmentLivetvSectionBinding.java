/*
 * Gives typed access to the live TV section layout, whose root is a CoordinatorLayout holding
 * seventeen required child views. inflate creates the tree, attaches it when asked, and passes it
 * to bind. bind looks up every child by id in a fixed order and builds the binding only if all of
 * them are found. The first absent view stops the lookup and is named in a NullPointerException,
 * so no instance ever holds a null view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentLivetvSectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final LinearLayout bannerAdsLayout;

  /**
   * A ConstraintLayout helper rather than a visible widget; it is still a required id and fails
   * bind when absent.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final AppCompatButton btnShowDesc;

  /**
   * Typed only as View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View fadedView;

  @NonNull
  public final LinearLayout mDetailContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RobotoBoldTextView programTitle;

  @NonNull
  public final RobotoBoldTextView scheduleTitle;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final LinearLayout toolBarLayout;

  @NonNull
  public final ConstraintLayout videoDesLayout;

  @NonNull
  public final HtmlTextview videoDescription;

  @NonNull
  public final RobotoRegularTextView videoPubDuration;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references without checks; bind is the path that guarantees none of them is null.
   */
  public FragmentLivetvSectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerAdContainer, @NonNull LinearLayout bannerAdsLayout,
      @NonNull Barrier barrier1, @NonNull ImageView blockedImage,
      @NonNull AppCompatButton btnShowDesc, @NonNull View fadedView,
      @NonNull LinearLayout mDetailContainer, @NonNull FrameLayout mediaContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RobotoBoldTextView programTitle,
      @NonNull RobotoBoldTextView scheduleTitle, @NonNull TabLayout slidingTab,
      @NonNull LinearLayout toolBarLayout, @NonNull ConstraintLayout videoDesLayout,
      @NonNull HtmlTextview videoDescription, @NonNull RobotoRegularTextView videoPubDuration,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.bannerAdsLayout = bannerAdsLayout;
    this.barrier1 = barrier1;
    this.blockedImage = blockedImage;
    this.btnShowDesc = btnShowDesc;
    this.fadedView = fadedView;
    this.mDetailContainer = mDetailContainer;
    this.mediaContainer = mediaContainer;
    this.nestedScrollView = nestedScrollView;
    this.programTitle = programTitle;
    this.scheduleTitle = scheduleTitle;
    this.slidingTab = slidingTab;
    this.toolBarLayout = toolBarLayout;
    this.videoDesLayout = videoDesLayout;
    this.videoDescription = videoDescription;
    this.videoPubDuration = videoPubDuration;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivetvSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivetvSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_livetv_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivetvSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from bannerAdContainer to viewPager. If several views are
    // absent, the exception names the earliest of them in this list.
    missingId: {
      id = R.id.bannerAdContainer;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.banner_ads_layout;
      LinearLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsLayout == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // findChildViewById is generic, so the Barrier type comes from the assignment; a view of
      // another type under this id fails the implicit cast.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.btnShowDesc;
      AppCompatButton btnShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDesc == null) {
        break missingId;
      }

      id = R.id.fadedView;
      View fadedView = ViewBindings.findChildViewById(rootView, id);
      if (fadedView == null) {
        break missingId;
      }

      id = R.id.mDetailContainer;
      LinearLayout mDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mDetailContainer == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.programTitle;
      RobotoBoldTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      RobotoBoldTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      // The sliding_tab and view_pager ids also appear in the live TV home and home layouts; each
      // lookup searches only this root's own tree.
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.videoDesLayout;
      ConstraintLayout videoDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDesLayout == null) {
        break missingId;
      }

      id = R.id.video_description;
      HtmlTextview videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_pub_duration;
      RobotoRegularTextView videoPubDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoPubDuration == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, throwing ClassCastException otherwise, and the
      // seventeen found views are passed in constructor parameter order.
      return new FragmentLivetvSectionBinding((CoordinatorLayout) rootView, bannerAdContainer,
          bannerAdsLayout, barrier1, blockedImage, btnShowDesc, fadedView, mDetailContainer,
          mediaContainer, nestedScrollView, programTitle, scheduleTitle, slidingTab, toolBarLayout,
          videoDesLayout, videoDescription, videoPubDuration, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
