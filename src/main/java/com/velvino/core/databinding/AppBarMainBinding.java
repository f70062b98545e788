/*
 * Binds the app_bar_main layout: the CoordinatorLayout root, the app bar, toolbar, loaders,
 * containers and a nested ratings binding, each as a typed final field. The inflate overloads
 * create the tree from the layout and delegate to bind. bind resolves each child by ID in a fixed
 * order and stops at the first one missing. That view's resource name goes into a
 * NullPointerException, so a layout change that drops or renames an ID fails at bind time rather
 * than later at use. The binding is built once per inflated tree and holds references to its views
 * for as long as it is kept.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.velvino.core.R;
import com.velvino.core.cube.AutoScrollViewpager;
import com.velvino.core.electionNative.electionresult.custom.ResultsPieChart;
import com.velvino.core.views.VideoEnabledWebview;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VideoEnabledWebview bookContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout breakingSseContainer;

  @NonNull
  public final ProgressBar circularLoader;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, exposed publicly under this name; getRoot and this field always
   * return the identical CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final FrameLayout cubeContainer;

  @NonNull
  public final ResultsPieChart customPieChart;

  @NonNull
  public final FrameLayout flDragDismissContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AutoScrollViewpager idContainer;

  @NonNull
  public final LinearLayout llNativeWidgets;

  @NonNull
  public final MediaRouteButton mediaRoute;

  /**
   * Nested binding for an included layout, not a view; its children are reached through
   * ratingContainer's own fields.
   */
  @NonNull
  public final RatingsLayoutBinding ratingContainer;

  @NonNull
  public final AppCompatImageView stikcyImageView;

  @NonNull
  public final Toolbar toolbar;

  public AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull AppBarLayout appBarLayout, @NonNull VideoEnabledWebview bookContainer,
      @NonNull LinearLayout bottomContainer, @NonNull AHBottomNavigation bottomNavigation,
      @NonNull FrameLayout breakingSseContainer, @NonNull ProgressBar circularLoader,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorMain,
      @NonNull FrameLayout cubeContainer, @NonNull ResultsPieChart customPieChart,
      @NonNull FrameLayout flDragDismissContainer, @NonNull FrameLayout frameLayout,
      @NonNull AutoScrollViewpager idContainer, @NonNull LinearLayout llNativeWidgets,
      @NonNull MediaRouteButton mediaRoute, @NonNull RatingsLayoutBinding ratingContainer,
      @NonNull AppCompatImageView stikcyImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBarLayout = appBarLayout;
    this.bookContainer = bookContainer;
    this.bottomContainer = bottomContainer;
    this.bottomNavigation = bottomNavigation;
    this.breakingSseContainer = breakingSseContainer;
    this.circularLoader = circularLoader;
    this.container = container;
    this.coordinatorMain = coordinatorMain;
    this.cubeContainer = cubeContainer;
    this.customPieChart = customPieChart;
    this.flDragDismissContainer = flDragDismissContainer;
    this.frameLayout = frameLayout;
    this.idContainer = idContainer;
    this.llNativeWidgets = llNativeWidgets;
    this.mediaRoute = mediaRoute;
    this.ratingContainer = ratingContainer;
    this.stikcyImageView = stikcyImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater so the returned view is always the layout
    // root, which bind requires. Attachment is done by hand below. Calling with attachToParent
    // true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block knows which view was
    // absent.
    int id;
    // Lookups run in field order, so when several IDs are missing the exception reports only the
    // first in this sequence. For example, if both container and toolbar were absent, the message
    // names container.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches only the root's descendants, never the root itself, so each
      // required view must sit inside the root.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.book_container;
      VideoEnabledWebview bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.breaking_sse_container;
      FrameLayout breakingSseContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakingSseContainer == null) {
        break missingId;
      }

      id = R.id.circular_loader;
      ProgressBar circularLoader = ViewBindings.findChildViewById(rootView, id);
      if (circularLoader == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from rootView directly instead of looked up: the root is not among the descendants
      // findChildViewById searches, so a lookup by its ID would not find it. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinatorMain = (CoordinatorLayout) rootView;

      id = R.id.cube_container;
      FrameLayout cubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cubeContainer == null) {
        break missingId;
      }

      id = R.id.custom_pie_chart;
      ResultsPieChart customPieChart = ViewBindings.findChildViewById(rootView, id);
      if (customPieChart == null) {
        break missingId;
      }

      id = R.id.fl_drag_dismiss_container;
      FrameLayout flDragDismissContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDragDismissContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.id_container;
      AutoScrollViewpager idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.ll_native_widgets;
      LinearLayout llNativeWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llNativeWidgets == null) {
        break missingId;
      }

      id = R.id.media_route;
      MediaRouteButton mediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoute == null) {
        break missingId;
      }

      id = R.id.rating_container;
      // Retrieved as a plain View since it is an included layout. Only its presence is checked
      // here, and RatingsLayoutBinding.bind then validates its inner views.
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, bypassing this
      // method's own missing-ID message.
      RatingsLayoutBinding binding_ratingContainer = RatingsLayoutBinding.bind(ratingContainer);

      id = R.id.stikcy_image_view;
      AppCompatImageView stikcyImageView = ViewBindings.findChildViewById(rootView, id);
      if (stikcyImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so every constructor argument is
      // non-null.
      return new AppBarMainBinding((CoordinatorLayout) rootView, adContainer, appBarLayout,
          bookContainer, bottomContainer, bottomNavigation, breakingSseContainer, circularLoader,
          container, coordinatorMain, cubeContainer, customPieChart, flDragDismissContainer,
          frameLayout, idContainer, llNativeWidgets, mediaRoute, binding_ratingContainer,
          stikcyImageView, toolbar);
    }
    // Converts the failing numeric ID to a readable package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. Callers that catch it can
    // tell which ID from the message suffix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
