/*
 * Covers the "my" screens: own posts, takings, choosing and paying takers, negotiated prices,
 * refunds, who viewed what, contacts, favourites, payee binding and notices, all against
 * TestBackend. Each test builds backend state by server calls in the order the flow needs: post a
 * job, take it, bond the pay with balancePay, then release it with aPayB. It then picks a side
 * with actAs, launches the screen and waits for a text or a backend field. The post() helper sets
 * the shared boss and worker tokens, so confirm() and pay() are only valid after it. When a click
 * starts another screen, the test launches that screen from the captured intent, so its extras
 * come along.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cyvetix.TestBackend
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyGetWorkFragment3
import com.cyvetix.main.fragment.MyFavoritesWorkFragment1
import com.cyvetix.main.fragment.MyFavoritesWorkFragment2
import com.cyvetix.row
import com.cyvetix.screen
import com.cyvetix.withText
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My posts, my takings, who took / read what, contacts and favourites. */
@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    /**
     * A fresh rule and backend for each test, because JUnit makes a new instance of the class for
     * each test.
     */
    @get:Rule
    val server = TestBackend()

    /**
     * Set by post(), or directly in the payee test; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boss: String
    private lateinit var worker: String

    /** A boss posts "content" (100 a day); a worker takes it when taken. */
    private fun post(content: String = "搬运工两名", taken: Boolean = true) {
        boss = server.signIn("13600000001").getString("token")
        // This is the first post in a fresh backend; the later calls in these tests address it as
        // id 1.
        server.post("/workAdd", boss, JSONObject().put("content", content).put("salary", "100").put("work_tags", "[\"搬运工\"]"))
        worker = server.signIn("13600000002").getString("token")
        // The taking made here is addressed as taking 1 by confirm(), pay() and the other tests.
        if (taken) server.post("/bOrderActive/1", worker, JSONObject())
    }

    /** The boss pays the taker into the bond from a balance the test gives. */
    private fun confirm() {
        // With 1000 set here and a 100 salary, the bond leaves 900; balancePaymentNeedsABalance
        // and paidPostsOfferRatingAndARefundOfTheRest rely on these numbers.
        server.backend.userByToken(boss).balance = 1000.0
        server.post("/balancePay", boss, JSONObject().put("order_taking_id", org.json.JSONArray().put(1)))
    }

    private fun pay() {
        confirm()
        // aPayB with type=0 pays the taker the full salary out of the bond, which moves taking 1
        // to the completed and paid state.
        server.post("/aPayB?orderTaking_id=1&type=0", boss, JSONObject())
    }

    /**
     * Depth-first over the view tree in child order; TextView subclasses such as Button and
     * EditText count too, and any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private fun Activity.waitFor(text: String): View {
        // A timeout from idleUntil is rethrown with every text on the screen, so a failure shows
        // what was there instead of what was awaited; the original message is dropped.
        try { server.idleUntil { screen().withText(text) != null } } catch (e: AssertionError) { throw AssertionError(texts(screen()).toString()) }
        return screen().withText(text)!!
    }

    /**
     * getTabAt!! throws when the index is past the last tab; select() fires the tab listener,
     * which loads that page.
     */
    private fun Activity.tab(tabsId: Int, index: Int) = findViewById<TabLayout>(tabsId).getTabAt(index)!!.select()

    @Test
    fun myPostsByStateAndListing() {
        // With no taker, the listed post hides edit, and the refund button stays hidden because
        // the post has not expired.
        post(taken = false)
        server.actAs(boss)
        val mine = server.launch(MySelfWorkActivity::class.java)
        mine.waitFor("搬运工两名")
        assertEquals("100", mine.screen().findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals(View.GONE, mine.screen().findViewById<View>(R.id.btnWorkEdit).visibility)
        assertEquals(View.GONE, mine.screen().findViewById<View>(R.id.btnRefund).visibility) // refunds are for expired posts
        mine.waitFor("下架").performClick()
        // Delisting is checked in the backend, where the post's type becomes 2, and a new screen
        // is launched to read the refreshed state.
        server.idleUntil { server.backend.works.all[0].optInt("type") == 2 }
        val again = server.launch(MySelfWorkActivity::class.java)
        again.waitFor("上架").also { assertEquals(View.VISIBLE, it.visibility) }
        again.screen().findViewById<View>(R.id.btnWorkEdit).also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        // Editing starts for a result and passes the post's content as an extra.
        val edit = shadowOf(again).nextStartedActivityForResult.intent
        assertEquals(WorkEditActivity::class.java.name, edit.component!!.className)
        assertEquals("搬运工两名", edit.getStringExtra("content"))
        again.screen().findViewById<View>(R.id.btnRecommend).also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        assertEquals(WorkerListActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun takenJobsPendingConfirmedPaid() {
        post()
        server.actAs(worker)
        val taken = server.launch(MyGetWorkActivity::class.java)
        var row = taken.waitFor("搬运工两名")
        // Climbs from the matched text to the direct child of the RecyclerView, which is the row
        // view that takes the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        assertEquals("1", shadowOf(taken).nextStartedActivity.getStringExtra("id"))
        pay()
        // After pay(), the taking appears on the third tab (index 2).
        taken.tab(R.id.tlMyGetWork, 2)
        taken.waitFor("去评价").performClick()
        val rate = server.launch(CommentPostActivity::class.java, shadowOf(taken).nextStartedActivity)
        server.idleUntil { rate.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        // Child 4 is the fifth star, which the backend stores as issuer_grade 5.
        rate.findViewById<com.cyvetix.main.custom.RatingBar>(R.id.rb_comment).getChildAt(4).performClick()
        rate.findViewById<View>(R.id.btn_submit).performClick()
        taken.waitFor("查看评价")
        assertEquals(5, server.backend.takings.takings[0].getInt("issuer_grade"))
        // After the rating, the paid list holds just the one taking; single() also requires
        // exactly one MyGetWorkFragment3.
        assertEquals(1, taken.supportFragmentManager.fragments.filterIsInstance<MyGetWorkFragment3>().single().mRecyclerJSONAdapter.itemCount)
    }

    @Test
    fun bossChoosesTakersAndPaysByWeChatWhichStaysUnpaid() {
        post()
        server.actAs(boss)
        val posts = server.launch(MyWhoGetWorkActivity::class.java)
        posts.waitFor("已有1接单").performClick()
        val choose = server.launch(MyWhoGetWorkConfirmActivity::class.java, shadowOf(posts).nextStartedActivity)
        choose.screen()
        server.idleUntil { choose.screen().findViewById<View>(R.id.checkBox) != null }
        choose.screen().findViewById<View>(R.id.checkBox).performClick()
        choose.findViewById<View>(R.id.btnConfirm).performClick()
        // A real-time pause gives work off the main thread time to finish before idleUntil is
        // called with a condition that already holds.
        Thread.sleep(300)
        server.idleUntil { true }
        // The WeChat path leaves taking 1 unpaid (type 0) in the backend.
        assertEquals(0, server.backend.takings.takings[0].optInt("type"))
        // A WeChat callback with errCode 0 is posted as an event; the screen then opens the poster
        // list on its second page (currentItem 1).
        org.greenrobot.eventbus.EventBus.getDefault().post(com.cyvetix.main.event.WeixinEvent("weixin.workAddPay", "{\"errCode\":0}"))
        val next = shadowOf(choose).nextStartedActivity
        assertEquals(MyWhoGetWorkActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("currentItem", 0))
    }

    @Test
    fun weChatPaymentForAnAlreadyPaidTakerShowsTheRefusal() {
        post()
        // confirm() has already bonded taking 1, so choosing and paying it again brings back the
        // backend's refusal as a toast.
        confirm()
        server.actAs(boss)
        val choose = server.launch(MyWhoGetWorkConfirmActivity::class.java, Intent().putExtra("id", "1"))
        server.idleUntil { choose.screen().findViewById<View>(R.id.checkBox) != null }
        choose.screen().findViewById<View>(R.id.checkBox).performClick()
        choose.findViewById<View>(R.id.btnConfirm).performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "接单信息不正确" }
    }

    @Test
    fun balancePaymentNeedsABalance() {
        post()
        server.actAs(boss)
        // user_type 1 is set in the boss's resume before launch; the balance payment option is
        // then expected in the dialog.
        server.backend.resumes.of(server.backend.userByToken(boss)).put("user_type", 1)
        val choose = server.launch(MyWhoGetWorkConfirmActivity::class.java, Intent().putExtra("id", "1"))
        server.idleUntil { choose.screen().findViewById<View>(R.id.checkBox) != null }
        choose.screen().findViewById<View>(R.id.checkBox).performClick()
        choose.findViewById<View>(R.id.btnConfirm).performClick()
        // With a zero balance, balance payment leads to a prompt whose customer-service button
        // opens ContactUsActivity, and the taking stays at type 0.
        choose.waitFor("余额付款").performClick()
        choose.waitFor("联系客服").performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(choose).nextStartedActivity.component!!.className)
        assertEquals(0, server.backend.takings.takings[0].optInt("type"))

        // Retrying with 500 succeeds: 500 minus the 100 salary leaves 400, the taking becomes type
        // 1 and the screen finishes.
        server.backend.userByToken(boss).balance = 500.0
        choose.findViewById<View>(R.id.btnConfirm).performClick()
        choose.waitFor("余额付款").performClick()
        server.idleUntil { choose.isFinishing }
        assertEquals(1, server.backend.takings.takings[0].optInt("type"))
        assertEquals(400.0, server.backend.userByToken(boss).balance, 0.001)
    }

    @Test
    fun bossPaysATakerInFullFromTheBond() {
        post()
        // The worker binds a WeChat payee account, so after payment the row shows the WeChat
        // change payout type.
        server.post("/wxSetPayment", worker, JSONObject().put("code", "wx-pay-2"))
        confirm()
        server.actAs(boss)
        // currentItem 1 opens the poster list on its second tab, where bonded takings are listed.
        val posts = server.launch(MyWhoGetWorkActivity::class.java, Intent().putExtra("currentItem", 1))
        posts.waitFor("搬运工两名")
        posts.screen().findViewById<View>(R.id.btnMyWhoGetWork).performClick()
        val takers = server.launch(MyGetWorkUserListActivity::class.java, shadowOf(posts).nextStartedActivity)
        server.idleUntil { takers.screen().findViewById<View>(R.id.btnPay)?.visibility == View.VISIBLE }
        takers.screen().findViewById<View>(R.id.btnPay).performClick()
        takers.waitFor("确定").performClick()
        server.idleUntil { server.backend.takings.takings[0].optInt("type") == 2 }
        // Paying in full moves the whole 100 salary to the worker and marks the taking type 2.
        assertEquals(100.0, server.backend.userByToken(worker).balance, 0.001)
        takers.waitFor("微信零钱收款")
    }

    @Test
    fun takersKeepTheirOwnButtonsWhenTheListScrolls() {
        post()
        // Five more workers take job 1, which makes takings 2 to 6, six in all.
        for (phone in 13600000003..13600000007) server.post("/bOrderActive/1", server.signIn("$phone").getString("token"), JSONObject())
        server.backend.userByToken(boss).balance = 1000.0
        // All six are bonded at 100 each, so 600 of the 1000 is taken.
        server.post("/balancePay", boss, JSONObject().put("order_taking_id", org.json.JSONArray(listOf(1, 2, 3, 4, 5, 6))))
        // Taking 1 is paid and taking 2 has a proposed price of 80, so rows 0 and 1 differ from
        // rows 2 to 5, which still offer pay.
        server.post("/aPayB?orderTaking_id=1&type=0", boss, JSONObject())
        server.post("/ppIssuerAdd?taking_id=2&price=80", boss, JSONObject())
        server.actAs(boss)
        val takers = server.launch(MyGetWorkUserListActivity::class.java, Intent().putExtra("id", "1"))
        server.idleUntil { takers.mRecyclerJSONAdapter.itemCount == 6 }
        val list = takers.mRecyclerView
        val height = list.row(0).height
        // The list is sized to exactly one row's height, so each one-row scroll recycles a row
        // view for another position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        // Down to the last row and back: each row is bound again onto a view another row used.
        for (step in listOf(1, 1, 1, 1, 1, -1, -1, -1, -1, -1)) {
            list.scrollBy(0, step * height)
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val pay = row.findViewById<TextView>(R.id.btnPay)
                val consult = row.findViewById<View>(R.id.btnConsultPay)
                when (list.getChildAdapterPosition(row)) {
                    0 -> assertEquals("已付款", pay.text.toString())
                    1 -> assertEquals(listOf(View.GONE, View.GONE, "等待接单方确认中"), listOf(pay.visibility, consult.visibility, texts(row).last()))
                    else -> assertEquals(listOf(View.VISIBLE, View.VISIBLE, "付款", View.GONE), listOf(pay.visibility, consult.visibility, pay.text.toString(), row.findViewById<View>(R.id.tvPayType).visibility))
                }
            }
        }
        // After scrolling back, child 0 is row 0, which is already paid; its button must not open
        // the payment confirmation.
        list.getChildAt(0).findViewById<View>(R.id.btnPay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, takers.screen().withText("确认打款"))
    }

    @Test
    fun negotiatedPriceIsProposedThenAccepted() {
        post()
        confirm()
        server.actAs(boss)
        val consult = server.launch(ConsultPayActivity::class.java, Intent().putExtra("id", "1"))
        // A proposed 80 with a reason; the screen finishes with RESULT_OK once the backend accepts
        // it.
        consult.findViewById<EditText>(R.id.etConsultPay).setText("80")
        consult.findViewById<EditText>(R.id.etReason).setText("少干半天")
        consult.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { consult.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(consult).resultCode)

        server.actAs(worker)
        val taken = server.launch(MyGetWorkActivity::class.java)
        // The worker sees the proposal on the second tab (index 1) and agrees, which the backend
        // records as part-pay type "1".
        taken.tab(R.id.tlMyGetWork, 1)
        taken.waitFor("去确认").performClick()
        taken.waitFor("同意").performClick()
        server.idleUntil { server.backend.orders.partPays[0].optString("type") == "1" }
    }

    /**
     * Only the view's own visibility is checked, not its ancestors'; hidden refund buttons are
     * skipped.
     */
    private fun View.shownRefunds(): List<View> = if (id == R.id.btnRefund && visibility == View.VISIBLE) listOf(this)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shownRefunds() } else emptyList()

    @Test
    fun bondsAreRefundedWithOrWithoutMoneyLeft() {
        post()
        confirm()
        // A second post (id 2) with no taker and so no bond, so the two refunds cover one post
        // with a bond and one without.
        server.post("/workAdd", boss, JSONObject().put("content", "保洁一名").put("salary", "80"))
        // With postLifetime at 0, both posts count as expired and appear on the third tab.
        server.backend.works.postLifetime = 0
        server.actAs(boss)
        val mine = server.launch(MySelfWorkActivity::class.java)
        mine.tab(R.id.tlMyContactedWork, 2)
        mine.waitFor("已过期")
        var row = mine.waitFor("保洁一名")
        // Climbs up to the first ancestor that holds the up/down button, which is the row of that
        // post.
        while (row.findViewById<View>(R.id.btnUpDown) == null) row = row.parent as View
        assertEquals("上架", row.findViewById<TextView>(R.id.btnUpDown).text.toString())
        // Waits for 2 and then 1 visible refund buttons, so each click's refresh lands before the
        // next click.
        for (left in 2 downTo 1) {
            server.idleUntil { mine.screen().shownRefunds().size == left }
            mine.screen().shownRefunds()[0].performClick()
        }
        server.idleUntil { texts(mine.screen()).count { it == "已退款" } == 2 }
        // Both refunds together bring the balance back to the 1000 set in confirm(), so the bonded
        // 100 is returned.
        assertEquals(1000.0, server.backend.userByToken(boss).balance, 0.001)
    }

    @Test
    fun whoViewedMyCardAndTheirPosts() {
        post(taken = false)
        // The boss opens the worker's resume by user id, so the worker's viewer list shows the
        // boss, named by the last four digits of the boss's phone.
        server.post("/resumeInfo/" + server.backend.userByToken(worker).id, boss, JSONObject())
        server.actAs(worker)
        val viewers = server.launch(MyWhoReadCardActivity::class.java)
        viewers.waitFor("用户0001")
        viewers.screen().findViewById<View>(R.id.btnCheckHisJob).performClick()
        val his = server.launch(MyHisJobActivity::class.java, shadowOf(viewers).nextStartedActivity)
        his.waitFor("搬运工两名")
        for (screen in listOf(viewers, his)) { // a pull to refresh comes to rest
            val pull = screen.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            pull.autoRefresh()
            // Moves the looper clock 4 seconds forward so that the refresh's delayed tasks run
            // before the wait for the idle state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            server.idleUntil { pull.state == RefreshState.None }
        }
    }

    @Test
    fun whoViewedMyPosts() {
        post(taken = false)
        // One view by the worker makes the boss's post show a single view and list that worker as
        // a viewer.
        server.post("/workInfo/1", worker, JSONObject())
        server.actAs(boss)
        val posts = server.launch(MyWhoReadMyWorkActivity::class.java)
        posts.waitFor("被查看了1次")
        posts.screen().findViewById<View>(R.id.btnWorkListAccepted).performClick()
        val viewers = server.launch(MyWhoReadMyWorkInfoActivity::class.java, shadowOf(posts).nextStartedActivity)
        viewers.waitFor("用户0002")
    }

    @Test
    fun completedWorkOnBothSides() {
        post()
        pay()
        server.actAs(boss)
        // The boss sees the completed job on the first tab, the worker on the second (index 1).
        server.launch(MyCompletedWorkActivity::class.java).waitFor("搬运工两名")
        server.actAs(worker)
        val done = server.launch(MyCompletedWorkActivity::class.java)
        done.tab(R.id.tlMyCompetedWork, 1)
        done.waitFor("搬运工两名")
    }

    @Test
    fun contactedPostsAndWorkers() {
        post()
        server.post("/workInfo/1", worker, JSONObject())
        server.actAs(worker)
        server.launch(MyContactedActivity::class.java, Intent().putExtra("type", "1")).waitFor("搬运工两名")
        server.post("/resumeInfo/" + server.backend.userByToken(worker).id, boss, JSONObject())
        server.actAs(boss)
        // Same type "1" extra on the boss side; the contacted workers are on the second tab.
        val workers = server.launch(MyContactedActivity::class.java, Intent().putExtra("type", "1"))
        workers.tab(R.id.tlMyContactedWork, 1)
        workers.waitFor("用户0002")
    }

    @Test
    fun favouritePostsAndWorkers() {
        post(taken = false)
        server.post("/favoritesAdd", worker, JSONObject().put("pid", 1).put("type", 1))
        // Type 1 favourites post 1, and type 2 favourites a worker by user id, here the boss.
        server.post("/favoritesAdd", worker, JSONObject().put("pid", server.backend.userByToken(boss).id).put("type", 2))
        server.actAs(worker)
        val favourites = server.launch(MyFavoritesWorkActivity::class.java)
        favourites.tab(R.id.tlMyFavoritesWork, 1)
        favourites.screen()
        server.idleUntil {
            // Each tab's fragment loads its own list, so both adapters are polled until each holds
            // one item.
            favourites.supportFragmentManager.fragments.filterIsInstance<MyFavoritesWorkFragment1>().any { it.mRecyclerJSONAdapter.itemCount == 1 } &&
                favourites.supportFragmentManager.fragments.filterIsInstance<MyFavoritesWorkFragment2>().any { it.mRecyclerJSONAdapter.itemCount == 1 }
        }
    }

    @Test
    fun paidPostsOfferRatingAndARefundOfTheRest() {
        post()
        confirm()
        // Price 60 is proposed, the worker agrees (type=1), and aPayB with type=1 pays the agreed
        // part; the boss's balance starts at 900 after confirm().
        server.post("/ppIssuerAdd?taking_id=1&price=60", boss, JSONObject())
        server.post("/ppUserAgree/1?type=1", worker, JSONObject())
        server.post("/aPayB?orderTaking_id=1&type=1", boss, JSONObject())
        server.actAs(boss)
        val posts = server.launch(MyWhoGetWorkActivity::class.java)
        posts.tab(R.id.tlMyWhoGetWork, 2)
        posts.waitFor("去评价").performClick()
        // The rating screen receives the post id as an Int extra of 1, not a String.
        assertEquals(1, shadowOf(posts).nextStartedActivity.getIntExtra("id", 0))
        posts.screen().findViewById<View>(R.id.btnRefund).performClick()
        // Refunding the rest of the bond returns 100 minus 60, so 900 becomes 940.
        server.idleUntil { server.backend.userByToken(boss).balance == 940.0 }
    }

    @Test
    fun payeeAccountIsBoundThroughWeChatAndShown() {
        boss = server.signIn("13600000001").getString("token")
        val set = server.launch(SetPaymentActivity::class.java)
        set.findViewById<View>(R.id.llSetPayWx).performClick()
        // A WeChat auth result addressed to SetPaymentActivity is delivered through
        // WXEntryActivity; the set screen then finishes with RESULT_OK, and account_type 0 is
        // stored.
        server.launch(com.cyvetix.hlhy.wxapi.WXEntryActivity::class.java, SignInTest.weChatAuthResult("wx-pay-1", SetPaymentActivity::class.java.name))
        server.idleUntil { set.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        assertEquals(0, server.backend.resumes.config(server.backend.userByToken(boss)).optInt("account_type", -1))

        val edit = server.launch(EditPaymentActivity::class.java)
        edit.waitFor("微信：微信用户")
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting on the edit screen reopens SetPaymentActivity for a result, so the account
        // can be bound again.
        assertEquals(SetPaymentActivity::class.java.name, shadowOf(edit).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun systemNoticesOpenTheirScreenAndClearTheBadge() {
        post()
        server.actAs(boss)
        val notices = server.launch(SystemNoticeActivity::class.java)
        // Taking the job made a notice for the boss; clicking it opens MyWhoGetWorkActivity.
        notices.waitFor("有人接了您的招工")
        notices.screen().findViewById<View>(R.id.llClickView).performClick()
        assertEquals(MyWhoGetWorkActivity::class.java.name, shadowOf(notices).nextStartedActivity.component!!.className)
        // Opening the notice list leaves the unread count at 0.
        assertEquals(0, server.post("/unreadInfo", boss, JSONObject()).getInt("messageUnread"))
    }
}
