/*
 * Binds the item_comment_result layout, a RelativeLayout root with a RoundRectImageView, the app's
 * custom RatingBar and two TextViews, to typed fields. The inflate overloads create the tree and
 * call bind. bind resolves each child by its snake_case id and stores it in a camelCase field, for
 * example ic_header into icHeader. A missing child aborts binding with a NullPointerException
 * naming the resource.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RatingBar;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemCommentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView icHeader;

  /**
   * This is the RatingBar class from the app's custom package, not android.widget.RatingBar. A
   * platform RatingBar carrying the rb_comment id would fail the cast when it is looked up.
   */
  @NonNull
  public final RatingBar rbComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private ItemCommentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView icHeader, @NonNull RatingBar rbComment,
      @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icHeader = icHeader;
    this.rbComment = rbComment;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned row is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation. A null parent combined with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_comment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentResultBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when all four children resolved. A root of a type other than
      // RelativeLayout throws ClassCastException here.
      return new ItemCommentResultBinding((RelativeLayout) rootView, icHeader, rbComment, tvComment,
          tvName);
    }
    // The reported name uses the layout's snake_case id, such as tv_comment, not the field name
    // tvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
