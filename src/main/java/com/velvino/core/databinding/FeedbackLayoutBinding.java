/*
 * Exposes the views of the feedback_layout layout: its root ScrollView, an EditText and a submit
 * button. Both inflate overloads inflate the layout and pass its root to bind, which casts the
 * root, looks up the two required children by id and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root in both positions.
   */
  @NonNull
  public final ScrollView feedbackScrollParent;

  @NonNull
  public final EditText feedbackTxt;

  @NonNull
  public final Button submitFeedbackBtn;

  public FeedbackLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView feedbackScrollParent, @NonNull EditText feedbackTxt,
      @NonNull Button submitFeedbackBtn) {
    this.rootView = rootView;
    this.feedbackScrollParent = feedbackScrollParent;
    this.feedbackTxt = feedbackTxt;
    this.submitFeedbackBtn = submitFeedbackBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the feedback scroll parent.
    ScrollView feedbackScrollParent = (ScrollView) rootView;

    // Because the cast above runs first, a root that is not a ScrollView throws ClassCastException
    // before any child lookup.
    int id;
    missingId: {
      id = R.id.feedback_txt;
      // If feedback_txt is missing, id stays R.id.feedback_txt and the error below names it;
      // submit_feedback_btn is then never looked up.
      EditText feedbackTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxt == null) {
        break missingId;
      }

      id = R.id.submit_feedback_btn;
      Button submitFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackBtn == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((ScrollView) rootView, feedbackScrollParent, feedbackTxt,
          submitFeedbackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
