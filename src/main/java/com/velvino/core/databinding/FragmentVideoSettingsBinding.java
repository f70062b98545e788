/*
 * Holds direct references to the eight views of the video settings layout, so callers can reach
 * them without looking them up again. inflate builds the layout and passes its root to bind, and
 * callers can also call bind on a root they already have. bind checks each required child id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so a binding
 * it returns never holds a null view. getRoot returns the root ConstraintLayout for the caller to
 * attach or display.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentVideoSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final RobotoRegularTextView headerText;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imagePip;

  @NonNull
  public final ConstraintLayout pipLayout;

  @NonNull
  public final RobotoRegularTextView txtAudio;

  @NonNull
  public final RobotoRegularTextView txtPip;

  @NonNull
  public final RobotoRegularTextView txtUpgrade;

  /**
   * The constructor checks nothing itself; only bind guarantees that every argument is a real,
   * non-null view from the same layout.
   */
  public FragmentVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull RobotoRegularTextView headerText,
      @NonNull ImageView imageAudio, @NonNull ImageView imagePip,
      @NonNull ConstraintLayout pipLayout, @NonNull RobotoRegularTextView txtAudio,
      @NonNull RobotoRegularTextView txtPip, @NonNull RobotoRegularTextView txtUpgrade) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.headerText = headerText;
    this.imageAudio = imageAudio;
    this.imagePip = imagePip;
    this.pipLayout = pipLayout;
    this.txtAudio = txtAudio;
    this.txtPip = txtPip;
    this.txtUpgrade = txtUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it; attachToRoot is always false
    // so the inflated root, not the parent, is returned. Attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSettingsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so it always holds the id of the most recent lookup; when a
    // break fires it names exactly the view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the throw
    // below; only a pass where all eight lookups succeed returns a binding.
    missingId: {
      id = R.id.audioLayout;
      // findChildViewById searches beneath rootView; null means the inflated layout has no view
      // with this id.
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      RobotoRegularTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image_audio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.image_pip;
      ImageView imagePip = ViewBindings.findChildViewById(rootView, id);
      if (imagePip == null) {
        break missingId;
      }

      id = R.id.pipLayout;
      ConstraintLayout pipLayout = ViewBindings.findChildViewById(rootView, id);
      if (pipLayout == null) {
        break missingId;
      }

      id = R.id.txt_audio;
      RobotoRegularTextView txtAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtAudio == null) {
        break missingId;
      }

      id = R.id.txt_pip;
      RobotoRegularTextView txtPip = ViewBindings.findChildViewById(rootView, id);
      if (txtPip == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      RobotoRegularTextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here after all lookups have passed.
      return new FragmentVideoSettingsBinding((ConstraintLayout) rootView, audioLayout, headerText,
          imageAudio, imagePip, pipLayout, txtAudio, txtPip, txtUpgrade);
    }
    // Example: if txt_upgrade is absent, id is R.id.txt_upgrade, getResourceName returns a
    // package-qualified name ending in id/txt_upgrade, and the message reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
