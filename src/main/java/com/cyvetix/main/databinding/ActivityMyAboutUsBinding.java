/*
 * Binds R.layout.activity_my_about_us, exposing its one RoundRectImageView child alongside the
 * LinearLayout root. inflate inflates the layout and passes it to bind, which throws
 * NullPointerException naming the ID when the child is not found.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ActivityMyAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivWorkUserAvatar;

  private ActivityMyAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivWorkUserAvatar) {
    this.rootView = rootView;
    this.ivWorkUserAvatar = ivWorkUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only. addView attaches the view when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivWorkUserAvatar;
      RoundRectImageView ivWorkUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkUserAvatar == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityMyAboutUsBinding((LinearLayout) rootView, ivWorkUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
