/*
 * Binds a two-row key/value layout whose LinearLayout root holds a LinearLayout named id_ll_key
 * and two StyledTextViews. Both inflate methods read layout_row_cadidate_personal_d_two_row and
 * call bind. bind looks up id_ll_key, tv_key and tv_value by id, reuses the root itself as
 * idLlParent, and throws, naming the first id it could not find.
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

public final class LayoutRowCadidatePersonalDTwoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLlKey;

  /**
   * idLlParent and rootView refer to the same object once bind has built the binding.
   */
  @NonNull
  public final LinearLayout idLlParent;

  @NonNull
  public final StyledTextView tvKey;

  @NonNull
  public final StyledTextView tvValue;

  public LayoutRowCadidatePersonalDTwoRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLlKey, @NonNull LinearLayout idLlParent,
      @NonNull StyledTextView tvKey, @NonNull StyledTextView tvValue) {
    this.rootView = rootView;
    this.idLlKey = idLlKey;
    this.idLlParent = idLlParent;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowCadidatePersonalDTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowCadidatePersonalDTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_row_cadidate_personal_d_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowCadidatePersonalDTwoRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id_ll_key is checked before the root is cast. A layout that lacks it therefore throws
      // NullPointerException with that name, even when the root is not a LinearLayout.
      id = R.id.id_ll_key;
      LinearLayout idLlKey = ViewBindings.findChildViewById(rootView, id);
      if (idLlKey == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be reported missing; this cast throws
      // ClassCastException if the top element is not a LinearLayout.
      LinearLayout idLlParent = (LinearLayout) rootView;

      // The lookups stop at the first null. For example, a missing tv_value leaves id equal to
      // R.id.tv_value after the first two succeed.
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

      return new LayoutRowCadidatePersonalDTwoRowBinding((LinearLayout) rootView, idLlKey,
          idLlParent, tvKey, tvValue);
    }
    // The resource name of the failing id is placed after the fixed prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
