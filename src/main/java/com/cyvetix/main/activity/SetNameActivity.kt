/*
 * Edits the user's display name and hands the saved value back to the caller. onCreate fills the
 * field from the name extra and wraps llSetName in a MultiStateContainer. Save sends the text
 * through MainHttp.resumeEdit, and the callback either shows the error state or returns the name
 * as the activity result.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.WatcherText
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState

class SetNameActivity : BaseActivity() {

    private lateinit var editTextTextPersonName: EditText

    private lateinit var multiStateContainer: MultiStateContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_name)

        // If the extra is absent, Kotlin's toString on null gives the text "null", which then
        // fills the field.
        val name = intent.getStringExtra("name").toString()
        val btnSave = findViewById<Button>(R.id.btnSave)
        btnSave.visibility = View.VISIBLE
        val llSetName = findViewById<LinearLayout>(R.id.llSetName)
        editTextTextPersonName = findViewById<EditText>(R.id.editTextTextPersonName)
        editTextTextPersonName.setText(name)
        editTextTextPersonName.addTextChangedListener(WatcherText(8, editTextTextPersonName))

        // The container is kept in a field so the response callback can later swap llSetName for
        // the error state.
        multiStateContainer = llSetName.bindMultiState()

        btnSave.setOnClickListener {
            editData()
        }
    }

    /**
     *提交数据
     */
    private fun editData() {
        MainHttp.resumeEdit(mutableMapOf(
            "name" to editTextTextPersonName.text),
            object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // A negative code counts as a failure: the screen stays open with the error
                    // state shown and no result is set.
                    if (code < 0) {
                        multiStateContainer.show(ErrorState::class.java, true) { }
                    } else {
                        val intent = Intent()
                        // The field text is read when the response arrives, not when Save was
                        // tapped, and the caller finds it under userName alongside RESULT_OK.
                        intent.putExtra("userName", editTextTextPersonName.text.toString())

                        // 运行该方法，将值返回到原来的activity
                        setResult( RESULT_OK, intent)
                        finish()
                    }
                }
            })
    }
}
