/*
 * Builds WeChat share requests for plain text, a web page and a mini-program card, and sends each
 * through one IWXAPI created per instance with CommonAppConfig.WXPayAppID. title and content
 * return the same instance so calls can be chained, and they store the strings that text, url and
 * min copy into the message. They must therefore run before the send call, or the message carries
 * null title and description. The PATH_ constants are mini-program page paths meant as the path
 * argument of min.
 */
package com.cyvetix.common

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xuexiang.xutil.display.ImageUtils

class Share(context: Context) {

    lateinit var mContext: Context

    var mIWXAPI: IWXAPI
    private var mTitle: String? = null
    private var mContent: String? = null

    companion object {
        /**
         * Each path is joined with a query string in min, never used alone.
         */
        val PATH_WORK_DETAIL = "pages/recruit_detail/recruit_detail"
        val PATH_WORKER_DETAIL = "pages/finding_job_card/finding_job_card"
        val PATH_POST_DETAIL = "p_finding_job/blog_detail/blog_detail"
        val PATH_APP_HOME = "pages/finding_job/finding_job"
    }

    init {
        mContext = context
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, CommonAppConfig.WXPayAppID)
    }

    /**
     * Stores toString() of any value, so a number 42 becomes "42"; the value persists for every
     * later send on this instance until replaced.
     */
    fun title(title: Any): Share {
        mTitle = title.toString()
        return this
    }

    fun content(content: Any): Share {
        mContent = content.toString()
        return this
    }

    fun text(text: String) {
        val textObject = WXTextObject()
        textObject.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.title = mTitle
        msg.description = mContent

        val req = SendMessageToWX.Req()
        req.transaction = "text"
        req.message = msg
        // Goes to a chat session, while url posts to Moments through WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession

        mIWXAPI.sendReq(req)
    }

    fun url(url: String) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val msg = WXMediaMessage(webPage)
        msg.title = mTitle
        msg.description = mContent

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline

        mIWXAPI.sendReq(req)
    }

    /**
     * The page path is path, a question mark, then params: PATH_WORK_DETAIL with "id=5" gives
     * "pages/recruit_detail/recruit_detail?id=5", and an empty params still leaves a trailing "?".
     */
    fun min(image: Bitmap?, path: String, params: String) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com"// 兼容低版本的网页链接
        miniProgramObj.miniprogramType =
            WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_xxxxxxxxxxxx"// 小程序原始id
        miniProgramObj.path = path.plus("?").plus(params)            //小程序页面路径;
        miniProgramObj.withShareTicket = true

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = mTitle                    // 小程序消息title
        msg.description = mContent               // 小程序消息desc
        // The cover is sent as PNG-compressed bytes of the given bitmap.
        msg.thumbData = ImageUtils.bitmap2Bytes(image, Bitmap.CompressFormat.PNG) // 小程序消息封面图片

        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 会话(好友)
        mIWXAPI.sendReq(req)
    }
}
