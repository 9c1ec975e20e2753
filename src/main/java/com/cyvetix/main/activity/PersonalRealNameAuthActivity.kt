/*
 * Runs a personal real-name check from an ID card photo and typed name and number. Tapping either
 * image view checks storage permission, then calls Photo.camera with request code 1 or 2, and
 * onActivityResult matches that code when the picked file comes back. Only the first image is sent
 * to MainHttp.idCardRealName, whose result pre-fills the name and number fields. Submit copies the
 * fields into `name` and `number`, and realName posts them to MainHttp.realName.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.Photo
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.xuexiang.xutil.display.ImageUtils
import org.json.JSONObject
import java.io.File

class PersonalRealNameAuthActivity : BaseActivity() {
    /**
     * Both this and `name` are set by the submit click or the idCardRealName result. realName
     * reads these fields, not the EditTexts.
     */
    private var number = ""
    private var name = ""

    private lateinit var ivUploadIdCard1: ImageView
    private lateinit var ivUploadIdCard2: ImageView
    private lateinit var etIdCardName: EditText
    private lateinit var etIdCardNumber: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_real_name_auth)
        findViewById<TextView>(R.id.tvTopTitle).text = "个人实名认证"
        ivUploadIdCard1 = findViewById(R.id.ivUploadIdCard1)
        ivUploadIdCard2 = findViewById(R.id.ivUploadIdCard2)
        etIdCardName = findViewById(R.id.etIdCardName)
        etIdCardNumber = findViewById(R.id.etIdCardNumber)
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        ivUploadIdCard1.setOnClickListener {
            // Codes 1 and 2 are the only request codes onActivityResult acts on. Any other code is
            // ignored.
            openCamera(1)
        }
        ivUploadIdCard2.setOnClickListener {
            openCamera(2)
        }
        btnSubmit.setOnClickListener {
            name = etIdCardName.text.toString()
            number = etIdCardNumber.text.toString()
            // Only fully empty strings are rejected. Text made only of spaces still reaches
            // realName.
            if (number == "" || name == "") {
                PopTip.show("请输入身份证号码和姓名")
                return@setOnClickListener
            }
            realName()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the pick returns no Intent, neither image view changes.
        if (data == null) return
        when (requestCode) {
            1 -> {
                val file = File(data.getStringArrayListExtra("select_result")?.get(0) ?: "---")
                // The background is cleared so only the bitmap shows. The second view keeps its
                // background behind its image.
                ivUploadIdCard1.background = null
                ivUploadIdCard1.setImageBitmap(ImageUtils.getBitmap(file))
                // When code is positive, the returned JSON's "number" and "name" replace both
                // fields and the EditTexts, so the user can correct them before submitting.
                MainHttp.idCardRealName(file) { code, _, data1 ->
                    if (code > 0) {
                        number = JSONObject(data1!!).optString("number")
                        name = JSONObject(data1).optString("name")
                        etIdCardNumber.setText(number)
                        etIdCardName.setText(name)
                    }
                }
            }
            2 -> {
                val file = File(data.getStringArrayListExtra("select_result")?.get(0) ?: "---")
                // The second image is only shown on screen. Nothing in this class sends it
                // anywhere.
                ivUploadIdCard2.setImageBitmap(ImageUtils.getBitmap(file))
            }
            else -> {
            }
        }
    }

    private fun openCamera(requestCode: Int) {
        // This check covers only the storage group. The camera permission is requested only in the
        // first-ask branch below.
        if (XXPermissions.isGranted(this, arrayOf(Permission.Group.STORAGE))) {
            Photo(this).camera(this, requestCode)
        } else {
            // This key records that the first-ask dialog has already run. While it is absent, the
            // runtime request is offered.
            if (!SpUtil.getInstance().contains("Permission.Group.STORAGE")) {
                MessageDialog(
                    "申请存储和相机权限",
                    "为方便您更好的进行实名认证，需要上传图片，需申请存储和相机权限，现在去开启",
                    "确定", "取消"
                )
                    .setOkButton { _, _ ->
                        XXPermissions.with(this).permission(arrayOf(Permission.Group.STORAGE))
                            .permission(Permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                    // A false `all` means only some permissions were granted, so
                                    // the camera is not opened.
                                    if (!all) {
                                        Toast("获取部分权限成功，但部分权限未正常授予")
                                        return
                                    }
                                    Photo(this@PersonalRealNameAuthActivity).camera(
                                        this@PersonalRealNameAuthActivity,
                                        requestCode
                                    )
                                }

                                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                    // Permanent denial is the only case that opens the settings
                                    // page. A plain denial does nothing further.
                                    if (never) {
                                        // 被永久拒绝时跳转到应用权限设置页面，让用户手动授权
                                        XXPermissions.startPermissionActivity(mContext, permissions)
                                    }
                                }
                            })
                        // The flag is written as soon as the request starts, before any result.
                        // Any later tap without permission therefore gets the settings dialog
                        // instead.
                        SpUtil.getInstance().setString("Permission.Group.STORAGE", "true")
                        false
                    }.show()
            } else {
                // This branch makes no runtime request. It only sends the user to the app's
                // permission settings.
                MessageDialog(
                    "存储权限设置",
                    "为方便您更好的进行实名认证，需要上传图片，存储权限已被关闭，现在去开启",
                    "确定", "取消"
                )
                    .setOkButton { _, _ ->
                        XXPermissions.startPermissionActivity(mContext)
                        false
                    }.show()
            }
        }
    }

    private fun realName() {
        // On a positive code, a toast is shown and the screen closes via onBackPressed. Otherwise
        // the server's msg is shown in a PopTip.
        MainHttp.realName(mutableListOf(Pair("name", name), Pair("number", number))) { code, msg, _ ->
            if (code > 0) {
                Toast("实名认证成功")
                onBackPressed()
            } else {
                PopTip.show(msg.toString())
            }
        }
    }
}
