/*
 * Checks the ratings that follow a paid job, driving the screens against the in-process
 * TestBackend. paidJob first sends the whole job through the backend routes: a post, a worker
 * taking it, a balance payment and the final pay call. Each test then acts as one side and checks
 * what the rating screens send or show. The ids 1 used throughout depend on this post and taking
 * being the first ones the backend creates in the test.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvetix.TestBackend
import com.cyvetix.main.R
import com.cyvetix.main.custom.RatingBar
import com.cyvetix.screen
import com.cyvetix.withText
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ratings after a paid job. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule
    val server = TestBackend()

    /**
     * Set by paidJob's two sign-ins. Both are lateinit, so any test that reads them before calling
     * paidJob throws.
     */
    private lateinit var boss: String
    private lateinit var worker: String

    /** A post taken by a worker paid to Alipay (account_type 1), confirmed and paid. */
    private fun paidJob() {
        boss = server.signIn("13500000001").getString("token")
        server.post("/workAdd", boss, JSONObject().put("content", "搬运工").put("salary", "100"))
        worker = server.signIn("13500000002").getString("token")
        // Sets the worker's payout account type in the resume config before the order is taken.
        // The list screen later shows it as the Alipay receipt method.
        server.backend.resumes.config(server.backend.userByToken(worker)).put("account_type", 1)
        server.post("/bOrderActive/1", worker, JSONObject())
        // Gives the boss a balance of exactly the posted salary of 100, so that /balancePay can be
        // paid from the balance.
        server.backend.userByToken(boss).balance = 100.0
        server.post("/balancePay", boss, JSONObject().put("order_taking_id", JSONArray().put(1)))
        // Runs last because the calls follow the job's order: post, take, pay from balance, then
        // this pay call on taking 1.
        server.post("/aPayB?orderTaking_id=1&type=0", boss, JSONObject())
    }

    private fun rate(post: CommentPostActivity, stars: Int, text: String) {
        // Waits for the screen's data load, shown by a non-empty name, before the form is touched.
        server.idleUntil { post.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        // Stars count from 1 and the bar's children from 0, so 4 stars clicks child 3. A value of
        // zero or less leaves the bar untouched.
        if (stars > 0) post.findViewById<RatingBar>(R.id.rb_comment).getChildAt(stars - 1).performClick()
        post.findViewById<EditText>(R.id.et_comment).setText(text)
        post.findViewById<View>(R.id.btn_submit).performClick()
    }

    @Test
    fun bossRatesATakerFromTheList() {
        paidJob()
        server.actAs(boss)
        val list = server.launch(CommentActivity::class.java, Intent().putExtra("id", 1))
        // Polls until the list has rendered a row that has a rate button.
        server.idleUntil { list.screen().findViewById<View>(R.id.btn_comment) != null }
        assertEquals("支付宝收款", list.screen().findViewById<TextView>(R.id.tv_got_method).text.toString())
        list.screen().findViewById<View>(R.id.btn_comment).performClick()
        // Launches the form from the intent the list actually started, so the extras the list put
        // in reach it.
        val post = server.launch(CommentPostActivity::class.java, shadowOf(list).nextStartedActivity)
        rate(post, 4, "干活利索")
        server.idleUntil { post.isFinishing }
        val taking = server.backend.takings.takings[0]
        assertEquals(4, taking.getInt("user_grade"))
        assertEquals("干活利索", taking.getString("user_comment"))
        // With a single rating of 4, the worker's stored user_score equals that one grade.
        assertEquals(4, server.backend.resumes.config(server.backend.userByToken(worker)).getInt("user_score"))
    }

    @Test
    fun ratingsGivenAndReceivedAreShown() {
        paidJob()
        // Both ratings are posted straight to the backend, the boss's on the worker and the
        // worker's on the boss. Only the display is under test here.
        server.post("/userScore", boss, JSONObject().put("taking_id", 1).put("user_grade", 5).put("user_comment", "很好"))
        server.post("/issuerScore", worker, JSONObject().put("taking_id", 1).put("issuer_grade", 3).put("issuer_comment", "按时结算"))
        server.actAs(boss)
        val result = server.launch(CommentResultActivity::class.java, Intent().putExtra("pid", 1).putExtra("isJiaFang", true))
        server.idleUntil { result.screen().withText("很好") != null }

        // The boss's id with identity "0" is expected to list the ratings the boss received. That
        // is why the worker's comment and grade 3 are checked.
        val ofBoss = server.launch(EvaluateDetailsActivity::class.java,
            Intent().putExtra("user_id", server.backend.userByToken(boss).id.toString()).putExtra("identity", "0"))
        server.idleUntil { ofBoss.screen().withText("按时结算") != null }
        assertEquals(3, (ofBoss.screen().findViewById<RatingBar>(R.id.rb_comment)).star)
    }
}
