/*
 * Screen for posting a job. It collects the requirement text, pay, headcount, contacts, photos and
 * location, plus working days, hourly time ranges or a lump sum depending on the workType extra,
 * and sends them all as one JSON object through MainHttp.workAdd. calculateSalary keeps etPrice in
 * step with the salary, the headcount, the day picker and the timeRange list, and every watcher or
 * picker that changes one of those calls it again. Tags under the text are matched live against
 * the trade tags cached in SpUtil, and a bottom dialog searches ready-made templates. Voice input
 * runs a recognizer on a background thread whose results are posted to the main-thread handler and
 * appended to etContent. The location SDK and SelectPositionActivity both write latestPoi, and
 * whichever answers last wins.
 */
package com.cyvetix.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.AnimUtil
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.Photo
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.RecyclerTAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.common.StringUtil
import com.cyvetix.common.Toast
import com.cyvetix.common.WatcherText
import com.cyvetix.common.format
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.bean.TimeRange
import com.cyvetix.main.bean.WorkAddPoi
import com.cyvetix.main.custom.EmptyStateMain
import com.cyvetix.main.custom.JQDayPicker
import com.cyvetix.main.dialog.VoiceInputDialog
import com.cyvetix.main.event.WeixinEvent
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.SuccessState

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

import me.xfans.lib.voicewaveview.VoiceWaveView
import me.xfans.lib.voicewaveview.WaveMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class WorkAddActivity : BaseActivity() {
    /**
     * Launcher for SelectPositionActivity, created by registerActivityResult at the end of
     * onCreate; its result callback fills latestPoi and the area label.
     */
    private var register: ActivityResultLauncher<Intent>? = null
    private lateinit var timeRangeAdapter: RecyclerTAdapter<TimeRange>
    /**
     * Last known place, written by getLocation or by the position picker. Until one of them
     * answers it is null, so submit passes null for lng, lat and adcode and org.json leaves those
     * keys out.
     */
    private var latestPoi: WorkAddPoi? = null
    /**
     * Pricing mode from the "workType" extra, default 0: 0 is per person per day with the day
     * picker, 1 is per person per hour with time ranges, 2 is a lump sum. It decides which
     * controls show, which formula calculateSalary uses, which of hours_interval and weekday gets
     * filled, and it is sent as settlement_type.
     */
    private var workType  = 0
    lateinit var etContent: EditText
    private lateinit var etPrice: EditText
    lateinit var etSearchWorkTags: EditText

    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var mRecyclerJSONAdapter2: RecyclerJSONAdapter

    private lateinit var llVoiceToText: LinearLayout
    private lateinit var llImgList: LinearLayout
    private lateinit var llImgList1: LinearLayout
    private lateinit var llAddTags:LinearLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRecyclerView2: RecyclerView
    private lateinit var btnVoiceWave:Button
    private lateinit var voiceWaveView:VoiceWaveView
    private lateinit var voiceWaveView1:VoiceWaveView
    lateinit var rlVoiceWaveView: RelativeLayout
    private lateinit var multiStateContainer: MultiStateContainer

    var selectList:MutableList<Boolean> = mutableListOf() // 模板是否被选
    private var workTagsData: JSONArray = JSONArray() // 热门标签数组
    var recommendWorkTagsData: JSONArray = JSONArray() // 推荐标签数组
    private var recommendWorkTemp: JSONArray = JSONArray() // 推荐模版数组
    /**
     * Tags matched from etContent. The list is rebuilt from scratch on each non-empty text change,
     * holds at most 3 entries with no duplicates, and is sent as work_tags on submit.
     */
    private var workTags: MutableList<String> = mutableListOf() // 标签数组
    /**
     * Uploaded photos. The delete handler in onActivityResult finds an entry by comparing its view
     * with the clicked delete icon, which is the view handed to uploadImg.
     */
    var imgList: MutableList<ImgList> = mutableListOf()
    val isSaveAudioRecordFiles: Boolean = false // 是否保存录音文件
    //语音识别客户端
    lateinit var aaiClient: AAIClient
    //语音识别结果监听器
    lateinit var audioRecognizeResultlistener: AudioRecognizeResultListener
    //语音识别状态监听器
    lateinit var audioRecognizeStateListener: AudioRecognizeStateListener
    /**
     * Bound to the main looper in onCreate; recognizer callbacks post their view changes through
     * it because views may only be touched on the main thread.
     */
    lateinit var handler:Handler
    /**
     * Backing list of timeRangeAdapter. The handlers change it in place and then notify the
     * adapter and call calculateSalary.
     */
    private val timeRange = ArrayList<TimeRange>()
    /**
     * Set to 2 when recording starts from the voice dialog and back to 1 when it is stopped by the
     * dialog or by btnVoiceWave.
     */
    var voiceRecordFlag = 1

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_add)
        // Registration lets subscribeSetWorkPayEvent receive events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this)
        handler = Handler(mainLooper)
        workType = intent.getIntExtra("workType", 0)
        // navigationBar
        val title = findViewById<TextView>(R.id.tvTopTitle)
        title.text = "招工发布"
        llVoiceToText = findViewById(R.id.llVoiceToText)
        etContent = findViewById(R.id.etContent)
        etPrice = findViewById(R.id.etPrice)
        etContent.setText("")
        // 联系人等
        val etContacts = findViewById<EditText>(R.id.etContacts)
        val etPhone = findViewById<EditText>(R.id.etPhone)
        val etNumberPeople = findViewById<EditText>(R.id.etNumberPeople)
        etContacts.addTextChangedListener(WatcherText(8, etContacts))
        val etSalary = findViewById<EditText>(R.id.etSalary)
        // Headcount and salary both feed the price, so each change to either field recalculates
        // etPrice.
        etNumberPeople.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                calculateSalary()
            }

        })
        etSalary.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                calculateSalary()
            }

        })
        // Contact fields are prefilled from SpUtil; the contact name falls back to the saved
        // nickname when the saved name is empty.
        etPhone.setText(SpUtil.getInstance().getString("phone"))
        etContacts.setText(SpUtil.getInstance().getString("name"))
        if (TextUtils.isEmpty(etContacts.text)) {
            etContacts.setText(SpUtil.getInstance().getString("nickname"))
        }
        val button = findViewById<Button>(R.id.btnSubmit)
        val llVisContent = findViewById<View>(R.id.llVisContent)
        val llCollapse = findViewById<LinearLayout>(R.id.llCollapse)
        val llExpand = findViewById<LinearLayout>(R.id.llExpand)
        val ivUploadImg = findViewById<ImageView>(R.id.ivUploadImg)
        llAddTags = findViewById(R.id.llAddTags)
        llImgList = findViewById(R.id.llImgList)
        llImgList1 = findViewById(R.id.llImgList1)
        btnVoiceWave = findViewById(R.id.btnVoiceWave)
        rlVoiceWaveView = findViewById(R.id.rlVoiceWaveView)

        val llSearchTemplate = findViewById<LinearLayout>(R.id.llSearchTemplate)
        // Trade tags are fetched once and kept in SpUtil.
        if (!SpUtil.getInstance().contains("workTags")) loadWorkTagsData("0")
        // Both cached arrays are read right below, possibly before these requests return. The
        // content watcher and bottomDialog re-read SpUtil later, so tags that arrive after
        // onCreate are still used.
        if (!SpUtil.getInstance().contains("recommendWorkTags")) loadWorkTagsData("1")
        // The first tap shows a consent dialog, and agreeing stores "voice_record" so later taps
        // go straight to getRecorderPermission. Declining stores nothing, so the dialog appears
        // again on the next tap.
        llVoiceToText.setOnClickListener {
            if (!SpUtil.getInstance().contains("voice_record")) {
                MessageDialog(
                    "获取录音权限提醒",
                    "我们即将获取录音权限，用于语音输入",
                    "同意",
                    "暂不使用"
                )
                    .setOkButton { _, _ ->
                        SpUtil.getInstance().setString("voice_record", "1")
                        getRecorderPermission()
                        false
                    }.setCancelButton { _, _ ->
                        false
                    }
                    .setOnBackgroundMaskClickListener { _, _ ->
                        true
                    }.show()
            } else {
                getRecorderPermission()
            }
        }
        // Closes the recording overlay, stops the current recognition and marks the screen as not
        // recording.
        btnVoiceWave.setOnClickListener {
            rlVoiceWaveView.visibility = View.GONE
            aaiClient.stopAudioRecognize()
            voiceRecordFlag = 1
        }
        // The two toggles swap visibility with each other, so exactly one of them shows beside the
        // animated section.
        llCollapse.setOnClickListener {
            AnimUtil.expand(llVisContent)
            llCollapse.visibility = View.GONE
            llExpand.visibility = View.VISIBLE
        }
        llExpand.setOnClickListener {
            AnimUtil.collapse(llVisContent)
            llCollapse.visibility = View.VISIBLE
            llExpand.visibility = View.GONE
        }
        llSearchTemplate.setOnClickListener {
            bottomDialog()
        }
        val llLocation = findViewById<LinearLayout>(R.id.ll_location)
        val tvArea = findViewById<TextView>(R.id.tv_area)
        // The picked place comes back through the callback set up in registerActivityResult.
        llLocation.setOnClickListener {
            register?.launch(
                Intent(
                    this,
                    SelectPositionActivity::class.java
                )
            )
        }
        // Snapshot of the cached tag arrays; whatever SpUtil holds at this moment is used.
        workTagsData = SpUtil.getInstance().getJSONArray("workTags")
        recommendWorkTagsData = SpUtil.getInstance().getJSONArray("recommendWorkTags")
        // Sets up the mode: the day picker shows only for 0, the time ranges only for 1, and the
        // unit label changes. Each branch computes an initial price.
        if (workType == 0) {
            findViewById<LinearLayout>(R.id.ll_time_range).visibility = View.GONE
            val dayPicker = findViewById<JQDayPicker>(R.id.dayPicker)
            dayPicker.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_salary_unit).text = "元/人/天"
            calculateSalary()
            // Selecting or clearing days changes the day count in the per-day formula.
            findViewById<JQDayPicker>(R.id.dayPicker).setSelectChangeListener { calculateSalary() }
        } else if (workType == 1) {
            findViewById<LinearLayout>(R.id.ll_time_range).visibility = View.VISIBLE
            val dayPicker = findViewById<JQDayPicker>(R.id.dayPicker)
            dayPicker.visibility = View.GONE
            findViewById<TextView>(R.id.tv_salary_unit).text = "元/人/小时"
            calculateSalary()
        } else if (workType == 2) {
            findViewById<LinearLayout>(R.id.ll_time_range).visibility = View.GONE
            val dayPicker = findViewById<JQDayPicker>(R.id.dayPicker)
            dayPicker.visibility = View.GONE
            findViewById<TextView>(R.id.tv_salary_unit).text = "元"
            calculateSalary()
        }

        // One range from 08:00 to 17:00 is the starting row.
        timeRange.add(TimeRange("08", "00", "17", "00"))
        timeRangeAdapter = RecyclerTAdapter.Builder<TimeRange>()
            .setLayoutId(R.layout.item_time_range)
            .setData(timeRange)
            .addBindView { itemView, itemData, position ->
                itemView.findViewById<TextView>(R.id.tv_start_time).text =
                    itemData.startHour + ":" + itemData.startMinute
                itemView.findViewById<TextView>(R.id.tv_end_time).text =
                    itemData.endHour + ":" + itemData.endMinute
                // The picker opens on the row's current start time; toInt accepts zero-padded
                // strings, so "08" becomes 8.
                itemView.findViewById<TextView>(R.id.tv_start_time).setOnClickListener {
                    val picker = TimePicker(this)
                    // 24 小时制，不含秒
                    picker.wheelLayout.setTimeMode(0)
                    picker.wheelLayout.setDefaultValue(
                        TimeEntity.target(
                            itemData.startHour.toInt(),
                            itemData.startMinute.toInt(),
                            0
                        )
                    )
                    picker.setTitle("开始时间")
                    picker.setBodyWidth(140)
                    // Only the minute is zero-padded. Picking 9:05 stores "9" and "05", and the
                    // row shows "9:05".
                    picker.setOnTimePickedListener { hour, minute, second ->
                        val minute1 = if (minute < 10) ("0$minute") else minute.toString()
                        itemData.startHour = hour.toString()
                        itemData.startMinute = minute1
                        timeRangeAdapter.notifyDataSetChanged()
                        calculateSalary()
                    }
                    picker.okView.text = "确认"
                    picker.cancelView.text = "取消"
                    picker.show()
                }
                itemView.findViewById<TextView>(R.id.tv_end_time).setOnClickListener {
                    val picker = TimePicker(this)
                    // 24 小时制，不含秒
                    picker.wheelLayout.setTimeMode(0)
                    picker.wheelLayout.setDefaultValue(
                        TimeEntity.target(
                            itemData.endHour.toInt(),
                            itemData.endMinute.toInt(),
                            0
                        )
                    )
                    picker.setTitle("结束时间")
                    picker.setBodyWidth(140)
                    // Same as the start picker, but it writes the end hour and minute.
                    picker.setOnTimePickedListener { hour, minute, second ->
                        val minute1 = if (minute < 10) ("0$minute") else minute.toString()
                        itemData.endHour = hour.toString()
                        itemData.endMinute = minute1
                        timeRangeAdapter.notifyDataSetChanged()
                        calculateSalary()
                    }
                    picker.okView.text = "确认"
                    picker.cancelView.text = "取消"
                    picker.show()
                }
                // Only row 0 shows the add icon and only later rows show delete, so the first row
                // can never be removed and the list always keeps at least one range.
                itemView.findViewById<ImageView>(R.id.iv_add).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
                itemView.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
                    timeRange.add(TimeRange("08", "00", "17", "00"))
                    timeRangeAdapter.notifyDataSetChanged()
                    calculateSalary()
                }
                itemView.findViewById<ImageView>(R.id.iv_del).visibility =
                    if (position == 0) View.GONE else View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_del).setOnClickListener {
                    // After a row is removed, the remaining rows are rebound; the row now at
                    // position 0 gets the add icon.
                    timeRange.remove(itemData)
                    timeRangeAdapter.notifyDataSetChanged()
                    calculateSalary()
                }
            }
            .create()
        findViewById<RecyclerView>(R.id.clv_time_range).adapter = timeRangeAdapter

        // The checks run in order, and the first one that fails shows its toast and stops the
        // submit. The day selection is checked only in mode 0.
        button.setOnClickListener {
            when {
                TextUtils.isEmpty(etContent.text) -> {
                    ToastUtils.toast("请填写招工要求")
                }
                StringUtil.containsPhoneNumber(etContent.text.toString()) -> {
                    ToastUtils.toast("不允许在招工要求里面填写手机号")
                }
                TextUtils.isEmpty(etSalary.text) -> {
                    ToastUtils.toast("请填写薪酬")
                }
                TextUtils.isEmpty(etNumberPeople.text) -> {
                    ToastUtils.toast("请填写需要人数")
                }
                TextUtils.isEmpty(etPrice.text) -> {
                    ToastUtils.toast("请填写劳务费")
                }
                TextUtils.isEmpty(etContacts.text) -> {
                    ToastUtils.toast("请填写联系人")
                }
                TextUtils.isEmpty(etPhone.text) -> {
                    ToastUtils.toast("请填写联系电话")
                }
                workType == 0 && findViewById<JQDayPicker>(R.id.dayPicker).getSelectDate().isEmpty()
                -> {
                    ToastUtils.toast("请选择用工日期")
                }
                else -> {
                    // Builds the request body: the form text fields, a list of image URLs, the
                    // tags, location, mode and schedule.
                    val imgListTemp = JSONArray()
                    val workTagsTemp = JSONArray()
                    val params = JSONObject()
                    params.put("content", etContent.text)
                    params.put("work_tags", workTags)
                    params.put("contacts", etContacts.text)
                    params.put("phone", etPhone.text)
                    params.put("number_people", etNumberPeople.text)
                    params.put("salary", etSalary.text)
                    params.remove("img_list")
                    params.remove("work_tags")
                    // Collects the server URLs of the uploaded images in the order they were
                    // added.
                    imgList.forEach {
                        imgListTemp.put(it.url)
                        println(imgListTemp[0])
                    }

                    workTags.forEach {
                        workTagsTemp.put(it)
                    }
                    // If no tag matched the content, a single "其他" tag is sent so work_tags is
                    // never empty.
                    if (workTagsTemp.length() > 0) {
                        params.put("work_tags", workTagsTemp)
                    } else {
                        workTagsTemp.put("其他")
                        params.put("work_tags", workTagsTemp)
                    }
                    val hoursIntervalTemp = JSONArray()
                    val weekdayTemp = JSONArray()
                    // Mode 1 sends each range as "start-end", for example "08:00-17:00". Mode 0
                    // sends each selected day as "yyyy-MM-dd". In mode 2 both arrays go out empty.
                    if (workType == 1) {
                        timeRange.forEach {
                            hoursIntervalTemp.put(it.startHour + ":" + it.startMinute + "-" + it.endHour + ":" + it.endMinute)
                        }
                    } else if (workType == 0) {
                        findViewById<JQDayPicker>(R.id.dayPicker).getSelectDate().forEach {
                            weekdayTemp.put(it.format("yyyy-MM-dd"))
                        }
                    }
                    params.put("img_list", imgListTemp)
                    // All three values come from latestPoi and reflect whichever location source
                    // answered last.
                    params.put("lng", latestPoi?.lng)
                    params.put("lat", latestPoi?.lat)
                    params.put("adcode", latestPoi?.adCode)
                    params.put("settlement_type", workType)
                    params.put("hours_interval", hoursIntervalTemp)
                    params.put("weekday", weekdayTemp)
                    loadData(params)
                }
            }
        }
        // Request code 1 is the code onActivityResult checks for a returned photo.
        ivUploadImg.setOnClickListener {
            openCamera(1)
        }
        // voiceWaveView shows while recognition slices arrive, and voiceWaveView1 shows after a
        // segment completes. Both animations start here, and voiceWaveView is hidden below until
        // the first slice.
        voiceWaveView   = findViewById(R.id.voiceWaveView)
        voiceWaveView1   = findViewById(R.id.voiceWaveView1)
        voiceWaveView.showGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        voiceWaveView.waveMode = WaveMode.UP_DOWN
        voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        voiceWaveView.lineWidth = 10f
        voiceWaveView.lineSpace = 15f
        voiceWaveView.duration = 500

        voiceWaveView.lineColor = Color.parseColor("#F56B00")

        voiceWaveView.addHeader(4)
        voiceWaveView.addHeader(6)

        voiceWaveView.addBody(20)
        voiceWaveView.addBody(17)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(31)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(24)
        voiceWaveView.addBody(8)
        voiceWaveView.addBody(40)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(14)
        voiceWaveView.addBody(8)

        voiceWaveView.addBody(27)
        voiceWaveView.addBody(17)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(31)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(24)
        voiceWaveView.addBody(8)
        voiceWaveView.addBody(40)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(14)
        voiceWaveView.addBody(8)

        voiceWaveView.addFooter(6)
        voiceWaveView.addFooter(4)

        voiceWaveView.start()

        // Set up like voiceWaveView, except for the lists of header, body and footer lines.
        voiceWaveView1.showGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        voiceWaveView1.waveMode = WaveMode.UP_DOWN
        voiceWaveView1.waveMode = WaveMode.LEFT_RIGHT
        voiceWaveView1.lineWidth = 10f
        voiceWaveView1.lineSpace = 15f
        voiceWaveView1.duration = 500

        voiceWaveView1.lineColor = Color.parseColor("#F56B00")

        voiceWaveView1.addHeader(4)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(15)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(4)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(15)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(4)
        voiceWaveView1.addBody(1)

        voiceWaveView1.addFooter(4)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(15)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(4)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(15)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(4)

        voiceWaveView1.start()
        voiceWaveView.visibility = View.GONE
        // The "before" and "during" callbacks only log; the tag matching happens once the edit is
        // done.
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 输入前
                Log.e("ssj", "beforeTextChanged: 输入前$s")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 输入中
                Log.e("ssj", "beforeTextChanged: 输入中$s")
            }

            override fun afterTextChanged(s: Editable) {
                // 输入后，按内容匹配最多 3 个标签
                if (!TextUtils.isEmpty(s.toString())) {
                    // The chips and the list are cleared before matching again, so tags whose
                    // words were deleted disappear. The cached tags are re-read so tags that
                    // finished loading after onCreate take part. When the text becomes empty this
                    // block is skipped and the previous chips stay.
                    llAddTags.removeAllViews()
                    workTags = mutableListOf()
                    workTagsData = SpUtil.getInstance().getJSONArray("workTags")

                    for (i in 0 until workTagsData.length()) {
                        val string = workTagsData.optJSONObject(i).optString("name")
                        // Matching is a case-insensitive substring test in the order of
                        // workTagsData, so the first three tag names found anywhere in the text
                        // win. The childCount check caps the chips at 3.
                        if (s.contains(string, true)
                        ) {
                            if (llAddTags.childCount < 3) {
                                if (!workTags.contains(string)) {
                                    workTags.add(string)
                                    addTags(string)
                                }
                            }
                        }
                    }
                }
            }
        })
        getLocation()

        registerActivityResult()
    }

    /**
     * If the permission is already granted, the voice dialog opens at once; otherwise it opens
     * only after a full grant.
     */
    private fun getRecorderPermission() {
        val context = this
        if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            showVoiceInput()
        } else {
            XXPermissions.with(context)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {

                    // A partial grant shows a hint to enable the permission in system settings; a
                    // denial does nothing.
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        if (!all) {
                            Toast("未获得录音，可在系统设置-权限管理中开启")
                            return
                        }
                        showVoiceInput()
                    }

                    override fun onDenied(permissions: List<String?>, never: Boolean) {}
                })
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    /**
     * Opens the recording dialog; its start and stop callbacks drive the recognizer and
     * voiceRecordFlag.
     */
    private fun showVoiceInput() {
        val voiceInputDialog = VoiceInputDialog()
        voiceInputDialog.show(supportFragmentManager, "VoiceInputDialog")
        voiceInputDialog.setRecordListener(object : VoiceInputDialog.RecordListener {
            // Each start builds a fresh recognizer client in startVoiceInput.
            override fun onStart() {
                // 开始录音
                startVoiceInput()
                voiceRecordFlag = 2
            }

            override fun onStop() {
                // 停止录音
                aaiClient.stopAudioRecognize()
                voiceRecordFlag = 1
            }
        })
    }

    /**
     * Registration runs inside onCreate, as the Activity Result API requires it to happen before
     * the activity is started.
     */
    private fun registerActivityResult() {
        register = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result != null) {
                val resultCode = result.resultCode
                val data = result.data
                // Only an OK result that carries data is used. A missing lat or lng key reads as
                // 0.0 through Bundle.getDouble.
                if (data != null && resultCode == RESULT_OK) {
                    val extras = data.extras
                    val lat = extras?.getDouble("lat")
                    val lng = extras?.getDouble("lng")
                    val name = extras?.getString("name")
                    val adCode = extras?.getString("adCode")
                    // Replaces any location from getLocation and shows the chosen place's name.
                    latestPoi = WorkAddPoi(lat, lng, name, adCode)
                    findViewById<TextView>(R.id.tv_area).text = name
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            if (requestCode == 1) {
                // Only the first path in the "select_result" list is used.
                val resultPath = data.getStringArrayListExtra("select_result")
                val s = resultPath?.get(0) ?: "---"
                val f: File = File(s)
                // Each photo adds a 70dp preview to llImgList and a delete icon of the same size
                // to llImgList1, so the two rows stay in pairs.
                val imageView = ImageView(this)
                val bitmap = ImageUtils.getBitmap(f)
                imageView.setImageBitmap(bitmap)
                val width = DensityUtils.dip2px(70f)
                val height = DensityUtils.dip2px(70f)
                val layoutParams = LinearLayout.LayoutParams(width, height)
                layoutParams.leftMargin = DensityUtils.dip2px(3f)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                llImgList.addView(imageView, layoutParams)

                val imageView1 = ImageView(this)
                imageView1.setImageDrawable(
                    getDrawable(R.mipmap.icon_delete_gray_addwork)
                )
                val width1 = DensityUtils.dip2px(70f)
                val height1 = DensityUtils.dip2px(70f)
                val layoutParams1 = LinearLayout.LayoutParams(width1, height1)
                layoutParams1.leftMargin = DensityUtils.dip2px(3f)
                imageView1.scaleType = ImageView.ScaleType.CENTER_CROP
                llImgList1.addView(imageView1, layoutParams1)
                // 点击删除按钮时移除对应图片
                imageView1.setOnClickListener(View.OnClickListener { clicked ->
                    var index = -1
                    imgList.forEachIndexed { _index, it1 ->
                        if (it1.view == clicked) {
                            index = _index
                        }
                    }
                    // The upload entry goes by the index found above (none while the upload is
                    // still running or failed); the photo and its icon are removed by reference.
                    if (index >= 0) imgList.removeAt(index)
                    llImgList1.removeView(clicked)
                    llImgList.removeView(imageView)
                })
                // The delete icon, not the preview, goes to the upload so the entry it produces
                // can be matched on delete.
                uploadImg(f, imageView1)
            }
        }
    }

    /**
     * Asks once for a fresh fix at administrative-area level and fills the area label and
     * latestPoi; a null location changes nothing.
     */
    private fun getLocation() {
        // 创建定位管理器实例
        val locationManager = TencentLocationManager.getInstance(this)
        // 创建定位请求
        val request = TencentLocationRequest.create();
        request.requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
        locationManager.requestSingleFreshLocation(
            request,
            object : TencentLocationListener {
                override fun onLocationChanged(
                    location: TencentLocation?,
                    status: Int,
                    reason: String?
                ) {
                    if (location != null) {
                        var msg = "经度：${location.longitude}\r\n"
                        msg += "纬度：${location.latitude}\r\n"
                        msg += "地址：${location.address}\r\n"
                        msg += "城市：${location.city}\r\n"
                        msg += "城市编码：${location.cityCode}\r\n"
                        msg += "城市电话编码：${location.cityPhoneCode}\r\n"
                        msg += "区县：${location.district}\r\n"
                        msg += "street：${location.street}\r\n"
                        msg += "town：${location.town}\r\n"
                        msg += "village ：${location.village}\r\n"
                        msg += "name：${location.name}\r\n"
                        msg += "nation：${location.nation}\r\n"
                        Log.i("location", msg)
                        // Shows the town, falling back to a fixed place name when town is null.
                        findViewById<TextView>(R.id.tv_area).text = location.town ?: "济宁市"
                        // The city code fills the adCode slot. If this fix arrives after the user
                        // has picked a place, it overwrites that choice.
                        latestPoi = WorkAddPoi(
                            location.latitude,
                            location.longitude,
                            location.name,
                            location.cityCode
                        )
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
            },
            Looper.getMainLooper()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun calculateSalary() {
        val etSalary = findViewById<EditText>(R.id.etSalary).text.toString()
        if ((TextUtils.isEmpty(
                findViewById<EditText>(R.id.etNumberPeople).text.toString()
            ) || TextUtils.isEmpty(etSalary))
        ) {
            etPrice.setText("0")
        } else {
            // Per day: salary × people × selected days, for example 150 × 3 × 2 gives "900.0", the
            // Float's text.
            if (workType == 0) {
                val dayPicker = findViewById<JQDayPicker>(R.id.dayPicker)
                etPrice.setText(
                    "${
                        (etSalary.toFloat() * findViewById<EditText>(R.id.etNumberPeople).text.toString()
                            .toInt() * dayPicker.getSelectDate().size)
                    }"
                )
            } else if (workType == 1) {
                // 累计各时间段的分钟数，结束早于开始时按跨天计算
                var hourSize = 0
                timeRange.forEach {
                    // Start and end are compared as concatenated digit strings, for example
                    // "08"+"00" is 800 and "17"+"00" is 1700. With 08:00 to 17:00 the second
                    // branch gives 540 minutes. With 22:00 to 06:00, 600 < 2200 so it counts
                    // overnight: 360 + 120 = 480 minutes.
                    hourSize += if ((it.endHour + it.endMinute).toInt() < (it.startHour + it.startMinute).toInt()) {
                        (it.endHour.toInt() * 60 + it.endMinute.toInt()) + ((24 - it.startHour.toInt()) * 60) - it.startMinute.toInt()
                    } else {
                        (it.endHour.toInt() - it.startHour.toInt()) * 60 + (it.endMinute.toInt() - it.startMinute.toInt())
                    }
                }
                // Total hours × hourly salary, for one price per person. With 08:00 to 17:30 (570
                // minutes) and a salary of 15, that is 9.5 × 15, shown as "142.5"; FLOOR rounding
                // cuts off any digits past two decimals.
                var f = hourSize.toFloat() / 60 * etSalary.toFloat()
                val df = DecimalFormat("0.##")//格式化小数
                df.setRoundingMode(RoundingMode.FLOOR)// 下舍入法，保留两位小数

                etPrice.setText("${df.format(f)}")
            } else {
                // Lump sum: the price equals the salary as typed.
                etPrice.setText(etSalary)
            }
        }
    }

    /**
     * Each opening rebinds the dialog's views and adapters from scratch, reloading the recommended
     * tags from SpUtil and showing the results of the last template search.
     */
    fun bottomDialog() {
        recommendWorkTagsData = SpUtil.getInstance().getJSONArray("recommendWorkTags")
        BottomDialog.show(
            "搜搜，快速发布",
            "搜索想要招聘的关键词，一键招工",
            object : OnBindView<BottomDialog?>(R.layout.view_search_template) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    etSearchWorkTags = v.findViewById(R.id.etSearchWorkTags)
                    mRecyclerView = v.findViewById(R.id.recyclerViewRecommendWorkTags)
                    val submitSearchTags: Button = v.findViewById(R.id.btnSearchWorkTags)
                    // The recommended tags are laid out four to a row.
                    mRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
                    mRecyclerJSONAdapter = RecyclerJSONAdapter.Builder()
                        .setLayoutId(R.layout.item_search_template)
                        .addBindView(TagItemBinder(this@WorkAddActivity))
                        .create()
                    mRecyclerJSONAdapter.resetData(recommendWorkTagsData)
                    mRecyclerView.adapter = mRecyclerJSONAdapter
                    mRecyclerView2 = v.findViewById(R.id.recyclerViewRecommendWorkTemp)
                    // The state container wraps the template list; loadRecruitmentTemplateData
                    // switches it between success and empty states, so it relies on this dialog
                    // having been opened first.
                    multiStateContainer = mRecyclerView2.bindMultiState()
                    mRecyclerView2.layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    mRecyclerJSONAdapter2 = RecyclerJSONAdapter.Builder()
                        .setLayoutId(R.layout.item_search_template1)
                        .addBindView(TempItemBinder(this@WorkAddActivity, dialog))
                        .create()
                    mRecyclerJSONAdapter2.resetData(recommendWorkTemp)
                    mRecyclerView2.adapter = mRecyclerJSONAdapter2

                    // An empty keyword shows a hint; otherwise it starts a template search with
                    // the typed text.
                    submitSearchTags.setOnClickListener {
                        if (etSearchWorkTags.text.toString().isEmpty()) {
                            Toast("请输入招工关键词")
                        } else {
                            loadRecruitmentTemplateData(etSearchWorkTags.text.toString())
                        }
                    }
                }
            })
    }

    /**
     * Appends a white chip with the tag text to llAddTags; the cap of 3 chips is kept by the
     * caller.
     */
    fun addTags(workTags: String) {
        val tag = TextView(this) //动态生成的TextView的引用
        val param: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ) // 创建LayoutParams对象 用于子控件之间的边距
        param.setMargins(0, 0, 15, 0)
        tag.setLayoutParams(param)
        tag.setBackground(getDrawable(R.drawable.my_work_circle1))
        tag.text = workTags
        tag.setTextColor(Color.WHITE)
        tag.textSize = 13f
        llAddTags.addView(tag)
    }

    /**
     * 提交招工信息
     */
    fun loadData(jsonObject: JSONObject) {
        // A positive code means success: it opens MainActivity with the "tab" extra "2" and closes
        // this screen. Otherwise the form stays and the server message, or a default, is shown.
        MainHttp.workAdd(jsonObject) { code: Int, msg: String?, info: String? ->
            if (code > 0) {
                Toast(msg ?: "提交成功")
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("tab", "2")
                startActivity(intent)
                finish()
            } else {
                Toast(msg ?: "服务器错误")
            }
        }
    }

    /**
     * Searches templates by keyword and fills the dialog's template list.
     */
    fun loadRecruitmentTemplateData(tags: String) {
        val params: MutableList<Pair<String, String>> = mutableListOf()
        val submit = findViewById<Button>(R.id.btnSubmit)
        params.add(Pair("tags", tags))
        // The main form's submit button is disabled while a search runs and turned back on when the
        // reply arrives.
        submit.isEnabled=false
        // The callback always re-enables the button first, even when the code is not positive and
        // nothing else changes.
        MainHttp.recruitmentTemplateList(params) { code: Int, msg: String?, info: String? ->
            submit.isEnabled=true
            if (code > 0) {
                // The reply text is parsed as a JSON array and becomes the list shown on later
                // openings of the dialog.
                recommendWorkTemp = JSONArray(info)
                if (recommendWorkTemp.length() > 0) {
                    multiStateContainer.show<SuccessState>()
                    mRecyclerJSONAdapter2.resetData(recommendWorkTemp)
                } else {
                    multiStateContainer.show<EmptyStateMain>()
                }
            }
        }
    }

    /**
     * With storage already granted it goes straight to the camera. The first time without it, an
     * explanation dialog asks for storage and camera and opens the camera on a full grant. After
     * that, a dialog sends the user to the system permission page.
     */
    private fun openCamera(requestCode: Int) {
        val context = this
        if (!XXPermissions.isGranted(context, Permission.Group.STORAGE)) {
            if (!SpUtil.getInstance().contains("Permission.Group.STORAGE")) {
                MessageDialog("申请存储和相机权限", "为方便您更好的发布信息，需要上传图片，需申请存储和相机权限，现在去开启", "确定", "取消")
                    .setOkButton { _, _ ->
                        XXPermissions.with(context)
                            .permission(Permission.Group.STORAGE)
                            .permission(Permission.CAMERA)
                            .request(object : OnPermissionCallback {

                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    if (!all) {

                                        return
                                    }
                                    // 发起请求
                                    Photo(context).camera(context, requestCode)
                                }

                                override fun onDenied(permissions: List<String>, never: Boolean) {

                                }
                            })
                        // The flag is stored as soon as OK is tapped, whatever the user then
                        // grants, so later calls take the settings-page branch.
                        SpUtil.getInstance().setString("Permission.Group.STORAGE", "true")
                        false
                    }
                    .show()
            } else {
                MessageDialog("存储权限设置", "为方便您更好的发布信息，需要上传图片，存储权限已被关闭，现在去开启", "确定", "取消")
                    .setOkButton { baseDialog, v ->
                        XXPermissions.startPermissionActivity(mContext);
                        false
                    }.show()
            }
        } else {
            // 发起请求
            Photo(context).camera(this, requestCode)
        }
    }

    /**
     * Uploads the file; UploadImgCallback gets the delete icon and this activity.
     */
    fun uploadImg(file: File, view: ImageView) {
        MainHttp.upLoadRecruitment(file, UploadImgCallback(view, this))
    }

    /**
     * 按 recommend 参数获取标签列表
     */
    private fun loadWorkTagsData(recommend: String) {
        // Sends "recommend" as the only parameter; WorkTagsLoadCallback gets the same value.
        val params: MutableMap<String, String> =
            mutableMapOf("recommend" to recommend)
        MainHttp.workTagsList(params, WorkTagsLoadCallback(recommend))
    }

    /**
     * Pairs an uploaded image's server URL with its delete icon view.
     */
    class ImgList(var url: String, var view: ImageView?)

    /**
     * Runs on the main thread. The event data is parsed as JSON, and only the "weixin.workAddPay"
     * type is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: WeixinEvent) {
        val type = event.type
        val extra = event.data
        val data = JSONObject(extra)
        println(data.toString())
        when (type) {
            "weixin.workAddPay" -> {
                // errCode is compared as the string "0"; on a match it opens MainActivity and
                // leaves this screen in place.
                if (data.optString("errCode") == "0") {
                    Toast("支付成功")
                    startActivity(Intent(mContext, MainActivity::class.java))
                }
            }
        }
    }

    /**
     * Replaces any previous client, sets up the result and state listeners, builds the request and
     * configuration, and starts recognition on a new thread.
     */
    private fun startVoiceInput() {
        val context = this
        // The old client is released before a new one takes its place; the isInitialized check
        // covers the first recording, when none exists yet.
        if (::aaiClient.isInitialized) aaiClient.release()
        aaiClient = AAIClient(
            this, CommonAppConfig.tencentVoiceAppID, 0,CommonAppConfig.tencentVoiceSecretId,
            LocalCredentialProvider(CommonAppConfig.tencentVoiceSecretKey)
        )
        audioRecognizeResultlistener = object : AudioRecognizeResultListener {
            override fun onSliceSuccess(
                request: AudioRecognizeRequest,
                result: AudioRecognizeResult,
                seq: Int
            ) {
                Log.i(
                    "asrdev/test/voice/slice",
                    "seq=" + seq + "&voiceid=" + result.voiceId + "&result=" + result.text + "&startTime=" + result.startTime + "&endTime=" + result.endTime + "&ResultJson=" + result.resultJson
                );

                // A slice shows the moving wave. Only non-empty text with sliceType 2 is appended
                // to etContent, so other slice types add nothing.
                handler.post {
                    voiceWaveView.visibility = View.VISIBLE
                    voiceWaveView1.visibility = View.GONE
                    if (result.text.isNotEmpty() && result.sliceType == 2) {
                        etContent.text.append(result.text)
                    }
                }
            }

            override fun onSegmentSuccess(
                request: AudioRecognizeRequest,
                result: AudioRecognizeResult,
                seq: Int
            ) {

                // A finished segment switches back to voiceWaveView1.
                handler.post {
                    voiceWaveView.visibility = View.GONE
                    voiceWaveView1.visibility = View.VISIBLE
                }
                Log.i(
                    "asrdev/test/voice/segment",
                    "语音流segment：seq=" + seq + "&voiceid=" + result.voiceId + "&result=" + result.text + "&startTime=" + result.startTime + "&endTime=" + result.endTime + "&ResultJson=" + result.resultJson
                );
            }

            override fun onSuccess(request: AudioRecognizeRequest, result: String) {

                Log.i("asrdev/test/voice/onSuccess", "识别结束:result = $result")
                handler.post {
                }
            }

            // Logs whichever parts are present. A client error is reported in preference to a
            // server error, and with neither set no toast is shown.
            override fun onFailure(
                request: AudioRecognizeRequest,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                handler.post {

                }
                if (response != null) {
                    Log.i("asrdev/test/voice/onFailure", "onFailure0:$response")
                }
                if (clientException != null) {
                    Log.i("asrdev/test/voice/onFailure", "onFailure1:$clientException")
                }
                if (serverException != null) {
                    Log.i("asrdev/test/voice/onFailure", "onFailure2:$serverException")
                }
                if (clientException != null) {
                    Toast("识别状态：失败0,  $clientException")
                } else if (serverException != null) {
                    Toast("识别状态：失败1,  $serverException")
                }
            }
        }
        // VoiceInputStateListener gets this activity.
        audioRecognizeStateListener = VoiceInputStateListener(this)
        if ("准备识别" == "准备识别") {
            // 停止上次录音识别
            aaiClient.cancelAudioRecognize()
            val audioRecognizeRequest: AudioRecognizeRequest = AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(AudioRecordDataSource(isSaveAudioRecordFiles))
                .setEngineModelType("16k_zh")
                .setFilterDirty(0)
                .setFilterModal(0)
                .setFilterPunc(0)
                .setConvert_num_mode(1)
                .setNeedvad(1)
                .setWordInfo(1)
                .build()
            val audioRecognizeConfiguration: AudioRecognizeConfiguration =
                AudioRecognizeConfiguration.Builder()
                    .setSilentDetectTimeOut(false)
                    .audioFlowSilenceTimeOut(5000)
                    .minVolumeCallbackTime(80)
                    .build()
            // Without the permission, the first time shows a request dialog that starts
            // recognition on a full grant and stores "Permission.RECORD_AUDIO"; after that, the
            // dialog opens the system permission page.
            if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                if (!SpUtil.getInstance().contains("Permission.RECORD_AUDIO")) {

                    MessageDialog("申请录音权限", "采用语音录入可方便快捷的发布信息，需申请录音权限，现在去开启", "确定", "取消")
                        .setOkButton { _, _ ->
                            XXPermissions.with(context)
                                .permission(Permission.RECORD_AUDIO)
                                .request(object : OnPermissionCallback {

                                    override fun onGranted(permissions: List<String>, all: Boolean) {
                                        if (!all) {
                                            return
                                        }

                                        Thread {
                                            aaiClient.startAudioRecognize(
                                                audioRecognizeRequest,
                                                audioRecognizeResultlistener,
                                                audioRecognizeStateListener,
                                                audioRecognizeConfiguration
                                            )
                                        }.start()
                                    }

                                    override fun onDenied(permissions: List<String>, never: Boolean) {

                                    }
                                })
                            SpUtil.getInstance().setString("Permission.RECORD_AUDIO", "true")
                            false
                        }.show()
                } else {
                    MessageDialog("申请录音权限", "采用语音录入可方便快捷的发布信息，需申请录音权限，现在去开启", "确定", "取消")
                        .setOkButton { baseDialog, v ->
                            XXPermissions.startPermissionActivity(mContext);
                            false
                        }.show()
                }
            }
            // Recognition starts on a new background thread rather than the main thread, with the
            // request, listeners and configuration built above.
            Thread {
                // 创建音频语音识别实例
                aaiClient.startAudioRecognize(
                    audioRecognizeRequest,
                    audioRecognizeResultlistener,
                    audioRecognizeStateListener,
                    audioRecognizeConfiguration
                )
            }.start()
        }
    }

    /**
     * Unregisters from EventBus to match onCreate. The client is released only if one was ever
     * created, because reading an unset lateinit throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (::aaiClient.isInitialized) aaiClient.release()
    }
}
