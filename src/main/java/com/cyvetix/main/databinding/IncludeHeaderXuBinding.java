/*
 * Binds the include_header_xu layout to typed fields, so callers reach its three icons and its
 * title text without searching the view tree themselves. Both inflate overloads create the tree
 * and pass it to bind. bind looks up each required child by id and builds the binding through the
 * private constructor only when every child is found. The root and the header field hold the same
 * RelativeLayout instance, because the layout's root itself fills the header role.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class IncludeHeaderXuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopMenu;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final TextView tvTopTitle;

  private IncludeHeaderXuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView ivTopBack, @NonNull ImageView ivTopMenu, @NonNull ImageView ivTopShare,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivTopBack = ivTopBack;
    this.ivTopMenu = ivTopMenu;
    this.ivTopShare = ivTopShare;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same object as the public header field, since bind passes the cast root for
    // both constructor arguments.
    return rootView;
  }

  @NonNull
  public static IncludeHeaderXuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderXuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so the parent is
    // used only for layout params. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_header_xu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderXuBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    RelativeLayout header = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivTopBack;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.ivTopMenu;
      ImageView ivTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenu == null) {
        break missingId;
      }

      id = R.id.ivTopShare;
      ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views. The same root object is
      // passed as both rootView and header.
      return new IncludeHeaderXuBinding((RelativeLayout) rootView, header, ivTopBack, ivTopMenu,
          ivTopShare, tvTopTitle);
    }
    // id still holds the first lookup that returned null, in the order ivTopBack, ivTopMenu,
    // ivTopShare, tvTopTitle. For example, if both ivTopMenu and tvTopTitle are absent, only
    // ivTopMenu is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
