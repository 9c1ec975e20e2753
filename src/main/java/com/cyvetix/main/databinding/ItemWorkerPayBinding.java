/*
 * Gives typed access to the views of the item_worker_pay layout, whose LinearLayout root also
 * fills LlWorkerListItem. The inflate overloads inflate the layout and pass the result to bind,
 * which looks up the seven remaining children by id in order, including two buttons, and throws
 * naming the first id it cannot find.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

public final class ItemWorkerPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlWorkerListItem;

  @NonNull
  public final Button btnConsultPay;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout llButtonGroup;

  @NonNull
  public final LinearLayout llWorkerInfo;

  @NonNull
  public final RoundRectImageView riLogo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPayType;

  /**
   * Only bind calls this, after each view has been found, so no field can be null.
   */
  private ItemWorkerPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlWorkerListItem, @NonNull Button btnConsultPay,
      @NonNull Button btnPay, @NonNull LinearLayout llButtonGroup,
      @NonNull LinearLayout llWorkerInfo, @NonNull RoundRectImageView riLogo,
      @NonNull TextView tvNickname, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.LlWorkerListItem = LlWorkerListItem;
    this.btnConsultPay = btnConsultPay;
    this.btnPay = btnPay;
    this.llButtonGroup = llButtonGroup;
    this.llWorkerInfo = llWorkerInfo;
    this.riLogo = riLogo;
    this.tvNickname = tvNickname;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree without a parent, so no layout parameters come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; attaching happens in the next
    // step, which calls addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_worker_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out here with id still set to it; for example, if btnPay is absent, id
    // is R.id.btnPay and the five lookups after it are skipped.
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout LlWorkerListItem = (LinearLayout) rootView;

      id = R.id.btnConsultPay;
      Button btnConsultPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultPay == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.llButtonGroup;
      LinearLayout llButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (llButtonGroup == null) {
        break missingId;
      }

      id = R.id.llWorkerInfo;
      LinearLayout llWorkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerInfo == null) {
        break missingId;
      }

      id = R.id.riLogo;
      RoundRectImageView riLogo = ViewBindings.findChildViewById(rootView, id);
      if (riLogo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      return new ItemWorkerPayBinding((LinearLayout) rootView, LlWorkerListItem, btnConsultPay,
          btnPay, llButtonGroup, llWorkerInfo, riLogo, tvNickname, tvPayType);
    }
    // The name built here from the failed id is what the thrown message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
