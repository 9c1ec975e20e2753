/*
 * Gives typed access to the fragment_message layout: a FrameLayout root with a header
 * RelativeLayout, a FontTextView title, two LinearLayout rows and two TextViews. inflate builds
 * the tree from the layout and passes its root to bind, which looks up all six children by ID in
 * field order. bind returns a binding holding them with the root, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.FontTextView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactLog;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout llContactLog;

  @NonNull
  public final LinearLayout llSystemNotice;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final FontTextView tvTopTitle;

  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView contactLog,
      @NonNull RelativeLayout header, @NonNull LinearLayout llContactLog,
      @NonNull LinearLayout llSystemNotice, @NonNull TextView systemMessage,
      @NonNull FontTextView tvTopTitle) {
    this.rootView = rootView;
    this.contactLog = contactLog;
    this.header = header;
    this.llContactLog = llContactLog;
    this.llSystemNotice = llSystemNotice;
    this.systemMessage = systemMessage;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent through addView only when attachToParent is true, and parent
    // must then be non-null. Otherwise parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and each sets id before searching, so when several views are
    // missing the message names the earliest one. For example, it names contact_log before header.
    missingId: {
      id = R.id.contact_log;
      TextView contactLog = ViewBindings.findChildViewById(rootView, id);
      if (contactLog == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llContactLog;
      LinearLayout llContactLog = ViewBindings.findChildViewById(rootView, id);
      if (llContactLog == null) {
        break missingId;
      }

      id = R.id.llSystemNotice;
      LinearLayout llSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (llSystemNotice == null) {
        break missingId;
      }

      id = R.id.system_message;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      FontTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout.
      return new FragmentMessageBinding((FrameLayout) rootView, contactLog, header, llContactLog,
          llSystemNotice, systemMessage, tvTopTitle);
    }
    // Reached only through a break; the resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
