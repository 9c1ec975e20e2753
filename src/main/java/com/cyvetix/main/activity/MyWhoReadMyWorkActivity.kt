/*
 * Shows the signed-in user's own job posts as a paged list, each with how often it was viewed,
 * inside a pull-to-refresh layout wrapped by a multi-state container. onCreate sets the title and
 * calls initData, which binds the views, builds the row binder, registers the refresh and
 * load-more listeners and then loads page 1 through getListData. The shared page counter is set to
 * 1 by both first-page loads and is raised only after a load-more returns a non-empty page.
 * Tapping a viewed row posts an UnreadData event and opens the detail screen for that post.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.DataErrState
import com.cyvetix.main.custom.EmptyStateMain
import com.cyvetix.main.event.UnreadData
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class MyWhoReadMyWorkActivity : BaseActivity() {
  lateinit var mSmartRefreshLayout: SmartRefreshLayout
  lateinit var mRecyclerView: RecyclerView
  lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
  /**
   * Sent as per_page on every request; page holds the last page that was loaded with rows.
   */
  var pageSize = 10
  var page = 1
  private lateinit var multiStateContainer: MultiStateContainer
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_who_read_my_work)
    findViewById<TextView>(R.id.tvTopTitle).text = "谁看过我的招工"
    initData()
  }

  fun initData() {
    mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
    // The container must be bound here, before getListData or refreshData calls show on the
    // lateinit field.
    multiStateContainer = mSmartRefreshLayout.bindMultiState()
    mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
    mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
    mRecyclerView = findViewById(R.id.recyclerView)
    //设置布局管理器
    mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    val builder = RecyclerJSONAdapter.Builder()
    builder.setLayoutId(R.layout.item_my_get_work)
    builder.addBindView { itemView, itemData, position ->

      var content = itemData.optString("content").replace("\n"," ").replace("\r"," ")
      // Line breaks were already turned into spaces, so the cut counts a single line; for example,
      // 80 characters become the first 50 plus "...", which is 53 characters.
      if (content.length > 50) {
        content = content.substring(0, 50) + "..."
      }
      itemView!!.findViewById<TextView>(R.id.tvWorkTitle).text = content

      itemView.findViewById<TextView>(R.id.tvPrice).text = itemData.optString("salary")
      itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text =
        itemData.optString("create_time")
      val tvWorkButton = itemView.findViewById<TextView>(R.id.btnWorkListAccepted)
      // The count is compared as text, so only the exact string "0" shows the grey not-yet-viewed
      // state.
      if (itemData.optString("unread") == "0") {
        tvWorkButton.text = "暂未被查看"
        tvWorkButton.background = getDrawable(R.drawable.btn_grey_border)
        tvWorkButton.setTextColor(0xff666666.toInt())
        // Clears a listener that a recycled row may still hold from an earlier viewed item, so an
        // unviewed row cannot open the detail screen.
        tvWorkButton.setOnClickListener(null)
      } else {
        tvWorkButton.text = "被查看了${itemData.optString("unread")}次"
        tvWorkButton.background = getDrawable(R.drawable.btn_border)
        tvWorkButton.setTextColor(0xff3388ff.toInt())
        itemView.findViewById<Button>(R.id.btnWorkListAccepted).setOnClickListener {
          EventBus.getDefault().post(UnreadData())
          val intent = Intent(mContext, MyWhoReadMyWorkInfoActivity::class.java)
          val s = itemData.optString("id")
          // The id arrives as a string and is parsed with toInt, which throws
          // NumberFormatException if it is not an integer string.
          intent.putExtra("pid", s.toInt())
          startActivity(intent)
        }
      }


      val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
      var workTags = itemData.optJSONArray("work_tags")
      // A missing tag array is treated as empty, so the loop runs zero times.
      if (workTags == null) workTags = JSONArray()
      // Rows are recycled, so tags from the previous binding are removed first; without this the
      // tags would pile up.
      llWorkTags.removeAllViews()
      for (i in 0 until workTags.length()) {
        val shapeDrawable = TextView(this)
        val layoutParams =
          LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          )
        // The margin and padding values are raw pixels, not dp.
        layoutParams.setMargins(0, 0, 20, 0)
        shapeDrawable.setLayoutParams(layoutParams)
        shapeDrawable.background = getDrawable(R.drawable.work_tags)
        shapeDrawable.setPadding(30, 6, 30, 6)
        shapeDrawable.text = workTags[i].toString()
        shapeDrawable.textSize = 13f
        llWorkTags.addView(shapeDrawable)
      }
    }
    mRecyclerJSONAdapter = builder.create()

    mRecyclerView.adapter = mRecyclerJSONAdapter

    mSmartRefreshLayout.setOnRefreshListener {
      refreshData()
    }
    mSmartRefreshLayout.setOnLoadMoreListener {
      // Asks for page+1 without changing page yet. Page is raised only when rows come back, so an
      // empty page leaves the counter as it is and the next pull asks for the same page again.
      MainHttp.selfWorkList(mutableMapOf(Pair("current_page", page+1), Pair("per_page", pageSize)), object :
        HttpCallback() {
        override fun onResponse(returnCode: Int, msg: String?, data: String?) {
          // On a negative return code the load-more animation is stopped and the list is left
          // unchanged.
          if (returnCode < 0) {
            mSmartRefreshLayout.finishLoadMore()
            return
          }
          val list = JSONObject(data!!).optJSONArray("data")
          if (list.length() > 0) {
            page++
            mRecyclerJSONAdapter.appendData(list)
          }
          mSmartRefreshLayout.finishLoadMore()
        }
      })
    }
    getListData()
  }

  /**
   * Used by the pull gesture. Unlike getListData, it shows DataErrState or EmptyStateMain and
   * calls finishRefresh on every path, so the header animation always ends.
   */
  private fun refreshData() {
    multiStateContainer.show(LoadingState::class.java, true){}
    // Setting page back to 1 means the next load-more asks for page 2.
    page = 1
    MainHttp.selfWorkList(mutableMapOf(Pair("current_page", page), Pair("per_page", pageSize)),
      object : HttpCallback() {
        override fun onResponse(returnCode: Int, msg: String?, data: String?) {
          if (returnCode < 0) {
            multiStateContainer.show(DataErrState::class.java, true){}
            mSmartRefreshLayout.finishRefresh()
            return
          }
          val list = JSONObject(data!!).optJSONArray("data")
          if (list.length() == 0) {
            multiStateContainer.show(EmptyStateMain::class.java, true){}
            mSmartRefreshLayout.finishRefresh()
            return
          }
          // Replaces all rows with the first page before the success state is shown.
          mRecyclerJSONAdapter.resetData(list)
          multiStateContainer.show(SuccessState::class.java, true){}
          // 刷新完成
          mSmartRefreshLayout.finishRefresh()
          mRecyclerJSONAdapter.notifyDataSetChanged()
        }
      })
  }

  /**
   * Used for the first load. No refresh gesture started it, so it does not call finishRefresh, and
   * it shows the library's ErrorState and EmptyState.
   */
  private fun getListData() {
    multiStateContainer.show(LoadingState::class.java, true){}
    page = 1
    MainHttp.selfWorkList(mutableMapOf(Pair("current_page", page), Pair("per_page", pageSize)),
      object : HttpCallback() {
        override fun onResponse(returnCode: Int, msg: String?, data: String?) {
          if (returnCode < 0) {
            multiStateContainer.show(ErrorState::class.java, true){}
            return
          }
          val list = JSONObject(data!!).optJSONArray("data")
          if (list.length() == 0) {
            multiStateContainer.show(EmptyState::class.java, true){}
            return
          }
          mRecyclerJSONAdapter.resetData(list)
          multiStateContainer.show(SuccessState::class.java, true){}
        }
      })
  }

}
