/*
 * Collects enterprise real-name verification data: the user photographs a business license and the
 * front and back of an ID card, and the recognition results for the license and the ID front
 * prefill the text fields. A submit button then sends the company name, credit code and
 * legal-person name to the server. Clicks on the three image views call openCamera with request
 * codes 3, 1 and 2, and onActivityResult routes the returned photo by that code. The three string
 * fields are shared by the recognition callbacks and the submit handler, which rereads them from
 * the EditTexts before calling realName.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.xuexiang.xutil.display.ImageUtils

import java.io.File

import org.json.JSONObject

class EnterpriseRealNameAuthActivity : BaseActivity() {

    /**
     * realName sends these values, so the submit handler refreshes them from the form first and
     * any manual edits after recognition win.
     */
    private var enterpriseNumber = ""
    private var enterpriseName = ""
    private var name = ""

    private lateinit var ivUploadBusinessLicense: ImageView
    private lateinit var etEnterpriseName: EditText
    private lateinit var etEnterpriseNumber: EditText
    private lateinit var ivUploadIdCard1: ImageView
    private lateinit var ivUploadIdCard2: ImageView
    private lateinit var etIdCardName: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enterprise_real_name_auth)

        //标题
        val tvTopTitle: TextView = findViewById(R.id.tvTopTitle)
        tvTopTitle.text = "企业实名认证"

        //营业执照图片
        ivUploadBusinessLicense = findViewById(R.id.ivUploadBusinessLicense)
        // 企业名称
        etEnterpriseName = findViewById(R.id.etEnterpriseName)
        // 企业社会信用代码
        etEnterpriseNumber = findViewById(R.id.etEnterpriseNumber)
        //身份证正面照
        ivUploadIdCard1 = findViewById(R.id.ivUploadIdCard1)
        //身份证反面照
        ivUploadIdCard2 = findViewById(R.id.ivUploadIdCard2)
        // 身份证姓名
        etIdCardName = findViewById(R.id.etIdCardName)
        // 提交
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)

        //营业执照图片
        ivUploadBusinessLicense.setOnClickListener {
            // Request code 3 marks the business license, which onActivityResult sends for company
            // recognition.
            openCamera(3)
        }
        //上传身份证正面照
        ivUploadIdCard1.setOnClickListener {
           // Request code 1 marks the ID front, the only ID photo that is sent for name
           // recognition.
           openCamera(1)
        }

        //上传身份证反面照
        ivUploadIdCard2.setOnClickListener {
            //跳转相机
           openCamera(2)
        }

        btnSubmit.setOnClickListener {
            enterpriseName = etEnterpriseName.text.toString()
            enterpriseNumber = etEnterpriseNumber.text.toString()
            name = etIdCardName.text.toString()
            // Only empty strings are rejected; whitespace-only input passes and is sent as typed.
            if (enterpriseNumber == "" || name == "" || enterpriseName == "") {
                PopTip.show("请输入企业名称、企业社会信用代码、法人代表名称")
            } else {
                realName();
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so only a null data intent skips handling.
        if (data != null) {
            if (requestCode == 1) {
                val path = data.getStringArrayListExtra("select_result")
                // With no "select_result" list, the path falls back to a File named "---".
                val file = File(path?.get(0) ?: "---")
                // Clearing the background leaves only the chosen photo visible in the view.
                ivUploadIdCard1.background = null
                ivUploadIdCard1?.setImageBitmap(ImageUtils.getBitmap(file))
                WaitDialog.show("图片识别中...")
                // The reply is parsed only when code > 0; optString gives "" if "name" is missing,
                // which would blank the name field.
                MainHttp.idCardRealName(file) { code, msg, json ->
                    Log.i("ssj", msg.toString())
                    WaitDialog.dismiss()
                    if (code > 0) {
                        name = JSONObject(json).optString("name")
                        etIdCardName.setText(name)
                    }
                }
            } else if (requestCode == 2) {
                val path = data.getStringArrayListExtra("select_result")
                val file = File(path?.get(0) ?: "---")
                // The ID back photo is only displayed; nothing is uploaded or recognized here.
                ivUploadIdCard2?.setImageBitmap(ImageUtils.getBitmap(file))
            } else if (requestCode == 3) {
                val path = data.getStringArrayListExtra("select_result")
                val file = File(path?.get(0) ?: "---")
                ivUploadBusinessLicense.background = null
                ivUploadBusinessLicense?.setImageBitmap(ImageUtils.getBitmap(file))
                WaitDialog.show("图片识别中...")
                // On success, "company_name" and "credit_no" overwrite both the stored fields and
                // the inputs, which stay editable.
                MainHttp.enRealName(file) { code, msg, json ->
                    WaitDialog.dismiss()
                    if (code > 0) {
                        enterpriseName = JSONObject(json).optString("company_name")
                        enterpriseNumber = JSONObject(json).optString("credit_no")
                        etEnterpriseNumber.setText(enterpriseNumber)
                        etEnterpriseName.setText(enterpriseName)
                    }
                }
            }
        }
    }



    private fun openCamera(requestCode:Int) {
        // With storage permission already granted, the camera opens at once with the same request
        // code.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            Photo(this).camera(this,requestCode)
        } else {
            // The request is made at most once: the SpUtil flag is written right after it starts,
            // whatever the user answers, so later clicks without permission do nothing.
            if (!SpUtil.getInstance().contains("Permission.Group.STORAGE")) {
                XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // A partial grant shows a toast and does not open the camera.
                            if (!all) {
                                Toast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            Photo(this@EnterpriseRealNameAuthActivity).camera(this@EnterpriseRealNameAuthActivity,requestCode)
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            if (never) {
                                // A permanent denial opens the system permission screen for the
                                // denied permissions.
                                XXPermissions.startPermissionActivity(mContext, permissions)
                            }
                        }
                    })
                SpUtil.getInstance().setString("Permission.Group.STORAGE", "true")
            }
        }

    }


    private fun realName() {
        // Pair keys are the server field names: company_name, credit_no and legal_person_name.
        val requestData = mutableListOf<Pair<String, String>>()

        requestData.add(Pair("company_name",enterpriseName))
        requestData.add(Pair("credit_no",enterpriseNumber))
        requestData.add(Pair("legal_person_name",name))

        // code > 0 means a reply arrived; the "success" field must be exactly the string "true" to
        // close the screen via onBackPressed, otherwise the server "message" is shown, and code <=
        // 0 shows msg instead.
        MainHttp.enterpriseRealName(requestData) { code, msg, json ->
            if (code > 0) {
                val success = JSONObject(json).optString("success")
                if (success == "true") {
                    Toast("实名认证成功")
                    onBackPressed();
                } else {
                    val message = JSONObject(json).optString("message")
                    Toast(message)
                }
            } else {
                PopTip.show(msg.toString());
            }
        }
    }

}
