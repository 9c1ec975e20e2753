/*
 * Binds R.layout.activity_main, a LinearLayout root with fourteen typed children of several widget
 * types. inflate builds the tree and hands its root to bind. bind resolves all fourteen ids in
 * sequence and constructs the binding only when each view is present; otherwise it throws an
 * exception naming the first view that was not found. The instance is then read through its public
 * final fields and getRoot.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.MyRadioButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is typed LinearLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout llTagBar1;

  @NonNull
  public final LinearLayout llTagBar2;

  @NonNull
  public final LinearLayout llTagBar3;

  @NonNull
  public final LinearLayout llTagBar4;

  @NonNull
  public final LinearLayout llTagBarCenter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MyRadioButton rbBar1;

  @NonNull
  public final MyRadioButton rbBar2;

  @NonNull
  public final MyRadioButton rbBar3;

  @NonNull
  public final MyRadioButton rbBar4;

  @NonNull
  public final MyRadioButton rbBarCenter;

  @NonNull
  public final TextView tvMessageUnread;

  @NonNull
  public final TextView tvMyUnread;

  /**
   * Private so that instances come only from bind, which has null-checked all fourteen views and
   * passes them in this parameter order.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout llTagBar1, @NonNull LinearLayout llTagBar2,
      @NonNull LinearLayout llTagBar3, @NonNull LinearLayout llTagBar4,
      @NonNull LinearLayout llTagBarCenter, @NonNull RadioGroup radioGroup,
      @NonNull MyRadioButton rbBar1, @NonNull MyRadioButton rbBar2, @NonNull MyRadioButton rbBar3,
      @NonNull MyRadioButton rbBar4, @NonNull MyRadioButton rbBarCenter,
      @NonNull TextView tvMessageUnread, @NonNull TextView tvMyUnread) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.llTagBar1 = llTagBar1;
    this.llTagBar2 = llTagBar2;
    this.llTagBar3 = llTagBar3;
    this.llTagBar4 = llTagBar4;
    this.llTagBarCenter = llTagBarCenter;
    this.radioGroup = radioGroup;
    this.rbBar1 = rbBar1;
    this.rbBar2 = rbBar2;
    this.rbBar3 = rbBar3;
    this.rbBar4 = rbBar4;
    this.rbBarCenter = rbBarCenter;
    this.tvMessageUnread = tvMessageUnread;
    this.tvMyUnread = tvMyUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind needs. Attaching, when
    // asked, happens through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a check breaks out of this block, the statements
    // after it report the view that failed rather than the last one found.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The layout's ids for these LinearLayouts are snake_case, so R.id.ll_tag_bar1 is stored in
      // the camelCase field llTagBar1; the same holds for the next four lookups.
      id = R.id.ll_tag_bar1;
      LinearLayout llTagBar1 = ViewBindings.findChildViewById(rootView, id);
      if (llTagBar1 == null) {
        break missingId;
      }

      id = R.id.ll_tag_bar2;
      LinearLayout llTagBar2 = ViewBindings.findChildViewById(rootView, id);
      if (llTagBar2 == null) {
        break missingId;
      }

      id = R.id.ll_tag_bar3;
      LinearLayout llTagBar3 = ViewBindings.findChildViewById(rootView, id);
      if (llTagBar3 == null) {
        break missingId;
      }

      id = R.id.ll_tag_bar4;
      LinearLayout llTagBar4 = ViewBindings.findChildViewById(rootView, id);
      if (llTagBar4 == null) {
        break missingId;
      }

      id = R.id.ll_tag_bar_center;
      LinearLayout llTagBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTagBarCenter == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBar1;
      MyRadioButton rbBar1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar1 == null) {
        break missingId;
      }

      id = R.id.rbBar2;
      MyRadioButton rbBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar2 == null) {
        break missingId;
      }

      id = R.id.rbBar3;
      MyRadioButton rbBar3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar3 == null) {
        break missingId;
      }

      id = R.id.rbBar4;
      MyRadioButton rbBar4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBar4 == null) {
        break missingId;
      }

      id = R.id.rbBarCenter;
      MyRadioButton rbBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbBarCenter == null) {
        break missingId;
      }

      id = R.id.tvMessageUnread;
      TextView tvMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnread == null) {
        break missingId;
      }

      id = R.id.tvMyUnread;
      TextView tvMyUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUnread == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, framelayout, llTagBar1, llTagBar2,
          llTagBar3, llTagBar4, llTagBarCenter, radioGroup, rbBar1, rbBar2, rbBar3, rbBar4,
          rbBarCenter, tvMessageUnread, tvMyUnread);
    }
    // For example, with every view present except tvMyUnread, all thirteen earlier lookups succeed
    // and the message ends with the resource name of tvMyUnread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
