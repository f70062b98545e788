/*
 * Binds the row_trending_more layout, whose card-view root holds a single relative layout,
 * moreCardHolder. Both inflate methods forward to bind. bind finds that one child and throws
 * naming its id if it is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class RowTrendingMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout moreCardHolder;

  public RowTrendingMoreBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout moreCardHolder) {
    this.rootView = rootView;
    this.moreCardHolder = moreCardHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrendingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrendingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_trending_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrendingMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    // With a single lookup, a break always reports more_card_holder.
    missingId: {
      id = R.id.more_card_holder;
      RelativeLayout moreCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (moreCardHolder == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a CardView throws
      // ClassCastException at this point.
      return new RowTrendingMoreBinding((CardView) rootView, moreCardHolder);
    }
    // The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
