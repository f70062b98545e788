/*
 * Wraps the item_footaball_team_standings row layout, whose root is a LinearLayout, and keeps
 * typed references to a NetworkImageView and eight RobotoRegularTextView children. inflate creates
 * the view tree and hands it to bind. bind resolves the children one at a time in a fixed order
 * and builds the holder only when all nine exist. A missing child turns into an exception that
 * names its resource, so callers can use every public field without null checks.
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

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemFootaballTeamStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView ivIcon;

  @NonNull
  public final RobotoRegularTextView tvDrawValue;

  @NonNull
  public final RobotoRegularTextView tvGaValue;

  @NonNull
  public final RobotoRegularTextView tvGfValue;

  @NonNull
  public final RobotoRegularTextView tvLValue;

  @NonNull
  public final RobotoRegularTextView tvPlayedValue;

  @NonNull
  public final RobotoRegularTextView tvPtsValue;

  @NonNull
  public final RobotoRegularTextView tvTeamName;

  @NonNull
  public final RobotoRegularTextView tvWinValue;

  /**
   * Stores the views as given, with no lookup or checks. bind is the path that proves each one
   * exists, so direct callers must supply non-null views from the same hierarchy themselves.
   */
  public ItemFootaballTeamStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView ivIcon, @NonNull RobotoRegularTextView tvDrawValue,
      @NonNull RobotoRegularTextView tvGaValue, @NonNull RobotoRegularTextView tvGfValue,
      @NonNull RobotoRegularTextView tvLValue, @NonNull RobotoRegularTextView tvPlayedValue,
      @NonNull RobotoRegularTextView tvPtsValue, @NonNull RobotoRegularTextView tvTeamName,
      @NonNull RobotoRegularTextView tvWinValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDrawValue = tvDrawValue;
    this.tvGaValue = tvGaValue;
    this.tvGfValue = tvGfValue;
    this.tvLValue = tvLValue;
    this.tvPlayedValue = tvPlayedValue;
    this.tvPtsValue = tvPtsValue;
    this.tvTeamName = tvTeamName;
    this.tvWinValue = tvWinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootaballTeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and no attachment, leaving the
    // caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootaballTeamStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params come from the root's layout attributes. The
    // third argument stays false, and adding to parent is left to the explicit addView. Passing
    // attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.item_footaball_team_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootaballTeamStandingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The lookups run in the order listed, and the first null ends the block. Only that view is
    // reported, even if later ones are absent too. For example, if iv_icon is found but
    // tv_draw_value is missing, id is left as R.id.tv_draw_value and no further lookups run.
    missingId: {
      id = R.id.iv_icon;
      NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_draw_value;
      RobotoRegularTextView tvDrawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawValue == null) {
        break missingId;
      }

      id = R.id.tv_ga_value;
      RobotoRegularTextView tvGaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGaValue == null) {
        break missingId;
      }

      id = R.id.tv_gf_value;
      RobotoRegularTextView tvGfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGfValue == null) {
        break missingId;
      }

      id = R.id.tv_l_value;
      RobotoRegularTextView tvLValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLValue == null) {
        break missingId;
      }

      id = R.id.tv_played_value;
      RobotoRegularTextView tvPlayedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedValue == null) {
        break missingId;
      }

      id = R.id.tv_pts_value;
      RobotoRegularTextView tvPtsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPtsValue == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      RobotoRegularTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_win_value;
      RobotoRegularTextView tvWinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinValue == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemFootaballTeamStandingsBinding((LinearLayout) rootView, ivIcon, tvDrawValue,
          tvGaValue, tvGfValue, tvLValue, tvPlayedValue, tvPtsValue, tvTeamName, tvWinValue);
    }
    // getResourceName converts the numeric id left by the failed lookup into its full resource
    // name, so the exception message shows a readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
