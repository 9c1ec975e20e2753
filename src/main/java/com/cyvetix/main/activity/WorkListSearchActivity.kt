/*
 * Search screen for work listings that keeps past keywords as an array in SpUtil under
 * "work_history_label". initData reads that array and adds one tappable tag per entry to the flow
 * layout, or hides the record area when it is empty. onClick either stores a new keyword, skipping
 * duplicates, then redraws the tags and opens the list, or clears the whole history. goWorkList
 * opens WorkListActivity with the keyword and finishes this screen, so each search leaves it.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvetix.common.FlowLayout
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.R

class WorkListSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the history tags; emptied and refilled whenever the stored history changes.
     */
    private var flows: FlowLayout? = null
    /**
     * History section container, made invisible whenever there are no keywords to show.
     */
    private var llRecord: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list_search)
        llRecord = findViewById(R.id.llRecord)
        val tvTopTitle = this.findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.setText("搜索工作")

        flows = findViewById<FlowLayout>(R.id.flow)
        val tvSearch = findViewById<TextView>(R.id.tvSearch)
        tvSearch.setOnClickListener(this)
        val ivDeleteRecord = findViewById<ImageView>(R.id.ivDeleteRecord)
        ivDeleteRecord.setOnClickListener(this)

        initData()
    }


    private fun initData() {
        // Read from storage on every call, so the tags match what was last saved.
        val historyLabel = SpUtil.getInstance().getArray("work_history_label")

        // One LayoutParams object is shared by every tag; 30 px right and bottom margins space
        // them apart in the flow.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 30, 30)
        if (historyLabel.length() > 0) {
            for (index in 0 until historyLabel.length()) {
                var tvRecord: TextView = TextView(this)
                tvRecord.setLayoutParams(params)
                tvRecord.background = getDrawable(R.drawable.work_tags)
                tvRecord.setPadding(30, 15, 30, 15)
                tvRecord.setText(historyLabel.get(index).toString())
                tvRecord.setTextSize(20F)
                flows?.addView(tvRecord)

                // Tapping a tag searches its own text again, e.g. a tag reading "cook" opens the
                // list with "cook" as keywords.
                tvRecord.setOnClickListener {
                    goWorkList(tvRecord.getText().toString())
                }
            }
        } else {
            llRecord!!.visibility = View.INVISIBLE
        }

    }

    private fun goWorkList(txt: String) {
        val intent = Intent(this, WorkListActivity::class.java)
        // The search term travels under the "keywords" extra.
        intent.putExtra("keywords", txt)
        startActivity(intent)
        // Finishing takes the search screen off the back stack, so Back from the list does not
        // return here.
        finish()
    }

    override fun onClick(v: View?) {
        val intent = Intent()

        when (v?.id) {
            R.id.tvSearch -> {
                val etSearchContent = findViewById<EditText>(R.id.etSearchContent)
                val txt = etSearchContent.text.toString()
                var exist = false
                val historyLabel = SpUtil.getInstance().getArray("work_history_label")
                // Empty input does nothing: no history write and no navigation.
                if (!txt.isNullOrEmpty()) {
                    println("============================ historyLabel  ===============================")
                    println(txt)
                    // Exact, case-sensitive comparison with each stored entry, so "Cook" and
                    // "cook" are kept as two separate entries.
                    for (index in 0 until historyLabel.length()) {
                        if (txt == historyLabel.get(index)) {
                            exist = true
                            break
                        }
                    }

                    if (!exist) {
                        println("追加数据成功")
                        historyLabel.put(txt)
                    }
                    // Written back even when no keyword was added.
                    SpUtil.getInstance().setArray("work_history_label", historyLabel)

                    // Old tags must be removed first, otherwise initData would add the whole list
                    // again beside them.
                    flows?.removeAllViews()
                    initData()
                    println(historyLabel)

                    goWorkList(txt)
                    println("============================ historyLabel  ===============================")
                }

            }
            R.id.ivDeleteRecord -> {
                SpUtil.getInstance()
                    .remove("work_history_label")
                flows?.removeAllViews()
                llRecord!!.visibility = View.INVISIBLE
            }
        }
    }
}
