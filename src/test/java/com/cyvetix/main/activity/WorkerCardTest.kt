/*
 * Tests the worker card: viewing and editing one's own card, picking options from wheel dialogs,
 * and choosing trades and an avatar. It also tests finding workers through the tab, the search
 * screen and the detail page. worker signs a user in and writes a card through /resumeEdit, and
 * resume reads the stored record back. pick sets the first NumberPicker in the latest OptionPicker
 * and confirms the choice. Child screens are launched with the intent the parent started, and
 * their results are handed back with receiveResult.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.fragment.WorkerListFragment
import com.cyvetix.row
import com.cyvetix.withText
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WorkerCardTest {
    @get:Rule
    val server = TestBackend()

    /**
     * Runs the main looper across two seconds of its clock, so delayed tasks that fall due in that
     * window run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Signs a worker in and fills their card through the backend (Jining by default); returns the token. */
    private fun worker(phone: String, card: JSONObject = JSONObject()): String {
        val token = server.signIn(phone).getString("token")
        // optString keeps an adcode the card already has and otherwise puts 370811. The put also
        // changes the card object that was passed in.
        server.post("/resumeEdit", token, card.put("adcode", card.optString("adcode", "370811")))
        return token
    }

    private fun resume(token: String) = server.backend.resumes.of(server.backend.userByToken(token))

    private fun TextView.shown() = text.toString()

    /**
     * A depth-first search for a NumberPicker. It returns the view itself if it is one, otherwise
     * the first match among its children in order, or null for a leaf that is not a picker.
     */
    private fun View.wheel(): NumberPicker? = this as? NumberPicker
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).wheel() } }

    /** Picks the option at this position in the last option picker shown. */
    private fun pick(position: Int) {
        val picker = ShadowDialog.getLatestDialog() as OptionPicker
        // Writes the position straight into the wheel's value, which the tests use as the option
        // index, then presses OK.
        picker.window!!.decorView.wheel()!!.value = position
        picker.okView.performClick()
    }

    private fun openCard(): WorkerCardInfoActivity {
        val card = server.launch(WorkerCardInfoActivity::class.java)
        // The phone text is used as the sign that the card data has arrived.
        server.idleUntil { card.findViewById<TextView>(R.id.tvPhone).text.isNotEmpty() }
        return card
    }

    private fun openEdit(): WorkerCardEditActivity {
        val edit = server.launch(WorkerCardEditActivity::class.java)
        // Same wait as openCard, with the role label as the sign.
        server.idleUntil { edit.findViewById<TextView>(R.id.tvRole).text.isNotEmpty() }
        return edit
    }

    @Test
    fun myCardOpensFromTheUserCentre() {
        worker("13600000001", JSONObject().put("name", "张师傅").put("self_about", "十年厨龄")
            .put("worker_code_arr", JSONArray("[\"307\"]")).put("worker_name_arr", JSONArray("[\"厨师\"]")))
        val main = server.launch(MainActivity::class.java)
        // Switches main to the tab that holds llMyWorkInfo. idle lets that tab build before the
        // tap.
        main.findViewById<View>(R.id.rbBar4).performClick()
        idle()
        main.findViewById<View>(R.id.llMyWorkInfo).performClick()
        val card = server.launch(WorkerCardInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        server.idleUntil { card.findViewById<TextView>(R.id.tvNickname).shown() == "张师傅" }
        // A card with name, about text, trades and area is expected to show 100%. Adcode 370811 is
        // shown as the joined province, city and district.
        assertEquals("100%", card.findViewById<TextView>(R.id.tvProgress).shown())
        assertEquals("山东省-济宁市-任城区", card.findViewById<TextView>(R.id.tvWorkLocation).shown())
        assertEquals("厨师", (card.findViewById<GridLayout>(R.id.glJobListName).getChildAt(0) as TextView).shown())
    }

    @Test
    fun wantedStateAndRoleArePickedAndSaved() {
        val token = worker("13600000002")
        val card = openCard()
        card.findViewById<View>(R.id.llChangeWorkState).performClick()
        // pick(2) chooses the third state, which is saved as job_wanted_state 3.
        pick(2)
        server.idleUntil { card.findViewById<TextView>(R.id.tvWantedState).shown() == "有工作-暂不找工作" }
        assertEquals(3, resume(token).getInt("job_wanted_state"))
        assertEquals("个人", card.findViewById<TextView>(R.id.tvRole).shown())
        card.findViewById<View>(R.id.llChangeRole).performClick()
        // A new card shows the role 个人. Index 1 is saved as the string "1" and shown as 团队.
        pick(1)
        server.idleUntil { card.findViewById<TextView>(R.id.tvRole).shown() == "团队" }
        assertEquals("1", resume(token).getString("role"))
    }

    @Test
    fun introductionIsEditedAndTheCardShowsIt() {
        val token = worker("13600000003", JSONObject().put("role", "1").put("role_about", "五人装修队"))
        val card = openCard()
        card.findViewById<View>(R.id.tvEditUserAbout).performClick()
        val request = shadowOf(card).nextStartedActivityForResult
        // The card passes role_about to the editor in the about extra.
        assertEquals("五人装修队", request.intent.getStringExtra("about"))
        val about = server.launch(SetUserAboutActivity::class.java, request.intent)
        about.findViewById<EditText>(R.id.editTextTextPersonName).setText("八人装修队")
        about.findViewById<View>(R.id.btnSave).performClick()
        server.idleUntil { about.isFinishing }
        assertEquals("八人装修队", resume(token).getString("role_about"))
        // The backend already holds the new text; the card updates from the result delivered to
        // it.
        shadowOf(card).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(about).resultIntent)
        server.idleUntil { card.findViewById<TextView>(R.id.tvAbout).shown() == "八人装修队" }
    }

    @Test
    fun newCardDetailsArePickedAndSaved() {
        // Signed in without a card, so the editor shows its placeholder prompts.
        val token = server.signIn("13600000004").getString("token")
        val card = openCard()
        card.findViewById<View>(R.id.tvEditUserInfo).performClick()
        assertEquals(WorkerCardEditActivity::class.java.name, shadowOf(card).nextStartedActivity.component!!.className)
        val edit = openEdit()
        assertEquals("请选择工龄", edit.findViewById<TextView>(R.id.tvAge).shown())
        assertEquals("请输入省市区", edit.findViewById<TextView>(R.id.tvArea).shown())
        edit.findViewById<View>(R.id.tvGender).performClick()
        pick(1)
        // Gender index 1 is saved as the string "1".
        server.idleUntil { resume(token).getString("gender") == "1" }
        edit.findViewById<View>(R.id.tvAge).performClick()
        pick(4)
        // Index 4 shows as 5年, so the work-age labels run one year ahead of the index.
        server.idleUntil { edit.findViewById<TextView>(R.id.tvAge).shown() == "5年" }
        edit.findViewById<View>(R.id.tvArea).performClick()
        val area = shadowOf(edit).nextStartedActivityForResult
        assertEquals("null", area.intent.getStringExtra("adCode"))
        server.launch(AreaSelectActivity::class.java, area.intent) // an unset area opens the picker at its default
        // Waits for the area picker to keep its region list. The test then replies to the editor
        // itself instead of tapping the picker.
        server.idleUntil { SpUtil.getInstance().contains("region") }
        // The reply carries the adcode and three names. The editor saves the adcode and shows the
        // names joined with dashes.
        shadowOf(edit).receiveResult(area.intent, Activity.RESULT_OK, Intent().putExtra("adCode", "440305")
            .putExtra("provinceName", "广东省").putExtra("cityName", "深圳市").putExtra("areaName", "南山区"))
        server.idleUntil { resume(token).getString("adcode") == "440305" }
        server.idleUntil { edit.findViewById<TextView>(R.id.tvArea).shown() == "广东省-深圳市-南山区" }
    }

    @Test
    fun nameIsSavedAndShownInTheEditor() {
        val token = worker("13600000005", JSONObject().put("name", "王五"))
        val edit = openEdit()
        edit.findViewById<View>(R.id.tvInputName).performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        val setName = server.launch(SetNameActivity::class.java, request.intent)
        assertEquals("王五", setName.findViewById<EditText>(R.id.editTextTextPersonName).text.toString())
        setName.findViewById<EditText>(R.id.editTextTextPersonName).setText("王小五")
        setName.findViewById<View>(R.id.btnSave).performClick()
        server.idleUntil { setName.isFinishing }
        assertEquals("王小五", resume(token).getString("name"))
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setName).resultIntent)
        assertEquals("王小五", edit.findViewById<TextView>(R.id.tvInputName).shown())
    }

    @Test
    fun nameIsCutToEightCharacters() {
        val token = worker("13600000006")
        val setName = server.launch(SetNameActivity::class.java, Intent().putExtra("name", ""))
        val field = setName.findViewById<EditText>(R.id.editTextTextPersonName)
        field.setText("一二三四五六七八九十")
        // The field keeps only the first eight of the ten characters typed.
        assertEquals("一二三四五六七八", field.text.toString())
        setName.findViewById<View>(R.id.btnSave).performClick()
        server.idleUntil { resume(token).getString("name") == "一二三四五六七八" }
    }

    /**
     * Finds a row by its label and clicks it. Level 3 searches every row's nested recyclerViewJob3
     * for a matching tvJobLeveName3, and any other level matches tvJobLeveName1 on the rows
     * themselves. It throws AssertionError when nothing matches. .let {} turns performClick's
     * Boolean into Unit so that the return fits.
     */
    private fun JobSelectActivity.tap(list: Int, name: String, level: Int) {
        val rows = findViewById<RecyclerView>(list)
        for (i in 0 until rows.adapter!!.itemCount) {
            val row = rows.row(i)
            if (level == 3) {
                val trades = row.findViewById<RecyclerView>(R.id.recyclerViewJob3)
                for (j in 0 until trades.adapter!!.itemCount) {
                    val tv = trades.row(j).findViewById<TextView>(R.id.tvJobLeveName3)
                    if (tv.shown() == name) return tv.performClick().let { }
                }
            } else if (row.findViewById<TextView>(R.id.tvJobLeveName1).shown() == name) {
                return row.findViewById<View>(R.id.tvJobLeveName1).performClick().let { }
            }
        }
        throw AssertionError("no $name")
    }

    @Test
    fun tradesArePickedFromTheServedListOnTheFirstVisit() {
        val token = worker("13600000007")
        val edit = openEdit()
        edit.findViewById<View>(R.id.llWorkerTags).performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        // Its own controller: the screen rebuilds itself once the served trades are stored.
        val controller = Robolectric.buildActivity(JobSelectActivity::class.java, request.intent).setup()
        // The trade list is kept as jobSelectList on the first visit, and idle then lets the
        // screen rebuild from it.
        server.idleUntil { SpUtil.getInstance().contains("jobSelectList") }
        idle()
        val jobs = controller.get()
        jobs.tap(R.id.recyclerView1, "建筑装修", 1)
        jobs.tap(R.id.recyclerView1, "餐饮服务", 1)
        val level1 = jobs.findViewById<RecyclerView>(R.id.recyclerView1)
        // After two level-1 taps only the second stays marked: its marker is visible on row 1 and
        // invisible on rows 0 and 2.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE),
            (0 until 3).map { level1.row(it).findViewById<View>(R.id.vJobLeveTag).visibility })
        // The chosen level-1 entry fills recyclerView2, where the trade is found inside a nested
        // level-3 list.
        jobs.tap(R.id.recyclerView2, "厨师", 3)
        jobs.findViewById<View>(R.id.btnSave).performClick()
        val result = shadowOf(jobs).resultIntent
        // The result carries trade codes. The editor then saves both the names and the codes.
        assertEquals(arrayListOf("307"), result.getStringArrayListExtra("jobCodeList"))
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result)
        server.idleUntil { resume(token).getJSONArray("job_list_name").toString() == "[\"厨师\"]" }
        assertEquals("[\"307\"]", resume(token).getJSONArray("worker_code_arr").toString())
    }

    /** Taps the avatar (storage allowed) and hands back this picture from the image selector. */
    private fun pickAvatar(edit: WorkerCardEditActivity, path: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.rivLogo).performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(path)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card's picture is decoded for real
    fun chosenAvatarIsUploadedAndShownOnTheCard() {
        val token = worker("13600000008")
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "face.png")
        // Writes an 8×8 red PNG so that the drawable on screen can be checked pixel by pixel.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickAvatar(openEdit(), photo.path)
        // The logo starts as the backend's placeholder. Waiting until it differs shows the upload
        // has replaced it.
        server.idleUntil { resume(token).getString("logo") != server.backend.placeholder }
        assertTrue(resume(token).getString("logo").startsWith(server.backend.baseUrl() + "/files/"))
        val card = openCard()
        server.idleUntil {
            val shown = card.findViewById<ImageView>(R.id.riLogo).drawable
            // Pixel (4,4) lies inside the 8×8 picture. Red there shows that the uploaded file
            // itself was decoded onto the card.
            shown is BitmapDrawable && shown.bitmap.getPixel(4, 4) == Color.RED
        }
    }

    /**
     * Finds the WorkerListFragment among main's fragments. first throws NoSuchElementException if
     * no such fragment is attached.
     */
    private fun workerList(main: MainActivity) = main.supportFragmentManager.fragments.first { it is WorkerListFragment } as WorkerListFragment

    /**
     * The backend user id as a string, which is the form the screens use in their id extras.
     */
    private fun idOf(token: String) = server.backend.userByToken(token).id.toString()

    @Test
    fun findWorkersTabFiltersByTradeAndOpensTheWorker() {
        val cook = worker("13600000009", JSONObject().put("name", "厨师甲").put("worker_code_arr", JSONArray("[\"307\"]")).put("worker_name_arr", JSONArray("[\"厨师\"]")))
        worker("13600000010", JSONObject().put("name", "瓦工乙").put("worker_code_arr", JSONArray("[\"101\"]")).put("worker_name_arr", JSONArray("[\"瓦工\"]")))
        worker("13600000011", JSONObject().put("name", "北京丙").put("adcode", "110101"))
        // Built with its own controller so that the test can pause, resume and destroy main
        // itself.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", "2")).setup()
        val main = screen.get()
        val list = workerList(main)
        // Of the three workers, only the two left at adcode 370811 are expected; the one at 110101
        // is left out.
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 2 }
        assertEquals("瓦工乙", list.mRecyclerView.row(0).findViewById<TextView>(R.id.tvNickname).shown())
        // llCook narrows the list to the worker with the cook trade, leaving one row.
        main.findViewById<View>(R.id.llCook).performClick()
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 }
        val row = list.mRecyclerView.row(0)
        assertEquals("厨师甲", row.findViewById<TextView>(R.id.tvNickname).shown())
        val tags = row.findViewById<GridLayout>(R.id.glJobListName)
        assertEquals(listOf("厨师"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).shown() })
        row.findViewById<View>(R.id.LlWorkerListItem).performClick()
        // Tapping the row opens the worker, with the user id as a string extra.
        assertEquals(idOf(cook), shadowOf(main).nextStartedActivity.getStringExtra("id"))
        screen.pause().resume() // back from the worker, a refresh keeps the filter
        list.mSmartRefreshLayout.autoRefresh()
        // Moves the looper clock four seconds ahead so the refresh's delayed steps run, then polls
        // until the layout is back to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        server.idleUntil { list.mSmartRefreshLayout.state == RefreshState.None }
        // The refreshed list still holds only the cook.
        assertEquals(1, list.mRecyclerJSONAdapter.itemCount)
        screen.destroy()
    }

    @Test
    fun emptyFindWorkersTabStopsItsSpinner() {
        val list = workerList(server.launch(MainActivity::class.java, Intent().putExtra("tab", "2")))
        list.mSmartRefreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        server.idleUntil { list.mSmartRefreshLayout.state == RefreshState.None }
    }

    @Test
    fun workerSearchKeepsHistoryAndOpensTheResults() {
        val search = server.launch(WorkerListSearchActivity::class.java)
        search.findViewById<EditText>(R.id.etSearchContent).setText("厨师")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // Searching opens WorkerListActivity with the typed text as keywords.
        val results = shadowOf(search).nextStartedActivity
        assertEquals(WorkerListActivity::class.java.name, results.component!!.className)
        assertEquals("厨师", results.getStringExtra("keywords"))
        val again = server.launch(WorkerListSearchActivity::class.java)
        // A new search screen shows the earlier keyword in its flow. Tapping it searches again
        // with the same keywords, and !! fails the test if the keyword is missing.
        again.findViewById<View>(R.id.flow).withText("厨师")!!.performClick()
        assertEquals("厨师", shadowOf(again).nextStartedActivity.getStringExtra("keywords"))
    }

    @Test
    fun keywordResultsListMatchingWorkersAndRefreshStops() {
        val cook = worker("13600000012", JSONObject().put("name", "厨师甲").put("worker_code_arr", JSONArray("[\"307\"]")).put("worker_name_arr", JSONArray("[\"厨师\"]")))
        worker("13600000013", JSONObject().put("name", "瓦工乙"))
        val list = server.launch(WorkerListActivity::class.java, Intent().putExtra("keywords", "厨师"))
        // Exactly one match is expected for the keyword.
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 }
        list.mRecyclerView.row(0).findViewById<View>(R.id.LlWorkerListItem).performClick()
        assertEquals(idOf(cook), shadowOf(list).nextStartedActivity.getStringExtra("id"))
        list.mSmartRefreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        server.idleUntil { list.mSmartRefreshLayout.state == RefreshState.None }
    }

    private fun openWorker(id: String): WorkerDetailActivity {
        val detail = server.launch(WorkerDetailActivity::class.java, Intent().putExtra("id", id))
        // Waits for the nickname as the sign that the detail has loaded.
        server.idleUntil { detail.findViewById<TextView>(R.id.tvNickname).text.isNotEmpty() }
        return detail
    }

    @Test
    fun workerDetailShowsTheCardAndFavouriteTogglesForTheViewer() {
        // real_enterprise "1" is expected to show as 企业认证.
        val id = idOf(worker("13600000014", JSONObject().put("name", "李师傅").put("real_enterprise", "1")
            .put("worker_code_arr", JSONArray("[\"101\"]")).put("worker_name_arr", JSONArray("[\"瓦工\"]"))))
        // The later sign-in makes this user the viewer whose favourites are recorded.
        val boss = worker("13600000015")
        val detail = openWorker(id)
        assertEquals("企业认证", detail.findViewById<TextView>(R.id.tvReal).shown())
        assertEquals("瓦工", (detail.findViewById<GridLayout>(R.id.glJobListName).getChildAt(0) as TextView).shown())
        detail.findViewById<View>(R.id.ll_collect).performClick()
        server.idleUntil { server.backend.takings.favorites.size == 1 }
        // A worker favourite has type 2 and belongs to the viewer, not to the worker being viewed.
        assertEquals(2, server.backend.takings.favorites[0].getInt("type"))
        assertEquals(idOf(boss), server.backend.takings.favorites[0].getString("user_id"))
        // Tapping again on a newly opened detail screen is expected to remove the favourite.
        openWorker(id).findViewById<View>(R.id.ll_collect).performClick()
        server.idleUntil { server.backend.takings.favorites.isEmpty() }
    }

    @Test
    fun partnerPageOpensFromFindWorkers() {
        val main = server.launch(MainActivity::class.java, Intent().putExtra("tab", "2"))
        main.findViewById<View>(R.id.llCooperate).performClick()
        assertEquals(CooperateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
