/*
 * Lists the workers who took one job posting, whose id comes from the "id" extra and is sent as
 * "pid", and lets the poster pay each of them. initData finds the views and builds a
 * RecyclerJSONAdapter whose bind callback sets each row's buttons from the row's "type" and its
 * nested "PartPay" object. It then calls loadData, which appends the server's JSON array to that
 * adapter. A payment goes through a confirm dialog and then MainHttp.aPayB. Both a successful
 * payment and a RESULT_OK return from ConsultPayActivity run initData again, which rebuilds the
 * list from the top.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RoundRectImageView
import com.cyvetix.main.event.RecruitmentFinish
import com.kongzue.dialogx.dialogs.MessageDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class MyGetWorkUserListActivity : BaseActivity() {

    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * Job posting id, read from the intent on every initData call and sent to the server as "pid".
     */
    var id = ""
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Like btnPay and tvPayType, this is reassigned each time a row is bound, so it only points at
     * the most recently bound row; the bind code uses it at once and never keeps it.
     */
    lateinit var btnConsultPay: Button
    lateinit var mSmartRefreshLayout: SmartRefreshLayout

    private  lateinit var btnPay:Button

    private lateinit var tvPayType:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_get_work_user_list)
        initData()
    }

    companion object {
        /**
         * 协商付款页面
         */
        const val REQUEST_CODE_CONSULT_PAY = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CONSULT_PAY && resultCode == Activity.RESULT_OK) {
            // 请求码为1，结果码为OK，说明是从ConsultPayActivity返回的
            // 在这里刷新本页
            initData()
        }
    }



    /**
     * Runs from onCreate, after a consult-pay result and after a successful payment. Each run sets
     * the header and footer again and makes a new adapter before loading, so a reload does not add
     * rows to the old adapter.
     */
    fun initData() {
        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.setText("接单人详情")
        // Concatenating with an empty string turns the nullable extra into a non-null String.
        id = intent.getStringExtra("id") + ""
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        multiStateContainer = mSmartRefreshLayout.bindMultiState()
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_worker_pay)
        // Called for every row shown, with the row's view, its JSONObject and its position;
        // recycled views carry the previous row's state until the reset below.
        builder.addBindView { itemView, itemData, i ->
            val riLogo = itemView.findViewById<RoundRectImageView>(R.id.riLogo)
            val tvNickname = itemView.findViewById<TextView>(R.id.tvNickname)
            val llButtonGroup=itemView.findViewById<LinearLayout>(R.id.llButtonGroup)
            tvPayType=itemView.findViewById<TextView>(R.id.tvPayType)
            btnPay=itemView.findViewById<Button>(R.id.btnPay)
            btnConsultPay=itemView.findViewById<Button>(R.id.btnConsultPay)

            // A recycled row starts again as the layout has it: both buttons shown, the pay button
            // with its own text and background and no click, no status label, no pay type.
            llButtonGroup.removeViews(2, llButtonGroup.childCount - 2)
            btnPay.visibility=View.VISIBLE
            btnConsultPay.visibility=View.VISIBLE
            btnPay.text="付款"
            // On first bind the tag stores the layout's own pay-button background, so a row reused
            // after a finished row (type "2" swaps the background) gets it back.
            if (btnPay.tag == null) btnPay.tag = btnPay.background
            btnPay.background=btnPay.tag as Drawable
            btnPay.setOnClickListener(null)
            btnConsultPay.setOnClickListener(null)
            tvPayType.visibility=View.GONE

            Img(this).url(itemData.optJSONObject("jieDanUserResume").optString("logo")).into(riLogo)
            val tvNickname2 = itemView.findViewById<TextView>(R.id.tvNickname)
            // optString gives "" for a missing or empty name, so the nickname is shown in that
            // case.
            tvNickname2.text = itemData.optJSONObject("jieDanUserResume").optString("name")
                .ifEmpty { itemData.optJSONObject("jieDanUserResume").optString("nickname") }

            /**
             * 三种button样式
             */
            if (itemData.optString("type")=="1"){
                // A PartPay object means a negotiated partial payment exists for this worker, and
                // its "type" decides the row.
                if (itemData.optJSONObject("PartPay")!=null){

                    //初始化三种状态
                    btnConsultPay.visibility=View.INVISIBLE
                    // INVISIBLE keeps the buttons' space, so a PartPay type outside 0 to 4 shows
                    // an empty button area.
                    btnPay.visibility=View.INVISIBLE
                    //协商0 不同意2 同意1 同意后付款4
                    if (itemData.optJSONObject("PartPay").optString("type")=="0"){
                        // Types 0 and 2 show a status label in place of both buttons, so no
                        // payment action remains in that row.
                        btnPay.visibility=View.GONE
                        btnConsultPay.visibility=View.GONE
                        // 创建一个TextView
                        val textView = TextView(this)
                        textView.text = "等待接单方确认中"
                        // The ARGB literal is larger than Int.MAX_VALUE, so it is a Long and needs
                        // toInt() for setTextColor.
                        val color = 0xFFFFC813.toInt()
                        textView.setTextColor(color)
                        llButtonGroup.addView(textView)

                    }
                    if (itemData.optJSONObject("PartPay").optString("type")=="2"){
                        btnPay.visibility=View.GONE
                        btnConsultPay.visibility=View.GONE
                        val textView = TextView(this)
                        textView.text = "等待客服受理中"
                        val color = 0xFFFFC813.toInt()
                        textView.setTextColor(color)
                        llButtonGroup.addView(textView)
                    }
                    // For types 1 and 3 the button shows the agreed price, for example price "150"
                    // gives "协商付款150元", and pays in mode 1.
                    if (itemData.optJSONObject("PartPay").optString("type")=="3"||itemData.optJSONObject("PartPay").optString("type")=="1"){
                        btnPay.visibility=View.VISIBLE
                        btnPay.text="协商付款"+itemData.optJSONObject("PartPay").optString("price")+"元"
                        btnPay.setOnClickListener {
                            pay(itemData.optString("id"),1)
                        }
                    }
                    // Type 4 keeps the default "付款" text from the reset but also pays in mode 1.
                    if (itemData.optJSONObject("PartPay").optString("type")=="4"){
                        btnPay.visibility=View.VISIBLE
                        btnPay.setOnClickListener {
                            pay(itemData.optString("id"),1)
                        }
                    }


                }else{
                    // No negotiation yet: the pay button pays the full amount in mode 0, and the
                    // consult button opens ConsultPayActivity for a result so the list reloads
                    // when it returns OK.
                    btnPay.setOnClickListener {
                        pay(itemData.optString("id"),0)
                    }
                    btnConsultPay.setOnClickListener {
                        val intent = Intent(mContext, ConsultPayActivity::class.java)
                        intent.putExtra("id",itemData.optString("id"))
                        startActivityForResult(intent, REQUEST_CODE_CONSULT_PAY)
                    }
                }
            }

            /**
             * 已完结的状态
             */
            if (itemData.optString("type")=="2"){
                // A paid row keeps the pay button visible but with no click listener, since the
                // reset cleared it.
                btnPay.text="已付款"
                btnPay.background=getDrawable(R.drawable.work_tags)
                btnConsultPay.visibility=View.INVISIBLE
                tvPayType.visibility=View.VISIBLE
                // Only "0" and "1" have their own labels; any other value, including a missing
                // pay_type, shows the bank card text.
                when (itemData.optString("pay_type")) {
                    "0" -> {
                        tvPayType.text = "微信零钱收款"
                    }
                    "1" -> {
                        tvPayType.text = "支付宝收款"
                    }
                    else -> {
                        tvPayType.text = "银行卡收款"
                    }
                }
            }


            /**
             * 头像点击跳转到详情
             */
            riLogo.setOnClickListener {
                // Both the avatar and the nickname open the worker detail with the row's
                // "user_id", not the order id that pay uses.
                val intent = Intent(mContext, WorkerDetailActivity::class.java)
                intent.putExtra("id",itemData.optString("user_id"))
                startActivity(intent)
            }
            tvNickname.setOnClickListener {
                val intent = Intent(mContext, WorkerDetailActivity::class.java)
                intent.putExtra("id",itemData.optString("user_id"))
                startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter
        loadData()
    }

    /**
     * 通过获得招工信息的ID获取到历史接单人列表
     */
    fun loadData() {
        // Results are added with appendData, so a fresh adapter from initData is needed to avoid
        // duplicate rows.
        MainHttp.whoTakingList(mutableMapOf("pid" to id), object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                // A negative code is dropped without a message, and the list stays as it was.
                if (code < 0) return
                val jsonArray = JSONArray(data)
                mRecyclerJSONAdapter.appendData(jsonArray)
            }
        })
    }




    /**
     * 付款方法
     * 发送付款请求
     */
    private fun pay(id: String, int: Int) {

        // The second argument is the payment mode the rows pass in: 0 for a full payment with no
        // PartPay, 1 for a negotiated one. The request is only sent after the user taps OK.
        MessageDialog.show("确认打款","该操作将直接打款到工人账户，是否继续？","确定","取消").setOkButton{_,_->
            MainHttp.aPayB(mutableListOf("orderTaking_id" to id, "type" to int)){code,message,data->
                if (code>0){
                    Toast("付款成功")

                    // Only parsed on success; the "recruitmentFinish" flag tells whether this
                    // payment closed the whole posting.
                    val json = JSONObject(data)
                    //判断招聘是否完结
                    if (json.optString("recruitmentFinish")=="1"){
                        // Subscribers on the default EventBus get RecruitmentFinish and can update
                        // the screens that show the posting.
                        EventBus.getDefault().post(RecruitmentFinish())
                    }
                    // Reloads the rows so the paid worker shows as finished.
                    initData()

                }else{
                    // On failure the server's message is shown as is; a null message shows as the
                    // text "null".
                    Toast("$message")
                }
            }
            false
        }
    }



}
