/*
 * Wraps the photo detail native ad layout, whose root is a NativeAdView, in a binding with one
 * final field per required view. The inflate overloads create the hierarchy and pass it to bind,
 * and bind can also wrap a hierarchy the caller already has. bind checks each id in a fixed
 * sequence and calls the constructor only when every child has been found. On the first absent
 * child it stops and throws a NullPointerException carrying that view's resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;

public final class PhotoDetailNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final LinearLayout adHeader;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final ImageView adThumbImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout adsImageLayout;

  @NonNull
  public final RelativeLayout photoDetailItemAd;

  @NonNull
  public final NativeAdView photoDetailNativeAdContent;

  @NonNull
  public final TextView photoNumber;

  public PhotoDetailNativeAdLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adDescription, @NonNull LinearLayout adHeader, @NonNull TextView adTag,
      @NonNull ImageView adThumbImage, @NonNull TextView adTitle,
      @NonNull RelativeLayout adsImageLayout, @NonNull RelativeLayout photoDetailItemAd,
      @NonNull NativeAdView photoDetailNativeAdContent, @NonNull TextView photoNumber) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adHeader = adHeader;
    this.adTag = adTag;
    this.adThumbImage = adThumbImage;
    this.adTitle = adTitle;
    this.adsImageLayout = adsImageLayout;
    this.photoDetailItemAd = photoDetailItemAd;
    this.photoDetailNativeAdContent = photoDetailNativeAdContent;
    this.photoNumber = photoNumber;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing the returned root into a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, when given, only shapes layout
    // params, and addView performs the attachment, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_detail_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup and read only after a break, so it always
    // holds the id of the child that was missing. For example, if ad_tag is absent, the block
    // exits with id set to ad_tag's id, and the thumbnail, title and later lookups are skipped.
    missingId: {
      id = R.id.adDescription;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_header;
      LinearLayout adHeader = ViewBindings.findChildViewById(rootView, id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adThumbImage;
      ImageView adThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (adThumbImage == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.ads_image_layout;
      RelativeLayout adsImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsImageLayout == null) {
        break missingId;
      }

      id = R.id.photo_detail_item_ad;
      RelativeLayout photoDetailItemAd = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailItemAd == null) {
        break missingId;
      }

      // This field is the root cast to NativeAdView, not a looked-up child. It and getRoot
      // therefore refer to the same object, and this step cannot trigger the missing-view
      // exception.
      NativeAdView photoDetailNativeAdContent = (NativeAdView) rootView;

      id = R.id.photoNumber;
      TextView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as photoDetailNativeAdContent,
      // matching the earlier cast.
      return new PhotoDetailNativeAdLayoutBinding((NativeAdView) rootView, adDescription, adHeader,
          adTag, adThumbImage, adTitle, adsImageLayout, photoDetailItemAd, photoDetailNativeAdContent,
          photoNumber);
    }
    // Turns the recorded numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
