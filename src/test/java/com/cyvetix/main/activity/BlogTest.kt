/*
 * Drives the blog screens under Robolectric against the in-process TestBackend rule, checking both
 * what the screens show and what the backend stores. Users sign in through the backend, and posts
 * are seeded through its /blogAdd endpoint by write. Each test then clicks through activities and
 * fragments and compares the results with the backend's stored blogs. The helpers read row titles,
 * open screens from the My tab of MainActivity, and find an attached fragment by its type. Waits
 * go through server.idleUntil with a condition on adapter counts, toasts, loaded fields or refresh
 * state, so the assertions follow the asynchronous requests.
 */
package com.cyvetix.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.TestBackend
import com.cyvetix.common.SpUtil
import com.cyvetix.main.R
import com.cyvetix.main.fragment.MyBlogFragment1
import com.cyvetix.main.fragment.MyFavoritesBlogFragment2
import com.cyvetix.row
import com.cyvetix.withText
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.EmptyState
import java.io.File
import org.json.JSONArray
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
class BlogTest {
    /**
     * JUnit builds a new test-class instance for each test, so every test gets its own TestBackend
     * and never sees another test's users or posts.
     */
    @get:Rule
    val server = TestBackend()

    /**
     * Runs the tasks already queued on the main looper without moving the clock forward, so posted
     * UI work is done before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A post written through the backend; returns its id. */
    private fun write(token: String, title: String, cid: Int) = server.post(
        "/blogAdd", token, JSONObject().put("title", title).put("content", "正文").put("cid", cid).put("imgurl", JSONArray())
    ).getInt("id")

    /**
     * Reads the tvBlogTitle text from the view that row(i) returns for position i.
     */
    private fun RecyclerView.title(i: Int) = row(i).findViewById<TextView>(R.id.tvBlogTitle).text.toString()

