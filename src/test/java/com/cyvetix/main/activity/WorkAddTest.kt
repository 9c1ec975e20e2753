/*
 * Covers posting a job through WorkAddActivity and its helper screens against the TestBackend. It
 * tests form validation, the daily and hourly variants, picture upload, template search, trade-tag
 * matching, voice input, the map and web place pickers, editing a post and the payment event.
 * openPost signs one user in and opens the form with a workType extra, and fill enters the shared
 * fields. Tests then either submit and inspect the work the backend stored, or read the screen's
 * own state. Child screens are answered by hand with receiveResult, which pairs the intent that
 * was started with a reply the test builds.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.custom.JQDayPicker
import com.cyvetix.main.dialog.VoiceInputDialog
import com.cyvetix.main.event.WeixinEvent
import com.cyvetix.row
import com.donkingliang.imageselector.ImageSelectorActivity
import java.io.File
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorkAddTest {
    @get:Rule
    val server = TestBackend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task that is due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The tests use workType 0 for a daily post and 1 for an hourly one; every other case uses 2.
     * Each call signs in the same phone.
     */
    private fun openPost(workType: Int): WorkAddActivity {
        server.signIn("13800000031")
        return server.launch(WorkAddActivity::class.java, Intent().putExtra("workType", workType))
    }

    /**
     * Sets the content, salary 200, headcount 2, a contact and a phone. Calling it again
     * overwrites every field, and the refusal test relies on this to clear the phone number from
     * the content.
     */
    private fun fill(post: Activity, content: String) {
        post.findViewById<EditText>(R.id.etContent).setText(content)
        post.findViewById<EditText>(R.id.etSalary).setText("200")
        post.findViewById<EditText>(R.id.etNumberPeople).setText("2")
        post.findViewById<EditText>(R.id.etContacts).setText("王先生")
        post.findViewById<EditText>(R.id.etPhone).setText("13900000000")
    }

    @Test
    fun dailyPostReachesTheBackendAndOpensFindWorkers() {
        val post = openPost(0)
        fill(post, "招两名工人，日结")
        // One selected date, so the backend later receives a weekday array with exactly one entry.
        post.findViewById<JQDayPicker>(R.id.dayPicker).setSelectDate(listOf(Date()))
        post.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { post.isFinishing }
        val work = server.backend.works.all.single()
        assertEquals("招两名工人，日结", work.getString("content"))
        assertEquals("200", work.getString("salary"))
        assertEquals("2", work.getString("number_people"))
        assertEquals(1, work.getJSONArray("weekday").length())
        // The test never sets adcode, yet the stored work must carry 110101.
        assertEquals("110101", work.getString("adcode"))
        // Submitting finishes the form and opens main with the tab passed as the string "2".
        val main = shadowOf(post).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("2", main.getStringExtra("tab"))
    }

    @Test
    fun hourlyTotalFollowsTheTimeRanges() {
        val post = openPost(1)
        fill(post, "招一名小时工")
        val total = post.findViewById<EditText>(R.id.etPrice)
        assertEquals("1800", total.text.toString()) // 08:00–17:00 at 200 an hour
        val ranges = post.findViewById<RecyclerView>(R.id.clv_time_range)
        // Adding a second range doubles the hours, so the total goes from 1800 to 3600. Deleting
        // row 1 brings it back to 1800.
        ranges.row(0).findViewById<View>(R.id.iv_add).performClick()
        assertEquals("3600", total.text.toString())
        ranges.row(1).findViewById<View>(R.id.iv_del).performClick()
        assertEquals("1800", total.text.toString())
    }

    @Test
    fun postIsRefusedWithAPhoneNumberOrAnEmptyField() {
        val post = openPost(2)
        // The phone number is split by spaces and is still refused. Salary is filled here, so the
        // toast can only come from the content check.
        fill(post, "招小工，联系 139 1234 5678")
        post.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("不允许在招工要求里面填写手机号", ShadowToast.getTextOfLatestToast())
        fill(post, "招小工")
        // With the content fixed, clearing the salary alone brings up the salary message.
        post.findViewById<EditText>(R.id.etSalary).setText("")
        post.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("请填写薪酬", ShadowToast.getTextOfLatestToast())
        // Neither refused submit reaches the backend.
        assertTrue(server.backend.works.all.isEmpty())
    }

    /**
     * Writes a three-byte file and taps upload. It checks that the image selector was started for
     * a result, then replies with the file path under select_result. It returns the last child of
     * llImgList1, which is the view of the newest picture.
     */
    private fun pickPicture(post: WorkAddActivity): View {
        val file = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        post.findViewById<View>(R.id.ivUploadImg).performClick()
        val picker = shadowOf(post).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(post).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(file.path)))
        return post.findViewById<LinearLayout>(R.id.llImgList1).let { it.getChildAt(it.childCount - 1) }
    }

    @Test
    fun attachedPictureIsUploadedAndCanBeRemoved() {
        val post = openPost(2)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pickPicture(post)
        // The upload finishes asynchronously. imgList gains an entry only after the backend
        // answers, with a URL under the backend's /files/ path.
        server.idleUntil { post.imgList.size == 1 }
        assertTrue(post.imgList[0].url.startsWith(server.backend.baseUrl() + "/files/"))
        // The second picture's view is clicked while its upload is still running, which removes
        // it. imgList keeps only the first picture and llImgList holds one child.
        val pending = pickPicture(post)
        pending.performClick()
        assertEquals(1, post.imgList.size)
        assertEquals(1, post.findViewById<LinearLayout>(R.id.llImgList).childCount)
        Thread.sleep(500) // the deleted picture's upload still completes
        idle()
        // Still one entry after the late upload has finished, so an upload that completes for a
        // removed picture is not added back.
        assertEquals(1, post.imgList.size)
    }

    @Test
    fun templateSearchFillsThePostAndKeepsSubmitUsable() {
        val post = openPost(2)
        // Lets the screen's startup tasks run before the template search is opened.
        idle()
        post.findViewById<View>(R.id.llSearchTemplate).performClick()
        idle()
        val decor = post.window.decorView
        decor.findViewById<EditText>(R.id.etSearchWorkTags).setText("保洁")
        decor.findViewById<View>(R.id.btnSearchWorkTags).performClick()
        // Polls until submit is enabled again after the search request, since picking a template
        // must leave it usable.
        server.idleUntil { post.findViewById<View>(R.id.btnSubmit).isEnabled }
        // Picking the first recommended template writes text containing the searched word into the
        // content field.
        decor.findViewById<RecyclerView>(R.id.recyclerViewRecommendWorkTemp).row(0).performClick()
        assertTrue(post.findViewById<EditText>(R.id.etContent).text.contains("保洁"))
    }

    @Test
    fun contentMatchesUpToThreeTradeTags() {
        val post = openPost(2)
        // Waits until workTags is kept in SpUtil before the content is typed.
        server.idleUntil { SpUtil.getInstance().contains("workTags") }
        fill(post, "装修工地招小工和电工，兼搬运工、木工")
        val tags = post.findViewById<LinearLayout>(R.id.llAddTags)
        // The content names more trades than this, but only three tags are shown, and their order
        // is not the order they appear in the text.
        assertEquals(listOf("搬运工", "装修工", "电工"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        post.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { server.backend.works.all.isNotEmpty() }
        // The same three tags are submitted as work_tags, in that order.
        assertEquals("[\"搬运工\",\"装修工\",\"电工\"]", server.backend.works.all[0].getJSONArray("work_tags").toString())
    }

    @Test
    fun voiceInputDialogStartsAndStopsRecording() {
        val post = openPost(2)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        SpUtil.getInstance().setString("voice_record", "1")
        post.findViewById<View>(R.id.llVoiceToText).performClick()
        idle()
        // The dialog is a fragment found by its tag. The idle() before this lets the fragment
        // transaction commit first.
        val dialog = post.supportFragmentManager.findFragmentByTag("VoiceInputDialog") as VoiceInputDialog
        dialog.requireView().findViewById<View>(R.id.iv_voice_input).performClick()
        idle()
        // The first tap on the microphone sets voiceRecordFlag to 2 and the second sets it back to
        // 1, so the flag follows recording on and off.
        assertEquals(2, post.voiceRecordFlag)
        dialog.requireView().findViewById<View>(R.id.iv_voice_input).performClick()
        idle()
        assertEquals(1, post.voiceRecordFlag)
    }

    @Test
    fun placePickedOnTheMapComesBackToThePost() {
        val post = openPost(2)
        // The location row starts SelectPositionActivity for a result. The test then runs that
        // screen itself and feeds its result back.
        post.findViewById<View>(R.id.ll_location).performClick()
        val request = shadowOf(post).nextStartedActivityForResult
        assertEquals(SelectPositionActivity::class.java.name, request.intent.component!!.className)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = server.launch(SelectPositionActivity::class.java)
        idle()
        val list = map.findViewById<RecyclerView>(R.id.clv_suggest)
        // Row 1 of the suggestions is chosen, and its title becomes the expected place name.
        val place = list.row(1)
        val name = place.findViewById<TextView>(R.id.tvAddressTitle).text.toString()
        place.performClick()
        map.findViewById<View>(R.id.btn_confirm).performClick()
        val result = shadowOf(map).resultIntent
        // The latitude is only checked to be above 39, not for an exact value.
        assertTrue(result.getDoubleExtra("lat", 0.0) > 39)
        assertEquals(name, result.getStringExtra("name"))

        // Delivering the map's result intent to the form shows the place name in tv_area.
        shadowOf(post).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertEquals(name, post.findViewById<TextView>(R.id.tv_area).text.toString())
    }

    @Test
    fun webPickerReturnsThePointAsText() {
        val poi = server.launch(SelectPoiActivity::class.java)
        val web = poi.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("key=MAPKEY-LOCAL"))
        // The page reports the chosen point by navigating to a callback URL. latng is the
        // URL-encoded "39.9,116.4", which the activity splits into lat and lng strings.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://callback?name=x&latng=39.9%2C116.4&addr=%E5%A4%A9")
        assertEquals("39.9", shadowOf(poi).resultIntent.getStringExtra("lat"))
        assertEquals("116.4", shadowOf(poi).resultIntent.getStringExtra("lng"))
    }

    @Test
    fun ownerEditsPhoneAndContent() {
        val token = server.signIn("13800000032").getString("token")
        // Creates post 1 with the old content, so the editor can be opened with id "1" and the
        // same phone and content.
        server.post("/workAdd", token, JSONObject().put("content", "旧内容").put("phone", "13900000001"))
        val intent = Intent().putExtra("id", "1").putExtra("phone", "13900000001").putExtra("content", "旧内容")
        val edit = server.launch(WorkEditActivity::class.java, intent)
        // Replaces the first three characters, which are the whole old text, with the new text.
        edit.findViewById<EditText>(R.id.etWorkContentEdit).text.replace(0, 3, "新内容")
        edit.findViewById<View>(R.id.btnSave).performClick()
        server.idleUntil { edit.isFinishing }
        assertEquals("新内容", server.backend.works.all[0].getString("content"))
        assertEquals(1, server.backend.works.all[0].getInt("type"))
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun paidPostReturnsToMain() {
        val post = openPost(2)
        // Sends a WeixinEvent tagged weixin.workAddPay with errCode "0". Main is expected to start
        // synchronously, because no idling runs before the check.
        EventBus.getDefault().post(WeixinEvent("weixin.workAddPay", "{\"errCode\":\"0\"}"))
        assertEquals(MainActivity::class.java.name, shadowOf(post).nextStartedActivity.component!!.className)
    }
}
