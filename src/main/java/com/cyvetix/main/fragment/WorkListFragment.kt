/*
 * Shows a paged, pull-to-refresh list of work postings filtered by area code, settlement type and,
 * when known, the device's coordinates. onCreateView builds the views and adapter, then asks for a
 * single location fix; the location callback triggers the first list load, and later loads come
 * from refresh, load-more, the area picker result or the settlement-type menu. Every list request
 * is built from the same shared state (page, pageSize, keywords, adCode, mSettleType,
 * lastLocation), and the page counter is reset on full loads and advanced after each non-empty
 * response. Customer-service contact details are fetched separately and shown in a popup from the
 * service icon.
 */
package com.cyvetix.main.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.ScreenUtil
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.AreaSelect1Activity
import com.cyvetix.main.activity.AreaSelectActivity
import com.cyvetix.main.activity.BlogListActivity
import com.cyvetix.main.activity.ContactUsActivity
import com.cyvetix.main.activity.FraternityActivity
import com.cyvetix.main.activity.QuestionsActivity
import com.cyvetix.main.activity.WorkDetailActivity
import com.cyvetix.main.activity.WorkListSearchActivity
import com.cyvetix.main.custom.DataErrState
import com.cyvetix.main.custom.EmptyStateMain
import com.cyvetix.main.event.MainPageDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.xuexiang.xutil.system.ClipboardUtils
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateConfig
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class WorkListFragment(
) : BaseFragment(), View.OnClickListener, TencentLocationListener {
  private lateinit var rootView: View
  /**
   * Holds the page array from the most recent list response, reassigned in every success callback;
   * the adapter keeps its own copy through resetData and appendData.
   */
  lateinit var listData: JSONArray
  private lateinit var multiStateContainer: MultiStateContainer

  lateinit var mRecyclerView: RecyclerView
  lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
  lateinit var mSmartRefreshLayout: SmartRefreshLayout
  lateinit var jsonObject: JSONObject
  private lateinit var tvArea: TextView
  var mVideoView: VideoView? = null
  /**
   * Initial area code sent as "adcode"; replaced by the fragment argument, a successful location
   * fix, or the area picker result.
   */
  var adCode: String? = "370811"
  var cityName: String? = "济宁市"
  var pageSize = 10
  /**
   * Number of the next page to request: full loads reset it to 1, and each non-empty response
   * advances it, so load-more continues from where the last response ended.
   */
  var page = 1
  var keywords = ""

  /**
   * When non-null, its latitude and longitude are added as "lat" and "lng" to every list request.
   */
  var lastLocation: TencentLocation? = null

  /**
   * Filled from the settings response and read by the service popup; both stay empty until that
   * response arrives, or when the settings array is too short.
   */
  var weChat = ""
  var servicePhone = ""
  private lateinit var tvSettleType: TextView
  /**
   * Index of the chosen settlement menu item (0 to 2), persisted under "settle_type"; a value of 3
   * is sent to the server as 0.
   */
  private var mSettleType: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    var bundle = arguments
    MultiStateConfig.Builder().loadingMsg("数据加载中")

    // Without a stored token, a pre-login is started with a 5000 ms timeout, and only its result
    // code is saved under "preLogin".
    val token = SpUtil.getInstance().getString("token")
    if (token.isNullOrEmpty()) {
      JVerificationInterface.preLogin(context, 5000) { code, message ->
        SpUtil.getInstance().setString("preLogin",code.toString())
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    rootView = inflater.inflate(R.layout.fragment_work_list, container, false)
    // Restores the settlement index saved by the menu handler in onClick, so the first request
    // uses the last choice.
    mSettleType = SpUtil.getInstance().getInt("settle_type", 0)

    // Must run first: getSettingInfo and the list loads call multiStateContainer, which initData
    // creates.
    initData()

    // The list loads once the location fix (or its failure) arrives.
    getLocation()

    getSettingInfo()

    getBannerData()
    val arguments = arguments
    if (arguments != null) {
      // onLocationChanged also writes adCode on a successful fix, so whichever of the two runs
      // last decides the area sent with list requests.
      adCode = arguments.getString("adCode")
    }
    return rootView
  }

  /**
   * Binds header views and click targets, then builds the item adapter and wires refresh and
   * load-more to the paged list request.
   */
  fun initData() {

    tvArea = rootView.findViewById<TextView>(R.id.tvArea)
    mVideoView = rootView.findViewById<VideoView>(R.id.video_view)
    val ivService = rootView.findViewById<ImageView>(R.id.ivService)
    ivService.setOnClickListener(this)
    rootView.findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this)
    rootView.findViewById<LinearLayout>(R.id.llCityFilter).setOnClickListener(this)
    rootView.findViewById<TextView>(R.id.tvArea).setOnClickListener(this)
    rootView.findViewById<LinearLayout>(R.id.llSettleType).setOnClickListener(this)
    tvSettleType = rootView.findViewById<TextView>(R.id.tvSettleType)
    mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
    val llFullTime = rootView.findViewById<LinearLayout>(R.id.llFullTime)
    val llQuestion = rootView.findViewById<LinearLayout>(R.id.llQuestion)
    val llSheBao = rootView.findViewById<LinearLayout>(R.id.llSheBao)
    val llFraternity = rootView.findViewById<LinearLayout>(R.id.llFraternity)
    llFraternity.setOnClickListener {
      val intent = Intent(context, FraternityActivity::class.java)
      startActivity(intent)
    }
    llFullTime.setOnClickListener {
      val intent = Intent(context, BlogListActivity::class.java)
      startActivity(intent)
    }
    llQuestion.setOnClickListener {
      val intent = Intent(context, QuestionsActivity::class.java)
      startActivity(intent)
    }
    llSheBao.setOnClickListener {
      val intent = Intent(context, ContactUsActivity::class.java)
      startActivity(intent)
    }
    mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
    mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
    mRecyclerView = rootView.findViewById(R.id.recyclerView)
    multiStateContainer = mRecyclerView.bindMultiState()
    mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val builder: RecyclerJSONAdapter.Builder = RecyclerJSONAdapter.Builder()
    builder.setLayoutId(R.layout.item_work).addBindView { itemView, itemData, position ->
      var content = itemData.optString("content")
      content = content.replace("\n", " ")
      content = content.replace("\r", " ")
      if (content.length > 50) {
        content = content.substring(0, 50) + "..."
      }
      itemView.findViewById<TextView>(R.id.tvWorkTitle).text = content
      itemView.findViewById<TextView>(R.id.tvWorkUser).text = itemData.optString("contacts") + ""
      itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text =
        itemData.optString("create_time") + ""
      //认证类型
      itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
      // The label is hidden above because rows are recycled; when both flags are "1", the
      // enterprise check runs second and its text wins.
      if (itemData.optString("real") == "1") {
        itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
        itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
      }
      if (itemData.optString("real_enterprise") == "1") {
        itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
        itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
      }
      itemView.findViewById<TextView>(R.id.tvWorkUserScore).text =
        "评分:" + itemData.optString("issuer_score")
      itemView.findViewById<TextView>(R.id.tvWorkUserOrderCount).text =
        "履约:" + itemData.optString("issuer_order_number")
      itemView.findViewById<TextView>(R.id.tvWorkLocation).text =
        itemData.optString("region_area_name") + " " + itemData.optString("distance")


      val avatar = itemData.optString("logo")
      val ivAvatar: ImageView = itemView.findViewById(R.id.ivWorkUserAvatar)
      Picasso.get().load(avatar).placeholder(MainConst.USER_DEFAULT_AVATAR).into(ivAvatar)

      itemView.findViewById<LinearLayout>(R.id.LlWorkListItem).setOnClickListener {
        val intent = Intent(context, WorkDetailActivity::class.java)
        intent.putExtra("id", itemData.optString("id"))
        startActivity(intent)
      }

      //region work tags
      val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
      // A missing "work_tags" field yields an empty array, and the old tags are cleared first so a
      // reused row does not keep tags from another item.
      val tagsData = itemData.optJSONArray("work_tags") ?: JSONArray()
      llWorkTags.removeAllViews()
      val tagsLength = tagsData.length()
      for (i in 0 until tagsLength) {
        val tagView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins and padding are in raw pixels, not dp.
        layoutParams.setMargins(0, 0, 20, 0)
        tagView.layoutParams = layoutParams
        tagView.background = context?.getDrawable(R.drawable.work_tags)
        tagView.setPadding(20, 0, 20, 0)
        tagView.text = tagsData[i].toString()
        tagView.textSize = 11F
        llWorkTags?.addView(tagView)
      }
      //endregion
    }
    mRecyclerJSONAdapter = builder.create()
    mRecyclerView.setAdapter(mRecyclerJSONAdapter)
    mSmartRefreshLayout.setOnRefreshListener {
      refreshData()
    }
    mSmartRefreshLayout.setOnLoadMoreListener {
      // Same parameter set as refreshData and getListData, but it keeps the current page instead
      // of resetting it to 1.
      var settleType = when (mSettleType) {
        3 -> 0
        else -> mSettleType
      }
      var param = mutableMapOf<String, Any?>(
        "current_page" to page, "per_page" to pageSize, "keywords" to keywords, "adcode" to adCode,
        "settlement_type" to settleType
      )
      lastLocation?.let {
        param["lat"] = it.latitude
        param["lng"] = it.longitude

      }
      MainHttp.workList(param, object : HttpCallback() {
        override fun onResponse(code: Int, message: String?, data: String?) {
          // On failure the footer is released and page stays unchanged, so the next pull asks for
          // the same page again.
          if (code < 0) {
            mSmartRefreshLayout.finishLoadMore()
            return
          }
          val data = JSONObject(data)
          listData = data.optJSONArray("data")
          // An empty page is not counted: page stays put and nothing is appended, so the list is
          // treated as finished until a refresh.
          if (listData.length() > 0) {
            page++
            mRecyclerJSONAdapter.appendData(listData)
          }
          mSmartRefreshLayout.finishLoadMore()
        }
      })
    }

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Matches only the result of AreaSelectActivity started from tvArea; a cancelled picker leaves
    // area and list unchanged.
    if (requestCode == REQUEST_CODE_ADCODE && resultCode == Activity.RESULT_OK) {
      adCode = data?.getStringExtra("adCode")
      cityName = data?.getStringExtra("areaName")
      tvArea.setText(cityName)
      getListData()
    }

  }


  /**
   * Full reload used by pull-to-refresh and the settlement menu: shows loading, requests page 1,
   * and either replaces the adapter data or shows an error or empty state.
   */
  private fun refreshData() {

    multiStateContainer.show(LoadingState::class.java, true) { }

    page = 1
    var param = mutableMapOf<String, Any?>(
      "current_page" to page, "per_page" to pageSize, "keywords" to keywords, "adcode" to adCode,
      "settlement_type" to (if (mSettleType == 3) 0 else mSettleType)
    )
    lastLocation?.let {
      param["lat"] = it.latitude
      param["lng"] = it.longitude

    }
    MainHttp.workList(param, object : HttpCallback() {
      override fun onResponse(code: Int, message: String?, data: String?) {
        // Called before the code check so the refresh header stops on both success and failure.
        mSmartRefreshLayout.finishRefresh()
        if (code < 0) {
          multiStateContainer.show(DataErrState::class.java, true) { }
          return
        }
        val data = JSONObject(data)

        listData = data.optJSONArray("data")
        // An empty first page shows the empty state and leaves the adapter holding its previous
        // rows.
        if (listData.length() == 0) {
          multiStateContainer.show(EmptyStateMain::class.java, true) { }
          return
        }
        mRecyclerJSONAdapter.resetData(listData)
        multiStateContainer.show(SuccessState::class.java, true) { }
        mRecyclerJSONAdapter.notifyDataSetChanged()
        // After a successful first page, page becomes 2, which load-more requests next.
        page++

      }
    })
  }

  /**
   * Set only when the location request fails; onLocationChanged passes its negation as
   * showRecWork.
   */
  var hasShowRecWork = false
  /**
   * First load after a location result or an area change; it does not touch the refresh header,
   * and with showRecWork it posts the fetched rows as a MainPageDialog event before showing them.
   */
  private fun getListData(showRecWork: Boolean = false) {
    if (!networkCheck()) {
      multiStateContainer.show(EmptyStateMain::class.java, true) { }
      return
    }
    multiStateContainer.show(LoadingState::class.java, true) { }
    page = 1
    var param = mutableMapOf<String, Any?>(
      "current_page" to page, "per_page" to pageSize, "keywords" to keywords, "adcode" to adCode,
      "settlement_type" to (if (mSettleType == 3) 0 else mSettleType)
    )
    lastLocation?.let {
      param["lat"] = it.latitude
      param["lng"] = it.longitude

    }
    MainHttp.workList(param, object : HttpCallback() {
      override fun onResponse(code: Int, message: String?, data: String?) {
        if (code < 0) {
          multiStateContainer.show(DataErrState::class.java, true) { }
          return
        }
        val data = JSONObject(data)

        listData = data.optJSONArray("data")
        if (listData.length() == 0) {
          multiStateContainer.show(EmptyStateMain::class.java, true) { }
          return
        }
        // The event carries the same array that is then given to the adapter.
        if (showRecWork) {
          EventBus.getDefault().post(MainPageDialog(listData))
        }
        mRecyclerJSONAdapter.resetData(listData)
        multiStateContainer.show(SuccessState::class.java, true) { }
        page++

      }
    })
  }

  /**
   * Reads customer-service contacts by fixed position: the item at index 10 gives the WeChat value
   * and the item at index 11 the phone.
   */
  private fun getSettingInfo() {
    if (!networkCheck()) {
      multiStateContainer.show(EmptyStateMain::class.java, true) { }
      return
    }
    MainHttp.settingList(mutableMapOf(), object : HttpCallback() {
      override fun onResponse(code: Int, message: String?, data: String?) {
        if (code < 0) {
          return
        }
        val array = JSONArray(data)
        weChat = ""
        // Each index is checked against the length separately; with 11 items only weChat is set
        // and servicePhone stays empty.
        if (array.length() > 10) {
          val arrayItemData = array.optJSONObject(10)
          weChat = arrayItemData.optString("value")
        }
        servicePhone = ""
        if (array.length() > 11) {
          val arrayItemData = array.optJSONObject(11)
          servicePhone = arrayItemData.optString("value")
        }
      }
    })
  }

  /**
   * Dispatches clicks for the header views registered in initData; the tiles set up with lambdas
   * are handled there instead.
   */
  override fun onClick(view: View?) {
    view?.id
    val uid = SpUtil.getInstance().getString("uid")
    when (view?.id) {
      //切换城市
      R.id.tvArea -> {
        // Started for a result so onActivityResult can apply the chosen area and reload.
        val intent = Intent(context, AreaSelectActivity::class.java)
        intent.putExtra("adCode", adCode)
        startActivityForResult(intent, REQUEST_CODE_ADCODE)
      }

      R.id.ivService -> {
        context?.let {
          val layout: LinearLayout = LayoutInflater.from(context)
            .inflate(R.layout.activity_work_list_popup, null) as LinearLayout
          val weChatSpan: SpannableString =
            SpannableString("添加${weChat} 微信号，在微信内添加朋友-搜索框中粘贴已复制的微信号，添加他为好友，添加后会拉您进群")
          val color = ForegroundColorSpan(ContextCompat.getColor(it, R.color.color1D77FE))
          // The span starts after the two-character prefix and covers only the WeChat value; with
          // a 6-character value it spans characters 2 to 8.
          weChatSpan.setSpan(color, 2, weChat.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          layout.findViewById<TextView>(R.id.tvWeChatContent)
            .setText(weChatSpan)
          val servicePhoneSpan: SpannableString = SpannableString("客服电话：${servicePhone}")
          // The prefix before the number is 5 characters, so length plus 5 colours the whole
          // string; the same span object is attached to both strings.
          servicePhoneSpan.setSpan(
            color,
            0,
            servicePhone.length + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          layout.findViewById<TextView>(R.id.tvPhone)
            .setText(servicePhoneSpan)

          // The dialog is kept so the close icon can dismiss it; the copy, dial and questions
          // actions leave it open.
          val popupDialog = DialogUtils(it).show(layout)
          layout.findViewById<TextView>(R.id.tvCopyWeChat).setOnClickListener {
            ClipboardUtils.copyText(weChat)
            ToastUtils.toast("复制成功")
          }
          layout.findViewById<TextView>(R.id.tvCallPhone).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission.
            val call: Intent =
              Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone))
            startActivity(call)
          }
          layout.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            popupDialog.dismiss()
          }
          layout.findViewById<LinearLayout>(R.id.ll_questions).setOnClickListener {
            val intent = Intent(context, QuestionsActivity::class.java)
            startActivity(intent)
          }
        }
      }

      R.id.llCityFilter -> {
        // Started without a result, so the choice made there does not update adCode in this
        // fragment.
        val intent = Intent(context, AreaSelect1Activity::class.java)
        intent.putExtra("areaAdCode", adCode)
        startActivity(intent)
      }

      R.id.llSearch -> {
        val intent = Intent(context, WorkListSearchActivity::class.java)
        startActivity(intent)
      }

      R.id.llSettleType -> {
        // The menu position is stored as the settlement index, so item order must match the values
        // the server expects.
        PopMenu.show(
          view,
          arrayOf("按天结算", "按小时结算", "按项目结算")
        )
          .setOnMenuItemClickListener { dialog, text, index ->
            SpUtil.getInstance().setInt("settle_type", index)
            tvSettleType.text = text
            // Updated before refreshData so the new request already carries the chosen settlement
            // type.
            mSettleType = index
            refreshData()
            false
          }
          .setWidth(context?.let { ScreenUtil.dp2px(it, 150F) } ?: 300)
          .setOverlayBaseView(false)
          .setAlignGravity(Gravity.BOTTOM)
      }
    }
  }

  /**
   * Asks for one fresh fix at administrative-area level; the result is delivered on the main
   * looper to onLocationChanged, which starts the first list load.
   */
  private fun getLocation() {

    val locationManager: TencentLocationManager =
      TencentLocationManager.getInstance(context)
    val request: TencentLocationRequest = TencentLocationRequest.create()
    request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
    locationManager.requestSingleFreshLocation(
      request,
      this,
      Looper.getMainLooper()
    )

  }

  /**
   * Both outcomes end in getListData: a successful fix updates area, label and lastLocation first,
   * while a failure keeps the defaults and requests without coordinates.
   */
  override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
    if (error == TencentLocation.ERROR_OK) {
      // 定位成功
      val sb = StringBuilder()
      sb.append("")
      sb.append("经度：").append(location?.longitude).append("\r\n")
      sb.append("纬度：").append(location?.latitude).append("\r\n")
      sb.append("地址：").append(location?.address).append("\r\n")
      sb.append("城市：").append(location?.city).append("\r\n")
      sb.append("城市编码：").append(location?.cityCode).append("\r\n")
      sb.append("城市电话编码：").append(location?.cityPhoneCode).append("\r\n")
      sb.append("区县：").append(location?.district).append("\r\n")
      sb.append("street：").append(location?.street).append("\r\n")
      sb.append("town：").append(location?.town).append("\r\n")
      sb.append("village ：").append(location?.village).append("\r\n")
      location?.name
      location?.nation
      // A null location on a successful result falls back to a fixed area code and city name.
      adCode = location?.cityCode ?: "370800"
      cityName = location?.district ?: "济宁市"
      rootView.findViewById<TextView>(R.id.tvArea).setText(cityName)
      lastLocation = location

      // The coordinates are also persisted so other screens can read the last position; a null
      // location stores 0.0.
      SpUtil.getInstance().setFloat("last_lat", location?.latitude?.toFloat() ?: 0.0f)
      SpUtil.getInstance().setFloat("last_LNG", location?.longitude?.toFloat() ?: 0.0f)
      // hasShowRecWork is still false unless a failure set it, so a successful fix normally
      // requests the MainPageDialog event.
      getListData(!hasShowRecWork)
    } else {
      // Marks the event as shown, and the load that follows still posts it once.
      hasShowRecWork = true
      getListData(true)
    }
  }

  /**
   * Status changes from the location provider only produce a toast.
   */
  override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    Toast("onStatusUpdate")
  }

  companion object {
    /**
     * Request code shared by the tvArea click and onActivityResult.
     */
    const val REQUEST_CODE_ADCODE = 1
  }

  /**
   * Loads the video with an empty header map and, once prepared, plays it in a loop.
   */
  private fun getVideo(url: String) {
    mVideoView?.setVideoURI(
      Uri.parse(url),
      HashMap<String, String>()
    )
    mVideoView?.setOnPreparedListener { mp ->
      mp.isLooping = true
      mp.start()
    }
    mVideoView?.requestFocus()

  }

  /**
   * Plays a single fixed banner video; no banner data is requested.
   */
  private fun getBannerData() {
    getVideo("https://cdn.example/video/banner2.mp4")

  }
}
