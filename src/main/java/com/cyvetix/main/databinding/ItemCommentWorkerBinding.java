/*
 * Binds the item_comment_worker layout, a RelativeLayout root with a Button, a RoundRectImageView
 * and three TextViews, to public final fields. inflate produces the tree and passes it to bind.
 * bind resolves the five children in the order btn_comment, ic_header, tv_got_method, tv_got_time,
 * tv_name. It builds the binding only if all of them exist, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemCommentWorkerBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final RoundRectImageView icHeader;

  @NonNull
  public final TextView tvGotMethod;

  @NonNull
  public final TextView tvGotTime;

  @NonNull
  public final TextView tvName;

  private ItemCommentWorkerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComment,
      @NonNull RoundRectImageView icHeader, @NonNull TextView tvGotMethod,
      @NonNull TextView tvGotTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.icHeader = icHeader;
    this.tvGotMethod = tvGotMethod;
    this.tvGotTime = tvGotTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. The explicit
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentWorkerBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, so the constructor call inside it runs only on
    // full success.
    missingId: {
      id = R.id.btn_comment;
      // Each lookup casts to its declared field type. A view with this id that is not a Button
      // throws ClassCastException instead of reaching the missing-id path.
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.ic_header;
      RoundRectImageView icHeader = ViewBindings.findChildViewById(rootView, id);
      if (icHeader == null) {
        break missingId;
      }

      id = R.id.tv_got_method;
      TextView tvGotMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvGotMethod == null) {
        break missingId;
      }

      id = R.id.tv_got_time;
      TextView tvGotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGotTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All five children are present. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemCommentWorkerBinding((RelativeLayout) rootView, btnComment, icHeader,
          tvGotMethod, tvGotTime, tvName);
    }
    // For example, if only tv_got_time is missing, the three earlier lookups pass and the message
    // carries tv_got_time's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
