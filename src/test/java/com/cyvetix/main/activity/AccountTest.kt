/*
 * Exercises the account and help screens end to end against TestBackend. This covers user-centre
 * rows, log-out and account deletion, the permission and recommendation settings, the update
 * check, personal and enterprise verification from photos, the contact and complaint pages,
 * questions, the service popup, poster saving, the fraternity form and sharing. Helpers open the
 * user-centre tab, read a view's text and take the next started intent, and photo hands a file
 * back the way the image selector does. Tests that need a user sign one in first.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyFragment
import com.cyvetix.main.fragment.WorkListFragment
import com.cyvetix.row
import com.cyvetix.withText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val server = TestBackend()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Takes the next intent the activity started off Robolectric's queue, so each call sees a
     * later one, and null once none is left.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    /** The user centre tab of a fresh MainActivity. */
    private fun myTab(): Pair<MainActivity, View> {
        val main = server.launch(MainActivity::class.java)
        idle()
        // rbBar4 brings up MyFragment, whose view is then found among the activity's fragments.
        main.findViewById<View>(R.id.rbBar4).performClick()
        return main to main.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    /** Takes a photo for the request the view asks the image selector for, as the selector returns it. */
    private fun photo(a: Activity, viewId: Int) {
        a.findViewById<View>(viewId).performClick()
        // The click must start the selector for a result; that intent is matched when the result
        // is delivered.
        val picker = shadowOf(a).nextStartedActivityForResult
        // Writes a three-byte file for each view id; the app receives only its path, under
        // "select_result".
        val file = File(app.cacheDir, "card$viewId.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(file.path)))
    }

    @Test
    fun userCentreRowsOpenTheirScreens() {
        // The user is signed in so that rows needing a login open their screens instead of
        // stopping at loginCheck.
        server.signIn("13600000001")
        val (main, my) = myTab()
        val rows = mapOf(R.id.llSetting to SettingActivity::class.java, R.id.llRealName to PersonalRealNameAuthActivity::class.java,
            R.id.llEnterpriseRealName to EnterpriseRealNameAuthActivity::class.java, R.id.llMaterial to ShareMaterialActivity::class.java,
            R.id.llQuestions to QuestionsActivity::class.java, R.id.llContactUs to MyContactUsActivity::class.java,
            R.id.llSystemComplaint to MyComplaintActivity::class.java)
        // Each click must start its own screen. The intent is consumed, so the next row checks
        // only its own.
        rows.forEach { (row, screen) ->
            my.findViewById<View>(row).performClick()
            assertEquals(screen.name, started(main).component!!.className)
        }
    }

    @Test
    fun logOutClearsTheTokenAndReturnsToMain() {
        server.signIn("13600000002")
        val setting = server.launch(SettingActivity::class.java)
        // Log-out clears the token and starts MainActivity within the click itself, with no idling
        // needed.
        setting.findViewById<View>(R.id.btnSubmit).performClick()
        assertNull(SpUtil.getInstance().getString("token"))
        assertEquals(MainActivity::class.java.name, started(setting).component!!.className)
    }

    @Test
    fun deletedAccountIsGoneAtTheBackend() {
        val token = server.signIn("13600000003").getString("token")
        val setting = server.launch(SettingActivity::class.java)
        setting.findViewById<View>(R.id.llUserDelete).performClick()
        idle()
        // Deletion must be confirmed in a dialog, and the token is cleared only after the
        // asynchronous request completes. The login screen is started through the application
        // context, so its intent is read from the application's queue.
        setting.window.decorView.withText("确认注销")!!.performClick()
        server.idleUntil { SpUtil.getInstance().getString("token") == null }
        assertNull(server.backend.userByToken(token))
        assertEquals(UserLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun permissionRowsShowTheirStateAndOpenTheSystemPage() {
        // Only the camera permission is granted, so the camera row reads 已开启> while the location
        // row reads 去设置>. Tapping a row opens the app's system settings page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val auth = server.launch(AuthSettingActivity::class.java)
        assertEquals("已开启>", text(auth, R.id.tvAuthCamera))
        assertEquals("去设置>", text(auth, R.id.tvAuthPosition))
        auth.findViewById<View>(R.id.tvAuthPosition).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(auth).action)
    }

    @Test
    fun recommendationSwitchIsStored() {
        val setting = server.launch(SettingActivity::class.java)
        setting.findViewById<Switch>(R.id.switchBtn).performClick()
        // The default true passed to getBool applies only when nothing is stored, so reading false
        // shows that the switch wrote the value.
        assertEquals(false, SpUtil.getInstance().getBool("person_rec", true))
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checkForUpdatesOffersANewerVersion() {
        val (main, my) = myTab()
        // The label shows the versionName "1.0" with a v. The backend first reports the same
        // version, so the first check ends in a toast.
        assertEquals("v1.0", my.findViewById<TextView>(R.id.tvVer).text.toString())
        my.findViewById<View>(R.id.llUpData).performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // Once the backend reports "1.1", the dialog appears and its button opens the backend's
        // download URL.
        server.backend.account.latestVersion = "1.1"
        my.findViewById<View>(R.id.llUpData).performClick()
        server.idleUntil { main.window.decorView.withText("立即更新") != null }
        main.window.decorView.withText("立即更新")!!.performClick()
        val download = started(main)
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertTrue(download.dataString!!.startsWith(server.backend.baseUrl() + "/files/"))
    }

    @Test
    fun personalVerificationSetsTheRealFlag() {
        val token = server.signIn("13600000005").getString("token")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val auth = server.launch(PersonalRealNameAuthActivity::class.java)
        // The refusal appears as text in the activity's window rather than as a toast.
        auth.findViewById<EditText>(R.id.etIdCardName).setText("张三") // a name alone is refused
        auth.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { auth.window.decorView.withText("请输入身份证号码和姓名") != null }
        // Recognising the front photo fills the number and replaces the typed name with the name
        // the backend returns for this user.
        photo(auth, R.id.ivUploadIdCard1)
        server.idleUntil { text(auth, R.id.etIdCardNumber).isNotEmpty() }
        assertEquals("用户0005", text(auth, R.id.etIdCardName))
        auth.findViewById<View>(R.id.btnSubmit).performClick()
        // The screen finishes only after the backend accepts the submission. The resume's real
        // flag then reads "1", and the stored number equals the one shown.
        server.idleUntil { auth.isFinishing }
        val user = server.backend.userByToken(token)
        assertEquals("1", server.backend.resumes.of(user).getString("real"))
        assertEquals(text(auth, R.id.etIdCardNumber), user.extra.getJSONObject("real_name").getString("number"))
    }

    @Test
    fun enterpriseVerificationSetsTheEnterpriseFlag() {
        val token = server.signIn("13600000006").getString("token")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val auth = server.launch(EnterpriseRealNameAuthActivity::class.java)
        auth.findViewById<EditText>(R.id.etEnterpriseName).setText("某某有限公司") // a name alone is refused
        auth.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { auth.window.decorView.withText("请输入企业名称、企业社会信用代码、法人代表名称") != null }
        // The business-licence photo fills the enterprise number from the backend's recognition.
        photo(auth, R.id.ivUploadBusinessLicense)
        server.idleUntil { text(auth, R.id.etEnterpriseNumber).isNotEmpty() }
        assertNull(shadowOf(auth).nextStartedActivityForResult) // the selector opened once
        // The second photo then fills etIdCardName, after which the submission goes through.
        photo(auth, R.id.ivUploadIdCard1)
        server.idleUntil { text(auth, R.id.etIdCardName).isNotEmpty() }
        auth.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { auth.isFinishing }
        val user = server.backend.userByToken(token)
        assertEquals("1", server.backend.resumes.of(user).getString("real_enterprise"))
        // The stored company name is the recognised one, not the name typed at the start.
        assertEquals("用户0006有限公司", user.extra.getJSONObject("enterprise").getString("company_name"))
    }

    @Test
    fun waitDialogGoesWhenNoPictureIsRecognised() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val auth = server.launch(EnterpriseRealNameAuthActivity::class.java)
        // After idling, the waiting text must no longer be in the window.
        photo(auth, R.id.ivUploadIdCard2)
        idle()
        assertNull(auth.window.decorView.withText("图片识别中..."))
    }

    @Test
    fun contactUsDialsTheServicePhone() {
        val contact = server.launch(ContactUsActivity::class.java)
        // The service number comes from the backend, and the call row dials it as a tel: URI.
        server.idleUntil { text(contact, R.id.kf_value) == "400-000-0002" }
        contact.findViewById<View>(R.id.tv_call_kf).performClick()
        assertEquals("tel:400-000-0002", started(contact).dataString)
    }

    @Test
    fun contactUsCopiesAnAccount() {
        val contact = server.launch(MyContactUsActivity::class.java)
        // Waiting on tvTiktok3 makes sure the backend's reply has filled the page before the copy
        // button is tapped.
        server.idleUntil { text(contact, R.id.tvTiktok3) == "video_account_03" }
        contact.findViewById<View>(R.id.tvServiceWeChatCopy).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("service_wx_01", clip.getItemAt(0).text.toString())
    }

    @Test
    fun complaintContactsDialAndLeadToTheForm() {
        server.signIn("13600000009")
        val contacts = server.launch(MyComplaintActivity::class.java)
        // Once the contacts load, the phone row dials the complaint number and the add row opens
        // the complaint form.
        server.idleUntil { text(contacts, R.id.tvComplaintsWeChat) == "complaint_wx_01" }
        contacts.findViewById<View>(R.id.tvComplaintsPhoneCall).performClick()
        assertEquals("tel:400-000-0001", started(contacts).dataString)
        contacts.findViewById<View>(R.id.tvComplaintAdd).performClick()
        assertEquals(ComplaintActivity::class.java.name, started(contacts).component!!.className)
    }

    @Test
    fun complaintIsSentAndAnEmptyOneRefused() {
        server.signIn("13600000010")
        val form = server.launch(ComplaintActivity::class.java)
        // An empty submission is refused with a toast and stores nothing. After text is typed, the
        // content reaches the backend's complaint list before the form finishes.
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etComplaintContent).setText("客服电话打不通")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { form.isFinishing }
        assertEquals("客服电话打不通", server.backend.complaints().getJSONObject(0).getString("content"))
    }

    @Test
    fun questionsOpenTheirAnswers() {
        val questions = server.launch(QuestionsActivity::class.java)
        val list = questions.findViewById<RecyclerView>(R.id.clv_content)
        // The backend serves three questions; row(0) lays the list out so that the first row's
        // views exist.
        server.idleUntil { list.adapter!!.itemCount == 3 }
        val row = list.row(0)
        row.findViewById<TextView>(R.id.tvQuestion).apply { assertEquals("如何发布招工？", text.toString()) }.performClick()
        // Tapping a question shows its answer's WebView in the same row.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.webView).visibility)
        questions.findViewById<View>(R.id.tv_contact).performClick()
        assertEquals(ContactUsActivity::class.java.name, started(questions).component!!.className)
    }

    @Test
    fun servicePopupCopiesTheGroupWeChat() {
        val main = server.launch(MainActivity::class.java)
        idle()
        val fragment = main.supportFragmentManager.fragments.first { it is WorkListFragment } as WorkListFragment
        // The copy action needs the group account, so the test waits for WorkListFragment to load
        // it.
        server.idleUntil { fragment.weChat.isNotEmpty() }
        fragment.requireView().findViewById<View>(R.id.ivService).performClick()
        // The popup is a dialog, so it is reached through ShadowDialog rather than the activity's
        // view tree.
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.tvCopyWeChat).performClick()
        assertEquals("group_wx_01", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        popup.findViewById<View>(R.id.ll_questions).performClick()
        assertEquals(QuestionsActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun posterIsSavedToTheAlbum() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val share = server.launch(ShareMaterialActivity::class.java)
        val pages = share.findViewById<RecyclerView>(R.id.clv_content)
        server.idleUntil { pages.adapter?.itemCount == 3 }
        assertEquals(3, share.findViewById<LinearLayout>(R.id.ll_dot).childCount)
        // The pages are laid out before saving so that the first one has a view.
        pages.row(0)
        share.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving inserts exactly one row, into the external images collection of MediaStore.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
    }

    @Test
    fun fraternityFormIsSent() {
        val form = server.launch(FraternityActivity::class.java)
        // With every field empty, the name is checked first. With a name and a phone, the form
        // goes through and the phone lands in the backend's opinions.
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etName).setText("李四")
        form.findViewById<EditText>(R.id.etPhone).setText("13600000104")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        server.idleUntil { form.isFinishing }
        assertEquals("13600000104", server.backend.account.opinions.single().getString("phone"))
    }

    @Test
    fun shareTheAppSendsATextToWeChat() {
        val (_, my) = myTab()
        // The send can be seen only as a sendReq entry in Robolectric's captured log.
        my.findViewById<View>(R.id.llShare).performClick()
        // No WeChat app here: the SDK takes the text message and reports that it can't reach the app.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("sendReq") })
    }
}
