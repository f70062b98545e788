/*
 * Binds a settings row with a RelativeLayout root to a SwitchCompat and two StyledTextViews. Both
 * inflate methods read layout_refresh_settings_item and pass the result to bind. bind resolves the
 * three children by id and either returns a full binding or throws, naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutRefreshSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named checkbox but holds a SwitchCompat, and bind looks it up under
   * R.id.checkbox.
   */
  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final StyledTextView refreshTitle;

  @NonNull
  public final StyledTextView subTitle;

  public LayoutRefreshSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull StyledTextView refreshTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.refreshTitle = refreshTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_refresh_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go checkbox, refresh_title, sub_title. Example: if only sub_title is absent, the
    // first two succeed, id ends as R.id.sub_title, and control jumps past the return to the
    // throw.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      StyledTextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose top element is another type throws
      // ClassCastException.
      return new LayoutRefreshSettingsItemBinding((RelativeLayout) rootView, checkbox, refreshTitle,
          subTitle);
    }
    // The numeric id is turned into its resource name so the exception names the view, for example
    // a name ending in id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
