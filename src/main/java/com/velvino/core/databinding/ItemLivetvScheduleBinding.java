/*
 * Binds the item_livetv_schedule resource to typed references for its six child views under a
 * LinearLayout root. The inflate overloads create the hierarchy and pass it to bind, which
 * resolves each child by id in a fixed order. It returns the binding only when all six are present
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;

public final class ItemLivetvScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView showImage;

  /**
   * Typed as a plain View, so the layout may use any widget class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View showImageTopLayer;

  @NonNull
  public final ImageButton showIndicator;

  @NonNull
  public final TextView showName;

  @NonNull
  public final ImageView showNowPlaying;

  @NonNull
  public final TextView showTime;

  public ItemLivetvScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView showImage, @NonNull View showImageTopLayer,
      @NonNull ImageButton showIndicator, @NonNull TextView showName,
      @NonNull ImageView showNowPlaying, @NonNull TextView showTime) {
    this.rootView = rootView;
    this.showImage = showImage;
    this.showImageTopLayer = showImageTopLayer;
    this.showIndicator = showIndicator;
    this.showName = showName;
    this.showNowPlaying = showNowPlaying;
    this.showTime = showTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivetvScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivetvScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so parent only supplies layout params.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_livetv_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivetvScheduleBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so that, after a failed one, it names the absent view for
    // the error message.
    int id;
    // A null result breaks out of this block and skips the return, so code after the block runs
    // only when some child is missing.
    missingId: {
      id = R.id.show_image;
      NetworkImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.show_image_top_layer;
      View showImageTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (showImageTopLayer == null) {
        break missingId;
      }

      id = R.id.show_indicator;
      ImageButton showIndicator = ViewBindings.findChildViewById(rootView, id);
      if (showIndicator == null) {
        break missingId;
      }

      id = R.id.show_name;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.show_now_playing;
      ImageView showNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (showNowPlaying == null) {
        break missingId;
      }

      id = R.id.show_time;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root passed to bind to be
      // a LinearLayout.
      return new ItemLivetvScheduleBinding((LinearLayout) rootView, showImage, showImageTopLayer,
          showIndicator, showName, showNowPlaying, showTime);
    }
    // Example: with show_name missing, id is R.id.show_name here, and the message ends with its
    // resource name of the form package:id/show_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
