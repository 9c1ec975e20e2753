/*
 * Binds the item_blog_fragment layout, whose LinearLayout root holds three LinearLayout children
 * and four TextViews, to public final fields. Callers either inflate a new tree or bind an
 * existing one. Both routes end in bind, which resolves the seven children in a fixed order and
 * builds the binding only when none are missing. The first missing id is reported by resource name
 * through a NullPointerException.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ItemBlogFragmentBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlogListItem;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvClickFavorites;

  @NonNull
  public final TextView tvCname;

  @NonNull
  public final TextView tvCreateTime;

  private ItemBlogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlogListItem, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull TextView tvBlogTitle,
      @NonNull TextView tvClickFavorites, @NonNull TextView tvCname,
      @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.llBlogListItem = llBlogListItem;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvBlogTitle = tvBlogTitle;
    this.tvClickFavorites = tvClickFavorites;
    this.tvCname = tvCname;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form: the result is detached, and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if given, only informs the root's layout params,
    // and the later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogFragmentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id names exactly the
    // child that was not found.
    missingId: {
      id = R.id.llBlogListItem;
      LinearLayout llBlogListItem = ViewBindings.findChildViewById(rootView, id);
      if (llBlogListItem == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tvClickFavorites;
      TextView tvClickFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvClickFavorites == null) {
        break missingId;
      }

      id = R.id.tvCname;
      TextView tvCname = ViewBindings.findChildViewById(rootView, id);
      if (tvCname == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      // Every lookup has returned a view here. A root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ItemBlogFragmentBinding((LinearLayout) rootView, llBlogListItem, llDelete, llEdit,
          tvBlogTitle, tvClickFavorites, tvCname, tvCreateTime);
    }
    // If, say, llEdit is absent while the earlier ids resolve, id equals R.id.llEdit and its full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
