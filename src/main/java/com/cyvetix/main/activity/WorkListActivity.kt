/*
 * Shows a paged list of work postings fetched through MainHttp.workList, filtered by the keywords
 * and adCode extras from the launching intent. onCreate reads those extras and calls initData,
 * which wires the refresh layout, the multi-state container and a RecyclerJSONAdapter whose bind
 * callback fills each row from JSON fields. The first load and pull-to-refresh both go through
 * getListData, which resets page to 1 and replaces the adapter data, while load-more requests the
 * current page and appends. The shared page counter is advanced only after a non-empty response,
 * so it names the next page to request.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

class WorkListActivity : BaseActivity(), View.OnClickListener {
    lateinit var mSmartRefreshLayout : SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Sent as per_page in both the refresh and the load-more request.
     */
    var pageSize = 10
    /**
     * One-based page number sent as current_page; after a successful first load it becomes 2, so
     * the next load-more asks for page 2.
     */
    var page = 1
    /**
     * Becomes null when the intent has no such extra, and is put into the request map as is.
     */
    var keywords: String? = ""
    /** The area chosen in AreaSelect1Activity, if any. */
    var adCode: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        keywords = intent.getStringExtra("keywords")
        adCode = intent.getStringExtra("adCode")
        initData()
    }

    fun initData() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.bindMultiState()
        // The returned container is kept so getListData can switch among the loading, error, empty
        // and success states.
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this));
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this));
        mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_work)
        // Runs for each item as it is bound, and the position argument is ignored.
        builder.addBindView { itemView: View, itemData: JSONObject, _: Int ->
            var title :String = itemData.optString("content")
            // Line breaks are replaced before truncating so the title stays on one line.
            title = title.replace("\n", " ")
            title = title.replace("\r", " ")
            // For an 80-character title this keeps the first 50 characters plus "...", giving 53
            // characters.
            if (title.length > 50) {
                title = title.substring(0, 50)+"..."
            }
            itemView.findViewById<TextView>(R.id.tvWorkTitle).text = title
            itemView.findViewById<TextView>(R.id.tvWorkUser).text = itemData.optString("contacts")
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime).text = itemData.optString("create_time")
            // The badge is hidden first because item views are reused, so a row without either
            // flag must not keep an earlier row's badge; if both flags are "1", the enterprise
            // label wins because it is set last.
            itemView.findViewById<TextView>(R.id.tvReal).visibility = View.GONE
            if (itemData.optString("real") == "1") {
                itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            if (itemData.optString("real_enterprise") == "1") {
                itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvWorkUserScore).text = "评分:"+ itemData.optString("issuer_score")
            itemView.findViewById<TextView>(R.id.tvWorkUserOrderCount).text = "履约:"+itemData.optString("issuer_order_number")
            itemView.findViewById<TextView>(R.id.tvWorkLocation).text = itemData.optString("region_area_name")+" "+ itemData.optString("distance")
            // Title taps go to this activity's onClick.
            itemView.findViewById<TextView>(R.id.tvWorkTitle).setOnClickListener(this)
            Picasso.get().load(itemData.optString("logo")).placeholder(MainConst.USER_DEFAULT_AVATAR).into(itemView.findViewById<ImageView>(R.id.ivWorkUserAvatar))

            val llWorkTags =  itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            // A missing array is treated as empty, so no tags are added; removeAllViews is still
            // needed to clear tags left by a reused row.
            val workTags = itemData.optJSONArray("work_tags")?: JSONArray()
            llWorkTags.removeAllViews()
            for(i in 0 until workTags.length()){
                val tagView = TextView(this@WorkListActivity)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins and padding here are in pixels, giving 20 pixels between tags.
                lp.setMargins(0, 0, 20, 0)
                tagView.layoutParams = lp
                tagView.background = this@WorkListActivity.getDrawable(R.drawable.work_tags)
                tagView.setPadding(20,0,20,0)
                tagView.text = workTags.get(i).toString()
                tagView.textSize = 11f
                llWorkTags.addView(tagView)
            }
        }
        mRecyclerJSONAdapter = builder.create()

        mRecyclerView.adapter = mRecyclerJSONAdapter
        mSmartRefreshLayout.setOnRefreshListener {
            getListData()
        }
        // Unlike refresh, this does not reset page, so it requests whatever page the last
        // successful load left pending.
        mSmartRefreshLayout.setOnLoadMoreListener {
            MainHttp.workList(
                mutableMapOf(
                    "current_page" to page, "per_page" to pageSize, "keywords" to keywords, "adcode" to adCode
                ),
                object : HttpCallback() {
                    override fun onResponse(code: Int, message: String?, data: String?) {
                        // A negative code counts as failure; then nothing is appended and page
                        // stays the same, so the next load-more retries that page.
                        val dataArray = if (code < 0) null else JSONObject(data).optJSONArray("data")
                        if (dataArray != null && dataArray.length() > 0) {
                            page += 1
                            mRecyclerJSONAdapter.appendData(dataArray)
                        }
                        // Called on every outcome so the footer stops its loading animation.
                        mSmartRefreshLayout.finishLoadMore()
                    }
                })
        }
        getListData()
    }

    private fun getListData() {
        // The loading state is shown and page reset to 1 before the request, so a refresh always
        // starts again from the first page.
        multiStateContainer.show<LoadingState>()
        page = 1
        MainHttp.workList(mutableMapOf("current_page" to page, "per_page" to pageSize, "keywords" to keywords, "adcode" to adCode), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // Stops the header animation before the result is examined, whether or not the
                // request succeeded.
                mSmartRefreshLayout.finishRefresh()
                if (code < 0) {
                    multiStateContainer.show<ErrorState>()
                } else {
                    val dataArray = JSONObject(data).optJSONArray("data")
                    // An empty first page shows the empty state and leaves page at 1.
                    if (dataArray.length() == 0) {
                        println("1112233")
                        multiStateContainer.show<EmptyState>()
                    } else {
                        // Replaces all rows rather than appending, discarding pages loaded
                        // earlier.
                        mRecyclerJSONAdapter.resetData(dataArray)

                        multiStateContainer.show<SuccessState>()
                        page += 1
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so nothing happens; only title taps are handled.
        if (v?.id == R.id.tvWorkTitle) {
            ToastUtils.toast("tvWorkTitle...")
        }
    }
}
