/*
 * Binds the login screen's view tree, inflated from R.layout.activity_user_login, to typed,
 * non-null view fields. A caller either uses inflate, which inflates the layout and hands its root
 * to bind, or calls bind on a tree it already inflated from that layout. bind looks up fifteen
 * child views by id in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first id that was not found. The binding's fields are final, and
 * getRoot returns the same RelativeLayout that was bound.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.main.R;
import com.cyvetix.main.custom.RoundRectImageView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a caller holds one.
 */
public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast in bind. A root of any other class fails there with a
   * ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnOneClickLogin;

  @NonNull
  public final Button btnShortMessageLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundRectImageView ivWeChatLogin;

  @NonNull
  public final RelativeLayout llLoginShortMessage;

  @NonNull
  public final RelativeLayout rlLoginSelect;

  @NonNull
  public final ImageView tvCloseVerificationCodeLogin;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVerificationCodeLogin;

  /**
   * Only stores references, since bind has already checked each view. A new view needs a field, a
   * parameter here, a lookup in bind and a matching argument in bind's constructor call, all in
   * the same positional order.
   */
  private ActivityUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnOneClickLogin, @NonNull Button btnShortMessageLogin,
      @NonNull CheckBox cbAgreement, @NonNull EditText etUserName,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivLogo,
      @NonNull RoundRectImageView ivWeChatLogin, @NonNull RelativeLayout llLoginShortMessage,
      @NonNull RelativeLayout rlLoginSelect, @NonNull ImageView tvCloseVerificationCodeLogin,
      @NonNull TextView tvGetVerificationCode, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVerificationCodeLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOneClickLogin = btnOneClickLogin;
    this.btnShortMessageLogin = btnShortMessageLogin;
    this.cbAgreement = cbAgreement;
    this.etUserName = etUserName;
    this.etVerificationCode = etVerificationCode;
    this.ivLogo = ivLogo;
    this.ivWeChatLogin = ivWeChatLogin;
    this.llLoginShortMessage = llLoginShortMessage;
    this.rlLoginSelect = rlLoginSelect;
    this.tvCloseVerificationCodeLogin = tvCloseVerificationCodeLogin;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVerificationCodeLogin = tvVerificationCodeLogin;
  }

  /**
   * Returns the exact RelativeLayout that bind received, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because addView is called on it
   * directly. When a parent is given, the inflater can still build layout params for the root even
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, the inflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // Attaching by hand after inflation gives the same placement as attachToRoot, while the
    // binding still wraps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_user_login. Each call repeats all lookups and
   * returns a new binding; it never returns null.
   */
  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block with a single break while id still holds the id being
    // searched. A full pass returns from inside the block, so falling out of it always leads to
    // the throw below.
    missingId: {
      // id is set before each lookup, never after, so after a break it names the view that failed
      // rather than the one before it.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOneClickLogin;
      Button btnOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickLogin == null) {
        break missingId;
      }

      id = R.id.btnShortMessageLogin;
      Button btnShortMessageLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnShortMessageLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWeChatLogin;
      RoundRectImageView ivWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatLogin == null) {
        break missingId;
      }

      id = R.id.llLoginShortMessage;
      RelativeLayout llLoginShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (llLoginShortMessage == null) {
        break missingId;
      }

      id = R.id.rlLoginSelect;
      RelativeLayout rlLoginSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginSelect == null) {
        break missingId;
      }

      id = R.id.tvCloseVerificationCodeLogin;
      ImageView tvCloseVerificationCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseVerificationCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvGetVerificationCode;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVerificationCodeLogin;
      TextView tvVerificationCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeLogin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The arguments follow the
      // constructor's parameter order.
      return new ActivityUserLoginBinding((RelativeLayout) rootView, btnLogin, btnOneClickLogin,
          btnShortMessageLogin, cbAgreement, etUserName, etVerificationCode, ivLogo,
          ivWeChatLogin, llLoginShortMessage, rlLoginSelect, tvCloseVerificationCodeLogin,
          tvGetVerificationCode, tvPrivacyPolicy, tvUserAgreement, tvVerificationCodeLogin);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // tvPrivacyPolicy is absent, the first twelve lookups succeed, the thirteenth breaks, and the
    // name ends in ":id/tvPrivacyPolicy".
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends here, as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
