package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvetix.common.Img
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.activity.WorkerCardInfoActivity
import org.json.JSONObject

// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so same-named keys in other files don't clash.
 */
private const val ARG_PARAM2 = "param2"

/**
 * 我的：头像、名字和各项计数 from /UserCenterIndex; the rows join their screens as those enter the build.
 */
class MyFragment : BaseFragment() {
    private lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_my, container, false)
        rootView.findViewById<TextView>(R.id.tvName).setOnClickListener { loginCheck(true) }
        rootView.findViewById<View>(R.id.llMyWorkInfo).setOnClickListener {
            if (loginCheck(true).isNotEmpty()) startActivity(Intent(context, WorkerCardInfoActivity::class.java))
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        loadUserCenter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadUserCenter()
    }

    private fun loadUserCenter() {
        if (SpUtil.getInstance().getString("token").isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.tvName).text = "登录 / 注册"
            return
        }
        MainHttp.userCenterIndex(null) { code, _, data ->
            if (code > 0 && isAdded) {
                val json = JSONObject(data)
                rootView.findViewById<TextView>(R.id.tvName).text =
                    json.optString("name").ifEmpty { json.optString("nickname") }
                Img(requireContext()).url(json.optString("logo")).circle().into(rootView.findViewById<ImageView>(R.id.rivLogo))
                showCount(R.id.llFavoritesNum, "收藏", json.optInt("favorites_num"))
                showCount(R.id.llContactNum, "联系", json.optInt("contact_num"))
                showCount(R.id.llBrowseNum, "浏览", json.optInt("browse_num"))
                showCount(R.id.llCompleteNum, "履约", json.optInt("complete_num"))
            }
        }
    }

    /** The count row's first text shows "<label> <count>". */
    private fun showCount(rowId: Int, label: String, count: Int) {
        val row = rootView.findViewById<LinearLayout>(rowId)
        (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text = "$label $count"
    }
}
