/*
 * Binds a key/value row whose LinearLayout root holds a LinearLayout named ll_top and two
 * StyledTextViews. Both inflate methods read layout_row_cadidate_personal_d and pass the tree to
 * bind. bind reuses the root for idLlParent and looks up the other three children by id, throwing
 * on the first that is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutRowCadidatePersonalDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * idLlParent and rootView refer to the same object once bind has built the binding.
   */
  @NonNull
  public final LinearLayout idLlParent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final StyledTextView tvKey;

  @NonNull
  public final StyledTextView tvValue;

  public LayoutRowCadidatePersonalDBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLlParent, @NonNull LinearLayout llTop,
      @NonNull StyledTextView tvKey, @NonNull StyledTextView tvValue) {
    this.rootView = rootView;
    this.idLlParent = idLlParent;
    this.llTop = llTop;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowCadidatePersonalDBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowCadidatePersonalDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done only by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_cadidate_personal_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowCadidatePersonalDBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // idLlParent is taken straight from the root instead of through a lookup, so it can never be
      // the reported missing view. A root that is not a LinearLayout throws ClassCastException
      // here, before any lookup runs.
      LinearLayout idLlParent = (LinearLayout) rootView;

      // The three lookups run ll_top, tv_key, tv_value and stop at the first null. For example, a
      // missing tv_key leaves id equal to R.id.tv_key.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_key;
      StyledTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      StyledTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutRowCadidatePersonalDBinding((LinearLayout) rootView, idLlParent, llTop,
          tvKey, tvValue);
    }
    // The id left by the failed lookup is turned into its resource name and carried in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
