/*
 * Builds the user centre tab. It wires each row to the screen it opens, shows the app's version
 * with an update check, and fills the header and four counters from the user-centre request.
 * rootView is inflated once in onCreateView and every later lookup goes through it, so
 * onCreateView must run before loadUserCenter. The header reloads on every resume and each time
 * the tab is shown again, and it falls back to a signed-out state whenever no token is stored.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cyvetix.common.Img
import com.cyvetix.common.Share
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.EditPaymentActivity
import com.cyvetix.main.activity.EnterpriseRealNameAuthActivity
import com.cyvetix.main.activity.MyBlogActivity
import com.cyvetix.main.activity.MyComplaintActivity
import com.cyvetix.main.activity.MyCompletedWorkActivity
import com.cyvetix.main.activity.MyContactUsActivity
import com.cyvetix.main.activity.MyContactedActivity
import com.cyvetix.main.activity.MyFavoritesBlogActivity
import com.cyvetix.main.activity.MyFavoritesWorkActivity
import com.cyvetix.main.activity.MyGetWorkActivity
import com.cyvetix.main.activity.MySelfWorkActivity
import com.cyvetix.main.activity.MyWhoGetWorkActivity
import com.cyvetix.main.activity.MyWhoReadCardActivity
import com.cyvetix.main.activity.MyWhoReadMyWorkActivity
import com.cyvetix.main.activity.PersonalRealNameAuthActivity
import com.cyvetix.main.activity.QuestionsActivity
import com.cyvetix.main.activity.SettingActivity
import com.cyvetix.main.activity.ShareMaterialActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.cyvetix.main.activity.WorkerCardInfoActivity
import org.json.JSONObject

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so same-named keys in other files don't clash.
 */
private const val ARG_PARAM2 = "param2"

/**
 * 我的：头像、名字和各项计数 from /UserCenterIndex, and a row for each screen reached from here.
 */