    /** Taps a row of the My tab and returns the intent it starts. */
    private fun fromMyTab(rowId: Int): Intent {
        // Idling after launch lets MainActivity attach its first fragment before rbBar4 is tapped.
        // single() then throws unless exactly one fragment is visible. The returned intent is
        // whatever that row starts: the login screen when nobody is signed in, or the list screen
        // otherwise.
        val main = server.launch(MainActivity::class.java)
        idle()
        main.findViewById<View>(R.id.rbBar4).performClick()
        main.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<View>(rowId).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * reified lets `is T` test the runtime type. The wait ends once a fragment of type T is
     * attached, and single() fails if two of them are.
     */
    private inline fun <reified T> FragmentActivity.page(): T {
        server.idleUntil { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun categoryButtonsFilterThePosts() {
        val token = server.signIn("13800000091").getString("token")
        write(token, "招全职司机", 1)
        write(token, "面试经验", 3)
        val list = server.launch(BlogListActivity::class.java)
        // Both posts are listed before filtering. llExperience then narrows the list to the
        // category of the second post, which was written with cid 3.
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 2 }
        list.findViewById<View>(R.id.llExperience).performClick()
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("面试经验", list.mRecyclerView.title(0))
        list.mRecyclerView.row(0).findViewById<View>(R.id.llBlogListItem).performClick()
        // The experience post was written second, and the test expects its id to come back as the
        // String "2" in the started intent.
        assertEquals("2", shadowOf(list).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun writtenPostReachesTheBackendAndShowsInTheList() {
        server.signIn("13800000092")
        val list = server.launch(BlogListActivity::class.java)
        list.findViewById<View>(R.id.ivPosting).performClick()
        // Launching with the intent that ivPosting started hands BlogAddEditActivity the same
        // extras it gets in the app.
        val post = server.launch(BlogAddEditActivity::class.java, shadowOf(list).nextStartedActivity)
        // The three category chips load asynchronously, so the click on "经验" waits for them. The
        // assertion below shows that this chip maps to cid 3.
        server.idleUntil { post.tvBlogType.childCount == 3 }
        post.tvBlogType.withText("经验")!!.performClick()
        // Storage permissions are granted first, so tapping ivUploadImg goes straight to the
        // picker that is started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        post.findViewById<View>(R.id.ivUploadImg).performClick()
        val file = File(post.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // Fakes the picker's answer: a 3-byte file in the cache, returned by path under
        // "select_result". The wait on imgList size 1 covers the upload of that file.
        shadowOf(post).receiveResult(shadowOf(post).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(file.path)))
        server.idleUntil { post.imgList.size == 1 }
        post.etTitle.setText("第一次找工作")
        post.findViewById<EditText>(R.id.etContent).setText("工地上的一天")
        post.btnSubmit.performClick()
        server.idleUntil { post.isFinishing }
        val saved = server.backend.blogs.all.single()
        assertEquals(3, saved.getInt("cid"))
        // The stored imgurl must hold exactly the URL the upload returned into imgList.
        assertEquals(post.imgList[0].url, saved.getJSONArray("imgurl").getString(0))
        list.mSmartRefreshLayout.row(0)
        list.mSmartRefreshLayout.autoRefresh()
        // Waiting for state None as well as one item makes sure the refresh has finished before
        // the title is read.
        server.idleUntil { list.mRecyclerJSONAdapter.itemCount == 1 && list.mSmartRefreshLayout.state == RefreshState.None }
        assertEquals("第一次找工作", list.mRecyclerView.title(0))
    }

    @Test
    fun postWithoutTitleOrContentIsRefused() {
        server.signIn("13800000093")
        val post = server.launch(BlogAddEditActivity::class.java)
        server.idleUntil { post.tvBlogType.childCount == 3 }
        post.btnSubmit.performClick()
        // Title is checked before content. Each empty field gives its own toast, and neither
        // attempt reaches the backend.
        assertEquals("请先输入标题", ShadowToast.getTextOfLatestToast())
        post.etTitle.setText("标题")
        post.btnSubmit.performClick()
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.backend.blogs.all.isEmpty())
    }

    @Test
    fun editFromMyPostsChangesThePost() {
        // The post starts in cid 1. Choosing "兼职" later must change it to cid 2.
        write(server.signIn("13800000094").getString("token"), "旧标题", 1)
        val mine = server.launch(MyBlogActivity::class.java)
        val tab = mine.page<MyBlogFragment1>()
        server.idleUntil { tab.mRecyclerJSONAdapter.itemCount == 1 }
        tab.mRecyclerView.row(0).findViewById<View>(R.id.llEdit).performClick()
        val edit = server.launch(BlogAddEditActivity::class.java, shadowOf(mine).nextStartedActivity)
        // Waiting for the loaded title makes the new text go in after the screen has filled the
        // field from the backend.
        server.idleUntil { edit.etTitle.text.toString() == "旧标题" }
        edit.etTitle.setText("新标题")
        edit.tvBlogType.withText("兼职")!!.performClick()
        edit.btnSubmit.performClick()
        server.idleUntil { edit.isFinishing }
        // single() shows that editing updated the one stored post rather than adding a second.
        val saved = server.backend.blogs.all.single()
        assertEquals("新标题", saved.getString("title"))
        assertEquals(2, saved.getInt("cid"))
    }

    @Test
    fun readingAPostCountsTheViewAndDialsTheAuthor() {
        val id = write(server.signIn("13800000095").getString("token"), "面试经验", 3)
        val detail = server.launch(BlogDetailActivity::class.java, Intent().putExtra("id", "$id"))
        server.idleUntil { detail.findViewById<TextView>(R.id.tvTitle).text.toString() == "面试经验" }
        // Opening the detail counts one view and no favourites.
        assertEquals("1人浏览，0人收藏", detail.findViewById<TextView>(R.id.tvBrowseCollection).text.toString())
        // The test expects the author name to be "用户" followed by the last four digits of the
        // phone number, here 13800000095.
        assertEquals("用户0095", detail.findViewById<TextView>(R.id.tvName).text.toString())
        detail.findViewById<View>(R.id.btnPhone).performClick()
        assertEquals("tel:13800000095", shadowOf(detail).nextStartedActivity.data.toString())
    }

    @Test
    fun searchKeepsHistoryAndFiltersResults() {
        val token = server.signIn("13800000096").getString("token")
        write(token, "招全职司机", 1)
        write(token, "面试经验", 3)
        val search = server.launch(BlogSearchActivity::class.java)
        search.findViewById<EditText>(R.id.etSearchContent).setText("司机")
        search.findViewById<View>(R.id.tvSearch).performClick()
        // The keyword is saved as a JSON array under "blog_history_label" as soon as the search is
        // tapped.
        assertEquals("[\"司机\"]", SpUtil.getInstance().getArray("blog_history_label").toString())
        val results = server.launch(BlogSearchResultActivity::class.java, shadowOf(search).nextStartedActivity)
        server.idleUntil { results.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("招全职司机", results.mRecyclerView.title(0))
        val again = server.launch(BlogSearchActivity::class.java)
        // A new search screen shows the saved keyword in the flow view. Tapping it starts the
        // results with the keyword as the "keywords" extra.
        again.findViewById<View>(R.id.flow).withText("司机")!!.performClick()
        assertEquals("司机", shadowOf(again).nextStartedActivity.getStringExtra("keywords"))
    }

    @Test
    fun myPostsAskForLoginListMineAndDelete() {
        // With no one signed in, the my-posts row leads to UserLoginActivity.
        assertEquals(UserLoginActivity::class.java.name, fromMyTab(R.id.llMyBolog).component!!.className)
        val token = server.signIn("13800000097").getString("token")
        write(token, "招全职司机", 1)
        write(token, "打工第一天", 2)
        write(server.signIn("13800000098").getString("token"), "别人的帖子", 1)
        // Another user's post is added and then 97 signs in again. The first tab must list only
        // 97's cid 1 post: not the cid 2 one, and not the other user's.
        server.signIn("13800000097")
        val mine = server.launch(MyBlogActivity::class.java, fromMyTab(R.id.llMyBolog))
        val tab = mine.page<MyBlogFragment1>()
        server.idleUntil { tab.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("招全职司机", tab.mRecyclerView.title(0))
        tab.mRecyclerView.row(0).findViewById<View>(R.id.llDelete).performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // The remaining posts keep their insertion order in the backend.
        assertEquals(listOf("打工第一天", "别人的帖子"), server.backend.blogs.all.map { it.getString("title") })
        tab.mSmartRefreshLayout.row(0)
        tab.mSmartRefreshLayout.autoRefresh()
        server.idleUntil { tab.mSmartRefreshLayout.state == RefreshState.None }
    }

    @Test
    fun favouritePostIsListedAndRemoved() {
        val token = server.signIn("13800000099").getString("token")
        // The favourited post is written second, so its id is not the first one given out.
        write(token, "另一篇", 2)
        val id = write(token, "打工第一天", 2)
        val detail = server.launch(BlogDetailActivity::class.java, Intent().putExtra("id", "$id"))
        // The collect tap waits for the loaded post, held in jsonObject.
        server.idleUntil { detail.jsonObject != null }
        detail.findViewById<View>(R.id.ll_collect).performClick()
        server.idleUntil { ShadowToast.getTextOfLatestToast() == "帖子收藏成功" }
        val favs = server.launch(MyFavoritesBlogActivity::class.java, fromMyTab(R.id.llFavoritesBlog))
        // The tab at index 1 hosts MyFavoritesBlogFragment2, and the favourite is the cid 2 post.
        favs.findViewById<TabLayout>(R.id.MyFavoritesBlog).getTabAt(1)!!.select()
        val tab = favs.page<MyFavoritesBlogFragment2>()
        server.idleUntil { tab.mRecyclerJSONAdapter.itemCount == 1 }
        assertEquals("打工第一天", tab.mRecyclerView.title(0))
        // One view from opening the detail, and one favourite from the collect tap.
        assertEquals("1人浏览，1人收藏", tab.mRecyclerView.row(0).findViewById<TextView>(R.id.tvClickFavorites).text.toString())
        tab.mRecyclerView.row(0).findViewById<View>(R.id.llBlogListItem).performClick()
        assertEquals("$id", shadowOf(favs).nextStartedActivity.getStringExtra("id"))
        tab.mRecyclerView.row(0).findViewById<View>(R.id.llDelete).performClick()
        // The refresh layout sits inside a MultiStateContainer. Removing the only favourite
        // switches that container to EmptyState.
        val states = tab.mSmartRefreshLayout.parent as MultiStateContainer
        server.idleUntil { states.currentState is EmptyState }
        assertTrue(server.backend.myBlogs.favorites.isEmpty())
        // Removing the favourite must also take the post's favourites count back down, leaving the
        // sum over all posts at 0.
        assertEquals(0, server.backend.blogs.all.sumOf { it.getInt("favorites") })
    }
}
