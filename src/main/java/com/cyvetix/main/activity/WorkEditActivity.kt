/*
 * Lets the user edit one work entry's phone and content, prefilled from the "id", "phone" and
 * "content" intent extras. onCreate fills the two fields, builds a single parameter map and wires
 * Save to editData. editData sends that map through MainHttp.workEdit and, on a positive code,
 * reports RESULT_OK and closes. loadWorkInfo moves the multi-state container through loading, then
 * error or success, around MainHttp.workInfo.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import org.json.JSONObject

class WorkEditActivity : BaseActivity() {

    /**
     * Wraps llWorkEdit so loading, error and success views can take its place; being lateinit, it
     * must be bound in onCreate before any show call.
     */
    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_edit)
        val id = intent.getStringExtra("id")
        val phone = intent.getStringExtra("phone")
        val content = intent.getStringExtra("content")
        val etWorkPhoneEdit = this.findViewById<EditText>(R.id.etWorkPhoneEdit)
        val etWorkContentEdit = this.findViewById<EditText>(R.id.etWorkContentEdit)
        val llWorkEdit = this.findViewById<LinearLayout>(R.id.llWorkEdit)
        val btnSave = this.findViewById<Button>(R.id.btnSave)

        multiStateContainer = llWorkEdit.bindMultiState()

        // Limits the phone field to a numeric keyboard.
        etWorkPhoneEdit.inputType = InputType.TYPE_CLASS_NUMBER
        etWorkPhoneEdit.setText(phone)
        etWorkContentEdit.setText(content)

        // Built once and reused for every Save tap; "phone" and "content" hold the fields'
        // Editable text objects, not Strings.
        val params = mutableMapOf<String, Any?>(
            "id" to id,
            "phone" to etWorkPhoneEdit.text,
            "content" to etWorkContentEdit.text,
        )

        btnSave.visibility = View.VISIBLE
        btnSave.setOnClickListener { editData(params) }
    }

    /**
     * 加载工作详情
     */
    private fun loadWorkInfo(params: Map<String, Any?>) {
        multiStateContainer.show(LoadingState::class.java, true) {}
        MainHttp.workInfo(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // A negative code counts as failure; zero or positive goes on to parse data as a
                // JSON object.
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) {}
                    return
                }

                val workInfo = JSONObject(data)
                multiStateContainer.show(SuccessState::class.java, true) {}
            }
        })
    }

    /**
     * 修改工作
     */
    private fun editData(params: Map<String, Any?>) {
        MainHttp.workEdit(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // Only a positive code counts as success; zero or negative shows the failure toast
                // and keeps the screen open for another try.
                if (code > 0) {
                    Toast("修改成功")

                    // Lets the launching screen know the entry was changed before this one closes.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast("保存失败")
                }
            }
        })
    }
}
