package com.cyvetix.main.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.common.DialogUtils
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.RecyclerJSONAdapter
import com.cyvetix.common.SpUtil
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainConst
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.DataErrState
import com.cyvetix.main.custom.EmptyStateMain
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.picasso.Picasso
import com.xuexiang.xutil.system.ClipboardUtils
import com.xuexiang.xutil.tip.ToastUtils
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.LoadingState
import com.zy.multistatepage.state.SuccessState
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists blog posts a page at a time from MainHttp.blogList, with category tabs that filter by cid,
 * pull-to-refresh, load-more, a search entry and a dialog showing contact details. page, pageSize
 * and cid are shared by the first-load, refresh and load-more paths, so each request reflects the
 * current tab and the next page still to fetch.
 */
class BlogListActivity : BaseActivity(), View.OnClickListener {

    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var multiStateContainer: MultiStateContainer
    lateinit var mRecyclerView: RecyclerView
    lateinit var mRecyclerJSONAdapter: RecyclerJSONAdapter
    /**
     * Number of posts asked for per request, sent as per_page by all three list requests.
     */
    var pageSize = 10
    /**
     * Next page to request. It is reset to 1 before a fresh load and becomes 2 after the first
     * page succeeds. Each non-empty load-more then advances it by one: page 2 is fetched, then
     * page 3, and so on.
     */
    var page = 1
    /**
     * Filled by getSettingInfo; read by the group-chat dialog for the highlighted text, the copy
     * button and the dial intent. Until the settings call returns they stay empty.
     */
    var weChat = ""
    var servicePhone = ""
    /**
     * Views for the three category tabs plus the part-time tab. The dealX helpers restyle the
     * first three on each tab click.
     */
    lateinit var llFullTime:LinearLayout
    lateinit var llFullTimeIV:ImageView
    lateinit var llFullTimeTV:TextView
    lateinit var llWorkPartTime:LinearLayout
    lateinit var llWorkPartTimeIV:ImageView
    lateinit var llWorkPartTimeTV:TextView
    lateinit var llExperience:LinearLayout
    lateinit var llExperienceIV:ImageView
    lateinit var llExperienceTV:TextView
    lateinit var llPartTimeJob:LinearLayout
    lateinit var llPartTimeJobIV:ImageView
    lateinit var llPartTimeJobTV:TextView
    lateinit var ivPosting:ImageView
    // 1全职，2日记，3经验
    var cid = -1

