/*
 * Shows a blog search screen that stores past keywords as a JSON array under the preference key
 * blog_history_label and lists them as tappable tags in a flow layout. onCreate wires the search
 * and clear buttons, then calls initData, which builds one tag per stored keyword. A search
 * appends a new keyword to the stored array, rebuilds the tags and opens BlogSearchResultActivity
 * with that keyword. Clearing removes the stored key and the shown tags.
 */
package com.cyvetix.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvetix.common.FlowLayout
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R

import org.json.JSONArray

@SuppressLint("UseCompatLoadingForDrawables")
class BlogSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Container of the history section; made invisible when the stored history is empty or
     * cleared.
     */
    private var llRecord: LinearLayout? = null
    private var flows: FlowLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_search)

        findViewById<TextView>(R.id.tvTopTitle).text = "文章搜索"

        llRecord = findViewById(R.id.llRecord)
        flows = findViewById(R.id.flow)

        findViewById<TextView>(R.id.tvSearch).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDeleteRecord).setOnClickListener(this)

        initData()
    }

    /**
     * Reads the stored history and adds one TextView per entry to flows, in stored order; it only
     * adds views, so a caller that runs it again must empty flows first or the tags appear twice.
     */
    private fun initData() {

        val spUtil = SpUtil.getInstance()
        val historyLabel: JSONArray = spUtil.getArray("blog_history_label")

        // One LayoutParams object is shared by every tag; the 30px right and bottom margins space
        // the tags apart in the flow.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 30, 30)

        if (historyLabel.length() > 0) {
            for (i in 0 until historyLabel.length()) {
                val tvRecord = TextView(this)
                tvRecord.layoutParams = layoutParams

                tvRecord.background = getDrawable(R.drawable.work_tags)
                tvRecord.setPadding(30, 15, 30, 15)
                tvRecord.text = historyLabel.get(i).toString()
                tvRecord.textSize = 20f

                this.flows.let { fs ->
                    if (fs != null) {
                        fs.addView(tvRecord)
                    }
                }

                // Tapping a tag runs the same search as typing that keyword.
                tvRecord.setOnClickListener { goBlogList(tvRecord.text.toString()) }
            }
        } else {
            llRecord!!.visibility = View.INVISIBLE
        }

    }

    /**
     * Passes the keyword as the keywords extra and finishes this screen, so going back from the
     * results skips the search screen.
     */
    private fun goBlogList(txt : String) {
        val intent = Intent(this, BlogSearchResultActivity::class.java)
        intent.putExtra("keywords", txt)
        startActivity(intent)
        finish()
    }

    override fun onClick(v: View?) {

        var intent = Intent()
        when (v?.id) {
            R.id.tvSearch -> {
                val searchStr: String = findViewById<EditText>(R.id.etSearchContent).text.toString()
                // Read again from storage on each tap, so the duplicate check and the append work
                // on the persisted list.
                val historyLabel: JSONArray = SpUtil.getInstance().getArray("blog_history_label")

                // Blank input does nothing: the history is not changed and no screen opens.
                if (!searchStr.isNullOrEmpty()) {
                    println("============================ historyLabel  ===============================")
                    println(searchStr)

                    // isHave stays true when the keyword is not yet in the history
                    var isHave = true
                    for (i in 0 until historyLabel.length()) {
                        val value = historyLabel.get(i)
                        // value comes from JSONArray.get as Any, so == matches only stored Strings
                        // equal to searchStr; with history ["kotlin"], typing kotlin sets isHave
                        // to false and nothing is appended.
                        if (searchStr == value) {
                            isHave = false
                            break
                        }
                    }
                    if (isHave) {
                        println("追加数据成功")
                        historyLabel.put(searchStr)
                    }
                    // Written back even when nothing was appended.
                    SpUtil.getInstance().setArray("blog_history_label", historyLabel)
                    // Emptied first because initData only appends tags.
                    flows?.removeAllViews()
                    initData()
                    println(historyLabel)
                    goBlogList(searchStr)
                    println("============================ historyLabel  ===============================")
                }
            }

            R.id.ivDeleteRecord -> {
                // Deletes the stored history, then clears the shown tags and hides the section.
                SpUtil.getInstance().remove("blog_history_label")
                flows.let { fs -> if (fs != null) fs.removeAllViews() }
                llRecord!!.visibility = View.INVISIBLE
            }
        }
    }
}
