/*
 * Binds the headline_layout layout, whose LinearLayout root holds a StyledTextView. The root is
 * exposed both through getRoot and as the field mainHeadlinelayout, and both refer to the same
 * object. inflate builds the tree and bind wires it up, throwing if the text view's id is missing.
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

public final class HeadlineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainHeadlinelayout;

  @NonNull
  public final StyledTextView newsHeadlineText;

  public HeadlineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainHeadlinelayout, @NonNull StyledTextView newsHeadlineText) {
    this.rootView = rootView;
    this.mainHeadlinelayout = mainHeadlinelayout;
    this.newsHeadlineText = newsHeadlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.headline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is not assigned before this cast, so a wrong root type can only fail with
      // ClassCastException and never reaches the missing-id throw; id is first set just below.
      LinearLayout mainHeadlinelayout = (LinearLayout) rootView;

      id = R.id.news_headline_text;
      StyledTextView newsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (newsHeadlineText == null) {
        break missingId;
      }

      return new HeadlineLayoutBinding((LinearLayout) rootView, mainHeadlinelayout,
          newsHeadlineText);
    }
    // On this path id can only be R.id.news_headline_text, the single id that is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
