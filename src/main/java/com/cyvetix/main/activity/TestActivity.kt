/*
 * A developer screen that puts one button on each feature to try: opening other screens, weixin
 * login, one-tap login and logout, payment, sharing, push registration, QR scanning and
 * generation, permission requests, Tencent map and location, Tencent speech recognition, several
 * dialog libraries and a button countdown. Most results go into mTestTextView or mTestImageView.
 * onCreate binds the views, registers with EventBus and attaches the click handlers. Asynchronous
 * results come back through onActivityResult, onLocationChanged, the weixin event subscriber and
 * the speech listeners, and the speech listeners post their view changes through handler. The
 * start, resume, pause, stop, restart and destroy callbacks are passed on to mMapView, and
 * onDestroy also releases the speech client and unregisters from EventBus.
 */
package com.cyvetix.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.donkingliang.imageselector.utils.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.Common
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.MapContainer
import com.cyvetix.common.OAuth
import com.cyvetix.common.Pay
import com.cyvetix.common.Photo
import com.cyvetix.common.RequestParameter
import com.cyvetix.common.Share
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BarcodeActivity
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.event.WeixinEvent
import com.kongzue.dialogx.dialogs.InputDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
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
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.xuexiang.xutil.app.ActivityUtils
import com.xuexiang.xutil.data.DateUtils
import com.xuexiang.xutil.display.ImageUtils
import com.xuexiang.xutil.net.JsonUtil
import com.xuexiang.xutil.tip.ToastUtils

import java.io.File
import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class is the click listener for the navigation buttons that go through onClick. It is also
 * the TencentLocationListener that receives the single location fix requested by getLocation.
 */
class TestActivity : BaseActivity(), View.OnClickListener, TencentLocationListener {

    lateinit var mTestTextView: TextView
    lateinit var mTestImageView: ImageView
    lateinit var mTestEditText: EditText
    lateinit var mMapView: MapView
    /**
     * Map controller taken from mMapView in onCreate; showTencentMap uses it for the UI settings,
     * the marker and the camera.
     */
    lateinit var mTencentMap: TencentMap
    lateinit var mVoiceInput: Button
    /**
     * Created on the main looper in onCreate, before any button can be tapped. timeInterval posts
     * its ticks here with the button as token, and the speech listeners post their view updates
     * through it.
     */
    lateinit var handler: Handler
    /**
     * Assigned only in the setup branch of startVoiceInput, so it stays uninitialized until the
     * voice button has been set up; onDestroy checks isInitialized before releasing it.
     */
    lateinit var aaiClient: AAIClient// 腾讯云语音识别客户端
    /**
     * Passed to AudioRecordDataSource each time a recognition request is built.
     */
    val isSaveAudioRecordFiles: Boolean = false;// 是否保存录音文件的标志
    /**
     * Both listener fields stay null until the setup branch of startVoiceInput assigns them. That
     * branch does so before it sets the button text to 准备识别, the state from which recognition is
     * started with these listeners.
     */
    private var audioRecognizeResultlistener: AudioRecognizeResultListener? = null// 语音识别结果回调
    private var audioRecognizeStateListener: AudioRecognizeStateListener? = null// 语音识别状态回调

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView inflates the layout that holds the MapView, so the privacy
        // agreement is already set when the map is created.
        TencentMapInitializer.setAgreePrivacy(true)//腾讯地图同意隐私权声明
        setContentView(R.layout.activity_test)
        // Paired with the unregister in onDestroy; subscribeWeixinEvent receives posted events
        // only while this registration holds.
        EventBus.getDefault().register(this)// 用于接收微信回调事件

        setStatusBar(50)

        mTestTextView = findViewById(R.id.testTextView)
        mTestImageView = findViewById(R.id.testImageView)
        mTestEditText = findViewById(R.id.testEditText)
        mMapView = findViewById(R.id.testMapView)
        mTencentMap = mMapView.map
        // initData uses mTestImageView and mTestEditText, so it must run after the findViewById
        // calls above.
        initData()

