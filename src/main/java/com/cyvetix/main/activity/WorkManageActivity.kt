/*
 * Work management screen with pull-to-refresh and load-more enabled; both listeners only end their
 * animation after 2000 ms. loadData requests one page of the work list through MainHttp.workList
 * and reads the "data" array from the response.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import com.cyvetix.common.HttpCallback
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xuexiang.xutil.tip.ToastUtils
import org.json.JSONObject

class WorkManageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_manage)

        val smartRefreshLayout = this.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setEnableAutoLoadMore(true)
        smartRefreshLayout.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(2000)
        }
        smartRefreshLayout.setOnLoadMoreListener { refreshlayout ->
            refreshlayout.finishLoadMore(2000)
        }
    }

    /**
     * The page defaults to 1; each request asks for 3 entries and sends a fixed longitude and
     * latitude pair.
     */
    fun loadData(page: Int = 1) {
        ToastUtils.toast("loadData...")
        MainHttp.workList(
            mutableMapOf(
                "current_page" to page,
                "per_page" to 3,
                "lng" to 116.58705,
                "lat" to 35.406525
            ), object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // Expects data to be a JSON object whose "data" field is an array;
                    // getJSONArray throws JSONException otherwise.
                    val workInfo = JSONObject(data)
                    val dataInfo = workInfo.getJSONArray("data")
                }
            }
        )
    }
}
