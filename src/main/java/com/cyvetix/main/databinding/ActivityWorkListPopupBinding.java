/*
 * Holds typed references to the popup layout's views: the root LinearLayout, a close image, a
 * LinearLayout and four TextViews. Both inflate overloads load R.layout.activity_work_list_popup
 * and call bind. Bind takes the root as container, then looks up six ids in a fixed order and
 * throws a NullPointerException naming the first id with no matching view. The private constructor
 * runs only when every lookup succeeds, so each field of a returned binding is set.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityWorkListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a looked-up child: bind stores the root itself here, so container and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCopyWeChat;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChatContent;

  /**
   * Private and reached only from bind, after all six lookups have returned non-null views.
   */
  private ActivityWorkListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivClose,
      @NonNull LinearLayout llQuestions, @NonNull TextView tvCallPhone,
      @NonNull TextView tvCopyWeChat, @NonNull TextView tvPhone,
      @NonNull TextView tvWeChatContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.llQuestions = llQuestions;
    this.tvCallPhone = tvCallPhone;
    this.tvCopyWeChat = tvCopyWeChat;
    this.tvPhone = tvPhone;
    this.tvWeChatContent = tvWeChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, not parent; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is ll_questions while the field is llQuestions, so a missing-view message for this
      // view shows the id's underscore name.
      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCopyWeChat;
      TextView tvCopyWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWeChat == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWeChatContent;
      TextView tvWeChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatContent == null) {
        break missingId;
      }

      return new ActivityWorkListPopupBinding((LinearLayout) rootView, container, ivClose,
          llQuestions, tvCallPhone, tvCopyWeChat, tvPhone, tvWeChatContent);
    }
    // id holds whichever lookup failed first; for example, if ivClose and ll_questions are found
    // but tvCallPhone is not, the message names tvCallPhone and the three later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
