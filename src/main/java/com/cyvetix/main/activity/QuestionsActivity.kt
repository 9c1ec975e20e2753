/*
 * Shows a list of questions whose answers expand and collapse. initView builds a
 * RecyclerJSONAdapter that binds each JSON item to a title and a WebView answer, and attaches it
 * to the RecyclerView. initData then fetches the list through MainHttp.getQuestions and hands the
 * "data" array to the adapter. A contact link opens ContactUsActivity.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import org.json.JSONObject

class QuestionsActivity : BaseActivity() {
    /**
     * getQuestions' callback uses this field, so it must be assigned in initView first.
     */
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        // initView must run before initData so the adapter exists when the request's callback
        // calls resetData.
        initView()
        initData()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivTopBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTopTitle).text = "常见问题"
        findViewById<TextView>(R.id.tv_contact).setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_question)
        builder.addBindView { itemView, itemData, position ->
            val question = itemData.optString("question")
            val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
            tvQuestion.text = question
            val webView = itemView.findViewById<WebView>(R.id.webView)
            // The answer string is loaded as HTML with UTF-8 encoding and an empty base URL.
            webView.loadDataWithBaseURL("", itemData.optString("answer"), "text/html", "UTF-8", null)
            val ivExpand = itemView.findViewById<ImageView>(R.id.ivExpand)
            tvQuestion.setOnClickListener {
                // Both values are chosen from the visibility before the toggle. A visible answer
                // becomes GONE with the arrow at 0°, and a hidden one becomes VISIBLE at 180°.
                ivExpand.rotation = if (webView.visibility == View.VISIBLE) 0F else 180F
                webView.visibility = if (webView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        mRecyclerJSONAdapter = builder.create()
        findViewById<RecyclerView>(R.id.clv_content).adapter = mRecyclerJSONAdapter
    }

    private fun initData() {
        getQuestions()
    }

    private fun getQuestions() {
        val map = mutableMapOf<String, Any>()
        MainHttp.getQuestions(map) { code, _, data ->
            if (code > 0) {
                // The whole list is replaced with the "data" array. A non-positive code leaves the
                // current list unchanged.
                mRecyclerJSONAdapter.resetData(JSONObject(data!!).optJSONArray("data"))
            }
        }
    }
}
