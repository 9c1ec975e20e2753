/*
 * Shows one blog post, fetched by the "id" intent extra, and offers favoriting, sharing and
 * dialing the poster. onCreate reads the id, wires the click handlers and then requests the
 * detail. On a positive response code the JSON is kept in jsonObject and initData fills the views
 * from it. The favorite and dial handlers return early until that JSON exists. The favorite toggle
 * updates both jsonObject and the icon, so later taps see the new state.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvetix.common.BitmapUtil
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.Share
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R

import org.json.JSONObject

class BlogDetailActivity : BaseActivity() {

    /**
     * Null until blogDetail succeeds; it then serves as the source for initData and as the local
     * favorite state.
     */
    var jsonObject:JSONObject? = null
    /**
     * Replaced in onCreate before any request. It is sent as "id" to blogDetail, as "blog_id" to
     * the favorite call and in the share query.
     */
    var id = "73"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_detail)
        id = intent.getStringExtra("id").toString()
        println("=========================== id 001 =========================")
        println(id)
        println("=========================== id 002 =========================")
        initView()
        loadData()

    }

    private fun initView(){
        findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener {
            // The toggle below reads the current flag from the loaded detail, so taps before it
            // arrives are ignored.
            if(jsonObject==null){
                return@setOnClickListener
            }
            val params: MutableMap<String, String> = HashMap()
            params["blog_id"] = id
            // The same call both adds and removes. Locally favorites acts as a flag: 0 becomes 1
            // and any other value becomes 0, once a code above 0 comes back.
            MainHttp.blogFavoritesAdd(params, object : HttpCallback() {
                override fun onResponse(code: Int, message: String?, data: String?) {
                    // A code of 0 or less leaves the flag and icon unchanged.
                    if (code <= 0) {
                        return
                    }
                    if (jsonObject?.optInt("favorites") == 0){
                        jsonObject?.put("favorites",1)
                        Toast("帖子收藏成功")
                        findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_footer_favorites_true)
                    }else{
                        jsonObject?.put("favorites",0)
                        Toast("帖子取消收藏")
                        findViewById<ImageView>(R.id.iv_collect).setImageResource(R.mipmap.icon_footer_favorites)
                    }
                }
            })

        }
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            // 将视图转换为图片
            val bitmap = BitmapUtil.convertViewToBitmap(findViewById(R.id.LlWorkListItem),280*1.0f,220*1.0f)
            // The captured bitmap, the post-detail path constant and an "id=" query (for example
            // "id=73") are handed to Share.min.
            Share(this)
                .title("活灵活用")
                .content("")
                .min(bitmap,Share.PATH_POST_DETAIL,"id="+id)
        }
        findViewById<Button>(R.id.btnPhone).setOnClickListener{
            if(jsonObject!=null){
                // optString yields an empty string for a missing key. ACTION_DIAL only opens the
                // dialer with the number filled in and places no call.
                val phone = jsonObject!!.optString("phone")
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,Uri.parse(
                            "tel:$phone"
                        )
                    )
                )
            }
        }
    }

    private fun initData(){
        val iv = findViewById<ImageView>(R.id.ivWorkUserAvatar)
        Img(this).url(jsonObject?.optJSONObject("userResume")?.optString("logo")).into(iv)

        // logo nickname log_time  create_time  onclick favorites  title   content

        val name = jsonObject?.optJSONObject("userResume")?.optString("name").toString()
        val nickname = jsonObject?.optJSONObject("userResume")?.optString("nickname").toString()
        // Falls back to nickname when name is empty.
        findViewById<TextView>(R.id.tvName).setText(if (name.isEmpty()) nickname else name)
        findViewById<TextView>(R.id.tvLogTime).setText(jsonObject?.optJSONObject("userResume")?.optString("log_time"))
        findViewById<TextView>(R.id.tvCreateTime).setText("发布："+jsonObject?.optString("create_time"))
        // Built from the onclick and favorites fields; for example, "120" and "1" give
        // "120人浏览，1人收藏".
        findViewById<TextView>(R.id.tvBrowseCollection).setText(jsonObject?.optString("onclick") + "人浏览，" + jsonObject?.optString("favorites") + "人收藏")
        findViewById<TextView>(R.id.tvTitle).setText(jsonObject?.optString("title"))
        findViewById<TextView>(R.id.tvContent).setText(jsonObject?.optString("content"))

        // Uses the same rule as the toggle: 0 shows the plain icon and any other value shows the
        // filled one.
        findViewById<ImageView>(R.id.iv_collect).setImageResource(
            if (jsonObject?.optInt("favorites") == 0) {
                 R.mipmap.icon_footer_favorites
            } else {
                R.mipmap.icon_footer_favorites_true
            },
        )
        findViewById<TextView>(R.id.tvTopTitle).setText("帖子详情")
    }

    private fun loadData(){
        val params: MutableMap<String, String> = HashMap()
        params["id"] = id
        MainHttp.blogDetail(params,object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {
                println("=========================== blogDetail 001 =========================")
                println(data)
                println("=========================== blogDetail 002 =========================")
                // The JSON is parsed and the views filled only on a positive code. initData must
                // come after the assignment because it reads every field from jsonObject.
                if(code > 0){
                    jsonObject = JSONObject(data)
                    initData()
                }
            }
        })
    }

}
