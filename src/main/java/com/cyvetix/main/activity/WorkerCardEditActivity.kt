/*
 * Lets a worker view and edit their profile card: name, avatar, gender, area, job tags, working
 * years and role. Each load fetches the profile through MainHttp.userCenterIndex into jsonObject,
 * and initData then binds the views, fills them and attaches click handlers. Each handler either
 * opens a picker dialog or starts another activity for a result. onActivityResult and the picker
 * listeners send the change through editData, editJsonData or the avatar upload, and a successful
 * save triggers another load. The view fields are bound only in initData, so every edit path
 * depends on at least one earlier successful load.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.donkingliang.imageselector.utils.UriUtils
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.Photo
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class WorkerCardEditActivity : BaseActivity() {
    private lateinit var tvInputName: TextView
    private lateinit var rivLogo: ImageView // 头像
    private lateinit var tvGender: TextView
    private lateinit var tvArea: TextView
    private lateinit var llWorkerTags: LinearLayout
    private lateinit var tvAge: TextView
    private lateinit var tvRole: TextView
    /**
     * Latest profile returned by userCenterIndex. It is replaced on each successful load and read
     * by initData, the click handlers and the pickers, which use it to choose their defaults.
     */
    private lateinit var jsonObject: JSONObject
    /**
     * Wraps llWorkEdit so the loading, error and content states can be switched while a profile
     * request is in flight.
     */
    private lateinit var multiStateContainer: MultiStateContainer
    private lateinit var llWorkEdit: LinearLayout
    private lateinit var jobCodeList: List<String>
    private lateinit var jobNameList: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worker_card_edit)
        llWorkEdit = findViewById(R.id.llWorkEdit)
        // Must be bound before loadUserInfo, which switches this container to the loading state
        // straight away.
        multiStateContainer = llWorkEdit.bindMultiState()
        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.text = "个人资料"

        loadUserInfo()
    }

    /**
     * Request codes 1 to 3 come from the activities started in initData, and code 4 is the one
     * passed to Photo.camera in openCamera, so the codes must stay distinct.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored for every request code, including the camera one.
        if (data == null) return
        when (requestCode) {
            REQUEST_CODE_NAME -> {
                // 接收修改昵称返回
                if (resultCode == RESULT_OK) {
                    val userName = data.getStringExtra("userName")
                    tvInputName.text = userName
                }
            }
            REQUEST_CODE_AREA -> {
                // 接收选择省市区返回
                if (resultCode == RESULT_OK) {
                    // Only the levels that came back are sent. Province is always sent, while city
                    // and area are added only when present, so a province-only pick leaves the
                    // other two keys out of the request.
                    val params = mutableMapOf<String, Any?>()
                    params["adcode"] = data.getStringExtra("adCode")
                    params["region_province_name"] = data.getStringExtra("provinceName")

                    // The label grows with the depth picked. For example, province P and city C
                    // with no area gives "P-C", and all three levels give "P-C-A".
                    if (data.getStringExtra("cityName") == null) {
                        tvArea.text = data.getStringExtra("provinceName")
                    } else {
                        params["region_city_name"] = data.getStringExtra("cityName")

                        if (data.getStringExtra("areaName") == null) {
                            tvArea.text =
                                data.getStringExtra("provinceName") + "-" + data.getStringExtra("cityName")
                        } else {
                            params["region_area_name"] = data.getStringExtra("areaName")
                            tvArea.text =
                                data.getStringExtra("provinceName") + "-" + data.getStringExtra("cityName") + "-" + data.getStringExtra(
                                    "areaName"
                                )
                        }
                    }

                    // editData already reloads on success, so this extra call fetches the profile
                    // immediately and then again once the save succeeds.
                    editData(params)
                    loadUserInfo()
                }
            }
            REQUEST_CODE_JOBlIST -> {
                if (resultCode == RESULT_OK) {
                    val jobNameList = data.getStringArrayListExtra("jobNameList")
                    val jobCodeList = data.getStringArrayListExtra("jobCodeList")

                    // Tags are rebuilt locally from the returned names so the new selection shows
                    // before the save completes. The codes and names go to the server as two
                    // parallel arrays.
                    llWorkerTags = findViewById<LinearLayout>(R.id.llWorkerTags)
                    llWorkerTags.removeAllViews()

                    for (item in jobNameList as MutableList<String>) {
                        addTags(item)
                    }

                    val json = JSONObject()
                    json.put("worker_code_arr",  JSONArray(jobCodeList))
                    json.put("worker_name_arr",  JSONArray(jobNameList))
                    editJsonData(json)
                }
            }
            // resultCode is not checked here, so any returned Intent carrying a "select_result"
            // list is handled as a new avatar photo.
            4 -> {
                // 接收拍照返回的图片
                val fileList = data.getStringArrayListExtra("select_result")
                // The content Uri is used only to display the picked image; the raw file path is
                // what gets uploaded.
                val imgUrl = UriUtils.getImageContentUri(
                    getMContext(),
                    fileList?.get(0) ?: "---"
                )

                val path = File(fileList?.get(0) ?: "---")

                // An upload that returns a negative code is dropped without any message, and
                // neither the image nor the profile changes.
                MainHttp.userAvatar(path) { code, _, data ->
                    if (code < 0) {
                        return@userAvatar
                    }
                    // 展示
                    Img(this)
                        .url(imgUrl.toString())
                        .isZoom()
                        .circle()
                        .into(rivLogo)

                    // The upload response is read as a JSON array, and only its first entry is
                    // saved as the profile logo. An empty array updates the avatar view but not
                    // the profile.
                    if (JSONArray(data).length() > 0) {
                        // 修改
                        val params = mutableMapOf<String, Any?>()
                        params["logo"] = JSONArray(data).getString(0)
                        editData(params)
                    }
                }
            }
        }
    }

    /**
     * 相机并拍出照片
     */
    private fun openCamera() {
        // The camera opens directly when storage is already granted. Otherwise the SpUtil flag
        // decides which dialog appears: a first-time explanation that requests storage and camera,
        // or a dialog that sends the user to the system settings page.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            // 访问相机
            Photo(this).camera(this, 4)
        } else {
            if (!SpUtil.getInstance().contains("Permission.Group.STORAGE")) {
                // 首次进入
                MessageDialog("申请存储和相机权限", "为方便您更换头像，需要上传图片，需申请存储和相机权限，现在去开启", "确定", "取消")
                    .setOkButton { _, _ ->
                        XXPermissions.with(this)
                            .permission(Permission.Group.STORAGE)
                            .permission(Permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: List<String>,
                                    all: Boolean
                                ) {
                                    // A partial grant only shows a message; the camera opens only
                                    // when every requested permission was granted.
                                    if (!all) {
                                        com.cyvetix.common.Toast("获取部分权限成功，但部分权限未正常授予")
                                        return
                                    }
                                    // 访问相机
                                    Photo(this@WorkerCardEditActivity).camera(this@WorkerCardEditActivity, 4)
                                }

                                override fun onDenied(
                                    permissions: List<String>,
                                    never: Boolean
                                ) {
                                    // After a permanent denial, the settings page for those
                                    // permissions is opened; a plain denial does nothing.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(getMContext(), permissions)
                                    }
                                }
                            })

                        // The flag is stored as soon as the request is launched, not when it
                        // completes. The next attempt without the permission therefore takes the
                        // settings-page branch.
                        SpUtil.getInstance().setString("Permission.Group.STORAGE", "true")
                        false
                    }
                    .show()
            } else {
                // 不是首次进入
                MessageDialog("存储权限设置", "为方便您更换头像，需要上传图片，存储权限已被关闭，现在去开启", "确定", "取消")
                    .setOkButton { _, _ ->
                        XXPermissions.startPermissionActivity(getMContext())
                        false
                    }
                    .show()
            }
        }
    }

    /**
     * Shows the loading state first. A negative code shows the error state; otherwise every view
     * is rebuilt from the response before the content is shown.
     */
    private fun loadUserInfo() {
        multiStateContainer.show<LoadingState>()
        MainHttp.userCenterIndex(null) { code, _, data ->
            if (code < 0) {
                multiStateContainer.show<ErrorState>()
                return@userCenterIndex
            }
            // initData runs before the success state so the content is already filled in when it
            // becomes visible.
            jsonObject = JSONObject(data)
            initData()
            multiStateContainer.show<SuccessState>()
        }
    }

    /**
     * Sends only the keys present in params, so each caller passes just the field it changed. On
     * success the whole profile is reloaded.
     */
    private fun editData(params: MutableMap<String, Any?>) {
        MainHttp.resumeEdit(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                if (code < 0) {
                    com.cyvetix.common.Toast("修改失败")
                } else {
                    com.cyvetix.common.Toast("修改成功")
                    loadUserInfo()
                }
            }
        })
    }

    /**
     * Used for the job tag arrays, which travel as a JSON body rather than a parameter map. Its
     * result handling matches editData.
     */
    private fun editJsonData(json: JSONObject) {
        MainHttp.workJsonEdit(json) { code, _, _ ->
            if (code < 0) {
                com.cyvetix.common.Toast("修改失败")
            } else {
                com.cyvetix.common.Toast("修改成功")
                loadUserInfo()
            }
        }
    }
    /**
     * 初始化数据
     */
    fun initData() {
        // Views are looked up again on every load and their click listeners are replaced each
        // time, so the handlers always read the latest jsonObject.
        tvInputName = findViewById(R.id.tvInputName)
        rivLogo = findViewById(R.id.rivLogo)
        tvGender = findViewById(R.id.tvGender)
        tvArea = findViewById(R.id.tvArea)
        llWorkerTags = findViewById(R.id.llWorkerTags)
        tvAge = findViewById(R.id.tvAge)
        tvRole = findViewById(R.id.tvRole)

        Img(this)
            .url(jsonObject.optString("logo"))
            .into(rivLogo)
        if (jsonObject.optString("name") != "") {
            tvInputName.text = jsonObject.optString("name")
        }
        // A JSON null gender shows the grey placeholder. Otherwise "0" maps to the first option
        // and any other value to the second, matching the picker positions in gender().
        if (jsonObject.isNull("gender")) {
            tvGender.text = "请输入性别"
            tvGender.setTextColor(0xFFC1C1C1.toInt())
        } else {
            tvGender.text = if (jsonObject.optString("gender") == "0") "男" else "女"
        }
        // On Android's org.json, optString renders a JSON null as the text "null", so this branch
        // catches an adcode stored as null.
        if (jsonObject.optString("adcode") == "null") {
            tvArea.text = "请输入省市区"
            tvArea.setTextColor(0xFFC1C1C1.toInt())
        } else {
            // All three parts are joined with dashes even when one is empty; for example, province
            // P, city C and area A give "P-C-A".
            tvArea.text = jsonObject.optString("region_province_name") + "-" +
                    jsonObject.optString("region_city_name") + "-" +
                    jsonObject.optString("region_area_name")
        }

        // 动态添加多个标签
        if (jsonObject.optJSONArray("worker_code_arr") != null) {
            // Existing tags are cleared only when the code array is non-empty. The loop count,
            // however, comes from the name array.
            if (jsonObject.optJSONArray("worker_code_arr").length() > 0) {
                llWorkerTags.removeAllViews()
                val cnt = jsonObject.optJSONArray("worker_name_arr").length()
                for (i in 0 until cnt) {
                    addTags(jsonObject.optJSONArray("worker_name_arr").getString(i))
                }
            }
        }
        // A stored "0" means no working years are set yet. Otherwise the number is shown with a
        // unit suffix, so "5" becomes "5年".
        if (jsonObject.optString("working_years") == "0") {
            tvAge.text = "请选择工龄"
            tvAge.setTextColor(0xFFC1C1C1.toInt())
        } else {
            tvAge.text = jsonObject.optString("working_years") + '年'
        }
        // "0" shows the first role label and any other value the second, the same positions that
        // role() sends back.
        tvRole.text = if (jsonObject.optString("role") == "0") "个人" else "团队"

        // 点击事件
        tvInputName.setOnClickListener {
            // Passes the current name so the edit screen can prefill it; the result comes back
            // under REQUEST_CODE_NAME.
            val intent = Intent(getMContext(), SetNameActivity::class.java)
            intent.putExtra("name", jsonObject.optString("name"))
            startActivityForResult(intent, REQUEST_CODE_NAME)
        }
        rivLogo.setOnClickListener {
            openCamera()
        }
        tvArea.setOnClickListener {
            val intent = Intent(getMContext(), AreaSelectActivity::class.java)
            intent.putExtra("active", "edit")
            Log.i("ssj", jsonObject.optString("adcode"))
            // The current adcode is passed so the area picker can start from it.
            intent.putExtra("adCode", jsonObject.optString("adcode"))
            startActivityForResult(intent, REQUEST_CODE_AREA)
        }
        llWorkerTags.setOnClickListener {
            val intent = Intent(getMContext(), JobSelectActivity::class.java)
            // The JSON arrays are copied into ArrayLists, which putExtra accepts as Serializable.
            // A missing array is sent as an empty list.
            val jobCodeList = ArrayList<String>()
            if (jsonObject.optJSONArray("worker_code_arr") != null) {
                val cntCode = jsonObject.optJSONArray("worker_code_arr").length()
                for (i in 0 until cntCode) {
                    jobCodeList.add(jsonObject.optJSONArray("worker_code_arr").getString(i))
                }
            }
            val jobNameList = ArrayList<String>()
            if (jsonObject.optJSONArray("worker_name_arr") != null) {
                val cntName = jsonObject.optJSONArray("worker_name_arr").length()
                for (i in 0 until cntName) {
                    jobNameList.add(jsonObject.optJSONArray("worker_name_arr").getString(i))
                }
            }

            intent.putExtra("jobCodeList", jobCodeList)
            intent.putExtra("jobNameList", jobNameList)
            startActivityForResult(intent, REQUEST_CODE_JOBlIST)
        }
        tvGender.setOnClickListener {
            gender()
        }
        tvAge.setOnClickListener {
            age()
        }
        tvRole.setOnClickListener {
            role()
        }
    }

    /**
     * 选择身份
     */
    private fun role() {
        val list = ArrayList<String>()
        list.add("个人")
        list.add("团队")
        val picker = OptionPicker(this@WorkerCardEditActivity)
        picker.setTitle("切换身份")
        picker.setBodyWidth(140)
        picker.setData(list)
        // The default follows the stored role: "0" selects the first row and anything else the
        // second.
        if (jsonObject.optString("role") == "0") {
            picker.setDefaultPosition(0)
        } else {
            picker.setDefaultPosition(1)
        }
        picker.setOnOptionPickedListener { position, item ->
            val params = mutableMapOf<String, Any?>()
            // The picked index is sent as the role, so picking the second row stores 1, which
            // initData then shows as the second label.
            params["role"] = position
            editData(params)
            tvRole.text = item.toString()
            loadUserInfo()
        }
        picker.okView.text = "确认"
        picker.cancelView.text = "取消"
        picker.show()
    }

    /**
     * 选择工龄
     */
    private fun age() {
        // Fills the options with 1 through 50, because the loop stops before 51.
        val list = ArrayList<Int>()
        var age = 1
        while (age < 51) {
            list.add(age)
            age++
        }
        val picker = OptionPicker(this@WorkerCardEditActivity)
        picker.setTitle("工龄")
        picker.setBodyWidth(140)
        picker.setData(list)
        picker.setDefaultValue(jsonObject.optString("working_years"))
        picker.setOnOptionPickedListener { _, item ->
            val params = mutableMapOf<String, Any?>()
            // The picked number is saved as a string, for example "12". The label shows "12" until
            // the reload adds the unit.
            params["working_years"] = item.toString()
            editData(params)
            tvAge.text = item.toString()
            loadUserInfo()
        }
        picker.okView.text = "确认"
        picker.cancelView.text = "取消"
        picker.show()
    }

    /**
     * 选择性别
     */
    private fun gender() {
        val list = ArrayList<String>()
        list.add("男")
        list.add("女")

        val picker = OptionPicker(this@WorkerCardEditActivity)
        picker.setTitle("性别")
        picker.setBodyWidth(140)
        picker.setData(list)
        if (jsonObject.optString("gender") == "0") {
            picker.setDefaultPosition(0)
        } else {
            picker.setDefaultPosition(1)
        }
        picker.setOnOptionPickedListener { position, item ->
            val params = mutableMapOf<String, Any?>()
            // Sends "0" or "1" from the row index. There is no direct reload here; the one in
            // editData runs only when the save succeeds.
            params["gender"] = position.toString()
            editData(params)
            tvGender.text = item.toString()
        }
        picker.okView.text = "确认"
        picker.cancelView.text = "取消"
        picker.show()
    }

    /**
     * 动态添加多个标签
     */
    private fun addTags(tag: String) {
        val myTextView = TextView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins and padding are raw pixel values, so their size on screen varies with display
        // density, while the text size setter below uses sp.
        params.setMargins(0, 0, 20, 0)
        myTextView.layoutParams = params
        myTextView.background = getDrawable(R.drawable.work_tags)
        myTextView.setPadding(30, 8, 30, 8)
        myTextView.text = tag
        myTextView.textSize = 13F
        llWorkerTags.addView(myTextView)
    }

    /**
     * Request codes for startActivityForResult. The camera flow uses the literal 4, which must not
     * collide with these.
     */
    companion object {
        // activity跳转的requestCode
        const val REQUEST_CODE_NAME = 1
        const val REQUEST_CODE_AREA = 2
        const val REQUEST_CODE_JOBlIST = 3
    }
}
