/*
 * Binds the fast scroller's bubble text view and handle image to a parent view group that receives
 * the fast scroller layout's views directly. inflate adds the layout's views straight into the
 * caller's parent and then looks both views up under that parent, so the parent itself becomes the
 * binding root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import java.util.Objects;

public final class RecyclerViewFastScrollerFastScrollerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; it is not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollerBubble;

  @NonNull
  public final ImageView fastscrollerHandle;

  public RecyclerViewFastScrollerFastScrollerBinding(@NonNull View rootView,
      @NonNull TextView fastscrollerBubble, @NonNull ImageView fastscrollerHandle) {
    this.rootView = rootView;
    this.fastscrollerBubble = fastscrollerBubble;
    this.fastscrollerHandle = fastscrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches the layout's views to parent, and bind then searches
    // parent, so a null parent cannot work; this fails early with the name "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.recycler_view_fast_scroller__fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the missing id; for example, a missing handle leaves id at R.id.fastscroller_handle.
    missingId: {
      id = R.id.fastscroller_bubble;
      TextView fastscrollerBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      ImageView fastscrollerHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      return new RecyclerViewFastScrollerFastScrollerBinding(rootView, fastscrollerBubble,
          fastscrollerHandle);
    }
    // Turns the numeric id into its resource name so the message names the view; the
    // NullPointerException goes to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
