/*
 * Provides a keyword search screen for worker cards, with a history of past keywords stored as a
 * JSON array under "worker_history_label" through SpUtil. On creation it builds one clickable tag
 * per stored keyword inside the flow layout. Tapping a tag or the search button opens
 * WorkerListActivity with the keyword in the "keywords" extra and then closes this screen. A
 * search first appends the keyword to the stored array if it is new, saves the array and rebuilds
 * the tags. The delete icon clears the stored history and removes the tags.
 */
package com.cyvetix.main.activity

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

class WorkerListSearchActivity : BaseActivity(), View.OnClickListener {
    private var flows: FlowLayout? = null
    private var llRecord:LinearLayout?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_worker_list_search)
        llRecord=findViewById(R.id.llRecord)
        val title = findViewById<TextView>(R.id.tvTopTitle)
        title.text ="搜索劳务名片"
        flows = findViewById(R.id.flow)
        findViewById<TextView>(R.id.tvSearch).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDeleteRecord).setOnClickListener(this)
        initData()
    }

    private fun initData(){
        val historyLabel = SpUtil.getInstance().getArray("worker_history_label")
        val layoutParms = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParms.setMargins(0, 0, 30, 30)
        // Every tag shares one layout params object with 30 px right and bottom margins; if
        // nothing is stored, the record area is hidden instead.
        if(historyLabel.length() > 0)for (i in 0 until historyLabel.length()) {
            val text = TextView(this)
            text.layoutParams = layoutParms
            text.background = getDrawable(R.drawable.work_tags)
            text.setPadding(30, 15, 30, 15)
            text.text = historyLabel[i].toString()
            text.textSize = 20f
            flows?.addView(text)
            // The listener reads the tag's own text, so a tap searches for exactly that stored
            // keyword.
            text.setOnClickListener {
                //用该历史关键词跳转到劳务名片列表
                goWorkList(text.text.toString())
            }
        }else{
            llRecord!!.visibility = View.INVISIBLE
        }
    }


    private fun goWorkList(txt:String){
        val intent = Intent(this@WorkerListSearchActivity, WorkerListActivity::class.java)
        intent.putExtra("keywords",txt)
        startActivity(intent)
        // Finishing means Back from the results list skips this screen.
        finish()
    }

    override fun onClick(v: View?) {
        val intent = Intent()
        when(v?.id){
            R.id.tvSearch->{
                val keywords =findViewById<EditText>(R.id.etSearchContent).text.toString()
                val historyLabel = SpUtil.getInstance().getArray("worker_history_label")
                // An empty field does nothing: nothing is saved and there is no navigation.
                if(keywords.isNotEmpty()){
                    println("============================ historyLabel  ===============================")
                    println(keywords)
                    var flag = true
                    for(index in 0 until  historyLabel.length()){
                        // The match is exact string equality, so "abc" and "abc " are stored as
                        // two entries.
                        if(keywords == historyLabel[index]){
                            flag = false
                            break
                        }
                    }
                    if(flag){
                        println("追加数据成功")
                        historyLabel.put(keywords)
                    }
                    SpUtil.getInstance().setArray("worker_history_label",historyLabel)
                    // The old tags must be removed first, or initData would add a second copy of
                    // each one.
                    flows?.removeAllViews()
                    initData()
                    println(historyLabel)
                    goWorkList(keywords)
                    println("============================ historyLabel  ===============================")
                }
            }
            R.id.ivDeleteRecord->{
                SpUtil.getInstance().remove("worker_history_label")
                flows?.removeAllViews()
                llRecord!!.visibility = View.INVISIBLE
            }
        }
    }


}
