/*
 * Tests job browsing: a paged list, the settlement filter, two area pickers, search, job details,
 * favourites, taking a job, and contacting the poster. postWorks seeds jobs by signing in a boss
 * and posting to /workAdd. Later sign-ins under other numbers act as workers, and the boss's token
 * comes back for checks. The area tests first visit AreaSelectActivity so that region data is
 * cached in SpUtil. Waits use server.idleUntil on list counts, states or toasts, or idle(), which
 * moves the looper clock ahead two seconds for delayed popups and dialogs.
 */
package com.cyvetix.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.fragment.WorkListFragment
import com.cyvetix.clickItem
import com.cyvetix.row
import com.cyvetix.withText
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FindWorkTest {
    @get:Rule
    val server = TestBackend()

    /**
     * Unlike a plain idle, this advances the clock two seconds, so delayed tasks such as popup and
     * dialog display also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** A boss posts works through the backend; returns their token. */
    private fun postWorks(vararg works: JSONObject): String {
        val token = server.signIn("13700000001").getString("token")
        works.forEach { server.post("/workAdd", token, it) }
        return token
    }

    /**
     * Defaults: settlement type 0, which the detail test shows as "元/天" (per day), and adcode
     * 110101. The coordinates are fixed at 39.91, 116.40.
     */
    private fun work(content: String, type: Int = 0, adcode: String = "110101") = JSONObject().put("content", content)
        .put("salary", "200").put("settlement_type", type).put("adcode", adcode).put("lat", "39.91").put("lng", "116.40")

    private fun listFragment(): WorkListFragment {
        val main = server.launch(MainActivity::class.java)
        // Waits for a WorkListFragment with at least one row, then returns the first fragment of
        // that type.
        server.idleUntil { main.supportFragmentManager.fragments.any { it is WorkListFragment && it.mRecyclerJSONAdapter.itemCount > 0 } }
        return main.supportFragmentManager.fragments.first { it is WorkListFragment } as WorkListFragment
    }

    @Test
    fun jobListPagesAndRefreshes() {
        postWorks(*Array(12) { work("搬运工$it") })
        val list = listFragment()
        // Twelve jobs give a first page of 10. The newest, "搬运工11", is on top.
        assertEquals(10, list.mRecyclerJSONAdapter.itemCount)
        assertEquals("搬运工11", list.mRecyclerView.row(0).findViewById<TextView>(R.id.tvWorkTitle).text.toString())
        // The list stores the last latitude, 39.9087, in SpUtil, a value other than the jobs'
        // 39.91.
        assertEquals(39.9087f, SpUtil.getInstance().getFloat("last_lat"))
        list.mSmartRefreshLayout.row(0)
        list.mSmartRefreshLayout.autoLoadMore()
        // Loading more adds the remaining 2 jobs for 12. A refresh then resets the list to the
        // first page of 10.
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 12 && list.mSmartRefreshLayout.state == RefreshState.None }
        list.mSmartRefreshLayout.autoRefresh()
        server.idleUntil { list.mSmartRefreshLayout.state == RefreshState.None && list.mRecyclerJSONAdapter.itemCount == 10 }
    }

    @Test
    fun settlementTypeFilterAppliesToTheFirstPage() {
        postWorks(work("按天的活", 0), work("按小时的活", 1))
        val list = listFragment()
        list.requireView().findViewById<View>(R.id.llSettleType).performClick()
        idle()
        // The settlement popup is found by its item text in the window's view tree. Picking hourly
        // stores 1 under "settle_type" and reloads the list.
        list.requireActivity().window.decorView.clickItem("按小时结算")
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals(1, SpUtil.getInstance().getInt("settle_type"))
        assertEquals("按小时的活", list.mRecyclerView.row(0).findViewById<TextView>(R.id.tvWorkTitle).text.toString())
    }

    /** The regions as the app caches them after its first visit to an area picker. */
    private fun cacheRegions() {
        server.launch(AreaSelectActivity::class.java, Intent().putExtra("adCode", "110101"))
        // The first area-picker visit stores the served regions under "region". That cache is what
        // the area tests rely on.
        server.idleUntil { SpUtil.getInstance().contains("region") }
    }

    private fun tap(list: RecyclerView, name: String) {
        for (i in 0 until 20) {
            // Scans only the first 20 rows. When no row has the name, nothing is clicked, and
            // `.let { }` keeps the return type Unit.
            val row = list.row(i).findViewById<TextView>(R.id.tvAreaName)
            if (row.text.toString() == name) return row.performClick().let { }
        }
    }

    @Test
    fun areaIsChosenFromTheServedRegionsOnTheFirstVisit() {
        cacheRegions()
        val fresh = server.launch(AreaSelectActivity::class.java, Intent().putExtra("adCode", "110101"))
        tap(fresh.findViewById(R.id.recyclerView1), "全国")
        // "全国" returns adCode "000000".
        assertEquals("000000", shadowOf(fresh).resultIntent.getStringExtra("adCode"))
        val again = server.launch(AreaSelectActivity::class.java, Intent().putExtra("adCode", "000000"))
        tap(again.findViewById(R.id.recyclerView1), "广东省")
        tap(again.findViewById(R.id.recyclerView2), "深圳市")
        tap(again.findViewById(R.id.recyclerView3), "南山区")
        val result = shadowOf(again).resultIntent
        // Province, then city, then district returns the district's code and name.
        assertEquals("440305", result.getStringExtra("adCode"))
        assertEquals("南山区", result.getStringExtra("areaName"))
        tap(again.findViewById(R.id.recyclerView1), "全国")
        // Tapping "全国" afterwards replaces the earlier result with "000000".
        assertEquals("000000", shadowOf(again).resultIntent.getStringExtra("adCode"))
    }

    @Test
    fun wholeProvinceRowReturnsItsName() {
        cacheRegions()
        val area = server.launch(AreaSelectActivity::class.java, Intent().putExtra("adCode", "110101"))
        tap(area.findViewById(R.id.recyclerView1), "广东省")
        // Row 0 of the second column is the whole-province entry, returned by its name "全广东省".
        area.findViewById<RecyclerView>(R.id.recyclerView2).row(0).findViewById<View>(R.id.tvAreaName).performClick()
        assertEquals("全广东省", shadowOf(area).resultIntent.getStringExtra("areaName"))
        val again = server.launch(AreaSelectActivity::class.java, Intent().putExtra("adCode", shadowOf(area).resultIntent.getStringExtra("adCode")))
        tap(again.findViewById(R.id.recyclerView2), "全广东省")
        // Reopened with that code, the whole-province entry returns the province code "440000".
        assertEquals("440000", shadowOf(again).resultIntent.getStringExtra("adCode"))
        tap(again.findViewById(R.id.recyclerView2), "广州市")
        tap(again.findViewById(R.id.recyclerView3), "天河区")
        assertEquals("440106", shadowOf(again).resultIntent.getStringExtra("adCode"))
    }

    @Test
    fun searchKeepsHistoryAndShowsMatchingJobs() {
        postWorks(work("写字楼保洁"), work("仓库搬运"))
        val search = server.launch(WorkListSearchActivity::class.java)
        search.findViewById<EditText>(R.id.etSearchContent).setText("保洁")
        search.findViewById<View>(R.id.tvSearch).performClick()
        val results = shadowOf(search).nextStartedActivity
        assertEquals("保洁", results.getStringExtra("keywords"))
        assertEquals("[\"保洁\"]", SpUtil.getInstance().getArray("work_history_label").toString())
        val again = server.launch(WorkListSearchActivity::class.java)
        assertTrue(again.findViewById<View>(R.id.flow).withText("保洁") != null)

        val list = server.launch(WorkListActivity::class.java, results)
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("写字楼保洁", list.mRecyclerView.row(0).findViewById<TextView>(R.id.tvWorkTitle).text.toString())
    }

    @Test
    fun alternativeAreaPickerFillsTheRegionsAndListsJobsOfThatArea() {
        postWorks(work("东城的活"), work("天河的活", adcode = "440106"))
        val list = listFragment()
        list.requireView().findViewById<View>(R.id.llCityFilter).performClick()
        // This picker is built with a controller so the test can close it at the end. Rather than
        // setting a result, it starts the job list with the chosen adCode.
        val controller = Robolectric.buildActivity(AreaSelect1Activity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup()
        server.idleUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerView1).adapter!!.itemCount > 1 }
        val picker = controller.get()
        tap(picker.findViewById(R.id.recyclerView1), "全国")
        assertEquals("000000", shadowOf(picker).nextStartedActivity.getStringExtra("adCode"))
        tap(picker.findViewById(R.id.recyclerView1), "广东省")
        tap(picker.findViewById(R.id.recyclerView2), "广州市")
        tap(picker.findViewById(R.id.recyclerView3), "天河区")
        val next = shadowOf(picker).nextStartedActivity
        assertEquals("440106", next.getStringExtra("adCode"))
        val works = server.launch(WorkListActivity::class.java, next)
        server.idleUntil { works.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("天河的活", works.mRecyclerView.row(0).findViewById<TextView>(R.id.tvWorkTitle).text.toString())
        tap(picker.findViewById(R.id.recyclerView2), "全广东省")
        assertEquals("440000", shadowOf(picker).nextStartedActivity.getStringExtra("adCode"))
        // Opening with areaAdCode "440000" selects the province, so the second column holds
        // "全广东省".
        val province = server.launch(AreaSelect1Activity::class.java, Intent().putExtra("areaAdCode", "440000"))
        tap(province.findViewById(R.id.recyclerView2), "全广东省")
        assertEquals("440000", shadowOf(province).nextStartedActivity.getStringExtra("adCode"))
        controller.pause().stop().destroy()
    }

    private fun openJob(id: Int): WorkDetailActivity {
        val detail = server.launch(WorkDetailActivity::class.java, Intent().putExtra("id", id.toString()))
        // The price text appearing marks the end of the detail load.
        server.idleUntil { detail.findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() }
        return detail
    }

    @Test
    fun jobDetailShowsThePostAndItsPlace() {
        postWorks(work("装修小工两名"))
        server.signIn("13700000002")
        // The only job posted in this test is opened as id 1.
        val detail = openJob(1)
        // Salary 200 with settlement type 0 is shown as "200元/天".
        assertEquals("200元/天", detail.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvTitle).text.contains("装修小工两名"))
        val map = (detail.supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment).map
        // The map camera is centred on the job's latitude.
        assertEquals(39.91, map.cameraPosition.target.latitude, 0.0001)
    }

    @Test
    fun favouriteTurnsOnThenOff() {
        postWorks(work("保洁"))
        val token = server.signIn("13700000003").getString("token")
        val detail = openJob(1)
        detail.findViewById<View>(R.id.ll_collect).performClick()
        server.idleUntil { server.backend.takings.favorites.size == 1 }
        // The favourite is recorded under the signed-in worker's user id. The second tap removes
        // it again.
        assertEquals(server.backend.userByToken(token).id, server.backend.takings.favorites[0].getInt("user_id"))
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        detail.findViewById<View>(R.id.ll_collect).performClick()
        server.idleUntil { server.backend.takings.favorites.isEmpty() }
    }

    @Test
    fun takingAJobNeedsAPayeeAccountThenIsRecorded() {
        postWorks(work("搬运"))
        val token = server.signIn("13700000004").getString("token")
        val detail = openJob(1)
        server.idleUntil { true }
        detail.findViewById<View>(R.id.btnPhone).performClick()
        idle()
        // Taking the job asks for confirmation. Confirming without a payee account starts
        // SetPaymentActivity for a result.
        detail.window.decorView.withText("确定")!!.performClick()
        idle()
        val payment = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(SetPaymentActivity::class.java.name, payment.component!!.className)

        // Back from the payee screen the user's data is fetched again; when that fails the job stays shown.
        val states = detail.findViewById<View>(R.id.rlWorkInfo).parent as MultiStateContainer
        // An invalid token makes the refetch after the payee screen fail.
        SpUtil.getInstance().setString("token", "expired")
        shadowOf(detail).receiveResult(payment, Activity.RESULT_OK, null)
        server.idleUntil { states.currentState !is LoadingState }
        assertTrue(states.currentState is SuccessState)

        server.actAs(token)
        // With the real token back and account_type set, the returned result gives the success
        // toast. The next tap then records the taking and relabels the button "已接单".
        server.backend.resumes.config(server.backend.userByToken(token)).put("account_type", 1)
        shadowOf(detail).receiveResult(payment, Activity.RESULT_OK, null)
        assertEquals("收款账户设置成功，现在可以接单了！", ShadowToast.getTextOfLatestToast())
        server.idleUntil { states.currentState !is LoadingState }
        detail.findViewById<View>(R.id.btnPhone).performClick()
        server.idleUntil { server.backend.takings.takings.size == 1 }
        server.idleUntil { detail.findViewById<TextView>(R.id.btnPhone).text.toString() == "已接单" }
    }

    @Test
    fun ownerSharesAndOthersReachContactAndRatings() {
        val token = postWorks(work("油漆工"))
        val own = openJob(1)
        // The job's owner sees the share entry.
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.ll_share_big).visibility)
        own.findViewById<View>(R.id.ll_share_big).performClick()

        server.signIn("13700000005")
        val other = openJob(1)
        other.findViewById<View>(R.id.btnContact).performClick()
        idle()
        other.window.decorView.withText("确定")!!.performClick()
        // A worker's contact tap asks for confirmation, then opens ContactUsActivity.
        assertEquals(ContactUsActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        other.findViewById<View>(R.id.tvEvaluate).performClick()
        val ratings = shadowOf(other).nextStartedActivity
        assertEquals(server.backend.userByToken(token).id.toString(), ratings.getStringExtra("user_id"))
        // Ratings open for the boss's user id with identity "0".
        assertEquals("0", ratings.getStringExtra("identity"))
    }
}
