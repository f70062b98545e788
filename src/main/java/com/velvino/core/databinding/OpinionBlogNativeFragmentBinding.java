/*
 * Connects the views of the opinion_blog_native_fragment layout to typed fields: author and
 * heading views, a divider, a loader container with its progress bar, and an included top-ads
 * sub-layout. The inflate overloads build the layout and hand its root to bind. bind looks up
 * every child by id and wraps the included sub-layout in its own binding. The first missing child
 * aborts with an exception naming that id. The finished instance only holds the found references;
 * no state is shared between instances.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.RoundedNetworkImageView;
import com.velvino.core.views.StyledTextView;

public final class OpinionBlogNativeFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it receives to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RelativeLayout authorDetailContainer;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final RoundedNetworkImageView authorImage;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final StyledTextView category;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View navDivider;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final StyledTextView opinionAuthor;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final StyledTextView opinionDesignation;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final StyledTextView opinionTitle;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final FrameLayout taboolaLoaderContainer;

  @SuppressWarnings("NullableProblems")
  @NonNull
  public final ProgressBar taboolaProgressBar;

  /**
   * Holds the binding built from the view found under R.id.top_ads_layout, not that view itself,
   * so the ads sub-layout's children are reached through this object.
   */
  @NonNull
  public final TopAdsLayoutBinding topAdsLayout;

  /**
   * Assigns every reference without checking it. Building through bind is what guarantees that
   * none of them is null.
   */
  public OpinionBlogNativeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorDetailContainer, @NonNull RoundedNetworkImageView authorImage,
      @NonNull StyledTextView category, @NonNull LinearLayout detailContainer,
      @NonNull View navDivider, @NonNull StyledTextView opinionAuthor,
      @NonNull StyledTextView opinionDesignation, @NonNull StyledTextView opinionTitle,
      @NonNull FrameLayout taboolaLoaderContainer, @NonNull ProgressBar taboolaProgressBar,
      @NonNull TopAdsLayoutBinding topAdsLayout) {
    this.rootView = rootView;
    this.authorDetailContainer = authorDetailContainer;
    this.authorImage = authorImage;
    this.category = category;
    this.detailContainer = detailContainer;
    this.navDivider = navDivider;
    this.opinionAuthor = opinionAuthor;
    this.opinionDesignation = opinionDesignation;
    this.opinionTitle = opinionTitle;
    this.taboolaLoaderContainer = taboolaLoaderContainer;
    this.taboolaProgressBar = taboolaProgressBar;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is always deferred to the
    // next step. Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.opinion_blog_native_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, eleven in all. The first one that returns
    // null decides which id is reported, and the ids after it are never checked.
    missingId: {
      id = R.id.author_detail_container;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // that has this id but a different class would fail here with a ClassCastException.
      RelativeLayout authorDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorDetailContainer == null) {
        break missingId;
      }

      id = R.id.author_image;
      RoundedNetworkImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.category;
      StyledTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.nav_divider;
      View navDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDivider == null) {
        break missingId;
      }

      id = R.id.opinion_author;
      StyledTextView opinionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (opinionAuthor == null) {
        break missingId;
      }

      id = R.id.opinion_designation;
      StyledTextView opinionDesignation = ViewBindings.findChildViewById(rootView, id);
      if (opinionDesignation == null) {
        break missingId;
      }

      id = R.id.opinion_title;
      StyledTextView opinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitle == null) {
        break missingId;
      }

      id = R.id.taboola_loader_container;
      FrameLayout taboolaLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (taboolaLoaderContainer == null) {
        break missingId;
      }

      id = R.id.taboola_progress_bar;
      ProgressBar taboolaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taboolaProgressBar == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      View topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }
      // The nested bind checks the children of the included ads layout and can throw its own
      // missing-view exception before this binding is built.
      TopAdsLayoutBinding binding_topAdsLayout = TopAdsLayoutBinding.bind(topAdsLayout);

      // This cast of the root matches the rootView field type, so the layout's top element must be
      // a RelativeLayout.
      return new OpinionBlogNativeFragmentBinding((RelativeLayout) rootView, authorDetailContainer,
          authorImage, category, detailContainer, navDivider, opinionAuthor, opinionDesignation,
          opinionTitle, taboolaLoaderContainer, taboolaProgressBar, binding_topAdsLayout);
    }
    // Example: if opinion_title is absent but the seven views before it were found, id is
    // R.id.opinion_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
