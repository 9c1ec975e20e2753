/*
 * Lists the user's own works for tabType 3, with pull-to-refresh and paging. Each row can be
 * listed or unlisted, edited or refunded. onCreateView wraps the inflated layout in a
 * MultiStateContainer and runs initData, which builds the adapter, wires refresh and load-more,
 * and ends with loadData, which restarts at page 1. A RESULT_OK from WorkEditActivity or a
 * successful refund reruns initData, giving a new adapter filled from page 1. The row binder keeps
 * state per view: the price view stores its original color and size in a tag, and each up/down
 * button keeps the next request type in a captured variable.
 */
package com.cyvetix.main.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.WorkDetailActivity
import com.cyvetix.main.activity.WorkEditActivity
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

import org.json.JSONArray
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MySelfWorkFragment3: BaseFragment() {
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    /**
     * Rows asked for in each request, and the full-page threshold.
     */
    var pageSize=10;
    /**
     * Last page in the adapter; load-more requests page + 1.
     */
    var page =1;

    var mFragmentTransaction: FragmentTransaction? = null
    var curFragmentTag: String = ""

    /**
     * Saved so that onActivityResult and refund can rerun initData.
     */
    private lateinit var rootView: View

    private lateinit var multiStateContainer: MultiStateContainer

    companion object {
        /**
         * Request code for WorkEditActivity, matched in onActivityResult.
         */
        const val REQUEST_CODE_WORK_EDIT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_my_get_work3, container, false)
        rootView = view
        multiStateContainer = view.bindMultiState()
        // initData finds its views through the container returned by bindMultiState, which is also
        // the view given to the framework.
        initData(multiStateContainer)
        return multiStateContainer
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_WORK_EDIT && resultCode == Activity.RESULT_OK) {
            // Reload the list after a successful edit
            initData(rootView)
        }
    }

    /**
     * Each call replaces the adapter and both refresh listeners and ends by reloading page 1.
     */
    fun initData(rootView: View){

        mSmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this.context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this.context))
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this.context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this.context))
        mRecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false))

        var mRecyclerJSONAdapterBuilder = RecyclerJSONAdapter.Builder();//建造者模式构造适配器
        mRecyclerJSONAdapterBuilder.setLayoutId(R.layout.item_my_self_work);//设置布局
        // Runs on every bind. Views are reused, so each visibility, text, style and listener is
        // set on every call.
        mRecyclerJSONAdapterBuilder.addBindView { itemView, itemData, position ->
            val contentTag = itemView.findViewById<LinearLayout>(R.id.llWorkTags)
            val bondOrderSum = itemView.findViewById<TextView>(R.id.tvPrice)

            val workTags: JSONArray? = itemData.optJSONArray("work_tags")
            // Clears the chips added for the previous row bound to this view.
            contentTag.removeAllViews()
            if (workTags != null) {
                for (i in 0 until workTags.length()) {
                    val tag: TextView = TextView(this.context)
                    val rawTag: String? = workTags.optString(i)
                    tag.setText(rawTag)
                    tag.setTextSize(13f)
                    tag.setBackground(resources.getDrawable(R.drawable.work_tags, null))
                    tag.setPadding(20, 3, 20, 3)
                    //设置间距
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 10, 0)
                    //给创建的标签设置间距
                    tag.setLayoutParams(params)
                    //最后把标签添加到布局
                    if (contentTag != null) {
                        contentTag.addView(tag)
                    }
                }
            }
            // Line breaks become spaces for a one-line title.
            var rawContent:String= itemData.optString("content")
            rawContent=rawContent.replace("\n"," ")
            rawContent=rawContent.replace("\r"," ")
            itemView.findViewById<TextView>(R.id.tvTitle).setText(rawContent.toString())
            itemView.findViewById<TextView>(R.id.tvTime).setText(itemData.optString("create_time"))
            // A bond of "1" shows the bond_order_sum, restores the original price style if a
            // refunded row changed it, and shows the edit, up/down and refund buttons. Any other
            // bond hides those three buttons and gives the price the refunded label and style.
            if(itemData.optString("bond")=="1"){
                itemView.findViewById<TextView>(R.id.tvPrice).setText(itemData.optString("bond_order_sum"))
                itemView.findViewById<TextView>(R.id.ftvRmb).setVisibility(View.VISIBLE)
                (bondOrderSum.getTag(R.id.tvPrice) as? Pair<*, *>)?.let {
                    bondOrderSum.setTextColor(it.first as ColorStateList)
                    bondOrderSum.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.second as Float)
                }

                itemView.findViewById<TextView>(R.id.btnWorkEdit).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.btnUpDown).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.btnRefund).setVisibility(View.VISIBLE)
            }else{
                itemView.findViewById<TextView>(R.id.btnWorkEdit).setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.btnUpDown).setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.btnRefund).setVisibility(View.GONE)
                // The original style is saved only once, before it is first overwritten; saving
                // again would store the refunded style. Example: a view first bound to a refunded
                // row saves its layout color and size, and a later binding of a paid row restores
                // them.
                if(bondOrderSum.getTag(R.id.tvPrice)==null){
                    bondOrderSum.setTag(R.id.tvPrice, Pair(bondOrderSum.textColors, bondOrderSum.textSize))
                }
                itemView.findViewById<TextView>(R.id.ftvRmb).setVisibility(View.INVISIBLE)
                itemView.findViewById<TextView>(R.id.tvPrice).setText("已退款")
                itemView.findViewById<TextView>(R.id.tvPrice).setTextColor(-5592406)
                // setTextSize with a plain float uses sp units, unlike the pixel-based restore
                // above.
                itemView.findViewById<TextView>(R.id.tvPrice).setTextSize(15f)
            }
            itemView.findViewById<TextView>(R.id.tvFavorites).setText(itemData.optString("favorites_count"))
            itemView.findViewById<TextView>(R.id.tvShare).setText(itemData.optString("share_count"))
            itemView.findViewById<TextView>(R.id.tvClick).setText(itemData.optString("recruitment_browse_count"))
            // type "3" shows the ivTags3 marker. Any other type hides it but keeps its space.
            if(itemData.optString("type")=="3"){
                itemView.findViewById<ImageView>(R.id.ivTags3).setVisibility(View.VISIBLE)
            }else{
                itemView.findViewById<ImageView>(R.id.ivTags3).setVisibility(View.INVISIBLE)
            }
            // btype, type and bond must parse as integers; parseInt throws NumberFormatException
            // otherwise.
            val workbtype= Integer.parseInt(itemData.optString("btype"))
            val type= Integer.parseInt(itemData.optString("type"))
            val bond= Integer.parseInt(itemData.optString("bond"))
            // These rules run after the bond block, and only the recommend button is hidden again.
            // Recommend shows for btype -1 with bond 1, and up/down gets its label from type.
            // Example: btype -1, type 2 and bond 1 shows recommend, edit and up/down with the
            // listing label.
            if(workbtype == -1  && bond== 1){
                itemView.findViewById<Button>(R.id.btnRecommend).setVisibility(View.VISIBLE)
            }else{
                itemView.findViewById<Button>(R.id.btnRecommend).setVisibility(View.GONE)
            }
            if (workbtype==-1&&type==1){
                itemView.findViewById<Button>(R.id.btnUpDown).setVisibility(View.VISIBLE)
                itemView.findViewById<Button>(R.id.btnUpDown).setText("下架")
            }
            if (workbtype==-1&&type==2&&bond==1){
                itemView.findViewById<Button>(R.id.btnWorkEdit).setVisibility(View.VISIBLE)
                itemView.findViewById<Button>(R.id.btnUpDown).setVisibility(View.VISIBLE)
                itemView.findViewById<Button>(R.id.btnUpDown).setText("上架")
            }

            if(bond==1){
                itemView.findViewById<Button>(R.id.btnRefund).setVisibility(View.VISIBLE)
                bondOrderSum.setText(itemData.optString("bond_order_sum"))
            }
            if(bond==0){
                bondOrderSum.setText("已退款")
            }

            // typePost is the type sent on the next up/down tap. Type 1 sends 2, and any other
            // type sends 1. The click lambda captures this local, so the reply handler's update
            // carries over to the next tap on this binding.
            var typePost="1"
            if(type==1&&typePost=="1"){
                typePost="2"
            }
            itemView.findViewById<Button>(R.id.btnUpDown).setOnClickListener {

                MainHttp.workEdit(mutableMapOf(Pair("id",itemData.optString("id")),Pair("type",typePost)),object : HttpCallback() {
                    override fun onResponse(code: Int, msg: String?, data: String?) {
                        // Any non-null body is parsed. Reply type 1 means listed: the button
                        // offers unlisting, edit is hidden and typePost becomes 2. Reply type 2
                        // does the reverse. Any other type leaves the label and the toast empty.
                        if(data!=null){
                            val jsonObject= JSONObject(data)
                            val juge = jsonObject.optString("type")
                            System.out.println(juge)
                            var status=""
                            var toastMessage=""
                            if(jsonObject.optString("type")=="1"){
                                status="下架"
                                typePost="2"
                                itemView.findViewById<Button>(R.id.btnWorkEdit).setVisibility(View.INVISIBLE)
                                toastMessage="已上架"
                            }
                            if(jsonObject.optString("type")=="2"){
                                status="上架"
                                typePost="1"
                                itemView.findViewById<Button>(R.id.btnWorkEdit).setVisibility(View.VISIBLE)
                                toastMessage="已下架"
                            }
                            itemView.findViewById<Button>(R.id.btnUpDown).setText(status)
                            ToastUtils.toast(toastMessage)
                        }

                    }
                })
            }
            val tvTitle=itemView.findViewById<TextView>(R.id.tvTitle)
            // Tapping the title opens the detail screen with the row id.
            tvTitle.setOnClickListener{
                val intent = Intent(context, WorkDetailActivity::class.java)
                intent.putExtra("id", itemData.optString("id").toString())
                startActivity(intent)
            }
            val btnWorkEdit=itemView.findViewById<Button>(R.id.btnWorkEdit)
            btnWorkEdit.setOnClickListener {
                val phone=itemData.optString("phone")
                System.out.println(phone)
                val intent = Intent(context, WorkEditActivity::class.java)
                intent.putExtra("id", itemData.optString("id"))
                intent.putExtra("phone", itemData.optString("phone"))
                intent.putExtra("content", itemData.optString("content"))
                // Started for a result, so onActivityResult can reload the list after a save.
                startActivityForResult(intent, REQUEST_CODE_WORK_EDIT)
            }
            val btnRefund=itemView.findViewById<Button>(R.id.btnRefund)
            btnRefund.setOnClickListener {
                // Needs a non-empty bondOrder array; the id of the first order is sent as bid.
                val map = mutableListOf("bid" to itemData.optJSONArray("bondOrder").getJSONObject(0).optString("id").toString())
                refund(map)
            }
        }
        mRecyclerJSONAdapter = mRecyclerJSONAdapterBuilder.create();//创建
        mRecyclerView.setAdapter(mRecyclerJSONAdapter)

        //加载更多，刷新数据
        mSmartRefreshLayout.setOnRefreshListener {
            ToastUtils.toast("OnRefreshListener")

            // Refresh always fetches page 1, and page is reset only when the reply succeeds.
            MainHttp.selfWorkList(mutableMapOf(Pair("current_page", 1),Pair("per_page", pageSize),Pair("tabType",3)),object : HttpCallback() {
                override fun onResponse(code: Int, msg: String?, data: String?) {
                    if(code<0){
                        mSmartRefreshLayout.finishRefresh(false)
                        return
                    }
                    page=1
                    val jsonData: JSONObject = JSONObject(data)
                    val dataArray= jsonData.optJSONArray("data")
                    // resetData replaces every row with page 1.
                    mRecyclerJSONAdapter.resetData(dataArray)
                    mSmartRefreshLayout.finishRefresh()
                    mRecyclerJSONAdapter.notifyDataSetChanged()
                }
            })
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            ToastUtils.toast("加载更多")
            MainHttp.selfWorkList(mutableMapOf(Pair("current_page", page+1),Pair("per_page", pageSize),Pair("tabType",3)),object : HttpCallback() {
                override fun onResponse(code: Int, msg: String?, data: String?) {
                    if(code<0){
                        mSmartRefreshLayout.finishLoadMore(false)
                        return
                    }
                    val jsonData: JSONObject = JSONObject(data)
                    val dataArray= jsonData.optJSONArray("data")
                    // A reply shorter than pageSize ends paging without moving page forward.
                    // Example: with page 1, load-more fetches page 2. A reply of 10 rows moves
                    // page to 2, while a reply of 3 rows keeps it at 1 and shows the no-more-data
                    // footer. The rows are appended either way.
                    if(dataArray.length()<pageSize){
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        page=page+1
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mRecyclerJSONAdapter.appendData(dataArray)
                }
            })
        }

        loadData()
    }

    private fun loadData() {
        // Reloads start again from the first page.
        page = 1
        // Appends into the adapter that initData has just created empty.
        MainHttp.selfWorkList(mutableMapOf(Pair("current_page", page), Pair("per_page", pageSize),Pair("tabType",3)),
            object : HttpCallback() {
                override fun onResponse(code: Int, msg: String?, data: String?) {
                    if(code<0){
                        // A failure shows the error page and leaves the adapter untouched.
                        multiStateContainer.show(ErrorState::class.java, true) { }
                        return
                    }

                    val jsonData: JSONObject = JSONObject(data)
                    val dataArray= jsonData.optJSONArray("data")

                    // A page 1 with no rows shows the empty page.
                    if(dataArray.length()==0){
                        multiStateContainer.show(EmptyState::class.java, true) { }
                    }else{
                        mRecyclerJSONAdapter.appendData(dataArray)
                        multiStateContainer.show(SuccessState::class.java, true) { }
                    }
                }
            })
    }

    private fun refund(map: List<Pair<String,Any>>){
        // The loading page covers the list while the refund runs. On success, the reload through
        // initData replaces it with the empty or list state.
        multiStateContainer.show(LoadingState::class.java, true) { }
        MainHttp.bondRefund(
            map
        ) { code, msg, data ->
            if (code < 0) {
                Toast("退款失败")
                multiStateContainer.show(ErrorState::class.java, true) { }
            } else {
                Toast("退款成功")
                // Rebuilds the adapter and reloads, so the refunded row shows its new bond state.
                initData(rootView)
            }
        }
    }

}
