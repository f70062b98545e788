/*
 * Binds the row_livetv_quality_dialog layout, holding its list view, its text view and the root
 * linear layout. Both inflate methods end in bind. bind finds the two children by id, treats the
 * root itself as qualityLayoutParent, and throws naming the first missing id when a child is
 * absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class RowLivetvQualityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idLvQuality;

  @NonNull
  public final TextView idTvQuality;

  @NonNull
  public final LinearLayout qualityLayoutParent;

  public RowLivetvQualityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idLvQuality, @NonNull TextView idTvQuality,
      @NonNull LinearLayout qualityLayoutParent) {
    this.rootView = rootView;
    this.idLvQuality = idLvQuality;
    this.idTvQuality = idTvQuality;
    this.qualityLayoutParent = qualityLayoutParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLivetvQualityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLivetvQualityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, and the view is added explicitly below, so the parent
    // only shapes layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_livetv_quality_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLivetvQualityDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The list view is checked before the text view, so if both are missing the message names
    // id_lv_quality.
    missingId: {
      id = R.id.id_lv_quality;
      ListView idLvQuality = ViewBindings.findChildViewById(rootView, id);
      if (idLvQuality == null) {
        break missingId;
      }

      id = R.id.id_tv_quality;
      TextView idTvQuality = ViewBindings.findChildViewById(rootView, id);
      if (idTvQuality == null) {
        break missingId;
      }

      // qualityLayoutParent is the root view, not a child. This cast runs after both lookups, so a
      // missing child is reported before a wrong root type would raise ClassCastException.
      LinearLayout qualityLayoutParent = (LinearLayout) rootView;

      return new RowLivetvQualityDialogBinding((LinearLayout) rootView, idLvQuality, idTvQuality,
          qualityLayoutParent);
    }
    // The id left in place by the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
