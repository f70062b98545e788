/*
 * Binds the photo fragment detail layout, whose root is a NestedScrollView, to eight final fields
 * for child views. The inflate overloads create the hierarchy and pass it to bind, and bind can
 * also wrap one the caller already owns. bind resolves the children one at a time by id and builds
 * the instance only after all of them are found. The first child that is not found ends the
 * process with a NullPointerException naming its resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class PhotoFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout idListContainer;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout nextGallery;

  @NonNull
  public final StyledTextView nextGalleryTxt;

  @NonNull
  public final StyledTextView photoCount;

  @NonNull
  public final LinearLayout photoCountNextgallery;

  @NonNull
  public final TextView photoMainTitle;

  @NonNull
  public final RecyclerView photoRecyclerView;

  public PhotoFragmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout idListContainer, @NonNull View lineView,
      @NonNull RelativeLayout nextGallery, @NonNull StyledTextView nextGalleryTxt,
      @NonNull StyledTextView photoCount, @NonNull LinearLayout photoCountNextgallery,
      @NonNull TextView photoMainTitle, @NonNull RecyclerView photoRecyclerView) {
    this.rootView = rootView;
    this.idListContainer = idListContainer;
    this.lineView = lineView;
    this.nextGallery = nextGallery;
    this.nextGalleryTxt = nextGalleryTxt;
    this.photoCount = photoCount;
    this.photoCountNextgallery = photoCountNextgallery;
    this.photoMainTitle = photoMainTitle;
    this.photoRecyclerView = photoRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it does not attach. Attaching happens only through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set just before each lookup, so a break leaves it on the first failing
    // id. If next_gallery is missing, id holds that value, the five later lookups never run, and
    // the message names next_gallery.
    missingId: {
      id = R.id.id_list_container;
      RelativeLayout idListContainer = ViewBindings.findChildViewById(rootView, id);
      if (idListContainer == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Declared as a plain View, so any view with this id satisfies the lookup regardless of its
      // concrete type.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_gallery;
      RelativeLayout nextGallery = ViewBindings.findChildViewById(rootView, id);
      if (nextGallery == null) {
        break missingId;
      }

      id = R.id.next_gallery_txt;
      StyledTextView nextGalleryTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextGalleryTxt == null) {
        break missingId;
      }

      id = R.id.photo_count;
      StyledTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photo_count_nextgallery;
      LinearLayout photoCountNextgallery = ViewBindings.findChildViewById(rootView, id);
      if (photoCountNextgallery == null) {
        break missingId;
      }

      id = R.id.photo_main_title;
      TextView photoMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoMainTitle == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      // This is the last required child; construction is reached only when all eight lookups have
      // returned non-null views.
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      // Unlike the layouts whose root doubles as a field, this root is cast only here, after every
      // lookup succeeds. A root of another type therefore shows up as a ClassCastException only
      // when all children exist.
      return new PhotoFragmentDetailBinding((NestedScrollView) rootView, idListContainer, lineView,
          nextGallery, nextGalleryTxt, photoCount, photoCountNextgallery, photoMainTitle,
          photoRecyclerView);
    }
    // Resolves the recorded id into its resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
