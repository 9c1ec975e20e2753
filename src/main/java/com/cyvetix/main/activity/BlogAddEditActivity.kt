/*
 * A screen for writing a new post or editing an existing one, with a title, a body, one category
 * picked from radio buttons built from the server's list, and a row of pictures that are each
 * uploaded as soon as they are picked. With an "id" extra, the categories load first and the
 * post's details are fetched from that callback, so the stored category id can be matched to a
 * button; without it, the first category is preselected. Preloaded and uploaded pictures are
 * tracked in imgList as URL/view pairs, and submitting sends those URLs with the text fields to
 * the add or the edit endpoint, depending on blogId. A voice panel, opened after an explanation
 * dialog and the microphone permission, streams microphone audio to a cloud speech recognizer and
 * appends each finished sentence to the body. It switches between an idle and an active wave
 * animation as results arrive, and the recognizer client is rebuilt on every start and released on
 * destroy.
 */
package com.cyvetix.main.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.get

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.CommonAppConfig
import com.cyvetix.common.HttpCallback
import com.cyvetix.common.Img
import com.cyvetix.common.Photo
import com.cyvetix.common.SpUtil
import com.cyvetix.common.Toast
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.audio.utils.WavCache
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import com.xuexiang.xutil.display.DensityUtils
import com.xuexiang.xutil.display.ImageUtils

import java.io.DataOutputStream
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import me.xfans.lib.voicewaveview.VoiceWaveView
import me.xfans.lib.voicewaveview.WaveMode

import org.json.JSONArray
import org.json.JSONObject

/**
 * Form state is kept in fields because network, permission and recognizer callbacks all arrive
 * later and write back into the same views and lists.
 */
class BlogAddEditActivity : BaseActivity() {
    /**
     * This is fixed at false, so the recognizer's data source gets false and the state listener
     * keeps no local copy of the recorded audio.
     */
    val isSaveAudioRecordFiles = false

    private lateinit var llVoiceToText: LinearLayout
    /**
     * These two rows are filled in pairs: llImgList holds picture thumbnails and llImgList1 holds
     * the matching delete icons, both 70dp with a 3dp left margin, so the n-th icon lines up with
     * the n-th picture.
     */
    private lateinit var llImgList: LinearLayout
    private lateinit var llImgList1: LinearLayout
    private lateinit var rlVoiceWaveView: RelativeLayout

    lateinit var etTitle: EditText
    private lateinit var etContent: EditText
    lateinit var btnSubmit: Button
    private lateinit var btnVoiceWave: Button

    lateinit var tvBlogType: RadioGroup

    /**
     * Holds category ids as strings, in the same order as the radio buttons added to tvBlogType,
     * so index p here belongs to the group's p-th child.
     */
    private val blogTypeIdList: MutableList<String> = mutableListOf()

    /**
     * This is sent as cid on submit. It stays 1 until the category list arrives, then holds the
     * first category's id or the id of the checked button.
     */
    private var curBlogTypeId: Int = 1

   // 用于存储上传的图片，并将上传后返回的url和Imageview存一一对应的地址，主要为后续删除做准备
    class ImgList(var url: String, var view: ImageView?)
    val imgList: MutableList<ImgList> = mutableListOf()

   // 存储当前模块id。对新增和编辑进行区分
    private var blogId: String = ""

   // 使用异步API 中间结果返回：语音较长，会调用多次回调，每次回调的内容是最新一段语音的文字
    private lateinit var audioRecognizeResultlistener: AudioRecognizeResultListener
    /**
     * Both listeners are built anew in startVoiceInput on each start and are passed to
     * startAudioRecognize together.
     */
    private lateinit var audioRecognizeStateListener: AudioRecognizeStateListener

    /**
     * The active wave, shown while text slices arrive; it starts hidden.
     */
    private lateinit var voiceWaveView: VoiceWaveView

    /**
     * The idle wave, shown at first and again whenever a speech segment has just finished.
     */
    private lateinit var voiceWaveView1: VoiceWaveView

    /**
     * Bound to the main looper so that recognizer callbacks can post view changes back to the UI
     * thread.
     */
    lateinit var handler: Handler