    companion object {
        /**
         * Opens this screen from any Context; no extras are passed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BlogListActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_list)
        llFullTime = findViewById(R.id.llFullTime)
        llFullTime.setOnClickListener(this)
        llFullTimeIV = findViewById(R.id.llFullTimeIV)
        llFullTimeTV = findViewById(R.id.llFullTimeTV)

        llWorkPartTime = findViewById(R.id.llWorkPartTime)
        llWorkPartTime.setOnClickListener(this)
        llWorkPartTimeIV = findViewById(R.id.llWorkPartTimeIV)
        llWorkPartTimeTV = findViewById(R.id.llWorkPartTimeTV)

        llExperience = findViewById(R.id.llExperience)
        llExperience.setOnClickListener(this)
        llExperienceIV = findViewById(R.id.llExperienceIV)
        llExperienceTV = findViewById(R.id.llExperienceTV)

        llPartTimeJob = findViewById(R.id.llPartTimeJob)
        llPartTimeJob.setOnClickListener(this)
        llPartTimeJobIV = findViewById(R.id.llPartTimeJobIV)
        llPartTimeJobTV = findViewById(R.id.llPartTimeJobTV)

        ivPosting = findViewById(R.id.ivPosting)


        // Posting needs a saved token. A missing or empty token sends the user to the login screen
        // with request code 1; otherwise the editor opens directly.
        ivPosting.setOnClickListener {
            if (SpUtil.getInstance().getString("token").isNullOrEmpty()) {
                // 未登录
                val intent = Intent(this, UserLoginActivity::class.java)
                startActivityForResult(intent, 1) // 1为登录请求码
            } else {
                // 进入登录状态
                startActivity(Intent(this, BlogAddEditActivity::class.java))
            }
        }

        // The home icon leaves this screen for MainActivity.
        findViewById<ImageView>(R.id.ivHome).setOnClickListener {
            returnWorkListFrament()
        }

        // This replaces the listener set on llPartTimeJob earlier in onCreate, so its clicks go to
        // returnWorkListFrament and never reach onClick.
        findViewById<LinearLayout>(R.id.llPartTimeJob).setOnClickListener {
            returnWorkListFrament()
        }

        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llGroupChat).setOnClickListener(this)

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))


        mRecyclerView = findViewById(R.id.recyclerView)
        // Wraps the RecyclerView in a state container, so the loading, error, empty and success
        // views can be swapped without touching the list.
        multiStateContainer = mRecyclerView.bindMultiState()
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)

        val builder = RecyclerJSONAdapter.Builder()
        builder.setLayoutId(R.layout.item_blog)
        // Binds one post JSON to a row. getJSONObject throws if "blogClass" or "userResume" is
        // absent, so every item must carry both objects.
        builder.addBindView() { itemView, itemData, position ->
            val tvCname = itemView.findViewById<TextView>(R.id.tvCname)
            tvCname.text = itemData.getJSONObject("blogClass").optString("cname")
            // Category id 1 and 2 get their own label background; any other id, including a
            // missing one read as 0, gets label3.
            when(itemData.getJSONObject("blogClass").optInt("id")){
                1->{
                    tvCname.setBackgroundResource(R.drawable.blog_list_label1)
                }
                2->{
                    tvCname.setBackgroundResource(R.drawable.blog_list_label2)
                }
                else->{
                    tvCname.setBackgroundResource(R.drawable.blog_list_label3)
                }
            }
            val tvBlogTitle = itemView.findViewById<TextView>(R.id.tvBlogTitle)
            tvBlogTitle.text = itemData.optString("title")
            val ivBlogAuthorAvatar = itemView.findViewById<ImageView>(R.id.ivBlogAuthorAvatar)
            Picasso.get().load(
                itemData.getJSONObject("userResume").optString("logo")
            ).placeholder(MainConst.USER_DEFAULT_AVATAR).into(ivBlogAuthorAvatar)

            val tvBlogAuthor = itemView.findViewById<TextView>(R.id.tvBlogAuthor)
            val name = itemData.getJSONObject("userResume").optString("name")
            // optString gives "" for a missing name, so the author falls back to the nickname
            // whenever name is absent or empty.
            if(name.isNullOrEmpty()){
                tvBlogAuthor.text = itemData.getJSONObject("userResume").optString("nickname")
            }else{
                tvBlogAuthor.text = itemData.getJSONObject("userResume").optString("name")
            }
            itemView.findViewById<TextView>(R.id.tvCreateTime).text = itemData.optString("create_time")
            // Combines the view count ("onclick") and favourite count ("favorites") into one line
            // of text.
            itemView.findViewById<TextView>(R.id.tvClickFavorites).text =  "${itemData.optString("onclick")}人浏览，${itemData.optString("favorites")}人收藏"
            itemView.findViewById<LinearLayout>(R.id.llBlogListItem).setOnClickListener{
                val intent = Intent(this@BlogListActivity, BlogDetailActivity::class.java)
                // The detail screen receives the post id as a String extra under the key "id".
                intent.putExtra("id", itemData.optString("id"))
                startActivity(intent)
            }
        }
        mRecyclerJSONAdapter = builder.create()
        mRecyclerView.adapter = mRecyclerJSONAdapter

        // Pull-to-refresh reloads from page 1 for the current cid.
        mSmartRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        // Load-more requests the page held in page, which is already one past the last loaded
        // page. It appends the results instead of replacing them. The cid filter is added only
        // when a tab is selected; -1 means no category.
        mSmartRefreshLayout.setOnLoadMoreListener{
            val map = mutableMapOf<String, Any>()
            map["current_page"] = page
            map["per_page"] = pageSize
            if(cid != -1){
                map["cid"] = cid
            }
            MainHttp.blogList(map,object :
                HttpCallback() {
                override fun onResponse(code: Int, message: String, data: String) {
                    // On failure only the footer animation stops. page is unchanged, so the next
                    // pull asks for the same page again.
                    if (code < 0) {
                        mSmartRefreshLayout.finishLoadMore()
                        return
                    }
                    val jsonObject = JSONObject(data)
                    val jsonArray = jsonObject.optJSONArray("data")
                    // page advances only when rows arrive, so an empty or missing "data" array
                    // leaves it pointing at the same page.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        page++
                        mRecyclerJSONAdapter.appendData(jsonArray)
                    }
                    mSmartRefreshLayout.finishLoadMore()
                }
            })
        }

        findViewById<LinearLayout>(R.id.ll_hire).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_post).setOnClickListener(this)

        initData()
    }

    /**
     * Opens MainActivity and finishes this screen, so Back does not return here.
     */
    private fun returnWorkListFrament() {
        println("ivHome001")
        startActivity(Intent(getMContext(), MainActivity::class.java))
        finish()
    }
    /**
     * Runs once from onCreate: the first page of posts and the contact settings are fetched
     * independently.
     */
    fun initData() {
        getListData()
        getSettingInfo()
    }
    /**
     * Fresh load for the current cid. It shows the loading state, forces page to 1, replaces the
     * adapter data on success and leaves page at 2 for load-more.
     */
    fun getListData() {
        multiStateContainer.show<LoadingState>()
        page = 1
        val map = mutableMapOf<String, Any>()
        map["current_page"] = page
        map["per_page"] = pageSize
        if(cid != -1){
            map["cid"] = cid
        }
        MainHttp.blogList(map,object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // A negative code means the request failed; the error state replaces the list.
                if(code < 0){
                    multiStateContainer.show<ErrorState>()
                }else{
                    val jsonObject = JSONObject(data)
                    val jsonArray = jsonObject.optJSONArray("data")
                    // An empty "data" array shows the empty state and keeps page at 1.
                    if(jsonArray.length() == 0){
                        multiStateContainer.show<EmptyState>()
                    }else{
                        mRecyclerJSONAdapter.resetData(jsonArray)
                        multiStateContainer.show<SuccessState>()
                        page++
                    }
                }
            }
        })
    }

    /**
     * Same request as getListData, but driven by the refresh header. Empty results show
     * EmptyStateMain, and after resetData the adapter is also told that the whole data set
     * changed.
     */
    fun refreshData() {
        multiStateContainer.show<LoadingState>()
        page = 1
        val map = mutableMapOf<String, Any>()
        map["current_page"] = page
        map["per_page"] = pageSize
        if(cid != -1){
            map["cid"] = cid
        }
        MainHttp.blogList(map,object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                // The header is stopped first, so it stops on error, empty and success alike.
                mSmartRefreshLayout.finishRefresh()
                if(code < 0){
                    multiStateContainer.show<ErrorState>()
                }else{
                    if(code < 0){
                        multiStateContainer.show<DataErrState>()
                    }else {
                        val jsonObject = JSONObject(data)
                        val jsonArray = jsonObject.optJSONArray("data")
                        if (jsonArray.length() == 0) {
                            multiStateContainer.show<EmptyStateMain>()
                        } else {
                            mRecyclerJSONAdapter.resetData(jsonArray)
                            multiStateContainer.show<SuccessState>()
                            page++
                            mRecyclerJSONAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    /**
     * Reads the settings list, which is parsed as a top-level JSON array. weChat is taken from the
     * "value" of element 10 and servicePhone from element 11, each only when the array is long
     * enough.
     */
    private fun getSettingInfo() {
        MainHttp.settingList(mutableMapOf(), object : HttpCallback() {
            override fun onResponse(code: Int, message: String, data: String) {
                if (code < 0) return
                val jsonArray = JSONArray(data)
                // Cleared before the length check, so a shorter array leaves empty strings rather
                // than older values.
                weChat = ""
                if (jsonArray.length() > 10) {
                    weChat = jsonArray.optJSONObject(10).optString("value")
                }
                servicePhone = ""
                if (jsonArray.length() > 11) {
                    servicePhone = jsonArray.optJSONObject(11).optString("value")
                }
                println("============================ settingList 001 =============================")
                // Shows both values on the page; the dialog reads the fields again when it opens.
                findViewById<TextView>(R.id.tvWeChat).text = weChat
                findViewById<TextView>(R.id.tvServicePhone).text = servicePhone
                println("============================ settingList 003 =============================")
            }
        })
    }
    /**
     * Selected state uses the tab's own gradient, the "_sel" icon and white text. Unselected uses
     * the shared home_gradient5, the plain icon and dark grey text. dealWorkPartTime and
     * dealExperience follow the same pattern.
     */
    private fun dealFullTime(selState:Boolean){
        if(selState){
            llFullTime.setBackgroundResource(R.drawable.home_gradient1)
            llFullTimeIV.setImageResource(R.mipmap.img_blog_quanzhi_sel)
            llFullTimeTV.setTextColor(0xffffffff.toInt())
        }else{
            llFullTime.setBackgroundResource(R.drawable.home_gradient5)
            llFullTimeIV.setImageResource(R.mipmap.img_blog_quanzhi)
            llFullTimeTV.setTextColor(0xff323232.toInt())
        }
    }
    private fun dealWorkPartTime(selState:Boolean){
        if(selState){
            llWorkPartTime.setBackgroundResource(R.drawable.home_gradient2)
            llWorkPartTimeIV.setImageResource(R.mipmap.img_blog_riji_sel)
            llWorkPartTimeTV.setTextColor(0xffffffff.toInt())
        }else{
            llWorkPartTime.setBackgroundResource(R.drawable.home_gradient5)
            llWorkPartTimeIV.setImageResource(R.mipmap.img_blog_riji)
            llWorkPartTimeTV.setTextColor(0xff323232.toInt())
        }
    }
    private fun dealExperience(selState:Boolean){
        if(selState){
            llExperience.setBackgroundResource(R.drawable.home_gradient3)
            llExperienceIV.setImageResource(R.mipmap.img_blog_jingyan_sel)
            llExperienceTV.setTextColor(0xffffffff.toInt())
        }else{
            llExperience.setBackgroundResource(R.drawable.home_gradient5)
            llExperienceIV.setImageResource(R.mipmap.img_blog_jingyan)
            llExperienceTV.setTextColor(0xff323232.toInt())
        }
    }
    /**
     * Each category tab selects itself, deselects the other two, sets cid and reloads from page 1.
     * Only one tab looks selected at a time.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            //分类
            R.id.llFullTime -> {
                dealFullTime(true)
                dealWorkPartTime(false)
                dealExperience(false)
                cid = 1
                getListData()
            }
            R.id.llWorkPartTime -> {
                dealFullTime(false)
                dealWorkPartTime(true)
                dealExperience(false)
                cid = 2
                getListData()
            }
            R.id.llExperience -> {
                dealFullTime(false)
                dealWorkPartTime(false)
                dealExperience(true)
                cid = 3
                getListData()
            }
            // 加群
            R.id.llGroupChat -> {
                // Inflated with no parent and handed to DialogUtils, which hosts it.
                val popupview = LayoutInflater.from(this).inflate(R.layout.activity_work_list_popup, null) as LinearLayout
                // The text starts with the two characters "添加", so the WeChat id runs from index 2
                // to 2 + its length.
                val sourceString = "添加${weChat}"+
                    " 微信号，在微信内添加朋友-搜索框中粘贴已复制的微信号，添加他为好友，添加后会拉您进群"
                val spannableString = SpannableString(sourceString)
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color1D77FE))
                // Colours only the WeChat id. For an id of 6 characters the span covers indices 2
                // to 8; with an empty id it is 2 to 2 and colours nothing.
                spannableString.setSpan(colorSpan, 2, 2+weChat.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                popupview.findViewById<TextView>(R.id.tvWeChatContent).text = spannableString
                val sourceString2 = "客服电话："+servicePhone
                val spannableString2 = SpannableString(sourceString2)
                // "客服电话：" is 5 characters, so 0 to 5 + the phone length covers the whole string.
                // The same colorSpan object is set on both strings.
                spannableString2.setSpan(colorSpan, 0, 5+servicePhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                popupview.findViewById<TextView>(R.id.tvPhone).text = spannableString2
                // The returned dialog is kept so the close icon can dismiss it.
                val dialog = DialogUtils(this).show(popupview)
                popupview.findViewById<TextView>(R.id.tvCopyWeChat).setOnClickListener {
                    // Copies whatever weChat holds at click time, which may still be empty if the
                    // settings call has not returned.
                    ClipboardUtils.copyText(weChat)
                    ToastUtils.toast("复制成功")
                }
                popupview.findViewById<TextView>(R.id.tvCallPhone).setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${servicePhone}")))
                }
                popupview.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    dialog.dismiss()
                }
            }
            // 搜索
            R.id.llSearch -> {
                startActivity(Intent(this, BlogSearchActivity::class.java))
            }

            // Both entries use the same token check as the posting icon: login with request code 1
            // when there is no token, otherwise the editor.
            R.id.ll_hire,R.id.ll_post-> {
                if (SpUtil.getInstance().getString("token").isNullOrEmpty()) {
                    // 未登录
                    val intent = Intent(this, UserLoginActivity::class.java)
                    startActivityForResult(intent, 1) // 1为登录请求码
                } else {
                    // 进入登录状态
                    startActivity(Intent(this, BlogAddEditActivity::class.java))
                }
            }
        }
    }
}
