/*
 * Binds the horizantal_fullpage_progress layout: a ScrollView root containing a LinearLayout and
 * twelve ProgressBar views, each looked up by id in bind. The root is stored twice, as rootView
 * and as fullNativeProgress, which are the same object. Either inflate overload passes the new
 * tree to bind. bind checks every id in a fixed order and throws on the first one missing;
 * otherwise it fills all fourteen public fields through the constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class HorizantalFullpageProgressBinding implements ViewBinding {
  /**
   * Same object as fullNativeProgress; this copy is the one getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ProgressBar determinateBar11;

  @NonNull
  public final ProgressBar determinateBar12;

  @NonNull
  public final ProgressBar determinateBar2;

  @NonNull
  public final ProgressBar determinateBar21;

  @NonNull
  public final ProgressBar determinateBar22;

  @NonNull
  public final ProgressBar determinateBar31;

  @NonNull
  public final ProgressBar determinateBar32;

  @NonNull
  public final ProgressBar determinateBar41;

  @NonNull
  public final ProgressBar determinateBar42;

  @NonNull
  public final ProgressBar determinateBar51;

  @NonNull
  public final ProgressBar determinateBar52;

  /**
   * Refers to the root ScrollView itself, not a child; see the cast in bind.
   */
  @NonNull
  public final ScrollView fullNativeProgress;

  @NonNull
  public final LinearLayout fullNativeProgress1;

  /**
   * The parameter order follows bind's lookup order: the ProgressBars first, then the root stored
   * as a field, then the inner LinearLayout. Swapping two ProgressBar arguments would still
   * compile and would silently exchange fields, since they share a type.
   */
  public HorizantalFullpageProgressBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar determinateBar, @NonNull ProgressBar determinateBar11,
      @NonNull ProgressBar determinateBar12, @NonNull ProgressBar determinateBar2,
      @NonNull ProgressBar determinateBar21, @NonNull ProgressBar determinateBar22,
      @NonNull ProgressBar determinateBar31, @NonNull ProgressBar determinateBar32,
      @NonNull ProgressBar determinateBar41, @NonNull ProgressBar determinateBar42,
      @NonNull ProgressBar determinateBar51, @NonNull ProgressBar determinateBar52,
      @NonNull ScrollView fullNativeProgress, @NonNull LinearLayout fullNativeProgress1) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.determinateBar11 = determinateBar11;
    this.determinateBar12 = determinateBar12;
    this.determinateBar2 = determinateBar2;
    this.determinateBar21 = determinateBar21;
    this.determinateBar22 = determinateBar22;
    this.determinateBar31 = determinateBar31;
    this.determinateBar32 = determinateBar32;
    this.determinateBar41 = determinateBar41;
    this.determinateBar42 = determinateBar42;
    this.determinateBar51 = determinateBar51;
    this.determinateBar52 = determinateBar52;
    this.fullNativeProgress = fullNativeProgress;
    this.fullNativeProgress1 = fullNativeProgress1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizantalFullpageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizantalFullpageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for LayoutParams and is not attached. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.horizantal_fullpage_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizantalFullpageProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked from top to bottom, so when several are absent the exception names only
      // the first. For example, if both determinateBar11 and determinateBar52 are missing, the
      // message names determinateBar11.
      id = R.id.determinateBar;
      ProgressBar determinateBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.determinateBar11;
      ProgressBar determinateBar11 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar11 == null) {
        break missingId;
      }

      id = R.id.determinateBar12;
      ProgressBar determinateBar12 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar12 == null) {
        break missingId;
      }

      id = R.id.determinateBar2;
      ProgressBar determinateBar2 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar2 == null) {
        break missingId;
      }

      id = R.id.determinateBar21;
      ProgressBar determinateBar21 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar21 == null) {
        break missingId;
      }

      id = R.id.determinateBar22;
      ProgressBar determinateBar22 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar22 == null) {
        break missingId;
      }

      id = R.id.determinateBar31;
      ProgressBar determinateBar31 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar31 == null) {
        break missingId;
      }

      id = R.id.determinateBar32;
      ProgressBar determinateBar32 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar32 == null) {
        break missingId;
      }

      id = R.id.determinateBar41;
      ProgressBar determinateBar41 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar41 == null) {
        break missingId;
      }

      id = R.id.determinateBar42;
      ProgressBar determinateBar42 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar42 == null) {
        break missingId;
      }

      id = R.id.determinateBar51;
      ProgressBar determinateBar51 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar51 == null) {
        break missingId;
      }

      id = R.id.determinateBar52;
      ProgressBar determinateBar52 = ViewBindings.findChildViewById(rootView, id);
      if (determinateBar52 == null) {
        break missingId;
      }

      // This field is the root itself, so there is no id lookup or null check. A root of another
      // type throws ClassCastException here, and id, still set to determinateBar52's, is not
      // consulted on that path.
      ScrollView fullNativeProgress = (ScrollView) rootView;

      // The inner LinearLayout is found by id like the ProgressBars, and its absence is reported
      // under full_native_progress1.
      id = R.id.full_native_progress1;
      LinearLayout fullNativeProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (fullNativeProgress1 == null) {
        break missingId;
      }

      return new HorizantalFullpageProgressBinding((ScrollView) rootView, determinateBar,
          determinateBar11, determinateBar12, determinateBar2, determinateBar21, determinateBar22,
          determinateBar31, determinateBar32, determinateBar41, determinateBar42, determinateBar51,
          determinateBar52, fullNativeProgress, fullNativeProgress1);
    }
    // id holds the last id assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
