/*
 * Gives typed access to the layout_jq_date_picker layout: a LinearLayout root holding two
 * RecyclerViews and a TextView. The inflate overloads create the tree and call bind, which finds
 * the three children by id and throws naming the first one missing, so a returned binding always
 * holds all three.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class LayoutJqDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView clvContent;

  @NonNull
  public final RecyclerView clvWeek;

  @NonNull
  public final TextView tvMonth;

  private LayoutJqDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView clvContent, @NonNull RecyclerView clvWeek, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.clvContent = clvContent;
    this.clvWeek = clvWeek;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJqDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJqDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which calls addView on parent and so needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jq_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJqDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Layout ids use underscores, so R.id.clv_content is the id behind the clvContent field; the
      // same holds for clv_week and tv_month.
      id = R.id.clv_content;
      RecyclerView clvContent = ViewBindings.findChildViewById(rootView, id);
      if (clvContent == null) {
        break missingId;
      }

      id = R.id.clv_week;
      RecyclerView clvWeek = ViewBindings.findChildViewById(rootView, id);
      if (clvWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutJqDatePickerBinding((LinearLayout) rootView, clvContent, clvWeek, tvMonth);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
