/*
 * Lists the user's own works for tabType 1, with pull-to-refresh and paging. Each row can be
 * listed or unlisted, edited, refunded or used to look for recommended workers. onCreateView wraps
 * the inflated layout in a MultiStateContainer and runs initData, which builds the adapter, wires
 * the refresh and load-more listeners and then calls loadData for page 1. page and pageSize are
 * shared by all three requests: refresh sets page back to 1, and load-more moves it forward only
 * after a full page arrives. A successful refund or a RESULT_OK from WorkEditActivity reruns
 * initData, which creates a new adapter and reloads from page 1.
 */
package com.cyvetix.main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.WorkDetailActivity
import com.cyvetix.main.activity.WorkEditActivity
import com.cyvetix.main.activity.WorkerListActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MySelfWorkFragment1 : BaseFragment() {

  lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
  lateinit var mSmartRefreshLayout: SmartRefreshLayout
  lateinit var mRecyclerView: RecyclerView
  /**
   * Kept so that onActivityResult and refund can rerun initData on the same inflated layout.
   */
  private lateinit var rootView: View
  // 声明 MultiStateContainer 变量
  private lateinit var multiStateContainer: MultiStateContainer
  /**
   * Rows asked for in each request, and also the threshold that decides whether more pages exist.
   */
  var pageSize = 10
  /**
   * Last page loaded into the adapter; load-more requests page + 1.
   */
  var page = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view =
      inflater.inflate(R.layout.fragment_my_self_work1, container, false)
    rootView = view
    // initData finds its views through the container returned by bindMultiState, which is also the
    // view handed back to the framework.
    multiStateContainer = view.bindMultiState()
    initData(multiStateContainer)
    return multiStateContainer
  }

  companion object {
    // 声明静态常量
    const val REQUEST_CODE_WORK_EDIT = 1

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a RESULT_OK from the edit screen rebuilds the list; any other result leaves the list as
    // it is.
    if (requestCode == REQUEST_CODE_WORK_EDIT && resultCode == Activity.RESULT_OK) {
      // 处理返回结果
      initData(rootView)
    }
  }

  /**
   * May run more than once. Each call replaces the adapter and both refresh listeners and then
   * calls loadData, so a rerun shows a fresh page 1.
   */
  fun initData(rootView: View) {
    mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
    mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
    mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
    mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
    mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
    //绑定界面
    mRecyclerView = rootView.findViewById(R.id.recyclerView)
    //设置线性布局
    mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    //创建适配器构造器
    val builder = RecyclerJSONAdapter.Builder()
    builder.setLayoutId(R.layout.item_my_self_work)
    // Binds one row. Views are reused, so each visibility, text and listener is set again on every
    // call.
    builder.addBindView { itemView, itemData, position ->
        val llWorkTags = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val workTagJSOArr = itemData.optJSONArray("work_tags")
        // Removes the chips of the work this view showed before, so only this row's tags appear.
        llWorkTags.removeAllViews()
        workTagJSOArr?.let {
          for(i in 0 until workTagJSOArr.length()) {
            val workTagJSO = workTagJSOArr.optString(i)
            val tvItem = TextView(this.context)
            tvItem.text = workTagJSO
            tvItem.textSize = 13f
            tvItem.background = getResources().getDrawable(R.drawable.work_tags, null)
            tvItem.setPadding(20, 3, 20, 3)
            val linParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            linParams.setMargins(0, 0, 10, 0)
            tvItem.setLayoutParams(linParams)
            llWorkTags?.addView(tvItem)
          }
        }
        val btypeStr= itemData.optString("btype")
        // btype, type and bond must be numeric strings. parseInt throws NumberFormatException
        // otherwise, and that includes a missing key.
        var btype = Integer.parseInt(btypeStr)
        val typeStr = itemData.optString("type")
        var type = Integer.parseInt(typeStr)
        val bondStr = itemData.optString("bond")
        var bond = Integer.parseInt(bondStr)
        // The recommend, up/down and edit buttons all start hidden, and the rules below turn them
        // back on. Example: btype -1, type 2 and bond 1 shows recommend, edit and up/down with the
        // listing label. A btype other than -1 shows none of them.
        itemView.findViewById<Button>(R.id.btnRecommend).visibility = View.GONE
        itemView.findViewById<Button>(R.id.btnUpDown).visibility = View.GONE
        itemView.findViewById<Button>(R.id.btnWorkEdit).visibility = View.GONE
        if (btype == -1 && bond == 1) {
          itemView.findViewById<Button>(R.id.btnRecommend).visibility = View.VISIBLE
        }
        if (btype == -1 && type == 1) {
          itemView.findViewById<Button>(R.id.btnUpDown).visibility = View.VISIBLE
          itemView.findViewById<Button>(R.id.btnUpDown).text = "下架"
        }
        if (btype == -1 && type == 2 && bond == 1) {
          itemView.findViewById<Button>(R.id.btnWorkEdit).visibility = View.VISIBLE
          itemView.findViewById<Button>(R.id.btnUpDown).visibility = View.VISIBLE
          itemView.findViewById<Button>(R.id.btnUpDown).text = "上架"
        }
        //已退款
        if (bond == 0) {
          tvPrice.text="已退款"
        }
        //非退款
        if (bond == 1) {
          // A bond of 1 hides the refund button and shows the salary as the price. A bond of 0 has
          // already put the refunded label in its place.
          itemView.findViewById<Button>(R.id.btnRefund).visibility = View.GONE
          tvPrice.text=itemData.optString("salary")
        }
        val btnRefund = itemView.findViewById<Button>(R.id.btnRefund)
        btnRefund.setOnClickListener() {
          // Needs a non-empty bondOrder array; the id of the first order is sent as bid.
          val bondOrder = itemData.optJSONArray("bondOrder").getJSONObject(0)
          val requestParams = mutableListOf("bid" to bondOrder.optString("id").toString())
          refund(requestParams)

        }


        // Line breaks become spaces, so the title stays on one line.
        var content = itemData.optString("content")
        content = content.replace(("\n"), " ")
        content = content.replace(("\r"), " ")
        itemView.findViewById<TextView>(R.id.tvTitle).text = content
        itemView.findViewById<TextView>(R.id.tvTime).text = itemData.optString("create_time")
        itemView.findViewById<TextView>(R.id.tvFavorites).text = itemData.optString("favorites_count")
        itemView.findViewById<TextView>(R.id.tvShare).text = itemData.optString("share_count")
        itemView.findViewById<TextView>(R.id.tvClick).text = itemData.optString("recruitment_browse_count")
        // 设置按钮事件
        var status = "1"
        // status holds the type sent on the next up/down tap. A row with type 1 sends 2, and any
        // other type sends 1. The reply handler below flips it, so repeated taps alternate.
        if (type == 1 && status == "1") {
          status = "2"
        }

        val btnUpDown = itemView.findViewById<Button>(R.id.btnUpDown)
        btnUpDown.setOnClickListener() {

          // status is read when the button is tapped, so it reflects the latest reply for this
          // binding.
          val getData1 = mutableMapOf("id" to itemData.optString("id"), "type" to status)
          MainHttp.workEdit(getData1,
            object : HttpCallback() {
              override fun onResponse(code: Int, message: String?, data: String?) {
                // Any non-null body is parsed as an object. Reply type 1 means listed, so the
                // button then offers unlisting, editing is hidden and the next request sends 2.
                // Reply type 2 does the reverse. Any other type leaves the label and the toast
                // empty.
                if(!data.equals(null)) {
                  val jsonData = JSONObject(data)
                  var tabType = jsonData.optString("type")
                  System.out.println(tabType)
                  // 更新状态
                  //上架
                  var upDownText=""
                  var upDownTargetText=""
                  if (jsonData.optString("type") == "1") {
                    status = "2"
                    itemView.findViewById<Button>(R.id.btnWorkEdit).visibility = View.INVISIBLE
                    upDownText = "下架"
                    upDownTargetText = "已上架"
                  }

                  //下架
                  if (jsonData.optString("type") == "2") {
                    status = "1"
                    itemView.findViewById<Button>(R.id.btnWorkEdit).visibility = View.VISIBLE
                    upDownText = "上架"
                    upDownTargetText = "已下架"
                  }

                  btnUpDown.text = upDownText
                  // Shows the confirmation chosen above.
                  ToastUtils.toast(upDownTargetText)
                }
              }

            }
          )
        }
        //作品详情
        itemView.findViewById<TextView>(R.id.tvTitle).setOnClickListener {
          val intent = Intent(context, WorkDetailActivity::class.java)
          intent.putExtra("id", itemData.optString("id").toString())
          startActivity(intent)
        }

        //推荐达人
        val btnRecommend = itemView.findViewById<Button>(R.id.btnRecommend)
        btnRecommend.setOnClickListener {
          val intent = Intent(context, WorkerListActivity::class.java)
          // The tags are passed as a JSON string, with "[]" when the row has none.
          intent.putExtra("work_tags_arr", itemData.optJSONArray("work_tags")?.toString() ?: "[]")
          startActivity(intent)
        }

        //编辑作品
        val btnWorkEdit = itemView.findViewById<Button>(R.id.btnWorkEdit)
        btnWorkEdit.setOnClickListener {
          val intent = Intent(context, WorkEditActivity::class.java)
          intent.putExtra("id", itemData.optString("id"))
          intent.putExtra("phone", itemData.optString("phone"))
          intent.putExtra("content", itemData.optString("content"))
          // Started for a result, so onActivityResult can reload the list after a save.
          startActivityForResult(intent, REQUEST_CODE_WORK_EDIT)
        }
      }
    //创建适配器
    mRecyclerJSONAdapter = builder.create()
    //设置适配器
    mRecyclerView.adapter = mRecyclerJSONAdapter
    // 刷新
    mSmartRefreshLayout.setOnRefreshListener {
      ToastUtils.toast("OnRefreshListener")
      MainHttp.selfWorkList(
        mutableMapOf("current_page" to 1, "per_page" to pageSize, "tabType" to 1),
          object : HttpCallback() {
          override fun onResponse(code: Int, message: String?, data: String?) {
            if (code < 0) {
              mSmartRefreshLayout.finishRefresh(false)
              return
            }
            // page is reset only after a successful refresh. A failure keeps the current page and
            // finishes the header as failed.
            page =1
            val jsonData = JSONObject(data)
            val dataArr = jsonData.optJSONArray("data")
            // resetData replaces every row with page 1.
            mRecyclerJSONAdapter.resetData(dataArr)
            mSmartRefreshLayout.finishRefresh()
            mRecyclerJSONAdapter.notifyDataSetChanged()
          }
        }
      )
    }
    //增加更多
    mSmartRefreshLayout.setOnLoadMoreListener {
      ToastUtils.toast("加载更多")
      MainHttp.selfWorkList(mutableMapOf("current_page" to page + 1,"per_page" to pageSize, "tabType" to 1), object : HttpCallback() {
        override fun onResponse(code: Int, message: String?, data: String?) {
          if (code < 0) {
            mSmartRefreshLayout.finishLoadMore(false)
            return
          }
          val jsonData = JSONObject(data)
          val dataArr = jsonData.optJSONArray("data")
          // A short page ends paging. Example: with page 1, load-more asks for page 2. A reply of
          // 10 rows moves page to 2, while a reply of 4 rows keeps page at 1 and shows the
          // no-more-data footer. The rows are appended in both cases.
          if(dataArr.length() < pageSize) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
          } else{
            page = page +1
            mSmartRefreshLayout.finishLoadMore()
          }
          mRecyclerJSONAdapter.appendData(dataArr)
        }
      });
    }
    loadData()
  }

  private fun loadData() {
    // Reloads start again from the first page.
    page = 1
    // LoadingState covers the list until the reply picks error, empty or success.
    multiStateContainer.show<LoadingState> { }
    MainHttp.selfWorkList(
      mutableMapOf("current_page" to page, "per_page" to pageSize, "tabType" to 1), object : HttpCallback() {
        override fun onResponse(code: Int, message: String?, data: String?) {
          // 数据加载成功后的回调处理
          if (code >= 0) {
            val jsonData = JSONObject(data)
            val dataArr = jsonData.optJSONArray("data")
            if (dataArr.length() == 0) {
              multiStateContainer.show<EmptyState> {}
            } else {
              // Appends rather than resets, so it relies on initData having just created an empty
              // adapter.
              mRecyclerJSONAdapter.appendData(dataArr)
              multiStateContainer.show<SuccessState> {}
            }
          } else {
            multiStateContainer.show<ErrorState> { }
          }
        }
      }
    )
  }

  private fun refund(map: List<Pair<String, Any>>) {
    // The loading page covers the list while the refund request runs.
    multiStateContainer.show<LoadingState> { }
    MainHttp.bondRefund(
      map, { code, message, data ->
        if (code >= 0) {
          com.cyvetix.common.Toast("退款成功")
          multiStateContainer.show<SuccessState> { }
          // Rebuilds the adapter and listeners and reloads page 1, so the refunded row shows its
          // new bond state.
          initData(rootView)
        } else {
          com.cyvetix.common.Toast("退款失败")
          multiStateContainer.show<ErrorState> { }
        }
      }
    )
  }

}
