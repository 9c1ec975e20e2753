/*
 * Gives typed access to the views of the activity_test layout: a ConstraintLayout root holding
 * mostly Button widgets, plus a check box, an edit text, an image view, two text views, a
 * FlowLayout, a ScrollView, a MapContainer and a map SDK MapView. inflate builds the view tree and
 * calls bind. bind looks up every required view by id in one fixed sequence and, if all are
 * present, passes them positionally to the private constructor. The first id not found ends
 * construction with a NullPointerException naming it. The class holds no state beyond its final
 * view references.
 */
package com.cyvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvetix.common.MapContainer;
import com.cyvetix.main.R;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Implementing ViewBinding lets generic code call getRoot() on this type. Instances never change
 * after construction, because every field is final and set only in the constructor, which only
 * bind calls.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot(), unlike the public view fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view whose id is R.id.RoundTimeRange. Unlike the other fields, the name starts with
   * a capital letter, matching that id exactly.
   */
  @NonNull
  public final Button RoundTimeRange;

  @NonNull
  public final Button btnBlogList;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnMapPicker;

  @NonNull
  public final Button btnUserListAcceptMyWork;

  @NonNull
  public final Button btnUserListReadedMyCard;

  @NonNull
  public final Button btnUserProfile;

  @NonNull
  public final Button btnWorkList;

  @NonNull
  public final Button btnWorkListAccepted;

  @NonNull
  public final Button btnWorkListCompleted;

  @NonNull
  public final Button btnWorkListConfirm;

  @NonNull
  public final Button btnWorkListContacted;

  @NonNull
  public final Button btnWorkListCreated;

  @NonNull
  public final Button btnWorkListFavorite;

  @NonNull
  public final Button btnWorkListReaded;

  @NonNull
  public final Button btnWorkerCardDetail;

  /**
   * Declared as CheckBox rather than a wider type, so callers can call isChecked without a cast.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * FlowLayout comes from the nex3z flowlayout library; the binding adds no children to it and
   * calls nothing on it.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * MapContainer is a type from the com.cyvetix.common package; the binding only keeps the
   * reference found by id.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button testAPI;

  @NonNull
  public final Button testDialogUtil;

  @NonNull
  public final Button testDialogX;

  @NonNull
  public final EditText testEditText;

  @NonNull
  public final Button testImagePicker;

  @NonNull
  public final ImageView testImageView;

  @NonNull
  public final Button testLocation;

  @NonNull
  public final TextView testLoginInfo;

  @NonNull
  public final Button testMap;

  @NonNull
  public final Button testMapListSet;

  @NonNull
  public final Button testMapSearch;

  /**
   * MapView is the Tencent map SDK view imported above; this class only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final MapView testMapView;

  @NonNull
  public final Button testMinApp;

  @NonNull
  public final Button testOnekeyLogin;

  @NonNull
  public final Button testPermission;

  @NonNull
  public final Button testPushMessage;

  @NonNull
  public final Button testPushNotice;

  @NonNull
  public final Button testScanQRCode;

  @NonNull
  public final Button testShare;

  @NonNull
  public final Button testShowQRCode;

  @NonNull
  public final TextView testTextView;

  @NonNull
  public final Button testTimeInterval;

  @NonNull
  public final Button testVoiceInput;

  @NonNull
  public final Button testWeixinLogin;

  @NonNull
  public final Button testWorkPay;

  @NonNull
  public final Button testXPopupDialogList;

  @NonNull
  public final Button testXPopupDialogView;

  /**
   * Parameters are positional and most share the Button type, so swapping two arguments in the
   * call from bind still compiles but binds a field to the wrong view. The parameter order matches
   * the field order.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button RoundTimeRange,
      @NonNull Button btnBlogList, @NonNull Button btnLogin, @NonNull Button btnLogout,
      @NonNull Button btnMain, @NonNull Button btnMapPicker, @NonNull Button btnUserListAcceptMyWork,
      @NonNull Button btnUserListReadedMyCard, @NonNull Button btnUserProfile,
      @NonNull Button btnWorkList, @NonNull Button btnWorkListAccepted,
      @NonNull Button btnWorkListCompleted, @NonNull Button btnWorkListConfirm,
      @NonNull Button btnWorkListContacted, @NonNull Button btnWorkListCreated,
      @NonNull Button btnWorkListFavorite, @NonNull Button btnWorkListReaded,
      @NonNull Button btnWorkerCardDetail, @NonNull CheckBox checkBox,
      @NonNull FlowLayout flowLayout, @NonNull MapContainer mapContainer,
      @NonNull ScrollView scrollView, @NonNull Button testAPI, @NonNull Button testDialogUtil,
      @NonNull Button testDialogX, @NonNull EditText testEditText,
      @NonNull Button testImagePicker, @NonNull ImageView testImageView,
      @NonNull Button testLocation, @NonNull TextView testLoginInfo, @NonNull Button testMap,
      @NonNull Button testMapListSet, @NonNull Button testMapSearch,
      @NonNull MapView testMapView, @NonNull Button testMinApp, @NonNull Button testOnekeyLogin,
      @NonNull Button testPermission, @NonNull Button testPushMessage,
      @NonNull Button testPushNotice, @NonNull Button testScanQRCode, @NonNull Button testShare,
      @NonNull Button testShowQRCode, @NonNull TextView testTextView,
      @NonNull Button testTimeInterval, @NonNull Button testVoiceInput,
      @NonNull Button testWeixinLogin, @NonNull Button testWorkPay,
      @NonNull Button testXPopupDialogList, @NonNull Button testXPopupDialogView) {
    // Plain reference assignments: no state is copied out of the views, so later changes to a
    // view, such as typed text or a checked state, are seen through the field.
    this.rootView = rootView;
    this.RoundTimeRange = RoundTimeRange;
    this.btnBlogList = btnBlogList;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMain = btnMain;
    this.btnMapPicker = btnMapPicker;
    this.btnUserListAcceptMyWork = btnUserListAcceptMyWork;
    this.btnUserListReadedMyCard = btnUserListReadedMyCard;
    this.btnUserProfile = btnUserProfile;
    this.btnWorkList = btnWorkList;
    this.btnWorkListAccepted = btnWorkListAccepted;
    this.btnWorkListCompleted = btnWorkListCompleted;
    this.btnWorkListConfirm = btnWorkListConfirm;
    this.btnWorkListContacted = btnWorkListContacted;
    this.btnWorkListCreated = btnWorkListCreated;
    this.btnWorkListFavorite = btnWorkListFavorite;
    this.btnWorkListReaded = btnWorkListReaded;
    this.btnWorkerCardDetail = btnWorkerCardDetail;
    this.checkBox = checkBox;
    this.flowLayout = flowLayout;
    this.mapContainer = mapContainer;
    this.scrollView = scrollView;
    this.testAPI = testAPI;
    this.testDialogUtil = testDialogUtil;
    this.testDialogX = testDialogX;
    this.testEditText = testEditText;
    this.testImagePicker = testImagePicker;
    this.testImageView = testImageView;
    this.testLocation = testLocation;
    this.testLoginInfo = testLoginInfo;
    this.testMap = testMap;
    this.testMapListSet = testMapListSet;
    this.testMapSearch = testMapSearch;
    this.testMapView = testMapView;
    this.testMinApp = testMinApp;
    this.testOnekeyLogin = testOnekeyLogin;
    this.testPermission = testPermission;
    this.testPushMessage = testPushMessage;
    this.testPushNotice = testPushNotice;
    this.testScanQRCode = testScanQRCode;
    this.testShare = testShare;
    this.testShowQRCode = testShowQRCode;
    this.testTextView = testTextView;
    this.testTimeInterval = testTimeInterval;
    this.testVoiceInput = testVoiceInput;
    this.testWeixinLogin = testWeixinLogin;
    this.testWorkPay = testWorkPay;
    this.testXPopupDialogList = testXPopupDialogList;
    this.testXPopupDialogView = testXPopupDialogView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to show as activity
    // content or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // below before bind runs, and a null parent in that case throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads and direct callers reach the same bind, so every route to a binding
    // goes through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Lookups run in ASCII order of the ids: uppercase RoundTimeRange first, then the btn ids,
    // checkBox, flowLayout, mapContainer, scrollView and the test ids. Example: if both btnLogin
    // and testMap are absent, btnLogin is reported because it is checked earlier.
    missingId: {
      id = R.id.RoundTimeRange;
      // The declared type of the variable fixes the cast applied to the returned view. A view with
      // this id but a different class throws ClassCastException here instead of reaching the
      // missing-view message, and the same holds for every lookup below.
      Button RoundTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (RoundTimeRange == null) {
        break missingId;
      }

      id = R.id.btnBlogList;
      // Assigning id before the lookup is what lets the code after the block name the failing
      // view. Moving the assignment below the null check would report the previous id instead.
      Button btnBlogList = ViewBindings.findChildViewById(rootView, id);
      if (btnBlogList == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnMapPicker;
      Button btnMapPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnMapPicker == null) {
        break missingId;
      }

      id = R.id.btnUserListAcceptMyWork;
      Button btnUserListAcceptMyWork = ViewBindings.findChildViewById(rootView, id);
      if (btnUserListAcceptMyWork == null) {
        break missingId;
      }

      id = R.id.btnUserListReadedMyCard;
      Button btnUserListReadedMyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUserListReadedMyCard == null) {
        break missingId;
      }

      id = R.id.btnUserProfile;
      Button btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.btnWorkList;
      Button btnWorkList = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkList == null) {
        break missingId;
      }

      id = R.id.btnWorkListAccepted;
      Button btnWorkListAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListAccepted == null) {
        break missingId;
      }

      id = R.id.btnWorkListCompleted;
      Button btnWorkListCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListCompleted == null) {
        break missingId;
      }

      id = R.id.btnWorkListConfirm;
      Button btnWorkListConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListConfirm == null) {
        break missingId;
      }

      id = R.id.btnWorkListContacted;
      Button btnWorkListContacted = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListContacted == null) {
        break missingId;
      }

      id = R.id.btnWorkListCreated;
      Button btnWorkListCreated = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListCreated == null) {
        break missingId;
      }

      id = R.id.btnWorkListFavorite;
      Button btnWorkListFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListFavorite == null) {
        break missingId;
      }

      id = R.id.btnWorkListReaded;
      Button btnWorkListReaded = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkListReaded == null) {
        break missingId;
      }

      id = R.id.btnWorkerCardDetail;
      Button btnWorkerCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkerCardDetail == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // CheckBox extends Button via CompoundButton, yet it is looked up as CheckBox here, so a
      // plain Button carrying this id would fail the cast.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // A view class from another package: if the layout holds a view of some other class under
      // this id, the cast fails before the remaining ids are checked.
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The search covers the whole tree under the root, so the test views that follow are found
      // whether or not they sit inside this ScrollView.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.testAPI;
      Button testAPI = ViewBindings.findChildViewById(rootView, id);
      if (testAPI == null) {
        break missingId;
      }

      id = R.id.testDialogUtil;
      Button testDialogUtil = ViewBindings.findChildViewById(rootView, id);
      if (testDialogUtil == null) {
        break missingId;
      }

      id = R.id.testDialogX;
      Button testDialogX = ViewBindings.findChildViewById(rootView, id);
      if (testDialogX == null) {
        break missingId;
      }

      id = R.id.testEditText;
      EditText testEditText = ViewBindings.findChildViewById(rootView, id);
      if (testEditText == null) {
        break missingId;
      }

      id = R.id.testImagePicker;
      Button testImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (testImagePicker == null) {
        break missingId;
      }

      id = R.id.testImageView;
      // Typed as ImageView although its neighbours in this sequence are buttons; a Button carrying
      // this id would fail the cast, since Button is not an ImageView.
      ImageView testImageView = ViewBindings.findChildViewById(rootView, id);
      if (testImageView == null) {
        break missingId;
      }

      id = R.id.testLocation;
      Button testLocation = ViewBindings.findChildViewById(rootView, id);
      if (testLocation == null) {
        break missingId;
      }

      id = R.id.testLoginInfo;
      // testLoginInfo and testTextView are the only TextView-typed fields. Any widget subclassing
      // TextView, Button included, passes this cast.
      TextView testLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (testLoginInfo == null) {
        break missingId;
      }

      id = R.id.testMap;
      Button testMap = ViewBindings.findChildViewById(rootView, id);
      if (testMap == null) {
        break missingId;
      }

      id = R.id.testMapListSet;
      Button testMapListSet = ViewBindings.findChildViewById(rootView, id);
      if (testMapListSet == null) {
        break missingId;
      }

      id = R.id.testMapSearch;
      Button testMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (testMapSearch == null) {
        break missingId;
      }

      id = R.id.testMapView;
      // The assignment casts to the Tencent SDK MapView imported above, so a view of another class
      // with the same simple name under this id fails the cast.
      MapView testMapView = ViewBindings.findChildViewById(rootView, id);
      if (testMapView == null) {
        break missingId;
      }

      id = R.id.testMinApp;
      Button testMinApp = ViewBindings.findChildViewById(rootView, id);
      if (testMinApp == null) {
        break missingId;
      }

      id = R.id.testOnekeyLogin;
      Button testOnekeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (testOnekeyLogin == null) {
        break missingId;
      }

      id = R.id.testPermission;
      // Each failed check exits at once and later ids are not looked up, so only one missing view
      // is reported per call even when several are absent.
      Button testPermission = ViewBindings.findChildViewById(rootView, id);
      if (testPermission == null) {
        break missingId;
      }

      id = R.id.testPushMessage;
      Button testPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (testPushMessage == null) {
        break missingId;
      }

      id = R.id.testPushNotice;
      Button testPushNotice = ViewBindings.findChildViewById(rootView, id);
      if (testPushNotice == null) {
        break missingId;
      }

      id = R.id.testScanQRCode;
      Button testScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (testScanQRCode == null) {
        break missingId;
      }

      id = R.id.testShare;
      Button testShare = ViewBindings.findChildViewById(rootView, id);
      if (testShare == null) {
        break missingId;
      }

      id = R.id.testShowQRCode;
      Button testShowQRCode = ViewBindings.findChildViewById(rootView, id);
      if (testShowQRCode == null) {
        break missingId;
      }

      id = R.id.testTextView;
      TextView testTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTextView == null) {
        break missingId;
      }

      id = R.id.testTimeInterval;
      Button testTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (testTimeInterval == null) {
        break missingId;
      }

      id = R.id.testVoiceInput;
      Button testVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (testVoiceInput == null) {
        break missingId;
      }

      id = R.id.testWeixinLogin;
      // Calling bind again on the same root repeats the whole search and returns a new binding
      // that holds the same view objects.
      Button testWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (testWeixinLogin == null) {
        break missingId;
      }

      id = R.id.testWorkPay;
      Button testWorkPay = ViewBindings.findChildViewById(rootView, id);
      if (testWorkPay == null) {
        break missingId;
      }

      id = R.id.testXPopupDialogList;
      Button testXPopupDialogList = ViewBindings.findChildViewById(rootView, id);
      if (testXPopupDialogList == null) {
        break missingId;
      }

      id = R.id.testXPopupDialogView;
      // Last lookup: no binding object is created for a layout missing any one of these views,
      // because construction happens only after this check passes.
      Button testXPopupDialogView = ViewBindings.findChildViewById(rootView, id);
      if (testXPopupDialogView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, matching the
      // @NonNull fields. The root cast to ConstraintLayout runs last and throws ClassCastException
      // if the layout's root is another type.
      return new ActivityTestBinding((ConstraintLayout) rootView, RoundTimeRange, btnBlogList,
          btnLogin, btnLogout, btnMain, btnMapPicker, btnUserListAcceptMyWork,
          btnUserListReadedMyCard, btnUserProfile, btnWorkList, btnWorkListAccepted,
          btnWorkListCompleted, btnWorkListConfirm, btnWorkListContacted, btnWorkListCreated,
          btnWorkListFavorite, btnWorkListReaded, btnWorkerCardDetail, checkBox, flowLayout,
          mapContainer, scrollView, testAPI, testDialogUtil, testDialogX, testEditText,
          testImagePicker, testImageView, testLocation, testLoginInfo, testMap, testMapListSet,
          testMapSearch, testMapView, testMinApp, testOnekeyLogin, testPermission, testPushMessage,
          testPushNotice, testScanQRCode, testShare, testShowQRCode, testTextView, testTimeInterval,
          testVoiceInput, testWeixinLogin, testWorkPay, testXPopupDialogList, testXPopupDialogView);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message ends with
    // id/testMap when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and callers never receive a
    // binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
