/*
 * Inflates or binds the activity_ad_show layout and gives typed access to its FrameLayout root and
 * its TextureView. Both inflate overloads pass the new root to bind. bind looks up the child
 * before building the binding, so a binding never exists with that view missing.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityAdShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by bind from R.id.video_show and never null once construction succeeds.
   */
  @NonNull
  public final TextureView videoShow;

  private ActivityAdShowBinding(@NonNull FrameLayout rootView, @NonNull TextureView videoShow) {
    this.rootView = rootView;
    this.videoShow = videoShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdShowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.video_show;
      TextureView videoShow = ViewBindings.findChildViewById(rootView, id);
      if (videoShow == null) {
        break missingId;
      }

      return new ActivityAdShowBinding((FrameLayout) rootView, videoShow);
    }
    // Turns the numeric id into its resource name, so the message shows the package:id/name form
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
