/*
 * Gives typed access to the views of the activity_share_material layout. inflate builds the view
 * tree and hands its root to bind. bind finds four required views beneath that root, wraps the
 * ic_header view in an IncludeHeaderBinding and passes them all to the private constructor. Only
 * bind constructs an instance, so a binding exists only when every required view was found.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;

public final class ActivityShareMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView clvContent;

  @NonNull
  public final IncludeHeaderBinding icHeader;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final TextView tvSave;

  private ActivityShareMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView clvContent, @NonNull IncludeHeaderBinding icHeader,
      @NonNull LinearLayout llDot, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clvContent = clvContent;
    this.icHeader = icHeader;
    this.llDot = llDot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout_ attributes,
    // so a caller that adds this root to a container supplies its own params or gets defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.clv_content;
      RecyclerView clvContent = ViewBindings.findChildViewById(rootView, id);
      if (clvContent == null) {
        break missingId;
      }

      id = R.id.ic_header;
      View icHeader = ViewBindings.findChildViewById(rootView, id);
      if (icHeader == null) {
        break missingId;
      }
      // Any exception thrown by IncludeHeaderBinding.bind propagates out of this method before
      // ll_dot and tv_save are checked.
      IncludeHeaderBinding binding_icHeader = IncludeHeaderBinding.bind(icHeader);

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view message.
      return new ActivityShareMaterialBinding((RelativeLayout) rootView, clvContent,
          binding_icHeader, llDot, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
