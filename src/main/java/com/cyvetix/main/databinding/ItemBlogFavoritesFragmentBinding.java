/*
 * Binds the item_blog_favorites_fragment layout to eight typed fields under a LinearLayout root: a
 * RoundRectImageView avatar, two LinearLayout containers and five TextViews. inflate builds the
 * tree and hands it to bind. bind checks each required id in a fixed order and calls the private
 * constructor only when all of them are present. Any missing child ends binding with a
 * NullPointerException that names that child's resource, so a layout edit that drops or renames an
 * id fails as soon as bind runs.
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
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemBlogFavoritesFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. The other views are exposed directly as
   * final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivBlogAuthorAvatar;

  @NonNull
  public final LinearLayout llBlogListItem;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvClickFavorites;

  @NonNull
  public final TextView tvCname;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNickname;

  private ItemBlogFavoritesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivBlogAuthorAvatar, @NonNull LinearLayout llBlogListItem,
      @NonNull LinearLayout llDelete, @NonNull TextView tvBlogTitle,
      @NonNull TextView tvClickFavorites, @NonNull TextView tvCname,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivBlogAuthorAvatar = ivBlogAuthorAvatar;
    this.llBlogListItem = llBlogListItem;
    this.llDelete = llDelete;
    this.tvBlogTitle = tvBlogTitle;
    this.tvClickFavorites = tvClickFavorites;
    this.tvCname = tvCname;
    this.tvCreateTime = tvCreateTime;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout params are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView runs only when asked. That call needs
    // a non-null parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_blog_favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogFavoritesFragmentBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past construction to the error path.
    // The ids are checked in the same order as the constructor parameters.
    missingId: {
      id = R.id.ivBlogAuthorAvatar;
      RoundRectImageView ivBlogAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogAuthorAvatar == null) {
        break missingId;
      }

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

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // All eight children have been found at this point. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemBlogFavoritesFragmentBinding((LinearLayout) rootView, ivBlogAuthorAvatar,
          llBlogListItem, llDelete, tvBlogTitle, tvClickFavorites, tvCname, tvCreateTime,
          tvNickname);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if llDelete
    // alone is missing, the message ends with that form of llDelete's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
