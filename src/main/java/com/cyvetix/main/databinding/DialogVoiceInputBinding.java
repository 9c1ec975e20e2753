/*
 * Binds the dialog_voice_input layout to typed fields: a container, two ImageViews and a WaveView.
 * inflate creates the tree from the layout and passes the root to bind. bind checks the three
 * child views by ID and throws, naming the first one missing. The container needs no lookup
 * because it is the root itself.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.WaveView;

public final class DialogVoiceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVoiceInput;

  @NonNull
  public final WaveView wvVoice;

  private DialogVoiceInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivClose,
      @NonNull ImageView ivVoiceInput, @NonNull WaveView wvVoice) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivVoiceInput = ivVoiceInput;
    this.wvVoice = wvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here with attachToParent false only supplies layout parameters. Attaching
    // happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the container, so it is cast rather than searched for, and container and
      // rootView refer to the same LinearLayout. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // From here on each lookup records its id first, so a break reports that view's resource
      // name.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_voice_input;
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }

      id = R.id.wv_voice;
      WaveView wvVoice = ViewBindings.findChildViewById(rootView, id);
      if (wvVoice == null) {
        break missingId;
      }

      return new DialogVoiceInputBinding((LinearLayout) rootView, container, ivClose, ivVoiceInput,
          wvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