        handler = Handler(mainLooper)
        // These buttons share onClick, which maps each view id to the screen it opens; the buttons
        // further down use their own lambdas instead.
        findViewById<TextView>(R.id.btnMain).setOnClickListener(this)
        findViewById<TextView>(R.id.btnLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.btnLogout).setOnClickListener(this)
        findViewById<TextView>(R.id.btnBlogList).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkList).setOnClickListener(this)

        findViewById<TextView>(R.id.btnWorkListCreated).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListReaded).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListContacted).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListFavorite).setOnClickListener(this)

        findViewById<TextView>(R.id.btnWorkListAccepted).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListCompleted).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkListCompleted).setOnClickListener(this)
        findViewById<TextView>(R.id.btnUserListAcceptMyWork).setOnClickListener(this)
        findViewById<TextView>(R.id.btnWorkerCardDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.btnUserListReadedMyCard).setOnClickListener(this)

        findViewById<TextView>(R.id.btnUserProfile).setOnClickListener(this)

        findViewById<Button>(R.id.btnMapPicker).setOnClickListener(this)

        findViewById<Button>(R.id.testMapListSet).setOnClickListener { mapListSet() }
        findViewById<Button>(R.id.testDialogUtil).setOnClickListener { materialDialog() }
        findViewById<Button>(R.id.testWorkPay).setOnClickListener { workPay() }
        findViewById<Button>(R.id.testWeixinLogin).setOnClickListener { weixinLogin() }
        findViewById<Button>(R.id.testAPI).setOnClickListener { requestAPI() }
        findViewById<Button>(R.id.testOnekeyLogin).setOnClickListener { onekeyLogin() }
        findViewById<Button>(R.id.testXPopupDialogList).setOnClickListener { xPopupDialogList() }
        findViewById<Button>(R.id.testXPopupDialogView).setOnClickListener { materialDialogView() }
        findViewById<Button>(R.id.testPermission).setOnClickListener { getPermission() }
        findViewById<Button>(R.id.testImagePicker).setOnClickListener { openCamera() }
        findViewById<Button>(R.id.testLocation).setOnClickListener { getLocation() }
        findViewById<Button>(R.id.testMap).setOnClickListener { showTencentMap() }
        findViewById<Button>(R.id.testMapSearch).setOnClickListener { tencentMapSearchPoi() }
        findViewById<Button>(R.id.testVoiceInput).apply {
            mVoiceInput = this
            mVoiceInput.setOnClickListener { startVoiceInput() }
        }
        findViewById<Button>(R.id.testPushNotice).setOnClickListener { pushNotice() }
        findViewById<Button>(R.id.testPushMessage).setOnClickListener { pushMessage() }
        findViewById<Button>(R.id.testShare).setOnClickListener { pushShare() }
        findViewById<Button>(R.id.testDialogX).setOnClickListener { testDialogX() }
        findViewById<Button>(R.id.testScanQRCode).setOnClickListener { scanQRCode() }
        findViewById<Button>(R.id.testShowQRCode).setOnClickListener { showQRCode() }
        findViewById<Button>(R.id.testMinApp).setOnClickListener { toMinApp() }
        // Each tap calls timeInterval with the default isEnabled of -1, which starts, pauses or
        // resumes the countdown depending on the tag.
        findViewById<Button>(R.id.testTimeInterval).setOnClickListener { timeInterval { } }
        findViewById<Button>(R.id.RoundTimeRange).setOnClickListener { }

    }

    // 按钮倒计时：tag 保存 "剩余秒数;原文字"，原文字以空格结尾表示暂停
    private fun timeInterval(isEnabled: Int = -1, callback: () -> Unit = {}) {
        // An isEnabled below zero marks a user tap, while the recursive ticks pass 1 so they never
        // pause or resume. Example with text Start: the first tap sets the tag to 10;Start. Each
        // tick, one second after the last, shows the count and then decrements it, so 10, 9 … 0
        // are shown. On the tick that reads -1 the text returns to Start, the tag is cleared and
        // callback runs, about 12 seconds after the tap.
        val button = findViewById<Button>(R.id.testTimeInterval)
        if (button.tag == null) {
            button.tag = "${10};${button.text}"
        } else {
            if (isEnabled < 0) {
                // A tap while counting cancels the pending tick, which was posted with the button
                // as token, and toggles the trailing space. 7;Start gains a space and pauses; a
                // later tap trims it off and resumes from 7.
                handler.removeCallbacksAndMessages(button)
                button.tag = if ("${button.tag}".endsWith(" ")) "${button.tag}".trim() else "${button.tag}".trim() + " "
            }
        }

        // A tick that runs while paused finds the trailing space and does nothing, so no further
        // tick is posted until a tap resumes. The text keeps showing the last remaining seconds in
        // the meantime.
        handler.postAtTime({
            // Destructuring takes only the first two parts of the split, so the seconds must come
            // before the first semicolon.
            val (intervalS, intervalText) = "${button.tag}".split(";")
            if (!intervalText.endsWith(" ")) {
                val timeS = intervalS.toInt()
                button.text = "剩余" + timeS + "秒"
                // The tag is decremented before the check, so timeS is the value just shown; the
                // restore branch runs only on the tick after 0 has been displayed.
                button.tag = "${timeS - 1};$intervalText"
                if (timeS >= 0) {
                    timeInterval(1, callback)
                } else {
                    button.text = intervalText.trim()
                    button.tag = null
                    callback()
                }
            }
        }, button, SystemClock.uptimeMillis() + 1000L)
    }

    private fun toMinApp() {
        // Hands the fixed page path pages/my/my to OAuth.toMinApp.
        OAuth(this).toMinApp("pages/my/my")
    }

    private fun scanQRCode() {
        // Without the camera permission the tap only asks for it and returns, so the scanner opens
        // on a later tap once the permission is granted.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            Toast("没有摄像头权限")
            XXPermissions.with(this).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                }
            })
            return
        }

        // Request code 666 is matched in onActivityResult, which reads the qrcode extra from the
        // scanner's result.
        startActivityForResult(Intent(mContext, BarcodeActivity::class.java), 666)
    }

    private fun showQRCode() {
        // Encodes the fixed text DDDD into a 200 pixel bitmap synchronously, on the calling
        // thread.
        val createQRCodeBitmap = QRCodeEncoder.syncEncodeQRCode("DDDD", 200)
        mTestImageView.setImageBitmap(createQRCodeBitmap)
    }

    private fun pushNotice() {
        // Shows the push registration id, then sets the alias test_emulator with sequence number
        // 0.
        mTestTextView.text = JPushInterface.getRegistrationID(mContext)
        JPushInterface.setAlias(mContext, 0, "test_emulator")
    }

    // 测试
    private fun pushMessage() {
    }

    private fun pushShare() {
        // Sharing is attempted only when weixin is installed; otherwise a toast asks the user to
        // install it.
        if (Common.isInstalledWeixin()) {
            // Builds a Share with title 111 and content 222, then passes min a 150 by 150 bitmap
            // of img_avatar, Share.PATH_WORK_DETAIL and the string id=123.
            Share(this).title("111").content("222").min(
                    ImageUtils.getBitmap(R.mipmap.img_avatar, 150, 150),
                    Share.PATH_WORK_DETAIL,
                    "id=123",
            )
        } else {
            Toast.show("请安装微信客户端")
        }
    }

    // 腾讯云语音识别：首次点击初始化，再次点击开始识别，识别中点击停止
    private fun startVoiceInput() {
        // The button text is the state. Any text other than 准备识别 or 识别中... runs the setup branch,
        // and setup ends by setting 准备识别. onStartRecord switches the text to 识别中..., and onSuccess
        // or onFailure switch it back to 准备识别.
        val text = mVoiceInput.text
        Toast("startVoiceInput:" + text)
        if (text == "准备识别") {
            // Cancels any recognition still running on the same client before a new request is
            // started.
            aaiClient.cancelAudioRecognize()// 可选：取消之前的录音识别
            val audioRecognizeRequest = AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(AudioRecordDataSource(isSaveAudioRecordFiles))//设置录音数据
                    .setEngineModelType("16k_zh")//引擎模型
                    .setFilterDirty(0)// 0 ：默认状态 不过滤脏词 1：过滤脏词 2：将脏词替换为 * 3：将脏词替换为语气助词
                    .setFilterModal(0)//0 ：默认状态 不过滤语气词 1：过滤部分语气词 2:严格过滤
                    .setFilterPunc(0)//0 ：默认状态 不过滤标点符号 1：过滤句末标点符号 2：过滤所有标点符号
                    .setConvert_num_mode(1)//是否进行阿拉伯数字智能转换 0：不转换，直接输出中文数字，1：根据场景智能转换为阿拉伯数字
                    .setNeedvad(1)//0：关闭vad，1：开启vad
                    .setWordInfo(1)//是否显示词级别时间戳。0：不显示；1：显示，不包含标点时间戳，2：显示，包含标点时间戳。
                    .build()

            // 可选：配置语音识别的其他参数
            val audioRecognizeConfiguration = AudioRecognizeConfiguration.Builder()
                    .setSilentDetectTimeOut(false) //是否开启静音检测超时
                    .audioFlowSilenceTimeOut(5000)//传入自定义录音机超时时间
                    .minVolumeCallbackTime(80)//传入自定义音量回调频率
                    .build()

            // 在子线程中执行识别
            Thread {
                // startAudioRecognize runs on a new thread so the call does not hold the main
                // thread; results arrive through the two listener fields assigned during setup.
                aaiClient.startAudioRecognize(
                        audioRecognizeRequest,
                        audioRecognizeResultlistener,
                        audioRecognizeStateListener,
                        audioRecognizeConfiguration,
                )
            }.start()

        } else if (text == "识别中...") {
            // Stops recording; the button returns to 准备识别 only when onSuccess or onFailure posts
            // that change.
            aaiClient?.stopAudioRecognize()

        } else {
            // Without RECORD_AUDIO the setup is skipped entirely, so the client is not created and
            // the button keeps its text; a later tap repeats the check.
            if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
                Toast("没有录音权限")
                XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    }
                })
                return
            }

            // Slice results are logged and, when their text is non-empty, shown as a toast;
            // segment results below are only logged.
            audioRecognizeResultlistener = object : AudioRecognizeResultListener {
                override fun onSliceSuccess(audioRecognizeRequest: AudioRecognizeRequest, audioRecognizeResult: AudioRecognizeResult, i: Int) {
                    Log.i("appdev/test/voice/slice", ("seq=" + i +
                            "&voiceid=" + audioRecognizeResult.getVoiceId() +
                            "&result=" + audioRecognizeResult.getText() +
                            "&startTime=" + audioRecognizeResult.getStartTime() +
                            "&endTime=" + audioRecognizeResult.getEndTime() +
                            "&ResultJson=" + audioRecognizeResult.getResultJson()))

                    if (audioRecognizeResult.getText().length > 0) {
                        Toast(audioRecognizeResult.getText())
                    }
                }

                override fun onSegmentSuccess(audioRecognizeRequest: AudioRecognizeRequest, audioRecognizeResult: AudioRecognizeResult, i: Int) {
                    Log.i("appdev/test/voice/segment", ("语音流segment：seq=" + i +
                            "&voiceid=" + audioRecognizeResult.getVoiceId() +
                            "&result=" + audioRecognizeResult.getText() +
                            "&startTime=" + audioRecognizeResult.getStartTime() +
                            "&endTime=" + audioRecognizeResult.getEndTime() +
                            "&ResultJson=" + audioRecognizeResult.getResultJson()))
                }

                // Posts the final result to mTestTextView and resets the button to the ready
                // state. Both changes go through handler to the main looper.
                override fun onSuccess(audioRecognizeRequest: AudioRecognizeRequest, result: String) {
                    Log.i("appdev/test/voice/onSuccess", "识别结束:result = $result")
                    handler.post {
                        mTestTextView.setEnabled(true)
                        mTestTextView.text = result
                        mVoiceInput.text = "准备识别"
                    }
                }

                // Resets the button in the same way and logs each non-null part. It toasts the
                // client exception if there is one, otherwise the server exception; when both are
                // null, only the logs remain.
                override fun onFailure(audioRecognizeRequest: AudioRecognizeRequest?, clientException: ClientException?, serverException: ServerException?, s: String?) {
                    handler.post {
                        mTestTextView.setEnabled(true)
                        mVoiceInput.text = "准备识别"
                    }

                    if (s != null) {
                        Log.i("appdev/test/voice/onFailure", ("onFailure0:" + s))
                    }
                    if (clientException != null) {
                        Log.i("appdev/test/voice/onFailure", ("onFailure1:" + clientException))
                    }
                    if (serverException != null) {
                        Log.i("appdev/test/voice/onFailure", ("onFailure2:" + serverException))
                    }

                    val errorResult = when {
                        clientException != null -> "失败0,  $clientException"
                        serverException != null -> "失败1,  $serverException"
                        else -> null
                    }
                    errorResult?.apply { Toast("识别状态：$this") }
                }
            }

            // onStartRecord is what moves the button to 识别中..., so a tap before recording has
            // started still sees 准备识别, which cancels and restarts the request.
            audioRecognizeStateListener = object : AudioRecognizeStateListener {
                override fun onStartRecord() {
                    // 开始录音
                    Toast("开始录音")
                    handler.post {
                        mVoiceInput.text = "识别中..."
                    }
                }

                override fun onVoiceVolume(volume: Int) {
                }

                override fun onSegmentStart(i: Int) {
                    Log.i("appdev/test/voice/onSegmentStart", "语音流segment开启 i=$i")
                }

                override fun onSegmentEnd(i: Int) {
                    Log.i("appdev/test/voice/onSegmentEnd", "语音流segment结束 i=$i")
                }

                override fun onStopRecord() {
                    Log.i("appdev/test/voice/onStopRecord", ("录音结束"))
                    // Once recording ends, the text view shows that recognition is still under way
                    // until onSuccess replaces it with the result.
                    handler.post { mTestTextView.text = "录音结束,识别中..." }
                }

                override fun onPreProcessAudioSourceFinished(outputList: MutableList<String>?) {
                    Log.i("appdev/test/voice/onPreProcess", "降噪后的音频pcm分片处理结束")
                }
            }

            // 初始化AAIClient，appId，secretId信息. Only the app id is shown; the secret id and key
            // stay off the screen.
            mTestTextView.text = "${CommonAppConfig.tencentVoiceAppID}"

            // The client is built from the app id, the secret id and a LocalCredentialProvider
            // over the secret key, all from CommonAppConfig. Setting the button text afterwards
            // puts it into the ready state.
            aaiClient = AAIClient(this, CommonAppConfig.tencentVoiceAppID, 0, CommonAppConfig.tencentVoiceSecretId, LocalCredentialProvider(CommonAppConfig.tencentVoiceSecretKey))
            mVoiceInput.text = "准备识别"
        }
    }

    private fun showTencentMap() {
        val mapContainer = findViewById<MapContainer>(R.id.mapContainer)
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        mapContainer.setScrollView(scrollView)// 使地图在滚动视图中支持滑动
        val storagePermissions = Permission.Group.STORAGE
        // The map is set up only when both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are
        // granted. Otherwise both are requested and nothing else happens, so the map appears on a
        // later tap.
        if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE)) {
            Toast("腾讯地图已经有这个权限了")
            mMapView.visibility = View.VISIBLE
            mTencentMap.uiSettings.setScaleViewEnabled(true)
            mTencentMap.uiSettings.setMyLocationButtonEnabled(true)
            mTencentMap.addOnMapLoadedCallback { }

            // The marker and the camera centre use the same point, latitude 35.406141 and
            // longitude 116.592328.
            val lng = LatLng(35.406141, 116.592328)
            mTencentMap.addMarker(MarkerOptions(lng))//添加一个标志

            //设置中心点
            val cameraPosition = mTencentMap.cameraPosition
            // The camera's current target object is changed in place and then passed to newLatLng
            // to move the camera there.
            val target = cameraPosition.target
            target.latitude = 35.406141
            target.longitude = 116.592328
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(target))

        } else {
            XXPermissions.with(this).permission(Permission.READ_PHONE_STATE).permission(Permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                }
            })
        }
    }

    fun tencentMapSearchPoi() {
        val intent = Intent(mContext, SearchPOIActivity::class.java)
        // Opens SearchPOIActivity through ActivityUtils with FLAG_ACTIVITY_NEW_TASK, the same way
        // onClick launches its screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityUtils.startActivity(intent)
    }

    private fun getLocation() {
        val locationRequest: TencentLocationRequest
        val locationManager = TencentLocationManager.getInstance(this)

        // A single fresh fix is requested only when both coarse and fine location are granted. The
        // result is delivered to this activity's onLocationChanged on the main looper.
        if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            Toast("腾讯定位已经有这个权限了")
            locationRequest = TencentLocationRequest.create()
            locationRequest.setRequestLevel(3)//设置定位结果级别
            locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper())//单次定位

        } else {
            XXPermissions.with(this).permission(Permission.ACCESS_COARSE_LOCATION).permission(Permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                }
            })
        }
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // When location is null, str stays empty and the text view is cleared; error and reason
        // are not displayed.
        var str = ""
        if (location != null) {
            // Each field goes on its own line ending in CRLF, longitude first.
            str += "经度：" + location.longitude + "\r\n"
            str += "纬度：" + location.latitude + "\r\n"
            str += "地址：" + location.address + "\r\n"
            str += "城市：" + location.city + "\r\n"
            str += "城市编码：" + location.cityCode + "\r\n"
            str += "城市电话编码：" + location.cityPhoneCode + "\r\n"
            str += "区县：" + location.district + "\r\n"
            str += "street：" + location.street + "\r\n"
            str += "town：" + location.town + "\r\n"
            str += "village ：" + location.village + "\r\n"
            str += "name：" + location.name + "\r\n"
            str += "nation：" + location.nation + "\r\n"
        }
        mTestTextView.setText(str)
        Toast("onLocationChanged")
    }

    /**
     * Status updates are only toasted; all three parameters are ignored.
     */
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
        // onStatusUpdate在腾讯地图定位中必须要有
        Toast("onStatusUpdate")
    }

    private fun openCamera() {
        Toast("imagePicker")
        // Opens the camera through Photo with Photo.CAMERA_REQUEST_CODE; the picture comes back in
        // the matching branch of onActivityResult.
        Photo(this).camera(this, Photo.CAMERA_REQUEST_CODE, 1)
    }

    private fun getPermission() {
        // Only RECORD_AUDIO is checked here, but the request also covers the storage group, so the
        // callbacks can report a partial grant.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            Toast("已经有这个权限了")
        } else {
            XXPermissions
                    .with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .permission(Permission.Group.STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // all is false when only part of the requested set was granted, and
                            // that case gets its own message apart from a full grant.
                            if (!all) {
                                Toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            Toast("获取录音和存储权限成功")
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // never means the denial is permanent, so the only way forward is the
                            // app's permission settings page, opened with the denied list.
                            if (never) {
                                Toast("被永久拒绝授权，请手动授予录音和存储权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            } else {
                                Toast("获取录音和存储权限失败")
                            }
                        }
                    })
        }

    }

    private fun materialDialogView() {
        mTestTextView.text = "测试下"

        val notifyView: LinearLayout = LayoutInflater.from(this)
                .inflate(R.layout.item_test, null) as LinearLayout
        // Fills the inflated item_test view's textView and hands the whole view to
        // DialogUtils.show.
        notifyView.findViewById<TextView>(R.id.textView).text = "这是从接口获取到数据..."
        DialogUtils(this).show(notifyView)
    }

    private fun xPopupDialogList() {
        // Shows a centred list of four items; picking one toasts its text.
        XPopup.Builder(this).asCenterList("请选择一项", arrayOf("条目1", "条目2", "条目3", "条目4"),
                OnSelectListener { position: Int, text: String ->
                    ToastUtils.toast("click $text")
                }).show()
    }

    private fun testDialogX() {
        //输入框对话框
        val inputHintText = "正在输入的文字"
        // Both button listeners toast the current input and return false. setMessage then replaces
        // the body text, and the keyboard is not shown automatically.
        InputDialog(
                "标题", "正文内容",
                "确定", "取消",
                inputHintText,
        ).apply {
            setCancelable(true)
            setOkButton { baseDialog, v, inputStr ->
                Toast("输入的内容：$inputStr")
                false
            }.setCancelButton { baseDialog, v, inputStr ->
                Toast("输入的内容：$inputStr")
                false
            }
        }.setMessage("Message content1211.")
                .setAutoShowInputKeyboard(false)
                .show()
    }

    private fun onekeyLogin() {
        //检测是否初始化成功
        if (JVerificationInterface.isInitSuccess()) {
            // The rest runs only when the SDK reports a successful init and checkVerifyEnable
            // passes; otherwise a toast says which check failed.
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                Toast.show("必须是打开数据，关闭WiFi")
                return
            }
            Toast.show("当前是数据环境，可以")

            //获取 token
            JVerificationInterface.getToken(this) { code, token, operator ->
                Log.d("appdev/main/test/oAuthLogin/getToken", "operator=$operator")
            }
            // 一键登录授权
            JVerificationInterface.loginAuth(this, true) { code, content, operator ->
                mTestTextView.text = "$content\r\n\r\n$operator"
                // The callback content and operator are always shown first. Only code 6000 goes on
                // to send content to the server as jiguang_login_token, and the reply then
                // replaces the text.
                if (code != 6000) {
                    return@loginAuth
                }

                MainHttp.userOneKeyLoginToken2Mobile(mutableMapOf("jiguang_login_token" to content), object : HttpCallback() {
                    override fun onResponse(code: Int, message: String?, data: String?) {
                        mTestTextView.text = data
                    }
                })
            }
        } else {
            Toast.show("JVerificationInterface初始化失败")
        }
    }

    private fun requestAPI() {
        // Sends a fixed JSON body with paging, a job list id and province and city ids, and shows
        // the returned data.
        MainHttp.test4("""{"per_page":10,"current_page":1,"job_list_id":[307],"region_province_id":12729,"region_city_id":13958}""") { code, message, data -> mTestTextView.text = data }
    }

    private fun weixinLogin() {
        // Starts the weixin login. subscribeWeixinEvent handles events of type login by exchanging
        // their code with the server.
        OAuth(this).login("weixin", JSONObject())
    }

    private fun workPay() {
        if (Common.isInstalledWeixin()) {
            // Orders pid 106 at price 0.01 and shows the raw response. A negative code stops
            // there; otherwise data is parsed as a JSON object and passed to Pay for weixin
            // payment.
            MainHttp.workPay(JSONObject("""{"pid":106,"price":0.01}"""), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    mTestTextView.text = data
                    if (code < 0) return
                    Pay(mContext).create("weixin", JSONObject(data))
                }
            })
        } else {
            Toast.show("请安装微信客户端")
        }
    }

    private fun materialDialog() {
        ToastUtils.toast("开始提问")
        // Both callbacks passed to confirm are empty, so the dialog only shows the question.
        DialogUtils(this).confirm("这是人干的事吗112233?", { }, { })
    }

    /**
     * Runs on the main thread, so it writes to the views directly. event.data must be a JSON
     * object string, because JSONObject throws otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeWeixinEvent(event: WeixinEvent) {
        val type = event.type
        val json = event.data
        mTestTextView.text = "$type/$json"
        val jsonObject = JSONObject(json)
        when (type) {
            "test" -> {
            }

            "login" -> {
                // The login code is exchanged with channel_id 3. The reply's id and token are
                // stored under uid and token, the same keys initData reads and logout removes.
                val code = jsonObject.optString("code")
                val objectObjectObjectHashMap1 = mutableMapOf("code" to code, "channel_id" to 3)
                MainHttp.userOAuth(objectObjectObjectHashMap1, object : HttpCallback() {
                    override fun onResponse(code: Int, message: String?, data: String?) {
                        // 测试微信登录
                        mTestTextView.text = data
                        val exchangeResultJsonObject = JSONObject("$data")
                        val uid = exchangeResultJsonObject.optString("id")
                        val token = exchangeResultJsonObject.optString("token")
                        SpUtil.getInstance().setString("uid", uid)
                        SpUtil.getInstance().setString("token", token)

                        // Confirming closes this activity.
                        DialogUtils(mContext).confirm("是否需要返回首页？", { this@TestActivity.finish() })
                    }
                })
            }
        }
    }

    // 扫码与选择图片的结果
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 666 is the scanner request from scanQRCode; Photo.CAMERA_REQUEST_CODE comes from
        // openCamera.
        when (requestCode) {
            // 扫码操作
            666 -> {
                // When data or the qrcode extra is missing, result is null and the text shows null
                // after the label.
                val result = data?.getStringExtra("qrcode")
                mTestTextView.text = ("$requestCode" + "结果：" + result)
            }

            // 拍照
            Photo.CAMERA_REQUEST_CODE -> {
                // Only a successful capture continues; the first path in select_result is used
                // both for the circular preview and for the upload.
                if (resultCode != RESULT_OK) {
                    return
                }
                val imagePath = data?.getStringArrayListExtra("select_result")
                // 是否是拍照
                val isCameraImage = data?.getBooleanExtra("is_camera_image", false)

                // If the result list is missing, the path falls back to ---.
                val image = UriUtils.getImageContentUri(mContext, imagePath?.get(0) ?: "---")
                Img(this).url(image.toString()).isZoom().circle().into(mTestImageView)

                // 上传头像，成功后显示返回的图片
                val file = File(imagePath?.get(0) ?: "---")
                // The upload result always toasts the message. A code below 1 stops there;
                // otherwise data is parsed as a JSON array and its first element is loaded as the
                // new image, without the circle crop.
                MainHttp.userAvatar(file) { code, message, data ->
                    Toast("$message/")
                    if (code < 1) {
                        return@userAvatar
                    }
                    mTestTextView.text = data
                    val JSONArrayData = JSONArray(data)
                    Img(this).url(JSONArrayData.optString(0)).isZoom().into(mTestImageView)
                }
            }
        }
    }

    // 视图点击事件
    override fun onClick(view: View?) {
        // Maps the tapped id to its target screen; unknown ids fall back to an empty Intent.
        val intent: Intent = when (view?.id) {
            R.id.btnMain -> {
                Intent(mContext, MainActivity::class.java)
            }

            R.id.btnLogin -> {
                Intent(mContext, UserLoginActivity::class.java)
            }

            R.id.btnLogout -> {
                // Removes the values subscribeWeixinEvent stored, then opens the login screen.
                SpUtil.getInstance().remove("uid")
                SpUtil.getInstance().remove("token")
                Toast("正在退出")
                Intent(mContext, UserLoginActivity::class.java)
            }

            R.id.btnBlogList -> {
                Intent(mContext, BlogListActivity::class.java)
            }

            R.id.btnWorkList -> {
                Intent(mContext, WorkListActivity::class.java)
            }
            R.id.btnWorkListAccepted -> {
                Intent(mContext, MyGetWorkActivity::class.java)
            }
            R.id.btnWorkListCreated -> {
                Intent(mContext, MySelfWorkActivity::class.java)
            }
            R.id.btnUserListAcceptMyWork -> {
                Intent(mContext, MyWhoGetWorkActivity::class.java)
            }
            R.id.btnWorkListCompleted -> {
                Intent(mContext, MyCompletedWorkActivity::class.java)
            }
            R.id.btnWorkListConfirm -> {
                Intent(mContext, MyWhoGetWorkConfirmActivity::class.java)
            }

            R.id.btnWorkListContacted -> {
                // The contacted and read lists both open MyContactedActivity; the type extra is 1
                // for contacted and 0 for read.
                Intent(mContext, MyContactedActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("type", "1")
                    })
                }
            }
            R.id.btnWorkListReaded -> {
                Intent(mContext, MyContactedActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("type", "0")
                    })
                }
            }
            R.id.btnWorkListFavorite -> {
                Intent(mContext, MyFavoritesWorkActivity::class.java)
            }
            R.id.btnWorkerCardDetail -> {
                Intent(mContext, WorkerDetailActivity::class.java)
            }

            R.id.btnUserListReadedMyCard -> {
                Intent(mContext, MyWhoReadCardActivity::class.java)
            }
            R.id.btnMapPicker -> {
                Intent(mContext, MapPickerActivity::class.java)
            }
            R.id.btnUserProfile -> {
                Intent(mContext, WorkerCardInfoActivity::class.java)
            }

            else -> {
                Intent()
            }
        }
        // Every intent gets FLAG_ACTIVITY_NEW_TASK before ActivityUtils starts it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ActivityUtils.startActivity(intent)
    }

    // 测试键值对集合的顺序与去重
    private fun mapListSet() {
        // Repeated keys keep the last value, so this map adds only a=2&.
        val mapBugs = mutableMapOf("a" to "1", "a" to "1", "a" to "2")
        var mapStr = ""
        for (key in mapBugs.keys) {
            mapStr += "$key=${mapBugs.get(key)}&"// 遍历map，取出map中的键值对
        }
        mapStr += "\r\n"

        // The set drops the repeated pair b to 1, which gives b=1&b=2&.
        val setOfPairs: Set<Pair<String, String>> = setOf("b" to "1", "b" to "1", "b" to "2")
        for (mutableEntry in setOfPairs) {
            mutableEntry.apply {
                mapStr += "$first=${mutableEntry.second}&"
            }
        }

        mapStr += "\r\n"
        // The list keeps all three pairs in order, which gives c=1&c=1&c=2&.
        val listOf: MutableList<Pair<String, String>> = mutableListOf("c" to "1", "c" to "1", "c" to "2")
        for (mutableEntry in listOf) {
            mutableEntry.apply {
                mapStr += "$first=${mutableEntry.second}&"
            }
        }

        mapStr += "\r\n"
        val requestParameter = RequestParameter("d" to RequestParameter(), "d" to "1", "d" to "2")
        mapStr += requestParameter.toRequestString()

        mapStr += "\r\n"
        requestParameter.set("d", 3)
        mapStr += requestParameter.toRequestString()

        mapStr += "\r\n"
        // The values mix String and Int, and the key e again keeps only the last value, which
        // gives e=2&.
        val linkedMapOk = linkedMapOf("e" to "1", "e" to 1, "e" to "2")
        for (key in linkedMapOk.keys) {
            mapStr += "$key=${linkedMapOk.get(key)}&"// 遍历map，取出map中的键值对
        }
        mapStr += "\r\n"
        val obj = mutableMapOf<String, Any>()
        obj["a"] = mutableListOf("c" to "1", "c" to "1", "c" to "2")
        // JsonUtil serializes a map whose only value is a list of Pair objects; the JSON is shown
        // after the collected lines.
        val JSONStr = JsonUtil.toJson(obj)
        mTestTextView.text = mapStr + JSONStr

        val listOk = arrayListOf("123", "234")
        val jsonArray = JSONArray(listOk)
        // Printed to standard output only; the screen does not show it.
        println(jsonArray)

        MainHttp.test2(null) { _, _, _ -> }
    }

    // Android 9 及以上与以下分别提示
    private fun onlyAndroid5PlusRun() {
        // VERSION_CODES.P is API level 28.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Toast("Android.9+")
        } else {
            Toast("Android.8-.Q")
        }
    }

    fun initData() {
        onlyAndroid5PlusRun()

        val uid = "" + SpUtil.getInstance().getString("uid")
        val token = SpUtil.getInstance().getString("token")
        // Shows the uid and token stored by the weixin login exchange.
        findViewById<TextView>(R.id.testLoginInfo).text = "欢迎您：$uid，$token"

        // The current time, formatted as HH:mm:ss, is appended as the text parameter, so loads in
        // different seconds request different addresses.
        Img(this).url("http://www.appdev.example/qr/" + "?text=" + DateUtils.getNowString(SimpleDateFormat("HH:mm:ss")))
                .isZoom()
                .into(mTestImageView)

        mTestEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Each of these lifecycle callbacks calls the matching MapView method after super, so the
        // map follows the activity from start to destroy.
        mMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mMapView.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        mMapView.onRestart()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        // isInitialized is needed because aaiClient is assigned only once the voice button's setup
        // branch has run; reading it earlier would throw.
        if (this::aaiClient.isInitialized) {
            aaiClient.release()// 释放aaiClient
        }
        // Pairs with the register in onCreate, so EventBus no longer holds this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
