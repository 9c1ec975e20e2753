/*
 * Drives MainActivity under Robolectric against the TestBackend rule. Each test puts users, posts
 * and notices into the backend first and opens the screen after, so the first load sees that data.
 * It then clicks bottom-bar buttons, dialog views or fragment rows and asserts which fragment is
 * the single visible one, what a badge or dialog shows, or which activity the click queued. open()
 * launches through the rule and then runs the main looper, so the first fragment transaction lands
 * before any assertion. UI that fills in from the backend is awaited with server.idleUntil rather
 * than a single idle.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.cyvetix.TestBackend
import com.cyvetix.main.R
import com.cyvetix.main.event.MainPageDialog
import com.cyvetix.main.event.MainPageRecreateEvent
import com.cyvetix.main.fragment.MessageFragment
import com.cyvetix.main.fragment.MyFragment
import com.cyvetix.main.fragment.WorkAddTypeFragment
import com.cyvetix.main.fragment.WorkListFragment
import com.cyvetix.main.fragment.WorkerListFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own rule and
     * backend.
     */
    @get:Rule
    val server = TestBackend()

    /**
     * Runs the tasks posted to the main looper, such as fragment commits and view updates, so they
     * happen before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent = Intent()): MainActivity {
        val main = server.launch(MainActivity::class.java, intent)
        idle()
        return main
    }

    /**
     * single() throws when no fragment or more than one fragment is visible, so every call also
     * checks that tabs never overlap.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun tabsFollowTheBarAndTheTabExtraInEitherType() {
        // The "tab" extra is given here as the String "2", and in the second launch as the Int 3,
        // so both forms must select a tab.
        val main = open(Intent().putExtra("tab", "2"))
        assertTrue(shown(main) is WorkerListFragment)
        main.findViewById<View>(R.id.rbBar1).performClick()
        assertTrue(shown(main) is WorkListFragment)
        main.findViewById<View>(R.id.rbBarCenter).performClick()
        assertTrue(shown(main) is WorkAddTypeFragment)
        main.findViewById<View>(R.id.rbBar4).performClick()
        assertTrue(shown(main) is MyFragment)

        val fromNotices = open(Intent().putExtras(android.os.Bundle().apply { putInt("tab", 3) }))
        assertTrue(shown(fromNotices) is MessageFragment)
    }

    @Test
    fun unreadBadgesComeFromTheBackend() {
        val token = server.signIn("13800000021").getString("token")
        val user = server.backend.userByToken(token)
        server.backend.resumes.addNotice(user, "message", "新消息", "有人联系了你")
        val main = open()
        // The badge is set only after a backend reply, so the test polls until it turns visible
        // before reading its count of 1.
        server.idleUntil { main.findViewById<View>(R.id.tvMessageUnread).visibility == View.VISIBLE }
        assertEquals("1", main.findViewById<TextView>(R.id.tvMessageUnread).text.toString())
    }

    @Test
    fun recommendedJobPopupOpensTheJob() {
        val boss = server.signIn("13800000025").getString("token")
        // Posts are created in this order; the popup shows the later one first (3 people),
        // tvChange moves to the earlier one (2 people), and the detail then opens with id "1".
        for ((content, people) in listOf("搬运工两名" to "2", "装修小工" to "3")) {
            server.post("/workAdd", boss, JSONObject().put("content", content).put("number_people", people).put("adcode", "110101"))
        }
        val main = open()
        // The dialog may exist before its job content is bound, so the wait is for the
        // people-number view inside it.
        server.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvPeopleNumber) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("装修小工", dialog.findViewById<TextView>(R.id.tvDetailWorkInfo).text.toString())
        assertEquals("招 3 人", dialog.findViewById<TextView>(R.id.tvPeopleNumber).text.toString())
        dialog.findViewById<View>(R.id.tvChange).performClick()
        assertEquals("招 2 人", dialog.findViewById<TextView>(R.id.tvPeopleNumber).text.toString())
        dialog.findViewById<View>(R.id.tvDetailWorkInfo).performClick()
        // nextStartedActivity takes the oldest queued intent off the shadow's list, so each
        // started activity is read only once.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("id"))
    }

    @Test
    fun messageTabEntriesOpenNoticesAndContactLog() {
        server.signIn("13800000024")
        val main = open()
        main.findViewById<View>(R.id.rbBar3).performClick()
        // requireView throws if the message fragment has no view yet; the click on rbBar3 must
        // have created it synchronously.
        val view = shown(main).requireView()
        view.findViewById<View>(R.id.llSystemNotice).performClick()
        assertEquals(SystemNoticeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.llContactLog).performClick()
        val contacted = shadowOf(main).nextStartedActivity
        assertEquals(MyContactedActivity::class.java.name, contacted.component!!.className)
        assertEquals("1", contacted.getStringExtra("type"))
    }

    @Test
    fun recreatedMainShowsOneTabAtATime() {
        // Built with a controller instead of server.launch, so the same controller can be read
        // again after the recreate event.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val before = controller.get()
        before.findViewById<View>(R.id.rbBar4).performClick()
        EventBus.getDefault().post(MainPageRecreateEvent())
        idle()
        val main = controller.get()
        // The activity from the controller must be a new instance after MainPageRecreateEvent.
        assertTrue(main !== before)
        // The tab picked before recreating (rbBar4) is not kept; the rebuilt screen starts on the
        // work list.
        assertTrue(shown(main) is WorkListFragment)
        main.findViewById<View>(R.id.rbBar4).performClick()
        assertTrue(shown(main) is MyFragment)
        // Counting MyFragment instances catches a fragment restored from the old instance being
        // shown next to a newly added one.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is MyFragment })
        controller.pause().stop().destroy()
    }

    @Test
    fun recommendationSwitchOffKeepsThePopupAway() {
        val settings = server.launch(SettingActivity::class.java)
        // The switch in SettingActivity is flipped before MainActivity opens, so the main screen
        // starts with recommendations turned off.
        settings.findViewById<Switch>(R.id.switchBtn).performClick()
        open()
        // A MainPageDialog event is posted directly; a null latest dialog means no dialog was
        // shown during this test at all.
        EventBus.getDefault().post(MainPageDialog(JSONArray().put(JSONObject().put("id", "7").put("logo", server.backend.placeholder))))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun myTabShowsTheSignedInUserAndTheirCountsUntilSignOut() {
        val boss = server.signIn("13800000024").getString("token")
        // The boss posts two jobs; the worker below views and favourites both, takes job 1, and
        // the boss bonds and then pays taking 1.
        repeat(2) { server.post("/workAdd", boss, JSONObject().put("content", "搬运工$it").put("salary", "100")) }
        val me = server.signIn("13800000022").getString("token")
        for (id in 1..2) {
            server.post("/workInfo/$id", me, JSONObject())
            server.post("/favoritesAdd", me, JSONObject().put("pid", id).put("type", 1))
        }
        server.post("/bOrderActive/1", me, JSONObject())
        // balancePay draws on this balance, which the test sets directly.
        server.backend.userByToken(boss).balance = 100.0
        server.post("/balancePay", boss, JSONObject().put("order_taking_id", JSONArray().put(1)))
        server.post("/aPayB?orderTaking_id=1&type=0", boss, JSONObject())
        val main = open()
        main.findViewById<View>(R.id.rbBar4).performClick()
        val view = shown(main).requireView()
        // The expected name carries the last four digits of the phone signed in just above.
        server.idleUntil { view.findViewById<TextView>(R.id.tvName).text.toString() == "用户0022" }
        // Read as a lambda so the same four counters can be checked again after sign-out on the
        // same view.
        val counts = { listOf(R.id.ftvFavoritesNum, R.id.ftvContactNum, R.id.ftvBrowseNum, R.id.ftvCompleteNum).map { view.findViewById<TextView>(it).text.toString() } }
        // Two favourites, one contact, two views and one paid job give these counters.
        assertEquals(listOf("收藏 2", "联系 1", "浏览 2", "履约 1"), counts())
        // btnSubmit in SettingActivity signs out; switching away and back to the tab makes the
        // same fragment view show the signed-out state.
        server.launch(SettingActivity::class.java).findViewById<View>(R.id.btnSubmit).performClick()
        main.findViewById<View>(R.id.rbBar1).performClick()
        main.findViewById<View>(R.id.rbBar4).performClick()
        idle()
        assertEquals("登录 / 注册", view.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(listOf("收藏 0", "联系 0", "浏览 0", "履约 0"), counts())
        // createdFromResId shows that the avatar was reset from the placeholder resource, not
        // loaded from a URL.
        assertEquals(R.mipmap.image_placeholder, shadowOf(view.findViewById<ImageView>(R.id.rivLogo).drawable).createdFromResId)
    }

    @Test
    fun postButtonsAskForLoginFirst() {
        val main = open()
        main.findViewById<View>(R.id.rbBarCenter).performClick()
        val view = shown(main).requireView()
        // While signed out, the hourly-post button starts UserLoginActivity for a result.
        view.findViewById<View>(R.id.btn_hour).performClick()
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(UserLoginActivity::class.java.name, login.intent.component!!.className)

        // The sign-in happens without reopening the screen, so the fragment checks the sign-in
        // state when the button is clicked.
        server.signIn("13800000023")
        view.findViewById<View>(R.id.btn_hour).performClick()
        val post = shadowOf(main).nextStartedActivity
        assertEquals(WorkAddActivity::class.java.name, post.component!!.className)
        assertEquals(1, post.getIntExtra("workType", -1))
    }
}
