/*
 * Lists type 1 orders from MainHttp.selfBorderList and lets the user answer a partial-payment
 * request on each one. onCreateView wraps the inflated layout in a multi-state container and
 * passes that container to initData. initData finds the views through it, builds a
 * RecyclerJSONAdapter whose bind callback renders the title, price, time, tags and a PartPay
 * status line, installs the adapter and calls loadData. When PartPay.type is "0", the row button
 * opens an input dialog whose agree and reject buttons call consultPay with status "1" or "2". A
 * successful reply runs initData again, which builds a fresh adapter and reloads the list.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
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
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState

import org.json.JSONArray
import org.json.JSONObject

/**
 * Argument keys read into param1 and param2 in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class MyGetWorkFragment2 : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    private lateinit var multiStateContainer: MultiStateContainer

    private var etReason:EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_my_get_work1, container, false)

        // 使用扩展函数 bindMultiState 关联布局文件
        multiStateContainer = view.bindMultiState()
        // The fragment's root view is the container returned by bindMultiState, and initData looks
        // up the layout's children through it.
        initData(multiStateContainer)
        return multiStateContainer
    }

    /**
     * Runs on first view creation and again after each successful consultPay; every run installs a
     * new adapter, so the reloaded list starts from no rows.
     */
    fun initData(rootView: View) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(context))
        mRecyclerView = rootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_get_work)
        // Called for each row; the position argument is ignored.
        builder.addBindView { itemView, itemData, _ ->

            var btnWorkListAccepted = itemView.findViewById<Button>(R.id.btnWorkListAccepted)

            val llTips = itemView.findViewById<LinearLayout>(R.id.llTips)
            val tvTips = itemView.findViewById<TextView>(R.id.tvTips)

            // 岗位名称
            var jobTemplate = itemData.optJSONObject("Recruitment").optString("content")
            // Line breaks become spaces so the title stays on one line; each item needs a
            // Recruitment object, because its optJSONObject result is dereferenced directly.
            jobTemplate = jobTemplate.replace("\n", " ")
            jobTemplate = jobTemplate.replace("\r", " ")
            itemView.findViewById<TextView>(R.id.tvWorkTitle)
                .setText(jobTemplate)

            // 薪资
            val settlement_type = itemData.optInt("settlement_type")
            var text = ""
            // Same unit choice as the type 0 list: for salary "200" and settlement_type 0 the
            // price reads 200元/人/天, and a missing settlement_type also reads as 0.
            if (settlement_type == 0) {
                text = "元/人/天"
            } else if (settlement_type == 1) {
                text = "元/人/小时"
            } else {
                text = "元"
            }
            itemView.findViewById<TextView>(R.id.tvPrice)
                .setText(itemData.optString("salary") + text)

            // 申请时间
            itemView.findViewById<TextView>(R.id.tvWorkCreateTime)
                .setText(itemData.optString("create_time"))

            // Default button text, replaced with 去确认 when PartPay.type is "0".
            itemView.findViewById<TextView>(R.id.btnWorkListAccepted)
                .setText("确认协商付款")

            // Makes the button visible again on a reused row, because the PartPay branches below
            // may have hidden it on an earlier binding.
            btnWorkListAccepted.visibility = View.VISIBLE
            // optString renders a JSON null as the text "null", so the button is hidden only when
            // PartPay is present and null; a missing key gives "" and leaves the button visible.
            if(itemData.optString("PartPay") == "null"){
                itemView.findViewById<TextView>(R.id.btnWorkListAccepted).visibility = View.INVISIBLE
            }


            itemView.setOnClickListener {
                    startActivity(
                        Intent(context, WorkDetailActivity::class.java).putExtra(
                            "id",
                            itemData.optString("pid")
                        )
                    )
            }

            // 标签
            var workTagsLayout = itemView.findViewById<LinearLayout>(R.id.llWorkTags)

            // Tags come from the item's top-level work_tags here, not from Recruitment; an absent
            // array gives no tags.
            val work_tags: JSONArray =
                itemData.optJSONArray("work_tags") ?: JSONArray()

            // Removes the tags left from the previous binding of a recycled row.
            workTagsLayout.removeAllViews()
            for (i in 0 until work_tags.length()) {
                // 对于每个 i 动态创建文本框 动态的创建Tv
                val textView = TextView(context)
                // 设置文本框的布局参数
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 设置文本框的外边距
                layoutParams.setMargins(0, 0, 20, 0)
                textView.layoutParams = layoutParams
                // 设置文本框的背景
                textView.background = context?.getDrawable(R.drawable.work_tags)
                // 设置文本框的内边距
                textView.setPadding(20, 0, 20, 0)

                // 设置文本框的文本内容为数组中的内容
                textView.text = work_tags.get(i).toString()
                textView.textSize = 11f

                workTagsLayout?.addView(textView)
            }

            // 支付提示
            llTips.visibility = View.GONE
            // The tip area is reset first, so a reused row shows a status only when one of the
            // type branches below matches; any type other than "0" to "4" leaves it hidden.
            tvTips.setText("")
            // PartPay.type picks the status: "0" waits for this user's confirmation and wires the
            // dialog, while "1" to "4" hide the button and show a message that includes the
            // PartPay price.
            if(itemData.optJSONObject("PartPay") != null){
                if(itemData.optJSONObject("PartPay").optString("type") == "0"){
                    btnWorkListAccepted.setText("去确认")
                    llTips.visibility = View.VISIBLE
                    tvTips.setText("发单方申请支付部分金额为" + itemData.optJSONObject("PartPay").optString("price")+"元，等待你的确认")

                    // A click listener is attached only in the type "0" branch.
                    btnWorkListAccepted.setOnClickListener {
                        // The value named price is the PartPay id, which consultPay sends as the
                        // record id; price1 is the amount shown in the dialog.
                        val price = itemData.optJSONObject("PartPay").optString("id")
                        val salary = itemData.optString("salary")
                        val price1 = itemData.optJSONObject("PartPay").optString("price")

                        inputDialogX(itemView, price, salary , price1)

                    }
                }

                if(itemData.optJSONObject("PartPay").optString("type") == "1"){
                    btnWorkListAccepted.visibility = View.INVISIBLE
                    llTips.visibility = View.VISIBLE
                    tvTips.setText("部分付款金额"+itemData.optJSONObject("PartPay").optString("price")+"元已确认，等待甲方付款")
                }

                if(itemData.optJSONObject("PartPay").optString("type") == "2"){
                    btnWorkListAccepted.visibility = View.INVISIBLE
                    llTips.visibility = View.VISIBLE
                    tvTips.setText("部分付款金额"+itemData.optJSONObject("PartPay").optString("price")+"元被驳回，等待客服受理")
                }

                if(itemData.optJSONObject("PartPay").optString("type") == "3"){
                    btnWorkListAccepted.visibility = View.INVISIBLE
                    llTips.visibility = View.VISIBLE
                    tvTips.setText("部分付款"+itemData.optJSONObject("PartPay").optString("price")+"元客服已通过，等待发单方支付")
                }

                if(itemData.optJSONObject("PartPay").optString("type") == "4"){
                    btnWorkListAccepted.visibility = View.INVISIBLE
                    llTips.visibility = View.VISIBLE
                    tvTips.setText("部分付款金额"+itemData.optJSONObject("PartPay").optString("price")+"元客服已驳回，等待发单方支付全款")
                }
            }

        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        loadData()
    }

    private fun loadData() {
        // Shows the loading view, then requests the type 1 list.
        multiStateContainer.show(LoadingState::class.java, true) { }
        MainHttp.selfBorderList(mutableMapOf(Pair("type", 1)), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                if (code < 0) {
                    multiStateContainer.show(ErrorState::class.java, true) { }

                } else {
                    // The response body is parsed as a JSON array; an empty array shows the empty
                    // view instead of rows.
                    val jsonArray = JSONArray(data)
                    if (jsonArray.length() == 0) {
                        multiStateContainer.show(EmptyState::class.java, true) { }

                    } else {
                        mRecyclerJSONAdapter.appendData(jsonArray)
                        multiStateContainer.show(SuccessState::class.java, true) { }
                    }
                }
            }
        })
    }

    /**
     * 协商支付/拒绝
     */
    private fun consultPay(id:String,status:String, reason1:String){
        // Sends the PartPay id with type set to status and reason1 set to the typed text; a code
        // above 0 counts as success, and 0 or below shows msg, which prints as "null" if msg is
        // null.
        MainHttp.ppUserAgree(id, mutableListOf(Pair("type",status),Pair("reason1",reason1))){
                code,msg,data->
            if(code > 0){
                com.cyvetix.common.Toast("确认成功")
                // Rebuilding through initData finds the views again, installs a new adapter and
                // refetches, so each row shows its PartPay state as it stands after the answer.
                initData(multiStateContainer)
            }else{
                com.cyvetix.common.Toast("$msg")
            }
        }
    }

    /**
     * The message is HTML over two lines: for salary "300" and price1 "200", it shows the original
     * fee 300元 and the requested amount 200元, with each number in blue.
     */
    private fun inputDialogX(view: View,price:String,salary:String,price1:String) {
        var str = "劳务费原金额："+"<font color='#1D77FE'> " +"$salary"+"</font>"+"元" +"<br/>"+
                "申请实际支付金额："+"<font color='#1D77FE'> "+price1+"</font>"+"元"
        // The OK button, 同意, sends status "1" and the Cancel button, 拒绝, sends status "2", each
        // passing whatever was typed as the reason, which may be empty; setMessage replaces the
        // placeholder body text.
        InputDialog("协商付款确认/拒绝", "正文内容", "同意", "拒绝")
            .setCancelable(true)
            .setInputHintText("拒绝理由（可不填）")
            .setOkButton { baseDialog, v, inputStr ->
                consultPay(price,"1",inputStr)
                false
            }
            .setCancelButton { baseDialog, v, inputStr ->
                consultPay(price,"2",inputStr)
                false
            }
            .setMessage(Html.fromHtml(str))
            .setAutoShowInputKeyboard(false)
            .setInputInfo(InputInfo().apply {
                // Lets the optional reason span several lines.
                this.setMultipleLines(true)
            })
            .show()
    }
}