class MyFragment : BaseFragment() {
    private lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_my, container, false)
        // Tapping the name only runs loginCheck(true); its result is not used.
        rootView.findViewById<TextView>(R.id.tvName).setOnClickListener { loginCheck(true) }
        // 各入口：打开对应页面
        open(R.id.llMyWork, MySelfWorkActivity::class.java)
        open(R.id.rlMyGetWork, MyGetWorkActivity::class.java)
        open(R.id.rlWhoGetWork, MyWhoGetWorkActivity::class.java)
        open(R.id.rlWhoLookWork, MyWhoReadMyWorkActivity::class.java)
        open(R.id.rlWhoLookMyInfo, MyWhoReadCardActivity::class.java)
        open(R.id.llFavoritesNum, MyFavoritesWorkActivity::class.java)
        // Both counters open the same contact-log screen and differ only in the "type" extra.
        open(R.id.llContactNum, MyContactedActivity::class.java, type = "1")
        open(R.id.llBrowseNum, MyContactedActivity::class.java, type = "0")
        open(R.id.llCompleteNum, MyCompletedWorkActivity::class.java)
        open(R.id.llSetPayment, EditPaymentActivity::class.java)
        open(R.id.llMyBolog, MyBlogActivity::class.java)
        open(R.id.llFavoritesBlog, MyFavoritesBlogActivity::class.java)
        // Rows with needLogin = false open even when signed out.
        open(R.id.llSetting, SettingActivity::class.java, needLogin = false)
        open(R.id.llRealName, PersonalRealNameAuthActivity::class.java)
        open(R.id.llEnterpriseRealName, EnterpriseRealNameAuthActivity::class.java)
        open(R.id.llMaterial, ShareMaterialActivity::class.java, needLogin = false)
        open(R.id.llQuestions, QuestionsActivity::class.java, needLogin = false)
        open(R.id.llContactUs, MyContactUsActivity::class.java, needLogin = false)
        open(R.id.llSystemComplaint, MyComplaintActivity::class.java, needLogin = false)
        rootView.findViewById<View>(R.id.llShare).setOnClickListener {
            Share(requireContext()).text("找活、招工都方便，推荐你也来用")
        }
        // The version comes from the package info, so the label and the update check use the same
        // string; for example, "1.0" is shown as "v1.0".
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        rootView.findViewById<TextView>(R.id.tvVer).text = "v$version"
        rootView.findViewById<View>(R.id.llUpData).setOnClickListener { checkVersion(version) }
        open(R.id.llMyWorkInfo, WorkerCardInfoActivity::class.java)
        return rootView
    }

    /** The row starts its screen (after a login when the screen needs one); type goes as the "type" extra. */
    private fun open(rowId: Int, screen: Class<*>, needLogin: Boolean = true, type: String? = null) {
        // Login is checked when the row is clicked, not when it is wired, so a sign-in that
        // happens later is picked up without rebuilding the view.
        rootView.findViewById<View>(rowId).setOnClickListener {
            if (!needLogin || loginCheck(true).isNotEmpty()) {
                startActivity(Intent(requireContext(), screen).putExtra("type", type))
            }
        }
    }

    /** 检查更新：a version other than this one offers its download page. */
    private fun checkVersion(current: String) {
        // A reply that arrives after the fragment is detached, or that has a negative code, is
        // dropped without any message.
        MainHttp.getNewVer(null) { code, msg, data ->
            if (!isAdded || code < 0) return@getNewVer
            val json = JSONObject(data)
            // Only an exact string match counts as current. Any other value, older or newer,
            // offers the update: "1.1" against "1.0" shows a dialog titled "v1.1".
            if (json.optString("version") == current) {
                Toast(getString(R.string.version_latest))
                return@getNewVer
            }
            MessageDialog(getString(R.string.version_update), "v" + json.optString("version"),
                getString(R.string.version_immediate_use), getString(R.string.version_not_update))
                .setOkButton { _, _ ->
                    val url = json.optString("url")
                    // Only a URL starting with "http" (which includes https) is opened in a
                    // viewer; anything else gets the download-URL error toast.
                    if (url.startsWith("http")) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    else Toast(getString(R.string.version_download_url_error))
                    // Returning false lets DialogX close the dialog after the click.
                    false
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the counts reflect what the user did on the screens this
        // tab opened.
        loadUserCenter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not resume it, so the tab also reloads here when it
        // comes back into view.
        if (!hidden) loadUserCenter()
    }

    private fun loadUserCenter() {
        // With no stored token, the header is reset without a request: it shows the sign-in
        // prompt, loads the logo from a null URL, and gets every count as 0 from an empty
        // JSONObject.
        if (SpUtil.getInstance().getString("token").isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.tvName).text = "登录 / 注册"
            Img(requireContext()).url(null).into(rootView.findViewById<ImageView>(R.id.rivLogo))
            showCounts(JSONObject())
            return
        }
        // The view changes only for a positive code while the fragment is still added; any other
        // reply leaves whatever was shown before.
        MainHttp.userCenterIndex(null) { code, _, data ->
            if (code > 0 && isAdded) {
                val json = JSONObject(data)
                // An empty or absent name falls back to nickname, because optString gives "" for a
                // missing key.
                rootView.findViewById<TextView>(R.id.tvName).text =
                    json.optString("name").ifEmpty { json.optString("nickname") }
                Img(requireContext()).url(json.optString("logo")).circle().into(rootView.findViewById<ImageView>(R.id.rivLogo))
                showCounts(json)
            }
        }
    }

    /** The four counts of the user centre; 0 where json has none (signed out). */
    private fun showCounts(json: JSONObject) {
        showCount(R.id.ftvFavoritesNum, "收藏", json.optInt("favorites_num"))
        showCount(R.id.ftvContactNum, "联系", json.optInt("contact_num"))
        showCount(R.id.ftvBrowseNum, "浏览", json.optInt("browse_num"))
        showCount(R.id.ftvCompleteNum, "履约", json.optInt("complete_num"))
    }

    /** The count's text shows "<label> <count>". */
    private fun showCount(textId: Int, label: String, count: Int) {
        rootView.findViewById<TextView>(textId).text = "$label $count"
    }
}
