/*
 * Inflates or wraps the activity_my_who_get_work_confirm layout, whose root is a RelativeLayout.
 * It exposes five children: a Button, a CheckBox, a RelativeLayout, a RecyclerView and a
 * SmartRefreshLayout. inflate produces the detached tree, optionally adds it to a parent, then
 * calls bind. bind resolves the children one by one, stops at the first missing one, and names it
 * in a NullPointerException. A binding therefore exists only when all five views are present.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyWhoGetWorkConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAllClicked;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private; bind is the only caller and passes views that were already checked for null.
   */
  private ActivityMyWhoGetWorkConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbAllClicked, @NonNull RelativeLayout footer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAllClicked = cbAllClicked;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWhoGetWorkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWhoGetWorkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_who_get_work_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWhoGetWorkConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run as btnConfirm, cbAllClicked, footer, recyclerView, smartRefreshLayout. If both
      // footer and recyclerView are absent, id holds R.id.footer at the break and only footer is
      // named.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAllClicked;
      CheckBox cbAllClicked = ViewBindings.findChildViewById(rootView, id);
      if (cbAllClicked == null) {
        break missingId;
      }

      id = R.id.footer;
      // findChildViewById is generic, so a view with this id that is not a RelativeLayout fails
      // with ClassCastException at this assignment, not with the missing-view message.
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast is the last step; a root of another type throws ClassCastException only
      // after all five children were found.
      return new ActivityMyWhoGetWorkConfirmBinding((RelativeLayout) rootView, btnConfirm,
          cbAllClicked, footer, recyclerView, smartRefreshLayout);
    }
    // The resource name gives a readable package:type/entry string in place of the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
