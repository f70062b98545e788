/*
 * Wraps the fragment_news_beeps_detail layout, a RelativeLayout root with headline and story text
 * views, a thumbnail, a close icon, containers and two side views, in a binding with final, typed
 * references to them. inflate builds the tree and passes it to bind. bind checks nine children by
 * id in a fixed order and throws NullPointerException naming the first one absent, so an instance
 * exists only when all of them were found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class FragmentNewsBeepsDetailBinding implements ViewBinding {
  /**
   * Same object as cvNewsContainer, because bind fills both from rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvNewsContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * A plain ImageView, while ivStoryThumb is an AppCompatImageView. The typed locals in bind must
   * match these classes, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStoryThumb;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final RelativeLayout storyDetailContainer;

  @NonNull
  public final RobotoBoldTextView tvHeadline;

  @NonNull
  public final RobotoBoldTextView tvStoryDetail;

  /**
   * Typed as plain View, so any view class carrying the viewLeft or viewRight id is accepted.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  public FragmentNewsBeepsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvNewsContainer, @NonNull LinearLayout descriptionContainer,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivStoryThumb,
      @NonNull LinearLayout newsContainer, @NonNull RelativeLayout storyDetailContainer,
      @NonNull RobotoBoldTextView tvHeadline, @NonNull RobotoBoldTextView tvStoryDetail,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.cvNewsContainer = cvNewsContainer;
    this.descriptionContainer = descriptionContainer;
    this.ivClose = ivClose;
    this.ivStoryThumb = ivStoryThumb;
    this.newsContainer = newsContainer;
    this.storyDetailContainer = storyDetailContainer;
    this.tvHeadline = tvHeadline;
    this.tvStoryDetail = tvStoryDetail;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The caller's flag decides attachment below, and parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_news_beeps_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first missing child.
    // The order runs from description_container through iv_close, iv_story_thumb, news_container,
    // storyDetailContainer, tvHeadline and tvStoryDetail to viewLeft and viewRight.
    missingId: {
      // The root is taken by cast before any child is checked. If it is not a RelativeLayout,
      // ClassCastException is thrown even when children are also missing.
      RelativeLayout cvNewsContainer = (RelativeLayout) rootView;

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_story_thumb;
      AppCompatImageView ivStoryThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryThumb == null) {
        break missingId;
      }

      id = R.id.news_container;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.storyDetailContainer;
      RelativeLayout storyDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyDetailContainer == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      RobotoBoldTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvStoryDetail;
      RobotoBoldTextView tvStoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDetail == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new FragmentNewsBeepsDetailBinding((RelativeLayout) rootView, cvNewsContainer,
          descriptionContainer, ivClose, ivStoryThumb, newsContainer, storyDetailContainer,
          tvHeadline, tvStoryDetail, viewLeft, viewRight);
    }
    // The numeric id is turned into its resource name so the exception says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
