/*
 * Holds direct references to the views of the item_shorts_video_layout row: a card, an image and
 * two styled text views under a RelativeLayout root. inflate builds the layout and passes it to
 * bind. bind looks up each child by ID and either returns a filled instance or throws, naming the
 * first absent view.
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
import com.velvino.core.views.StyledTextView;

public final class ItemShortsVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShortsRoot;

  @NonNull
  public final ImageView ivShorts;

  @NonNull
  public final StyledTextView tvShortsPubDate;

  @NonNull
  public final StyledTextView tvShortsTitle;

  public ItemShortsVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShortsRoot, @NonNull ImageView ivShorts,
      @NonNull StyledTextView tvShortsPubDate, @NonNull StyledTextView tvShortsTitle) {
    this.rootView = rootView;
    this.cvShortsRoot = cvShortsRoot;
    this.ivShorts = ivShorts;
    this.tvShortsPubDate = tvShortsPubDate;
    this.tvShortsTitle = tvShortsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind needs. When
    // asked, it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_shorts_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortsVideoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID that was
    // not found.
    missingId: {
      // The lookup order decides which view is reported when several are absent.
      id = R.id.cv_shorts_root;
      CardView cvShortsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvShortsRoot == null) {
        break missingId;
      }

      id = R.id.iv_shorts;
      ImageView ivShorts = ViewBindings.findChildViewById(rootView, id);
      if (ivShorts == null) {
        break missingId;
      }

      id = R.id.tv_shorts_pub_date;
      StyledTextView tvShortsPubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShortsPubDate == null) {
        break missingId;
      }

      id = R.id.tv_shorts_title;
      StyledTextView tvShortsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemShortsVideoLayoutBinding((RelativeLayout) rootView, cvShortsRoot, ivShorts,
          tvShortsPubDate, tvShortsTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
