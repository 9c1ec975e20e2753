/*
 * Offers four publishing entry points behind a login gate. Three image buttons open
 * WorkAddActivity with a workType extra of 1, 0 or 2, and the fourth opens BlogAddEditActivity.
 * Every click first calls checkLogin, which reads the stored token. When the token is null or
 * empty, it starts the login screen from the host activity and opens nothing else.
 */
package com.cyvetix.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseFragment
import com.cyvetix.main.R
import com.cyvetix.main.activity.BlogAddEditActivity
import com.cyvetix.main.activity.UserLoginActivity
import com.cyvetix.main.activity.WorkAddActivity
import org.json.JSONObject

/**
 * 发布工作-选择类型
 */
class WorkAddTypeFragment : BaseFragment() {

    companion object {
        /**
         * Sent with the login launch; because the launch goes through activity rather than the
         * fragment, the result is delivered to the host activity.
         */
        const val REQUEST_CODE_LOGIN = 0x01
    }
    /**
     * Replaced with the JSON stored under the key unread each time the view is created.
     */
    private var unread:JSONObject = JSONObject()

    var rootView : View? = null


    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        unread = SpUtil.getInstance().getJSON("unread")
        val view =inflater.inflate(R.layout.fragment_work_type, container, false)
        initData(view)
        return view
    }



    /**
     * A user sent to log in must tap again afterwards, since the blocked click is not replayed.
     */
    fun initData(rootView: View){
        rootView.findViewById<ImageView>(R.id.btn_hour).setOnClickListener {
            if(checkLogin()){
                val intent = Intent(context, WorkAddActivity::class.java)
                intent.putExtra("workType", 1)
                startActivity(intent)
            }
        }

        rootView.findViewById<ImageView>(R.id.btn_day).setOnClickListener {
            if(checkLogin()) {
                val intent = Intent(context, WorkAddActivity::class.java)
                intent.putExtra("workType", 0)
                startActivity(intent)
            }
        }

        rootView.findViewById<ImageView>(R.id.btn_project).setOnClickListener {
            if(checkLogin()) {
                val intent = Intent(context, WorkAddActivity::class.java)
                intent.putExtra("workType", 2)
                startActivity(intent)
            }
        }

        rootView.findViewById<ImageView>(R.id.btn_month).setOnClickListener {
            if(checkLogin()){
                val intent = Intent(context, BlogAddEditActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true only when a non-empty token is stored; otherwise it launches login as a side
     * effect and returns false, so callers simply skip their navigation.
     */
    private fun checkLogin() : Boolean{
        if(SpUtil.getInstance().getString("token").isNullOrEmpty()){
            activity?.startActivityForResult(Intent(activity, UserLoginActivity::class.java), REQUEST_CODE_LOGIN)
            return false
        }
        return true
    }

}
