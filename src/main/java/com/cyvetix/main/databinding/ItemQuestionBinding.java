/*
 * Binds a question item whose ConstraintLayout root also serves as one of its named views,
 * together with an expand icon, a question text and a WebView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind takes the root as LlWorkListItem without a lookup, finds
 * the other three children by id, and throws naming the first missing one.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout LlWorkListItem;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final WebView webView;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LlWorkListItem, @NonNull ImageView ivExpand,
      @NonNull TextView tvQuestion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.LlWorkListItem = LlWorkListItem;
    this.ivExpand = ivExpand;
    this.tvQuestion = tvQuestion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup is done for this view; the root itself is used. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any child lookup, so that
      // failure is not reported as a missing view.
      ConstraintLayout LlWorkListItem = (ConstraintLayout) rootView;

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like the other children; a layout without it fails here with
      // id/webView in the message.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemQuestionBinding((ConstraintLayout) rootView, LlWorkListItem, ivExpand,
          tvQuestion, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
