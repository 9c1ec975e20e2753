/*
 * Edits a profile "about" text, sends it to the server and returns the saved text to the caller.
 * The starting text and a role flag come from the launching intent, and the role decides which
 * server field is updated. On failure an error state is shown over the form. On success the result
 * intent carries the text under userAbout and the screen closes.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.cyvetix.common.HttpCallback
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.ErrorState

class SetUserAboutActivity : BaseActivity() {

    private lateinit var multiStateContainer: MultiStateContainer
    private lateinit var editTextTextPersonName: EditText
    private lateinit var role: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_user_about)

        // getStringExtra returns null for a missing extra, and toString turns that into the
        // literal text "null", so the edit box would then start with the word null.
        val resume = intent.getStringExtra("about").toString()
        this.role = intent.getStringExtra("role").toString()
        val btnSave: Button = findViewById(R.id.btnSave)
        btnSave.visibility=View.VISIBLE
        val llSetAbout: LinearLayout = findViewById(R.id.llSetAbout)
        editTextTextPersonName = findViewById(R.id.editTextTextPersonName)
        editTextTextPersonName.setText(resume)
        multiStateContainer = llSetAbout.bindMultiState()
        btnSave.setOnClickListener {
            editData()
        }
    }

    private fun editData() {
        // Role "0" writes self_about. Any other role writes role_about, including "null" from a
        // missing extra.
        val map: MutableMap<String, Any> = if (this.role == "0") {
            mutableMapOf("self_about" to editTextTextPersonName.text)
        } else {
            mutableMapOf("role_about" to editTextTextPersonName.text)
        }
        MainHttp.resumeEdit(map, object :
            HttpCallback() {
            override fun onResponse(code: Int, msg: String?, data: String?) {
                // Any code of zero or above counts as success here. For example, code 0 closes the
                // screen with RESULT_OK, while code -1 keeps it open behind the error state.
                if (code < 0) {
                    multiStateContainer
                        .show(ErrorState::class.java, true) {
                        }

                } else {
                    val intent = Intent()
                    intent.putExtra("userAbout", editTextTextPersonName.text.toString())
                    this@SetUserAboutActivity.setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    finish()

                }
            }
        })
    }
}
