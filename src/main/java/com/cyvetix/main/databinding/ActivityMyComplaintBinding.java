/*
 * Binds R.layout.activity_my_complaint, exposing four TextView children of its LinearLayout root
 * as final fields. Both inflate overloads end in bind, which looks the children up in declaration
 * order. At the first absent child, bind throws a NullPointerException built from that ID's
 * resource name. Nothing is constructed unless all four are found, so callers can use every field
 * without null checks.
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

public final class ActivityMyComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplaintsPhone;

  @NonNull
  public final TextView tvComplaintsPhoneCall;

  @NonNull
  public final TextView tvComplaintsWeChat;

  @NonNull
  public final TextView tvComplaintsWeChatCopy;

  /**
   * Private: bind is the only way in, so the non-null annotations hold for every instance.
   */
  private ActivityMyComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComplaintsPhone, @NonNull TextView tvComplaintsPhoneCall,
      @NonNull TextView tvComplaintsWeChat, @NonNull TextView tvComplaintsWeChatCopy) {
    this.rootView = rootView;
    this.tvComplaintsPhone = tvComplaintsPhone;
    this.tvComplaintsPhoneCall = tvComplaintsPhoneCall;
    this.tvComplaintsWeChat = tvComplaintsWeChat;
    this.tvComplaintsWeChatCopy = tvComplaintsWeChatCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams matching that parent.
    // attachToParent true then calls addView, so the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComplaintBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the failing view. For example, it
    // holds R.id.tvComplaintsWeChat if both phone views were found but that one was not.
    int id;
    missingId: {
      id = R.id.tvComplaintsPhone;
      TextView tvComplaintsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintsPhone == null) {
        break missingId;
      }

      id = R.id.tvComplaintsPhoneCall;
      TextView tvComplaintsPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintsPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvComplaintsWeChat;
      TextView tvComplaintsWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintsWeChat == null) {
        break missingId;
      }

      id = R.id.tvComplaintsWeChatCopy;
      TextView tvComplaintsWeChatCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintsWeChatCopy == null) {
        break missingId;
      }

      return new ActivityMyComplaintBinding((LinearLayout) rootView, tvComplaintsPhone,
          tvComplaintsPhoneCall, tvComplaintsWeChat, tvComplaintsWeChatCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
