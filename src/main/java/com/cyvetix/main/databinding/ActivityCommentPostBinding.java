/*
 * Binds the comment post layout, finding eight child views under a LinearLayout root: a submit
 * button, an EditText, a rounded image, a rating bar and four TextViews. inflate produces the tree
 * and hands it to bind. bind checks each id in a fixed order and either builds the binding with
 * all eight views or throws, naming the first one that is absent. Each lookup is cast to its
 * field's type, so the layout must declare matching view classes for these ids.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RatingBar;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityCommentPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RoundRectImageView icHeader;

  /**
   * This is the app's own com.cyvetix.main.custom.RatingBar, not android.widget.RatingBar, so the
   * layout must use that custom class for this id.
   */
  @NonNull
  public final RatingBar rbComment;

  @NonNull
  public final TextView tvGotMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealStatus;

  @NonNull
  public final TextView tvWorkType;

  private ActivityCommentPostBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComment, @NonNull RoundRectImageView icHeader,
      @NonNull RatingBar rbComment, @NonNull TextView tvGotMethod, @NonNull TextView tvName,
      @NonNull TextView tvRealStatus, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.icHeader = icHeader;
    this.rbComment = rbComment;
    this.tvGotMethod = tvGotMethod;
    this.tvName = tvName;
    this.tvRealStatus = tvRealStatus;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding the view is a separate step, done
    // only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentPostBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_submit and et_comment are found but ic_header is not, id still holds
    // R.id.ic_header at the break. The exception then names ic_header, and the later lookups are
    // never tried.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ic_header;
      RoundRectImageView icHeader = ViewBindings.findChildViewById(rootView, id);
      if (icHeader == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RatingBar rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.tv_got_method;
      TextView tvGotMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGotMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_status;
      TextView tvRealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order, because
      // several of them share the TextView type and a swap would still compile.
      return new ActivityCommentPostBinding((LinearLayout) rootView, btnSubmit, etComment, icHeader,
          rbComment, tvGotMethod, tvName, tvRealStatus, tvWorkType);
    }
    // The message is built from the id left by the last lookup that was attempted, which is always
    // the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
