/*
 * Binds the item_blog layout to public final fields, so code that fills a row can use typed views
 * without searching the tree. The layout has a ConstraintLayout root holding a RoundRectImageView,
 * a LinearLayout and five TextViews. Both inflate overloads lead into bind, which resolves the
 * children one at a time in declaration order and stops at the first one that is missing. The
 * constructor is private and is called only from bind, so every instance has all seven fields
 * non-null.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemBlogBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as ConstraintLayout to match
   * the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivBlogAuthorAvatar;

  @NonNull
  public final LinearLayout llBlogListItem;

  @NonNull
  public final TextView tvBlogAuthor;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvClickFavorites;

  @NonNull
  public final TextView tvCname;

  @NonNull
  public final TextView tvCreateTime;

  private ItemBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivBlogAuthorAvatar, @NonNull LinearLayout llBlogListItem,
      @NonNull TextView tvBlogAuthor, @NonNull TextView tvBlogTitle,
      @NonNull TextView tvClickFavorites, @NonNull TextView tvCname,
      @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.ivBlogAuthorAvatar = ivBlogAuthorAvatar;
    this.llBlogListItem = llBlogListItem;
    this.tvBlogAuthor = tvBlogAuthor;
    this.tvBlogTitle = tvBlogTitle;
    this.tvClickFavorites = tvClickFavorites;
    this.tvCname = tvCname;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the parent only contributes layout
    // params during inflation. Setting attachToParent to true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBlogAuthorAvatar;
      // The generic lookup returns the type of the assignment target. A view with this id that is
      // not a RoundRectImageView therefore causes a ClassCastException, not the missing-view error
      // below.
      RoundRectImageView ivBlogAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.llBlogListItem;
      LinearLayout llBlogListItem = ViewBindings.findChildViewById(rootView, id);
      if (llBlogListItem == null) {
        break missingId;
      }

      id = R.id.tvBlogAuthor;
      TextView tvBlogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogAuthor == null) {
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

      // This is reached only after all seven lookups succeed. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemBlogBinding((ConstraintLayout) rootView, ivBlogAuthorAvatar, llBlogListItem,
          tvBlogAuthor, tvBlogTitle, tvClickFavorites, tvCname, tvCreateTime);
    }
    // id still holds the first failing id in lookup order. For example, if tvBlogTitle and
    // tvCreateTime are both absent, the message names only tvBlogTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
