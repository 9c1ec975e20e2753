/*
 * Binds R.layout.activity_job_select, a RelativeLayout root with ten typed children of mixed
 * widget types, among them two RecyclerViews. inflate creates the tree and passes it to bind. bind
 * resolves each id in a fixed order and builds the instance only if all ten are found, so every
 * public field is non-null once an instance exists.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityJobSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout llJobSelected;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout rlJobSelectMain;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only bind calls this, after every argument has been checked for null; the parameter order
   * matches the lookup order in bind.
   */
  private ActivityJobSelectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etSearchContent, @NonNull RelativeLayout footer,
      @NonNull RelativeLayout header, @NonNull ImageView ivTopBack,
      @NonNull LinearLayout llJobSelected, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RelativeLayout rlJobSelectMain,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etSearchContent = etSearchContent;
    this.footer = footer;
    this.header = header;
    this.ivTopBack = ivTopBack;
    this.llJobSelected = llJobSelected;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.rlJobSelectMain = rlJobSelectMain;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so nothing is attached and
    // the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root that bind
    // needs. parent.addView then attaches it, and that call throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_job_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each find-and-check step breaks out of this labeled block on the first null, which skips the
    // remaining lookups and the constructor. With ten lookups, a layout that lacks only tvTopTitle
    // still runs the nine earlier lookups before failing.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.llJobSelected;
      LinearLayout llJobSelected = ViewBindings.findChildViewById(rootView, id);
      if (llJobSelected == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rlJobSelectMain;
      RelativeLayout rlJobSelectMain = ViewBindings.findChildViewById(rootView, id);
      if (rlJobSelectMain == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityJobSelectBinding((RelativeLayout) rootView, btnSave, etSearchContent,
          footer, header, ivTopBack, llJobSelected, recyclerView1, recyclerView2, rlJobSelectMain,
          tvTopTitle);
    }
    // id still holds the id of the failed lookup, so the message names that view's resource. For
    // example, it ends in id/recyclerView2 when only recyclerView2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
