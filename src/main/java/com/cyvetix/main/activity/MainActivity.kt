package com.cyvetix.main.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyvetix.common.Img
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.databinding.ActivityMainBinding
import com.cyvetix.main.databinding.ActivityMainDialogBinding
import com.cyvetix.main.event.MainPageDialog
import com.cyvetix.main.event.MainPageRecreateEvent
import com.cyvetix.main.event.UnreadData
import com.cyvetix.main.fragment.MessageFragment
import com.cyvetix.main.fragment.MyFragment
import com.cyvetix.main.fragment.WorkAddTypeFragment
import com.cyvetix.main.fragment.WorkListFragment
import com.cyvetix.main.fragment.WorkerListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject

/**
 * 主页：底部导航切换 找活 / 找人 / 发布 / 消息 / 我的。
 * The "tab" extra (String "2" or Int 3) names a bar button: 1..4 = rbBar1..rbBar4, 0 = centre.
 */
class MainActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMainBinding
    private val fragments = arrayOfNulls<Fragment>(5)
    private var currentTab = -1
    private var recommendDialog: Dialog? = null
    /** The bar's buttons by tab number: 0 centre, 1..4 rbBar1..rbBar4. */
    private val buttons by lazy {
        listOf(binding.rbBarCenter, binding.rbBar1, binding.rbBar2, binding.rbBar3, binding.rbBar4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        buttons.forEachIndexed { tab, button -> button.setOnClickListener { showTab(tab) } }
        // After a recreate the fragment manager has restored the tabs' fragments: reuse them.
        fragments.indices.forEach { fragments[it] = supportFragmentManager.findFragmentByTag("tab$it") }
        showTab(tabOf(intent))
        EventBus.getDefault().register(this)
        loadUnread()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showTab(tabOf(intent))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun tabOf(intent: Intent): Int {
        val tab = intent.extras?.get("tab")?.toString()?.toIntOrNull() ?: 1
        return if (tab in 0..4) tab else 1
    }

    fun showTab(tab: Int) {
        buttons.forEachIndexed { i, button -> button.isChecked = i == tab }
        if (tab == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = fragments[tab] ?: when (tab) {
            0 -> WorkAddTypeFragment()
            1 -> WorkListFragment()
            2 -> WorkerListFragment()
            3 -> MessageFragment()
            else -> MyFragment()
        }.also {
            fragments[tab] = it
            transaction.add(R.id.framelayout, it, "tab$tab")
        }
        transaction.show(fragment).commitNow()
        currentTab = tab
    }

    /** 底部 消息 / 我的 未读数 */
    private fun loadUnread() {
        if (SpUtil.getInstance().getString("token").isNullOrEmpty()) {
            binding.tvMessageUnread.visibility = View.GONE
            binding.tvMyUnread.visibility = View.GONE
            return
        }
        MainHttp.unreadInfo(null) { code, _, data ->
            if (code > 0) {
                val json = JSONObject(data)
                SpUtil.getInstance().setJSON("unread", json)
                showBadge(binding.tvMessageUnread, json.optInt("messageUnread"))
                showBadge(binding.tvMyUnread, json.optInt("Unread"))
            }
        }
    }

    private fun showBadge(view: android.widget.TextView, count: Int) {
        view.text = count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onUnreadData(event: UnreadData) {
        loadUnread()
    }

    @Subscribe
    fun onMainPageRecreate(event: MainPageRecreateEvent) {
        recreate()
    }

    /** 推荐工作弹窗：一次一条，换一个 显示下一条 */
    @Subscribe
    fun onMainPageDialog(event: MainPageDialog) {
        if (event.message.length() == 0 || recommendDialog != null || !SpUtil.getInstance().getBool(SpUtil.PERSON_REC, true)) return
        val dialogBinding = ActivityMainDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        var index = 0
        showRecommend(dialogBinding, event.message, index)
        dialogBinding.tvChange.setOnClickListener {
            index = (index + 1) % event.message.length()
            showRecommend(dialogBinding, event.message, index)
        }
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvDetailWorkInfo.setOnClickListener {
            val intent = Intent(this, WorkDetailActivity::class.java)
            intent.putExtra("id", event.message.getJSONObject(index).optString("id"))
            startActivity(intent)
            dialog.dismiss()
        }
        recommendDialog = dialog
        dialog.show()
    }

    private fun showRecommend(dialogBinding: ActivityMainDialogBinding, rows: JSONArray, index: Int) {
        val row = rows.getJSONObject(index)
        Img(this).url(row.optString("logo")).circle().into(dialogBinding.riLogo)
        dialogBinding.tvNickname.text = row.optString("contacts")
        dialogBinding.tvReal.text = if (row.optString("real_enterprise") == "1") "企业认证"
            else if (row.optString("real") == "1") "个人认证" else "未认证"
        dialogBinding.tvUserScore.text = "评分 " + row.optString("issuer_score", "0")
        dialogBinding.tvWOrkComplete.text = "履约 " + row.optString("issuer_order_number", "0")
        dialogBinding.tvPeopleNumber.text = "招 " + row.optString("number_people") + " 人"
        dialogBinding.tvSettlement.text = when (row.optString("settlement_type")) {
            "1" -> "按小时"
            "2" -> "按项目"
            else -> "按天"
        }
        dialogBinding.tvDetailWorkInfo.text = row.optString("content")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            loadUnread()
        }
    }
}
