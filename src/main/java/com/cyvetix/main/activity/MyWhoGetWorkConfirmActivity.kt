/*
 * Shows the people who took the job whose id arrives as the "id" extra, lets the user tick some or
 * all of them, and pays for the ticked ones. Selection lives in three lists. allArrSelected holds
 * one flag per adapter row, allItemId holds every loaded row id, and selectItemId holds the chosen
 * ids. loadData fills the lists and the adapter, and the row and select-all checkboxes keep them
 * in step. Confirm checks the user's type and then pays by WeChat through workPay1 or from the
 * balance through balancePay. A WeChat result comes back as a WeixinEvent, so the EventBus
 * registration in onCreate must stay paired with the unregister in onDestroy.
 */
package com.cyvetix.main.activity

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.Pay
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.RoundRectImageView
import com.cyvetix.main.event.PayResultEvent
import com.cyvetix.main.event.WeixinEvent
import com.kongzue.dialogx.dialogs.MessageDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

//接单人员确认列表
class MyWhoGetWorkConfirmActivity : BaseActivity() {

    /**
     * Created in onCreate from the builder; rows are appended by loadData, and select-all calls
     * notifyDataSetChanged so every visible row is bound again with the new flags.
     */
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    lateinit var mRecyclerView: RecyclerView
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    /**
     * Sent as "pid" to whoTakingList to fetch the takers of this job.
     */
    var id = "";
    /**
     * Indexed by adapter position; loadData adds false for each row, and the row checkbox and
     * select-all change it, so it must stay the same length as the adapter data.
     */
    var allArrSelected = mutableListOf<Boolean>()
    /**
     * Ids of every loaded row in load order; select-all copies this list into selectItemId.
     */
    var allItemId = mutableListOf<Int>()
    /**
     * Ids sent as order_taking_id by realPay; the row listener avoids duplicates, and confirm
     * refuses to pay while this is empty.
     */
    var selectItemId = mutableListOf<Int>()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_who_get_work_confirm)

        // If the extra is absent, the text "null" is sent as pid.
        id=intent.getStringExtra("id") ?: "null"

        //注册事件分发
        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.tvTopTitle).text = "接单人员列表"

        val cbAllClicked = findViewById<CheckBox>(R.id.cbAllClicked)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)


        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))

        //列表
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        //列表部分的数据适配
        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_my_who_get_work_confirm)
        // Runs for each row with that row's JSON object; most fields come from its nested
        // "jieDanUserResume" object, and score and order count come from "userConfig".
        builder.addBindView { itemView, itemData, position ->

            //接单人员头像
            val riLogo = itemView.findViewById<RoundRectImageView>(R.id.riLogo)
            val tvAge = itemView.findViewById<TextView>(R.id.tvAge)
            val tvGender = itemView.findViewById<TextView>(R.id.tvGender)
            Img(this).url(itemData.optJSONObject("jieDanUserResume").optString("logo")).into(riLogo)

            //是否被选中
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
            // The row's flag must already exist here, which is why loadData adds flags before
            // appending rows. The recycled row's old listener is dropped first, so setting the box
            // doesn't change the previous row's selection.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = allArrSelected[position]

            //名称，没有则显示昵称
            val name = itemData.optJSONObject("jieDanUserResume").optString("name")
            val nickname = itemData.optJSONObject("jieDanUserResume").optString("nickname")
            // Name wins when present; for example name "" and nickname "abc" shows "abc".
            itemView.findViewById<TextView>(R.id.tvNickname).text = if (name.isNullOrEmpty()) nickname else name

            //角色
            val tvRole = itemView.findViewById<TextView>(R.id.tvRole)
            val role = itemData.optJSONObject("jieDanUserResume").optString("role")
            // Only "0" shows 个人; every other value, including an absent key, which optString reads
            // as "", shows 团队.
            tvRole.text = if (role == "0") "个人" else "团队"

            //性别和年龄
            tvGender.visibility = View.VISIBLE
            if (itemData.optJSONObject("jieDanUserResume").optString("gender") == "null") {
                itemView.findViewById<TextView>(R.id.tvGender).visibility = View.INVISIBLE
            }
            var gender = itemData.optJSONObject("jieDanUserResume").optString("gender")
            if (gender == null) {
                tvGender.visibility = View.INVISIBLE
            }
            // Only "1" shows 女; any other value shows 男.
            if (gender == "1") {
                tvGender.text = "女"
            } else {
                tvGender.text = "男"
            }
            itemView.findViewById<TextView>(R.id.tvAge).text =
                itemData.optJSONObject("jieDanUserResume").optString("age")

            //个人或企业认证
            itemView.findViewById<TextView>(R.id.tvReal).visibility = View.INVISIBLE
            if (itemData.optJSONObject("jieDanUserResume").optString("real") == "1") {
                itemView.findViewById<TextView>(R.id.tvReal).text = "个人认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE
            }
            if (itemData.optJSONObject("jieDanUserResume").optString("real_enterprise") == "1") {
                itemView.findViewById<TextView>(R.id.tvReal).text = "企业认证"
                itemView.findViewById<TextView>(R.id.tvReal).visibility = View.VISIBLE

            }

            //评分
            itemView.findViewById<TextView>(R.id.tvUserScore).text =
                "评分:" + itemData.optJSONObject("userConfig").optString("user_score")

            //履约
            itemView.findViewById<TextView>(R.id.tvWOrkComplete).text =
                "履约:" + itemData.optJSONObject("userConfig").optString("user_order_number")

            //工龄
            itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.VISIBLE
            if (itemData.optJSONObject("jieDanUserResume").optString("working_years") == "0") {
                itemView.findViewById<TextView>(R.id.tvWorkYear).visibility = View.INVISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvWorkYear).text =
                itemData.optJSONObject("jieDanUserResume").optString("working_years") + "年工龄"

            //job_list_name
            val glJobListName = itemView.findViewById<GridLayout>(R.id.glJobListName)
            var jobListName =
                itemData.optJSONObject("jieDanUserResume").optJSONArray("job_list_name")
            // A missing array is treated as empty, so no tags are added.
            if (jobListName == null) {
                jobListName = JSONArray();
            }
            // Tags from an earlier bind are removed first, so binding the same row view
            // again never adds a second set of tags.
            glJobListName.removeAllViews()
            if (glJobListName.childCount == 0) {
                for (i in 0 until jobListName.length()) {
                    val tvTag = TextView(this);
                    tvTag.background = getDrawable(R.drawable.work_tags)
                    // Each tag gets its own params with a 15 px right margin, so tags are spaced
                    // apart inside the grid.
                    var lp: GridLayout.LayoutParams = GridLayout.LayoutParams();
                    lp.rightMargin = 15;
                    tvTag.layoutParams = lp
                    tvTag.setPadding(20, 6, 20, 6)
                    tvTag.text = jobListName.get(i).toString()
                    glJobListName.addView(tvTag)
                }
            }

            //给每个checkbox加事件
            val checkBox2 = itemView.findViewById<CheckBox>(R.id.checkBox)
            // optInt gives 0 when the row has no "id".
            val itemId = itemData.optInt("id")
            // Captures this bind's position and itemId. It is attached after isChecked is set, so
            // the check state restored above does not fire it.
            checkBox2.setOnCheckedChangeListener { _, isChecked ->
                allArrSelected[position] = isChecked
                if (isChecked) {
                    // Keeps each id at most once, for example when a row was already added by
                    // select-all and is ticked again.
                    if (!selectItemId.contains(itemId)) {
                        selectItemId.add(itemId)
                    }
                } else {
                    selectItemId.remove(itemId)
                }
            }
        }

        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter


        // Rebinding after a change resets each visible box from its flag. The row listener is
        // cleared before isChecked is set, so the rebind does not change selectItemId.
        cbAllClicked.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //select all
                for (i in 0 until allArrSelected.size) {
                    allArrSelected[i] = true
                }
                // A copy, so later row toggles change only the selection and never allItemId.
                selectItemId = allItemId.toMutableList()
                mRecyclerJSONAdapter.notifyDataSetChanged()
            } else {
                //cancel all
                for (i in 0 until allArrSelected.size) {
                    allArrSelected[i] = false
                }
                // Clears every selection, including rows ticked one by one.
                selectItemId = mutableListOf<Int>()
                mRecyclerJSONAdapter.notifyDataSetChanged()
            }
        }

        btnConfirm.setOnClickListener {
            // With nothing selected, only a toast is shown and no request is sent.
            if (selectItemId.size == 0) {
                Toast("请选择承接人员")
            } else {
                // Looks up the signed-in user's resume by the uid stored in SpUtil. user_type 0
                // pays online at once, and any other type chooses between online and balance
                // payment in the dialog.
                MainHttp.resumeInfo(mutableMapOf("id" to SpUtil.getInstance().getString("uid")),object: HttpCallback(){
                    override fun onResponse(code: Int, message: String, data: String) {
                        // A negative code ends the confirm silently, with no toast.
                        if(code<0)return
                        var user_type=JSONObject(data).optInt("user_type");
                        if(user_type==0){
                            realPay(0);
                        }else{
                            showPayTip();
                        }
                    }
                })
            }
        }

        initData()
    }

    fun showPayTip() {
        // The ok button pays online (0) and the cancel button pays from the balance (1).
        MessageDialog.show(
            "请选择支付方式",
            "您的身份类型为企业客户，可以选择直接线上支付或者线下充值后使用余额付款"
        )
            .setOkButton("线上支付") { _, _ ->
                realPay(0)
                false
            }
            .setCancelButton("余额付款") { _, _ ->
                realPay(1);
                false
            }
    }

    fun realPay(payType: Int) {
        var formData = JSONObject();
        // Built from the selected ids, for example [12, 15], at the moment of payment.
        formData.put("order_taking_id", JSONArray(selectItemId))
        if(payType==0){
            // Online path: the response data is handed to Pay as a WeChat order, and the outcome
            // arrives later through subscribeSetWorkPayEvent.
            MainHttp.workPay1(formData,object: HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    if(code<0){
                        Toast(message)
                        return
                    }
                    Pay(mContext).create("weixin",JSONObject(data))
                }
            })
        }else{
            // Balance path: on success this posts PayResultEvent(true) for other listeners and
            // closes this screen.
            MainHttp.balancePay(formData,object:HttpCallback(){
                override fun onResponse(code: Int, message: String, data: String) {
                    if(code<0){
                        // Every negative code is shown as the insufficient-balance dialog.
                        balancePayError()
                        return
                    }
                    Toast("支付成功")
                    EventBus.getDefault().post(PayResultEvent(true))
                    finish()
                }
            })
        }
    }

    private fun balancePayError() {
        // The button opens ContactUsActivity.
        MessageDialog.show("", "你的账户余额不足，请联系客服工作人员进行充值").setOkButton("联系客服") { _, _ ->
            startActivity(Intent(mContext, ContactUsActivity::class.java))
            false
        }
    }

    //微信支付成功后回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeSetWorkPayEvent(event: WeixinEvent) {
        var type = event.type
        var data = event.data
        // The event data must be JSON text, because JSONObject throws otherwise.
        var jsonObject = JSONObject(data)
        // Only the job-payment event type is handled; other WeixinEvents are ignored.
        if (type == "weixin.workAddPay") {

            val error = jsonObject.optString("errCode")
            // errCode "0" means success. Any other code leaves the screen open with no message. On
            // success the job list opens with currentItem 1 and this screen closes.
            if (error == "0") {
                Toast("支付成功")
                val intent = Intent(this, MyWhoGetWorkActivity::class.java)
                intent.putExtra("currentItem", 1)
                startActivity(intent)
                finish()
            }

        }

    }


    /**
     * Only delegates to loadData.
     */
    fun initData() {

        loadData();
    }

    fun loadData() {
        // Each call appends to the lists and the adapter rather than replacing them, so flags and
        // ids line up with rows by position only while rows are always appended in the same order.
        MainHttp.whoTakingList(mutableMapOf("pid" to id), object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // A negative code leaves the list empty, with no message.
                if(code<0)return
                var array = JSONArray(data)
                for (i in 0 until array.length()) {
                    allArrSelected.add(false)
                    allItemId.add(array.optJSONObject(i).optInt("id"))
                }
                mRecyclerJSONAdapter.appendData(array)
            }
        })
    }

    /**
     * Unregisters so the bus stops delivering events to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解除注册事件分发
        EventBus.getDefault().unregister(this)
    }
}
