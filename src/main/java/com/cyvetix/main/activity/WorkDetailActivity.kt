/*
 * Shows one work posting, fetched by the id passed in the intent, with a map marker, schedule,
 * tags, attached images, favorite and share actions and a button to take the order. onCreate binds
 * the views, fetches the user's data first if a login check passes, and wires the favorite, share
 * and map pieces in baseInitView. Then loadData requests the posting, and on success initData
 * fills every view from the response. The posting JSON, the user JSON, the hasGetWorkDetail flag
 * and one multi-state container are shared by these steps. baseInitView must run before the
 * posting arrives, because addMapTargetMarker draws on the map it sets up.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.cyvetix.common.BitmapUtil
import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.ScreenUtil
import com.cyvetix.common.Share
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.common.format
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.TencentLocationHelper
import com.cyvetix.main.databinding.ActivityWorkDetailBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import java.util.ArrayList
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

class WorkDetailActivity : BaseActivity() {
    /**
     * Holds the posting response; it is assigned only in loadData's success branch, so any reader
     * must run after that or check hasGetWorkDetail first.
     */
    lateinit var jsonObject: JSONObject
    /**
     * Holds the user-center response; it stays uninitialized until loadUserInfoData succeeds, and
     * the order button checks isInitialized before reading it.
     */
    lateinit var userInfoData: JSONObject
    private var mTencentMap: TencentMap? = null
    private var mTencentLocationHelper: TencentLocationHelper? = null
    lateinit var binding: ActivityWorkDetailBinding
    lateinit var tvPhone: TextView
    lateinit var tvTopTitle: TextView
    private var workId = ""
    private var uid = ""
    /**
     * Becomes true once the posting has loaded; it gates the favorite button and decides whether
     * loadUserInfoData touches the shared state container.
     */
    private var hasGetWorkDetail = false
    private lateinit var multiStateContainer: MultiStateContainer

    companion object {
        // Distinct from BaseActivity.REQUEST_CODE_LOGIN (1), which loginCheck uses on this screen.
        const val REQUEST_CODE_WORK_EDIT_PAYMENT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkDetailBinding.inflate(layoutInflater)
        multiStateContainer = binding.rlWorkInfo.bindMultiState()
        setContentView(binding.root)
        // A missing "id" extra becomes the literal text "null" through toString, and that text is
        // then sent as the request id.
        workId = intent.getStringExtra("id").toString()
        tvTopTitle = findViewById(R.id.tvTopTitle)
        tvPhone = findViewById(R.id.btnPhone)
        tvTopTitle.text = "招工详情"
        // An empty result from loginCheck counts as not logged in, so the user's data is fetched
        // only for a logged-in session.
        if (loginCheck(true) != "") {
            uid = SpUtil.getInstance().getString("uid").toString()
            loadUserInfoData()
        }
        // Runs before loadData so the map exists by the time initData places the marker.
        baseInitView()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_WORK_EDIT_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Reloads the user's data so the new account_type is seen; the next tap on
                        // the order button then reaches getOrder instead of the payment prompt.
                        loadUserInfoData()
                        Toast("收款账户设置成功，现在可以接单了！")
                    }
                }
            }
        }
    }

    /**
     * Called only from loadData's success path, after jsonObject is set; it fills the header,
     * contact actions, schedule, address, badges, favorite icon, tags and images.
     */
    private fun initData() {
        //生成地图坐标点
        addMapTargetMarker(jsonObject.optDouble("lat"), jsonObject.optDouble("lng"))

        //初始化UI
        Img(this).url(jsonObject.optJSONObject("userResume").optString("logo"))
            .into(binding.riLogo)
        val content = jsonObject.optString("content")
        // Newlines become spaces so the header reads as one line; for city "A", area "B" and
        // content "x\ny", the title reads "A-Bx y".
        val onlySingleLineContent = content.replace("\n", " ").replace("\r", " ")
        binding.tvTitle.text =
            "${jsonObject.optString("region_city_name")}-${jsonObject.optString("region_area_name")}${onlySingleLineContent}"
        binding.tvDateTime.text = jsonObject.optString("create_time")
        binding.tvArea.text =
            "${jsonObject.optString("region_city_name")}-${jsonObject.optString("region_area_name")}"
        binding.tvPrice.text = jsonObject.optString("salaryStr")

        val realName: String = jsonObject.optJSONObject("userResume").optString("name")
        val nickName: String = jsonObject.optJSONObject("userResume").optString("nickname")

        // The real name is shown when present, and the nickname is shown when the name is empty.
        binding.tvNickname.apply { text = realName.ifEmpty { nickName } }


        binding.tvActiveState.text =
            jsonObject.optJSONObject("userResume").optString("log_time")

        binding.tvUserScore.text =
            "评分:${jsonObject.optJSONObject("userConfig").optString("issuer_score")}"
        binding.tvWOrkComplete.text =
            "履约:${jsonObject.optJSONObject("userConfig").optString("issuer_order_number")}个"
        //暂无权限 点击“立即联系”
        binding.btnContact.setOnClickListener {
            MessageDialog.show(
                "暂无通话权限",
                "当前账号暂无通话权限，请联系平台客服索取联系方式。",
                "确定",
                "取消"
            )
                .setOkButton { baseDialog, v ->
                    startActivity(
                        Intent(
                            v.context,
                            ContactUsActivity::class.java
                        )
                    )
                    false
                }
        }
        binding.tvEvaluate.setOnClickListener {
            val intent = Intent(this,EvaluateDetailsActivity::class.java)
            intent.putExtra("user_id", jsonObject.optString("user_id").toString())
            intent.putExtra("identity", "0")
            startActivity(intent)
        }
        // The work's user_id is compared as a string with the stored uid; a mismatch shows the
        // order button, and a match shows the large share button and hides the footer.
        if (jsonObject.optInt("user_id").toString() != SpUtil.getInstance().getString("uid")) {
            // A "taking" value of "1" leaves the button labelled as already taken, with no click
            // listener attached.
            if (jsonObject.optString("taking") == "1") {
                tvPhone.text = "已接单"
                tvPhone.background = getDrawable(R.drawable.work_tags)
            } else
                tvPhone.apply {
                    text = "立即抢单"
                    setOnClickListener {
                        // The login check is repeated at tap time, because the user may have
                        // logged out or never logged in since onCreate.
                        if (loginCheck(true) == "") {
                            DialogUtils(this@WorkDetailActivity).confirm("请登录", "需要登录才能进行抢单操作", {
                                val intent = Intent(getMContext(), UserLoginActivity::class.java)
                                startActivity(intent)
                            })
                        } else if (!this@WorkDetailActivity::userInfoData.isInitialized) {
                            // Logged in from this screen: the user's data is fetched, then the tap
                            // goes on.
                            loadUserInfoData { performClick() }
                        } else {
                            // optString yields the text "null" when account_type is a JSON null,
                            // so that text marks a user with no payment account.
                            if (this@WorkDetailActivity.userInfoData.optJSONObject("userConfig")
                                    .optString(
                                        "account_type"
                                    ) == "null"
                            ) {
                                DialogUtils(this@WorkDetailActivity).confirm(
                                    "设置收款账户",
                                    "你还未添加收款账户，现在就去添加",
                                    {
                                        // Inside apply on the TextView, this assignment sets the
                                        // activity's own intent property, which is then sent with
                                        // the payment request code.
                                        intent = Intent(getMContext(), SetPaymentActivity::class.java)
                                        this@WorkDetailActivity.startActivityForResult(
                                            intent,
                                            REQUEST_CODE_WORK_EDIT_PAYMENT
                                        )
                                    }
                                )
                            } else {
                                getOrder()
                            }
                        }
                    }
                }
        } else {
            findViewById<LinearLayout>(R.id.ll_share_big).apply {
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.ll_footer_content).apply {
                visibility = View.INVISIBLE
            }
            findViewById<LinearLayout>(R.id.ll_share_big).setOnClickListener {
                val baseInfoView = findViewById<View>(R.id.ll_work_header)
                val baseInfoBitmap =
                    BitmapUtil.convertViewToBitmap(baseInfoView, 280F, 220F)
                Share(this).title("活灵活用").content("")
                    .min(baseInfoBitmap, Share.PATH_WORK_DETAIL, "id=" + workId)
            }
        }


        // A settlement_type of 1 shows the time-range row, and any other value hides it.
        if (jsonObject.optInt("settlement_type") == 1) {
            binding.llTimeRange.visibility = View.VISIBLE
        } else {
            binding.llTimeRange.visibility = View.GONE
        }
        //时间段
        val hoursInterval = jsonObject.optJSONArray("hours_interval")
        // The row is cleared before it is refilled, so loading again does not duplicate the
        // interval labels.
        binding.llTimeRange.removeAllViews()
        // Type 1 lists hours_interval entries as text, one label each; for example
        // ["08:00-12:00","14:00-18:00"] gives two labels with 10px side margins. Type 0 with a
        // weekday array instead marks dates on the picker.
        if (jsonObject.optInt("settlement_type") == 1) {
            binding.llWorkTime.visibility = View.VISIBLE
            for (i in 0 until hoursInterval.length()) {
                val tv = TextView(this)
                tv.text = hoursInterval.optString(i)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(10, 0, 10, 0)
                tv.layoutParams = layoutParams;
                binding.llTimeRange.addView(tv)
            }
        } else if (jsonObject.optInt("settlement_type") == 0 && jsonObject.optJSONArray("weekday") != null) {
            binding.llWorkDate.visibility = View.VISIBLE
            binding.dayPicker.apply {
                // The picker is display-only here; it is anchored to the posting's create_time
                // when that parses with the full timestamp pattern.
                this.setSelectAble(false)
                val createTime = jsonObject.optString("create_time")
                val firstDate = createTime.format("yyyy-MM-dd HH:mm:ss")
                if (firstDate != null) {
                    setFirstDate(firstDate)
                }
            }
            val dateList = mutableListOf<Date>()
            val weekdays = jsonObject.optJSONArray("weekday")
            for (i in 0 until weekdays.length()) {
                // Each weekday string is parsed as a plain date, and entries that come back null
                // are skipped, so bad dates simply go unmarked.
                val date = weekdays.getString(i).format("yyyy-MM-dd")
                if (date != null) {
                    dateList.add(date)
                }
            }
            binding.dayPicker.setSelectDate(dateList)
        }else{
            binding.llWorkTime.visibility = View.GONE
            binding.llWorkDate.visibility = View.GONE
        }



        binding.tvContent.text = jsonObject.optString("content")
        binding.tvSalary.text = jsonObject.optString("salaryStr")
        binding.tvNumberPeople.text = jsonObject.optString("number_people") + "人"
        binding.tvAddress.text = jsonObject.optString("region_province_name") + jsonObject.optString(
            "region_city_name"
        ) + jsonObject.optString("region_area_name") + jsonObject.optString("address")
        binding.tvDistance.text =
            "距你所在地约" + jsonObject.optString("distance")


        // The enterprise check runs second, so when both flags are "1" the badge reads "企业认证".
        if (jsonObject.optJSONObject("userResume").optString("real") == "1") {
            binding.tvReal.text = "个人认证"
            binding.tvReal.visibility = View.VISIBLE
        }
        //实名认证 布尔转成字符串进行比较
        if (jsonObject.optJSONObject("userResume").optString("real_enterprise") == "1") {
            binding.tvReal.text = "企业认证"
            binding.tvReal.visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.iv_collect).setImageResource(
            if (jsonObject.optInt("favorites") == 1) R.mipmap.icon_footer_favorites_true else R.mipmap.icon_footer_favorites
        )
        // A missing work_tags array becomes an empty one, so no tag views are added.
        val jsonArray: JSONArray = jsonObject.optJSONArray("work_tags") ?: JSONArray()
        for (i in 0 until jsonArray.length()) {
            val layoutParams = GridLayout.LayoutParams()
            val textView = TextView(this)
            layoutParams.rightMargin = 25
            textView.layoutParams = layoutParams;
            textView.background = getDrawable(R.drawable.work_tags)
            textView.text = jsonArray.get(i).toString()
            binding.glJobListName.addView(textView)
        }

        //动态获取附件
        val arrayFile = jsonObject.optJSONArray("img_list") ?: JSONArray()
        // Every image URL is collected first, so each thumbnail can be handed the full list
        // through zoom.
        val arrayList = mutableListOf<String>()
        for (i in 0 until arrayFile.length()) {
            arrayList.add(arrayFile.get(i).toString())
        }

        for (i in 0 until arrayFile.length()) {
            val imageView = ImageView(this)
            println(arrayFile.get(i))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 25, 0)

            imageView.layoutParams = params
            // Each image is loaded at 300x300 with a corner radius argument of 20.
            Img(this).url(arrayFile.get(i) as String)
                .zoom(arrayList)
                .resize(300, 300)
                .circle(20)
                .into(imageView)
            binding.llEnclosureImg.addView(imageView)
        }


    }

    private fun baseInitView() {
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {
            // jsonObject is lateinit, so taps are ignored until the posting has loaded.
            if (!hasGetWorkDetail) return@setOnClickListener
            if (jsonObject.optInt("favorites") == 0) {
                val param = JSONObject().apply {
                    put("pid", workId)
                    put("type", 1)
                }
                MainHttp.favoritesAdd(param) { code, msg, data ->
                    if (code > 0) {
                        findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_footer_favorites_true)
                        // The local flag is updated only after the server succeeds, so the next
                        // tap sends the opposite request and the icon stays in step with it.
                        jsonObject.put("favorites", 1)
                        ToastUtils.toast("收藏成功")
                    }
                }
            } else {
                // Removal sends the posting id under the key "id", while adding sends it as "pid"
                // with type 1.
                MainHttp.favoritesDel(mutableMapOf("id" to workId)) { code, msg, data ->
                    if (code > 0) {
                        findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_footer_favorites)
                        jsonObject.put("favorites", 0)
                        ToastUtils.toast("取消收藏成功")
                    }
                }
            }
        }

        // The share card is a bitmap of the header view drawn at 280x220, sent with a path that
        // carries this posting's id.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            val baseInfoView = findViewById<View>(R.id.ll_work_header)
            val baseInfoBitmap =
                BitmapUtil.convertViewToBitmap(baseInfoView, 280F, 220F)
            Share(this).title("活灵活用").content("")
                .min(baseInfoBitmap, Share.PATH_WORK_DETAIL, "id=" + workId)
        }

        //初始化地图
        mTencentMap =
            (supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment).map
        mTencentLocationHelper = TencentLocationHelper(this)
        mTencentMap?.setLocationSource(mTencentLocationHelper)
        binding.mpContainer.setScrollView(binding.slvContent)
    }

    private fun loadData() {
        // Loading is shown on the shared container until the posting request answers, and a failed
        // code shows the empty state.
        multiStateContainer.show<LoadingState>() // 加载中状态
        val request = mutableMapOf<String, Any>("id" to workId)
        // The stored position is sent only when both values are nonzero; a zero in either one
        // means both are left out of the request.
        val lat = SpUtil.getInstance().getFloat("last_lat")
        val lng = SpUtil.getInstance().getFloat("last_LNG")
        if (lat != 0f && lng != 0f) {
            request["lat"] = lat
            request["lng"] = lng
        }
        MainHttp.workInfo(request, object : HttpCallback() {
            override fun onResponse(code: Int, msg: String, data: String?) {
                if (code > 0) {
                    // Assign before initData, since initData and the button listeners read
                    // jsonObject.
                    jsonObject = JSONObject(data)
                    // Set before initData, so listeners attached there can already rely on the
                    // posting.
                    hasGetWorkDetail = true
                    initData() // 数据视图初始化
                    multiStateContainer.show<SuccessState>() // 进入成功状态
                } else {
                    multiStateContainer.show<EmptyState>() // 进入失败状态
                }
            }
        })
    }

    private fun loadUserInfoData(then: () -> Unit = {}) {
        // loadData and loadUserInfoData share one state container, and the work's own load decides
        // it: before the work has loaded this call leaves the state alone; after that it shows
        // loading and then the work again, whether or not the user's data came.
        if (hasGetWorkDetail) multiStateContainer.show<LoadingState>() // 加载中状态
        MainHttp.userCenterIndex(null) { code, msg, data ->
            if (hasGetWorkDetail) multiStateContainer.show<SuccessState>() // 进入成功状态
            // The callback runs only on success; on failure userInfoData stays unset and the tap
            // is not retried.
            if (code > 0) {
                userInfoData = JSONObject(data)
                then()
            }
        }
    }

    //获取工作点定位
    private fun addMapTargetMarker(lat: Double, lng: Double) {
        // Places a 25dp custom icon at the posting's coordinates and animates the camera there at
        // zoom 17; nothing is drawn if the map was not obtained.
        val latLng = LatLng(lat, lng)
        val bitmap = BitmapDescriptorFactory.fromBitmap(
            BitmapUtil.convertResource2Bitmap(
                this,
                R.mipmap.icon_location4,
                ScreenUtil.dp2px(this, 25F),
                ScreenUtil.dp2px(this, 25F)
            )
        )
        val markerOptions = MarkerOptions(latLng) // 地理坐标
            .icon(bitmap) // 自定义 Icon 图标
            .alpha(1f) // 标点透明度
            .flat(true) // 是否平贴地图
            .clockwise(false) // 是否顺时针旋转
            .rotation(0f) // 旋转角度
        // addMapTargetMarker receives optDouble values, so a missing lat or lng arrives here as
        // NaN.
        mTencentMap?.addMarker(markerOptions)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(lat, lng),
                17f, 0f, 0f
            )
        ); //参数依次为目标点坐标、缩放级别、俯仰角、方位角

        mTencentMap?.animateCamera(cameraUpdate)
    }

    private fun getOrder() {
        // The order request is sent with an empty extra-parameter list and only the posting id.
        val bg = ArrayList<Pair<String, Any?>>()
        MainHttp.bOrderActive(workId, bg) { i: Int, s: String?, s2: String? ->
            if (i > 0) {
                Toast("抢单成功")
                tvPhone.apply {
                    text = "已接单"
                    background = getDrawable(R.drawable.work_tags)
                    // After a successful take the button is relabelled, restyled and disabled so
                    // it cannot be sent twice.
                    isEnabled = false
                }
            } else {
                Toast("抢单失败")
            }
        }
    }

    // 打开拨号界面
    private fun getPhonePermission(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed.
        val callIntent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
        startActivity(callIntent)
    }

}