    /**
     * Created in startVoiceInput and replaced there on every start, after the previous instance is
     * released.
     */
    lateinit var aaiClient: AAIClient

   // 用于区分 录音权限：1 是未申请权限 ,2 是已申请
    private var flag = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_add_edit)

        // A non-empty "id" extra switches the screen to edit mode. blogId stays empty for a new
        // post, and every later add-or-edit branch tests blogId.isEmpty().
        if (intent.getStringExtra("id")?.isNotEmpty() == true) {
            blogId = intent.getStringExtra("id").toString()
        }

        handler = Handler(this@BlogAddEditActivity.mainLooper)

        val tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        tvTopTitle.text = "发布全职"

        // The buttons in this group are created later by getBlogClassList, and the listener is
        // attached first so that the first check there already updates curBlogTypeId.
        tvBlogType = findViewById(R.id.tvBlogType)

        // Maps the checked button back to its category by position, since the button whose id
        // equals checkId has the same index in blogTypeIdList. For example, with ids ["3","7"],
        // checking the second button sets curBlogTypeId to 7. toInt throws if a server id is not
        // numeric.
        tvBlogType.setOnCheckedChangeListener { _, checkId ->

          for(p in 0..blogTypeIdList.size-1){
              // get(p) is the androidx ViewGroup index accessor, so this relies on the group
              // holding only the buttons added by getBlogClassList.
              val radioButton = tvBlogType.get(p)
              if(radioButton.id == checkId){
                  curBlogTypeId = blogTypeIdList.get(p).toInt()
              }
          }

            println("========================== curBlogTypeId 001 ===========================")
            println(curBlogTypeId)
            println("========================== curBlogTypeId 002 ===========================")

        }

        etTitle = findViewById(R.id.etTitle)

        etContent = findViewById(R.id.etContent)

        btnSubmit = findViewById(R.id.btnSubmit)

        // Validation and the choice between add and edit both happen in formSubmission.
        btnSubmit.setOnClickListener {
            formSubmission()
        }

       // 博客分类
        getBlogClassList();

        llImgList = findViewById(R.id.llImgList)
        llImgList1 = findViewById(R.id.llImgList1)

        rlVoiceWaveView = findViewById(R.id.rlVoiceWaveView)

       // 上传图片按钮
        val ivUploadImg = findViewById<ImageView>(R.id.ivUploadImg)
        ivUploadImg.setOnClickListener {
            // Request code 1 is the only code that onActivityResult handles.
            openCamera(1)
        }

        llVoiceToText = findViewById(R.id.llVoiceToText)
        // Taps are ignored while flag is 2, so a second session cannot start until the panel is
        // closed.
        llVoiceToText.setOnClickListener {
            if (flag == 1) {
                showRecordTip()
            }
        }

       // 语音输入隐藏按钮
        btnVoiceWave = findViewById(R.id.btnVoiceWave)
        // Closing the panel stops recognition and sets flag back to 1, so the next tap on the
        // voice button starts a new session.
        btnVoiceWave.setOnClickListener {
            rlVoiceWaveView.visibility = View.GONE
            aaiClient.stopAudioRecognize()
            flag = 1
        }

       // 初始化 语音转文字 UI
        voiceWaveView = findViewById(R.id.voiceWaveView)
        voiceWaveView1 = findViewById(R.id.voiceWaveView1)
        voiceWaveView.showGravity  = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL // 定义 波浪 相对中间的位置 （BOTTOM 表示在中间的下面）
        voiceWaveView.waveMode = WaveMode.UP_DOWN // 上下振动
        // The second waveMode assignment replaces the first, so LEFT_RIGHT is the mode that stays
        // set; the same holds for voiceWaveView1 below.
        voiceWaveView.waveMode = WaveMode.LEFT_RIGHT // 左右振动
        voiceWaveView.lineWidth = 10f // 波浪宽度
        voiceWaveView.lineSpace = 15f // 波浪间距
        voiceWaveView.duration = 500 // 波浪移动一次 耗时ms
        voiceWaveView.lineColor = Color.parseColor("#F56B00") // 波浪颜色
        // 增加这一区间的波浪 高度
        voiceWaveView.addHeader(4)
        voiceWaveView.addHeader(6)
        // 增加这一区间的波浪 高度
        voiceWaveView.addBody(20)
        voiceWaveView.addBody(17)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(31)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(24)
        voiceWaveView.addBody(8)
        voiceWaveView.addBody(40)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(14)
        voiceWaveView.addBody(8)
        voiceWaveView.addBody(27)
        voiceWaveView.addBody(17)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(31)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(24)
        voiceWaveView.addBody(8)
        voiceWaveView.addBody(40)
        voiceWaveView.addBody(38)
        voiceWaveView.addBody(14)
        voiceWaveView.addBody(8)
        // 增加这一区间的波浪 高度
        voiceWaveView.addFooter(6)
        voiceWaveView.addFooter(4)
        // Both waves animate from creation onward; only their visibility is switched later, by the
        // recognizer callbacks.
        voiceWaveView.start() // 开启波浪涌动

        // voiceWaveView1 gets the same style, but repeated small header and footer bars around a
        // single body bar of height 1. This gives a low idle wave that contrasts with the tall,
        // varied body bars of voiceWaveView.
        voiceWaveView1.showGravity  = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL // 定义 波浪 相对中间的位置 （BOTTOM 表示在中间的下面）
        voiceWaveView1.waveMode = WaveMode.UP_DOWN // 上下振动
        voiceWaveView1.waveMode = WaveMode.LEFT_RIGHT // 左右振动
        voiceWaveView1.lineWidth = 10f // 波浪宽度
        voiceWaveView1.lineSpace = 15f // 波浪间距
        voiceWaveView1.duration = 500 // 波浪移动一次 耗时ms
        voiceWaveView1.lineColor = Color.parseColor("#F56B00") // 波浪颜色
        // 增加这一区间的波浪 高度
        voiceWaveView1.addHeader(4)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(15)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(4)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(15)
        voiceWaveView1.addHeader(10)
        voiceWaveView1.addHeader(6)
        voiceWaveView1.addHeader(4)
        // 增加这一区间的波浪 高度
        voiceWaveView1.addBody(1)
        //增加这一区间的波浪 高度
        voiceWaveView1.addFooter(4)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(15)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(4)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(15)
        voiceWaveView1.addFooter(10)
        voiceWaveView1.addFooter(6)
        voiceWaveView1.addFooter(4)
        voiceWaveView1.start() // 开启波浪涌动

        // Only the idle wave shows at first; onSliceSuccess swaps in the active one.
        voiceWaveView.visibility = View.GONE
    }

    // 博客分类
    private fun getBlogClassList(){
        // No parameters are sent. The response data is parsed as a JSON array of objects, each
        // read for "id" and "cname".
        val params: MutableMap<String, String> = LinkedHashMap()
        MainHttp.blogClassList(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {

                //把返回的数据存到list key-value中 --，，--用于后续对应id解析
                val data2  = JSONArray(data)

                // Weight 1 spreads the buttons evenly across the group, and a single params object
                // is shared by all of them.
                val radioButtonParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )

                // Removes any earlier buttons before rebuilding the group from the response.
                tvBlogType.removeAllViews()

                for (i in 0..data2.length() - 1) {
                    // Each button is added without an explicit id; RadioGroup gives such children
                    // generated ids, and check() and the change listener then compare those ids.
                    val radioButton =  RadioButton(this@BlogAddEditActivity)
                    val item = data2.getJSONObject(i)

                    radioButton.setPadding(0, 0, 0, 0)

                    radioButton.setLayoutParams(radioButtonParams)

                    radioButton.setText(item.optString("cname"))

                   // 给radioGroup 添加对象
                    tvBlogType.addView((radioButton))

                    val id = item.optString("id")

                    // The id is appended in the same iteration as its button, so the list index
                    // and the child index stay equal.
                    blogTypeIdList.add(id)

                }

                val first = data2.getJSONObject(0)

                // Presets the first category so that cid holds a server id even before any check
                // event.
                curBlogTypeId = first.optString("id").toInt()

                // Edit mode fetches the post only now, after the buttons exist, so its cid can be
                // matched to a button. For a new post, checking the first button fires the change
                // listener, which sets the same first id again.
                if(blogId.isEmpty()){
                    //给帖子类型默认赋值
                    tvBlogType.check(tvBlogType.get(0).id)
                }else{
                    //编辑帖子获取详情数据并赋值
                    getBlogDetail()
                }
            }
        })
    }

    // 获取编辑帖子详情
    private fun getBlogDetail(){
        val params: MutableMap<String, String> = LinkedHashMap()
        // Looks up the post by the id that came in with the intent.
        params["id"] = blogId
        MainHttp.blogDetail(params, object : HttpCallback() {
            override fun onResponse(code: Int, message: String?, data: String?) {

                val data2 = JSONObject(data)

                // When code is not positive, nothing is filled in and the form stays empty.
                if(code>0){

                    // Ids are compared as strings, so cid must match a category id's text exactly.
                    // With no match, no button is checked and curBlogTypeId keeps the first
                    // category's id.
                    for(p in 0..blogTypeIdList.size-1){
                       if(blogTypeIdList.get(p).equals(data2.optString("cid"))){
                           val radioButton = tvBlogType.get(p)
                           tvBlogType.check(radioButton.id)
                       }
                   }
                   etTitle.setText(data2.optString("title").toString())
                   etContent.setText(data2.optString("content").toString())

                    println("=========================== 默认图片数组 001 ==========================")
                    println(data2.getJSONArray("imgurl").length())
                    println("=========================== 默认图片数组 002 ==========================")
                   // Each existing picture URL becomes a thumbnail plus a delete icon, and it goes
                   // into imgList right away, so it is sent again on submit unless it is removed.
                   if(data2.getJSONArray("imgurl").length()>0){
                       val data3 = data2.getJSONArray("imgurl")
                       for (i in 0..data3.length() - 1) {

                           val imageview = ImageView(this@BlogAddEditActivity)

                           // Here the entry is keyed by the picture view itself, whereas freshly
                           // uploaded pictures are keyed by their delete icon.
                           val imgListItem = ImgList(data3.get(i).toString(),imageview)

                           imgList.add(imgListItem)

                           // Img loads the remote URL into the new view.
                           Img(this@BlogAddEditActivity).url(data3.get(i).toString()).into(imageview)

                           val layoutParams1 = LinearLayout.LayoutParams(
                               DensityUtils.dip2px(70f),
                               DensityUtils.dip2px(70f)
                           )

                           layoutParams1.leftMargin = DensityUtils.dip2px(3f)
                           imageview.scaleType = ImageView.ScaleType.CENTER_CROP

                           llImgList.addView(imageview, layoutParams1)

                           // 创建后续删除的操作按钮
                           val imageview_opration = ImageView(this@BlogAddEditActivity)

                           imageview_opration.setImageDrawable(this@BlogAddEditActivity.getDrawable(R.mipmap.icon_delete_gray_addwork))

                           val layoutParams2 = LinearLayout.LayoutParams(
                               DensityUtils.dip2px(70f),
                               DensityUtils.dip2px(70f)
                           )

                           layoutParams2.leftMargin = DensityUtils.dip2px(3f)
                           imageview_opration.scaleType = ImageView.ScaleType.CENTER_CROP

                           llImgList1.addView(imageview_opration, layoutParams2)

                           // 删除图片操作（已有图片在 imgList 中对应的是图片本身）
                           imageview_opration.setOnClickListener {
                               // The linear search keeps the matching index. _i stays -1 when no
                               // entry is found, and the two views are removed either way.
                               var _i = -1
                               for(i in 0..imgList.size-1){
                                   if(imgList.get(i).view == imageview){
                                       _i = i
                                   }
                               }
                               if (_i >= 0) {
                                   imgList.removeAt(_i)
                               }
                               // it is the delete icon that was clicked, and both views are
                               // removed so the two rows stay aligned.
                               llImgList1.removeView(it)
                               llImgList.removeView(imageview)
                           }
                       }
                   }
                }
            }
        })
    }

    /**
     * 打开照相机
     */
    private fun openCamera(requestCode: Int) {
        // Only the storage group is checked here, while the dialog path requests storage and
        // camera together.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            Photo(this).camera(this, requestCode)
        } else {
            MessageDialog("申请存储和相机权限", "上传图片功能，需申请存储和相机权限，现在去开启？", "确定", "取消")
                .setOkButton { _, _ ->
                    XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // A partial grant ends here with a toast, and the camera is not
                                // opened.
                                if (!all) {
                                    Toast("获取部分权限成功，但部分权限未正常授予")
                                    return
                                }
                                Photo(this@BlogAddEditActivity).camera(this@BlogAddEditActivity, requestCode)
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // If the user chose never to be asked again, the permission
                                // settings page is opened instead; a plain denial does nothing.
                                if (never) {
                                    XXPermissions.startPermissionActivity(mContext, permissions)
                                }
                            }
                        })
                    false
                }.show()
        }
    }

    private fun showRecordTip() {
        // The explanation dialog appears only until the "voice_record" key has been stored; after
        // that, the permission step runs directly.
        if (!SpUtil.getInstance().contains("voice_record")) {
            MessageDialog("获取录音权限提醒", "我们即将获取录音权限，用于语音输入", "同意", "暂不使用")
                .setOkButton { baseDialog, v ->
                    SpUtil.getInstance().setString("voice_record", "1")
                    // The key is stored on agreement, before the permission result is known, so
                    // the dialog does not return even if the permission is then denied. Cancel
                    // stores nothing, so the dialog shows again on the next tap.
                    getRecorderPermission()
                    false
                }
                .setCancelButton { baseDialog, v -> false }
                .setOnBackgroundMaskClickListener { dialog, v -> true }.show()
        } else {
            getRecorderPermission()
        }
    }

    private fun getRecorderPermission() {
        // If the permission is already granted, the panel opens and recognition starts at once;
        // flag 2 then blocks further taps until the panel is closed.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            rlVoiceWaveView.visibility = View.VISIBLE
            startVoiceInput()
            flag = 2 // 已经打开录音权限
        } else {
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (!all) {
                            // A partial grant leaves the panel closed and flag at 1.
                            Toast("未获得录音，可在系统设置-权限管理中开启")
                        } else {
                            rlVoiceWaveView.visibility = View.VISIBLE
                            startVoiceInput()
                            flag = 2 // 已经打开录音权限
                        }
                    }
                    // A denial leaves flag at 1, so the next tap asks again.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    }
                })
        }
    }

    /**
     * 异步方式，获取相机、相册回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results without an Intent are ignored.
        if (data != null) {
            when (requestCode) {
                1 -> {
                    // Takes the first selected path; when the list is missing, the path becomes
                    // "---".
                    val path = data.getStringArrayListExtra("select_result")?.get(0) ?: "---"
                    val file = File(path)

                    val imageview = ImageView(this)

                    // The thumbnail is decoded from the local file, so it appears before the
                    // upload finishes.
                    imageview.setImageBitmap(ImageUtils.getBitmap(file))

                    val layoutParams1 = LinearLayout.LayoutParams(
                        DensityUtils.dip2px(70f),
                        DensityUtils.dip2px(70f)
                    )
                    layoutParams1.leftMargin = DensityUtils.dip2px(3f)
                    imageview.scaleType = ImageView.ScaleType.CENTER_CROP
                    llImgList.addView(imageview, layoutParams1);

                  // 创建后续删除的操作按钮
                    val imageview_opration = ImageView(this)

                    imageview_opration.setImageDrawable(getDrawable(R.mipmap.icon_delete_gray_addwork))

                    val layoutParams2 = LinearLayout.LayoutParams(
                        DensityUtils.dip2px(70f),
                        DensityUtils.dip2px(70f)
                    )

                    layoutParams2.leftMargin = DensityUtils.dip2px(3f)
                    imageview_opration.scaleType = ImageView.ScaleType.CENTER_CROP

                    llImgList1.addView(imageview_opration, layoutParams2);

                   // 删除图片操作（上传失败时 imgList 中没有对应项）
                    imageview_opration.setOnClickListener {
                        var _i = -1
                        for(i in 0..imgList.size-1){
                            // Compares against it, the clicked delete icon, which is the same key
                            // that uploadImg stores.
                            if(imgList.get(i).view == it){
                                _i = i
                            }
                        }
                        if (_i >= 0) {
                            imgList.removeAt(_i)
                        }
                        llImgList1.removeView(it)
                        llImgList.removeView(imageview)
                    }

                    // The delete icon is passed as the key, so once the upload succeeds, uploadImg
                    // pairs that icon with the returned URL.
                    uploadImg(file, imageview_opration);
                }
            }
        }
    }

    // 上传图片
    fun uploadImg(file: File, view: ImageView) {
        // On success, data is parsed as a JSON array and its first element is taken as the file
        // URL. A non-positive code adds nothing, so the picture stays on screen but is not
        // submitted.
        MainHttp.upLoadRecruitment(file) { code, _, data ->
            if (code > 0) {
                val data2  = JSONArray(data);

                // 将图片 和 url 进行对应
                val imgItem = ImgList(data2.get(0).toString(),view)

                // Entries are appended in completion order, which is also the order in which URLs
                // are sent on submit.
                imgList.add(imgItem);

                Toast("上传成功")
            }
        }
    }

    /**
     * 提交表单
     */
    private fun formSubmission() {
        var data1: JSONObject = JSONObject()
        val title = etTitle.text
        val content = etContent.text

        // The title is checked before the content, so an empty form shows only one message.
        if (title.isNullOrEmpty()) {
            Toast("请先输入标题")
            return
        }

        if (content.isNullOrEmpty()) {
            Toast("请先输入内容")
            return
        }

        data1.put("content", content)
        // cid carries the numeric category id held in curBlogTypeId.
        data1.put("cid", curBlogTypeId)
        data1.put("title", title)

        var data2: JSONArray = JSONArray()

        data1.remove("img_list")

        // Only URLs are sent; the views are kept locally just for deletion. For example, two
        // preloaded pictures and one new upload give an imgurl array of three URLs, in imgList
        // order.
        imgList.forEach{
            data2.put(it.url)
        }

        data1.put("imgurl", data2)

       // An empty blogId means add; otherwise the same body plus "id" goes to the edit endpoint.
       if(blogId.isEmpty()){
           MainHttp.blogAdd(data1) { code, msg, _ ->
               if (code > 0) {

                   Toast("提交成功")
                   // 延迟关闭当前页面
                   val timer: Timer = Timer()
                   // On success the screen closes 1500 ms later, which leaves time for the toast,
                   // and the task cancels its own timer after finishing.
                   timer.schedule(object : TimerTask() {
                       override fun run() {
                           this@BlogAddEditActivity.finish()
                           timer.cancel()
                       }
                   }, 1500)
               } else {
                   // The server message is shown and the form stays open for another try.
                   Toast(msg.toString())
               }
           }
       }else{
            // Only edit requests carry the id.
            data1.put("id", blogId)
           MainHttp.blogEdit(data1) { code, msg, _ ->
               if (code > 0) {

                   Toast("提交成功")
                   // 延迟关闭当前页面
                   val timer: Timer = Timer()
                   timer.schedule(object : TimerTask() {
                       override fun run() {
                           this@BlogAddEditActivity.finish()
                           timer.cancel()
                       }
                   }, 1500)
               } else {
                   Toast(msg.toString())
               }
           }
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        // aaiClient is lateinit, so this check covers the case where voice input was never
        // started.
        if (::aaiClient.isInitialized) {
            aaiClient.release()
        }
    }

    private fun startVoiceInput(){
        // The app id, secret id and secret key come from CommonAppConfig.
        val appid = CommonAppConfig.tencentVoiceAppID
        val secretId = CommonAppConfig.tencentVoiceSecretId
        // Releasing the old client before building a new one keeps at most one client alive.
        if (::aaiClient.isInitialized) {
            aaiClient.release()
        }
        aaiClient = AAIClient(
            this, appid, 0, secretId,
            LocalCredentialProvider(CommonAppConfig.tencentVoiceSecretKey)
        )



        // View changes are posted through handler so that they run on the main thread, whichever
        // thread the recognizer calls back on.
        audioRecognizeResultlistener = object : AudioRecognizeResultListener {

            override fun onSliceSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
                Log.i("testuser/test/voice/slice", "seq=" + seq + "&voiceid=" + result.voiceId + "&result=" + result.text
                        + "&startTime=" + result.startTime + "&endTime=" + result.endTime + "&ResultJson=" + result.resultJson
                )
                handler.post(Runnable {
                    // Every arriving slice switches the display to the active wave.
                    voiceWaveView.visibility = View.VISIBLE
                    voiceWaveView1.visibility = View.GONE
                   // 判断sliceType 返回0：开始，1：进行中，2：结束 语音流状态编号，判断当前行数据是否为最终语音流识别结果，1：已经返回最终结果
                   if (result.text.isNotEmpty() && result.sliceType == 2){
                       // Only non-empty slices with sliceType 2 are appended, so each sentence is
                       // added once, in its final form, rather than once per partial update.
                       etContent.text.append(result.text)
                   }
                })
            }

            override fun onSegmentSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, seq: Int) {
                // A finished segment switches back to the idle wave until the next slice arrives.
                handler.post(Runnable {
                    voiceWaveView.visibility = View.GONE
                    voiceWaveView1.visibility = View.VISIBLE
                })
                Log.i("testuser/test/voice/segment", "语音流segment：seq=" + seq + "&voiceid=" + result.voiceId + "&result=" + result.text
                        + "&startTime=" + result.startTime + "&endTime=" + result.endTime + "&ResultJson=" + result.resultJson
                )
            }

            override fun onSuccess(request: AudioRecognizeRequest, result: String) {
                Log.i("testuser/test/voice/onSuccess", "识别结束:result = $result")
                handler.post(Runnable {
                })
            }

            override fun onFailure(
                request: AudioRecognizeRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                handler.post(Runnable {
                })
                if (response != null) {
                    Log.i("testuser/test/voice/onFailure", "onFailure0:$response")
                }
                if (clientException != null) {
                    Log.i("testuser/test/voice/onFailure", "onFailure1:$clientException")
                }
                if (serverException != null) {
                    Log.i("testuser/test/voice/onFailure", "onFailure2:$serverException")
                }

                // Shows the client error if there is one, otherwise the server error; a failure
                // that carries only a response string is just logged.
                if (clientException != null) {
                    Toast("识别状态：失败0,  $clientException")
                } else if (serverException != null) {
                    Toast("识别状态：失败1,  $serverException")
                }
            }
        }
        audioRecognizeStateListener = object : AudioRecognizeStateListener {
            var mExecutorService: ExecutorService? = null
            var filePath: String? = null
            var dataOutputStream: DataOutputStream? = null
            var fileName: String? = null
            override fun onStartRecord(request: AudioRecognizeRequest) {
                handler.post {
                }
                if (isSaveAudioRecordFiles) {
                    if (mExecutorService == null) {
                        mExecutorService = Executors.newSingleThreadExecutor()
                    }
                    filePath = Environment.getExternalStorageDirectory().toString() + "/tencent_audio_sdk_cache"
                    fileName = System.currentTimeMillis().toString() + ".pcm"
                    dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName)
                }
            }

            override fun onStopRecord(request: AudioRecognizeRequest) {
                handler.post {
                }
                if (isSaveAudioRecordFiles) {
                    val stream = dataOutputStream
                    val path = filePath
                    val name = fileName
                    mExecutorService?.execute {
                        WavCache.closeDataOutputStream(stream)
                        WavCache.makePCMFileToWAVFile(path, name)
                    }
                }
            }
            override fun onNextAudioData(audioDatas: ShortArray, readBufferLength: Int) {
                if (isSaveAudioRecordFiles) {
                    val stream = dataOutputStream
                    mExecutorService?.execute { WavCache.savePcmData(stream, audioDatas, readBufferLength) }
                }
            }

            // 声音音量 可以做动画展示
            override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {
                // Volume is only logged and does not drive the wave views.
                Log.i("ssj", volume.toString())
            }

            override fun onSilentDetectTimeOut() {
            }
        }

        val buttonText =  "准备识别"

        if (buttonText == "准备识别") {

            // 每次重新识别的时候 重新写一次文件 8m CD音质 30分钟
            aaiClient.cancelAudioRecognize()
            // A new request and audio source are built on every start, matching the client rebuilt
            // above.
            val recognizeRequest = AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(AudioRecordDataSource(isSaveAudioRecordFiles)) // 从麦克风读取数据
                .setEngineModelType("16k_zh") // 引擎，这里需要跟Demo工程一致,
                .setFilterDirty(0)             // 0 ：默认状态 不过滤脏词 1：过滤脏词
                .setFilterModal(0)             // 0 ：默认状态 不过滤语气词  1：过滤部分语气词 2:严格过滤
                .setFilterPunc(0)              // 0 ：默认状态 不过滤标点符号 1：过滤句末的句号 2：过滤所有标点
                .setConvert_num_mode(1)        //1 ：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字。

                /* 静音检测
                     0 ：关闭後台点检测 1：开启后台静音检测
                     两个功能，功能1，语音识别，当发现一段静音的时候，自动分段。优点是解决单请求时长限制和稳定性，无论一段识别的数据量多大，都很稳定
                     不会像一个请求随着数据量的增加，慢慢增加延迟 或者 超过音频的阈值长度 导致识别失败。
                     功能2，来电检测：检测你开始说话， 有10秒时间用户不说话，自动通知你关闭录音
                     */

                .setNeedvad(1)

                .setWordInfo(1)                //是否显示词级别时间戳 0:不显示 1:显示，不包含标点时间戳 2:显示，包含标点时间戳

                .build()
            //设置识别超时阀值和音量反馈回调时长
            val asrConfiguration = AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .audioFlowSilenceTimeOut(5000)
                .minVolumeCallbackTime(80)
                .build()
            // 请注意recognizeRequest内部对数据源audioSource的引用，audioSource在start之后会一直占用，并且不会释放，直到stop
            // 如果需要改换audioSource，需要重新构造一个recognizeRequest对象。因而需要重新 cancel&start (AAIClient这层)
            // 如果只是开始停止，可以利用这个audioSource，调用stop&start (AudioRecognizer这层)

            // 未授权且未申请过录音权限时，先申请权限再开始识别
            if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO) && !SpUtil.getInstance().contains("Permission.RECORD_AUDIO")) {
                // The microphone is requested here only when it is not granted and the
                // "Permission.RECORD_AUDIO" key was never stored. The key is written right after
                // the request is issued, before any answer, so this request runs at most once
                // while the key stays stored.
                XXPermissions.with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // On grant, recognition starts on a new thread rather than on the
                            // callback's thread.
                            Thread {
                                aaiClient.startAudioRecognize(
                                    recognizeRequest,
                                    audioRecognizeResultlistener,
                                    audioRecognizeStateListener,
                                    asrConfiguration // 后面这个参数，不是必须
                                )
                            }.start()
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                            // On denial the panel is closed, and a dialog offers to open the app's
                            // permission settings.
                            rlVoiceWaveView.visibility = View.GONE
                            MessageDialog("权限设置", "没有录音权限，现在去开启", "确定", "取消").setOkButton { baseDialog, v ->
                                XXPermissions.startPermissionActivity(mContext)
                                false
                            }.show()
                        }
                    })
                SpUtil.getInstance().setString("Permission.RECORD_AUDIO", "true")
            } else {
                // When the permission is already granted or was asked for before, recognition
                // starts straight away on a new thread with the request, both listeners and the
                // configuration.
                Thread {
                    aaiClient.startAudioRecognize(
                        recognizeRequest,
                        audioRecognizeResultlistener,
                        audioRecognizeStateListener,
                        asrConfiguration // 后面这个参数，不是必须
                    )
                }.start()
            }

        }
    }
}
