/*
 * Maps client actions to fixed server paths and hands the caller's request data and callback to
 * the Http helper; no response is read here. Requests take four shapes: the static Http.get or
 * Http.post with a Map, Http.json with a JSONObject, Http.upload with one File wrapped in a list,
 * and a builder chain that starts with Http(path), applies addQuery, addParam or addBody, and ends
 * with get, post, json or callback. Several methods put an id from the input into the path before
 * sending. No state is held, so calls are independent and can be made in any order. Callbacks are
 * either an HttpCallback or an (Int, String, String) lambda.
 */
package com.cyvetix.main

import com.cyvetix.common.Http
import com.cyvetix.common.HttpCallback
import java.io.File
import org.json.JSONObject

/**
 * The instance methods repeat the first three companion methods. Callers can use either an
 * instance or the companion form MainHttp.test.
 */
class MainHttp {

    fun test(map:Map<String,Any?>?,callback: HttpCallback?){
        Http.get("/test",map,callback)
    }

    fun test1(map:Map<String,Any?>?,callback: HttpCallback?){
        Http("/test").addParam("a",1).callback { status, msg, data ->

        }
    }

    /**
     * Same path as test, but the callback is a lambda, so Http.get must also accept a (Int,
     * String, String) -> Unit callback.
     */
    fun test2(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
        Http.get("/test",map,callback)
    }

    /**
     * Companion members are called as MainHttp.name(...) without an instance, and every endpoint
     * below is defined here.
     */
    companion object{

        fun test(map:Map<String,Any?>?,callback: HttpCallback?){
            Http.get("/test",map,callback)
        }

        fun test1(map:Map<String,Any?>?,callback: HttpCallback?){
            Http("/test").addParam("a",1).callback { status, msg, data ->

            }
        }

        fun test2(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/test",map,callback)
        }

        fun test3(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit ){
            // The same pair list is given to both addQuery and addParam. A List of Pair keeps its
            // order and can hold repeated keys, which a Map cannot. json(callback) ends the chain.
            Http("/resumeList").addQuery(map).addParam(map).json(callback)
        }

        fun test4(data:String,callback: (Int, String, String) -> Unit ){
            // The string is passed to addBody unchanged, with no conversion here, and
            // json(callback) sends it.
            Http("/resumeList").addBody(data).json(callback)
        }

        //用户一键登录
        fun userOneKeyLoginToken2Mobile(map: Map<String, Any?>?, callback: HttpCallback?) {
            Http.post("/appOneLogin", map, callback)
        }

        //发送验证码
        fun sendSms(map: Map<String, Any?>?, callback: HttpCallback?) {
            Http.get("/sendSms/register",map,callback)
        }

        //用户登录
        fun userLogin(map: Map<String, Any?>?, callback: HttpCallback?) {
            Http.post("/UserLogin",map,callback)
        }

        //用户登出
        fun userLogout(map: Map<String, Any?>?, callback: HttpCallback?) {

        }

        //微信授权登录 appcode
        fun userOAuth(map: Map<String, Any?>?, callback: HttpCallback?){
            Http.post("/userLoginWxApp",map,callback)
        }

        //上传用户头像
        fun userAvatar(file:File,callback: (Int, String, String) -> Unit) {
            // The single file is wrapped with listOf to match upload's list parameter.
            // idCardRealName and enRealName follow the same pattern with their own paths.
            Http.upload("/uploadImage", listOf(file),callback)
        }

        //用户注销
        fun userDelete(map: Map<String, Any?>?, callback: HttpCallback?) {
            Http.post("/UserDelete",map,callback)
        }
        //身份证实名认证
        fun idCardRealName(file:File,callback: (Int, String, String) -> Unit) {
            Http.upload("/idCardRealName", listOf(file),callback)
        }
        //营业执照实名认证
        fun enRealName( file: File,callback: (Int, String, String) -> Unit) {
            Http.upload("/enRealName",listOf(file),callback)
        }

        //招聘信息列表
        fun workList(map: Map<String, Any?>?, callback: HttpCallback?){
            Http.post("/workList", map,callback)
        }
        //付款
        fun workPay(json:JSONObject, callback: HttpCallback?){
            // workPay and workPay1 take the same JSONObject input and differ only in path,
            // /wxAppPayBond versus /wxAppPayBond1.
            Http.json("/wxAppPayBond", json,callback)
        }
        //用户切换商家支付微信
        fun workPay1(json:JSONObject, callback: HttpCallback?){
            Http.json("/wxAppPayBond1", json,callback)
        }
        //余额支付
        fun balancePay(json:JSONObject, callback: HttpCallback?){
            Http.json("/balancePay", json,callback)
        }
        //系统设置
        fun settingList(map: Map<String, Any?>,callback: HttpCallback?){
            // settingList and getSettings both request /settingList. This one needs a non-null map
            // and an HttpCallback, while getSettings accepts null and a lambda.
            Http.get("/settingList",map,callback)
        }

        //博客分类
        fun blogClassList(map: Map<String, Any?>?, callback: HttpCallback?){
            Http.get("/blogClassList",map,callback)
        }

        //发布博客
        fun blogAdd(json: JSONObject,callback: (Int, String, String) -> Unit){
            Http.json("/blogAdd",json,callback)
        }

        //编辑博客
        fun blogEdit(json: JSONObject,callback: (Int, String, String) -> Unit){
            // The id is read from the body and appended to the path, so {"id":7} goes to
            // /blogEdit/7 and id stays in the body. org.json's get throws JSONException when id is
            // absent.
            Http.json("/blogEdit/"+json.get("id"),json,callback)
        }

        //博客列表
        fun blogList(map: Map<String, Any?>,callback: HttpCallback?){
            Http.get("/blogList",map,callback)
        }

        //博客详情
        fun blogDetail(map: Map<String, Any?>,callback: HttpCallback?){
            // The id is appended to the path and the whole map is still passed, so id=12 requests
            // /blogInfo/12 with id also sent as a parameter. A map without id gives
            // /blogInfo/null.
            Http.get("/blogInfo/"+map["id"],map,callback)
        }

        //我的工作订单(借单)
        fun workListMyAccepted(map: Map<String, Any?>,callback: HttpCallback?) {
            // This request uses the same path as selfBorderList below, but here the map must be
            // non-null.
            Http.get("/selfBorderList",map,callback)
        }

        //我的帖子
        fun selfBlogList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfBlogList",map,callback)
        }

        //我的收藏
        fun selfBlogFavoritesList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfBlogFavoritesList",map,callback)
        }

        //删除博客
        fun blogDel(map: Map<String, Any?>?,callback: HttpCallback?) {
            // The safe call means a null map builds "/blogDel/null" rather than throwing, and a
            // map without id gives the same path.
            Http.get("/blogDel/"+map?.get("id"),map,callback)
        }

        //博客收藏
        fun blogFavoritesAdd(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.post("/blogFavoritesAdd",map,callback)
        }

        //我的工作订单
        fun selfBorderList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfBorderList",map,callback)
        }

        //谁的借单列表
        fun whoBorderList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/whoBorderList",map,callback)
        }

        //招聘信息浏览记录 用户端
        fun selfRecruitmentBrowseList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfRecruitmentBrowseList",map,callback)
        }

        //谁看过我的简历 企业端
        fun selfResumeBrowseList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfResumeBrowseList",map,callback)
        }

        //收藏列表
        fun favoritesList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/favoritesList",map,callback)
        }

        //谁正在抢订单
        fun whoTakingList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/whoTakingList",map,callback)
        }

        //选用人员
        fun orderTakingEdit(json: JSONObject,callback: HttpCallback?) {
            Http.json("/orderTakingEdit1",json,callback)
        }

        //用户推荐谁需要我 个人端
        fun resumeList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.post("/resumeList",map,callback)
        }

        //用户推荐谁需要我 个人端 JSONMAP
        fun resumeList(map: JSONObject,callback: HttpCallback?) {
            // This overload shares the /resumeList path with the Map version above. A Map argument
            // selects Http.post, and a JSONObject selects Http.json.
            Http.json("/resumeList",map,callback)
        }

        //详情
        fun resumeInfo(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/resumeInfo/"+map?.get("id"),map,callback)
        }

        /**
         * This overload differs from the one above only in callback type. The argument passed
         * decides which one Kotlin picks, and both request the same path.
         */
        fun resumeInfo(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit) {
            Http.get("/resumeInfo/"+map?.get("id"),map,callback)
        }

        //发布简历
        fun resumeEdit(map: Map<String, Any?>?,callback: HttpCallback?){
            // resumeEdit and workJsonEdit both target /resumeEdit. This one posts a Map, and
            // workJsonEdit sends a JSONObject through Http.json.
            Http.post("/resumeEdit",map,callback)
        }

        //简历浏览列表 （企业端）
        fun resumeBrowseList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/resumeBrowseList",map,callback)
        }

        //用户清除谁看过我的简历 (简历浏览列表 （企业端）)
        fun whoResumeBrowseDelAll(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/whoResumeBrowseDelAll",map,callback)
        }

        //个人工作经历
        fun selfWorkList(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/selfWorkList",map,callback)
        }

        //工作经历编辑
        fun workEdit(map: Map<String, Any?>?,callback: HttpCallback?) {
            // The id goes into the path and, with the rest of the map, into the post parameters. A
            // map with id=3 posts to /workEdit/3.
            Http.post("/workEdit/"+map?.get("id"),map,callback)
        }

        //工作经历编辑新参数
        fun workJsonEdit(json: JSONObject,callback: (Int, String, String) -> Unit) {
            Http.json("/resumeEdit",json,callback)
        }

        //工作经历详情
        fun workInfo(map: Map<String, Any?>?,callback: HttpCallback?) {
            Http.get("/workInfo/"+map?.get("id"),map,callback)
        }

        //用户中心首页
        fun userCenterIndex(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/UserCenterIndex",map,callback)
        }

        //获取版本
        fun getNewVer(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/getNewVer",map,callback)
        }

        //未读通知
        fun unreadInfo(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/unreadInfo",map,callback)
        }

        //获的消息
        fun userNoticeList(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/userNoticeList",map,callback)
        }
        //获的招聘信息
        fun recruitmentBrowseList(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/recruitmentBrowseList",map,callback)
        }

        //获的app省市级区接口
        fun loadRegionApp(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/loadRegionApp",map,callback)
        }

        //工作岗位列表
        fun positionList(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/positionList",map,callback)
        }

        //工友职位列表
        fun workerPositionList(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/workerPositionList",map,callback)
        }

        //用户提交退款申请
        fun bondRefund(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // The same pairs go through addQuery and addParam before post. aPayB, ppIssuerAdd and
            // wxSetPayment follow the same pattern.
            Http("/bondRefund").addQuery(map).addParam(map).post(callback)
        }

        //订单主动劝离
        fun bOrderActive(id:String,map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // The id is joined to the path before the builder starts, so "15" gives
            // /bOrderActive/15. The pairs are then added and the request is sent with get.
            Http("/bOrderActive/"+id).addQuery(map).addParam(map).get(callback)
        }

        //申请劝离
        fun aPayB(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            Http("/aPayB").addQuery(map).addParam(map).post(callback)
        }

        //订单结算 支付结算
        fun ppIssuerAdd(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            Http("/ppIssuerAdd").addQuery(map).addParam(map).post(callback)
        }

        //用户同意
        fun ppUserAgree(id:String,map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // This is the same id-in-path pattern as bOrderActive, but it ends with post.
            Http("/ppUserAgree/"+id).addQuery(map).addParam(map).post(callback)
        }

        //设置用户支付银号
        fun wxSetPayment(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            Http("/wxSetPayment").addQuery(map).addParam(map).post(callback)
        }

        //实名认证
        fun realName(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // realName passes the pairs only through addParam.
            Http("/realName").addParam(map).post(callback)
        }

        //企业实名认证
        fun enterpriseRealName(map:List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // enterpriseRealName passes the pairs only through addQuery, whereas the payment calls
            // above use both addQuery and addParam.
            Http("/enterpriseRealName").addQuery(map).post(callback)
        }

        //发布招聘
        fun workAdd(json:JSONObject, callback: (Int, String, String) -> Unit){
            Http.json("/workAdd",json,callback)
        }

        //上传招聘图片
        fun upLoadRecruitment(file:File, callback: (Int, String, String) -> Unit){
            Http.upload("/upLoadRecruitment", listOf(file),callback)
        }

        //工作标签
        fun workTagsList(map:Map<String,Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/workTagsList",map,callback)
        }

        //企业招聘模板列表
        fun recruitmentTemplateList(map: List<Pair<String,Any?>>,callback: (Int, String, String) -> Unit){
            // Only addQuery is applied before get, so the pairs are not added through addParam.
            Http("/recruitmentTemplateList").addQuery(map).get(callback)
        }

        //用户系统反馈
        fun systemComplaintAdd(json:JSONObject,callback: (Int, String, String) -> Unit){
            Http.json("/systemComplaintAdd",json,callback)
        }

        //用户收藏信息
        fun favoritesAdd(json:JSONObject,callback: (Int, String, String) -> Unit){
            // This is the builder form of a JSON request: addBody takes the JSONObject and json
            // sends it. The other JSON endpoints call Http.json directly.
            Http("/favoritesAdd").addBody(json).json(callback)
        }

        //取消收藏
        fun favoritesDel(map:Map<String,Any?>,callback: (Int, String, String) -> Unit){
            // The map is non-null here, but an absent id still gives /favoritesDel/null.
            Http.get("/favoritesDel/"+map["id"],map,callback)
        }

        //常见问题解答
        fun getQuestions(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/questionAnswerList",map,callback)
        }

        //网站设置
        fun getSettings(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/settingList",map,callback)
        }

        //获取分享的图片
        fun getShareMaterialPic(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/userPromotionMaterialsList",map,callback)
        }

        //获取小程序码分享
        fun getWxAppQRCode(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            Http.get("/getQRCode",map,callback)
        }


        //获取评价企业列表
        fun getCommentWorkerList(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            // The path /aToBPayList differs from the method name, so look up callers by the path
            // string.
            Http.get("/aToBPayList",map,callback)
        }

        //用户评价工人
        fun submitWorkerComment(json:JSONObject,callback: HttpCallback?){
            Http.json("/userScore",json,callback)
        }

        /**
         * Each scoring endpoint has an HttpCallback overload and a lambda overload that send the
         * same request.
         */
        fun submitWorkerComment(json:JSONObject,callback: (Int, String, String) -> Unit){
            Http.json("/userScore",json,callback)
        }

        //企业评价用户
        fun submitBossComment(json:JSONObject,callback: HttpCallback?){
            Http.json("/issuerScore",json,callback)
        }

        /**
         * This is the lambda twin of submitBossComment above, and it uses the same /issuerScore
         * path.
         */
        fun submitBossComment(json:JSONObject,callback: (Int, String, String) -> Unit){
            Http.json("/issuerScore",json,callback)
        }

        //点赞信息列表
        fun getCommentList(map: Map<String, Any?>?,callback: HttpCallback?){
            // getCommentList requests /evaluateList1, while evaluateList below requests
            // /evaluateList; the two differ only by that suffix.
            Http.get("/evaluateList1",map,callback)
        }

        //评价点赞列表
        fun evaluateList(map: Map<String, Any?>?,callback: HttpCallback?){
            Http.get("/evaluateList",map,callback)
        }

        //余额退款
        fun balanceRefund(json:JSONObject,callback: (Int, String, String) -> Unit){
            Http.json("/balanceRefund", json,callback)
        }

        //资讯详情
        fun bannerInfo(map: Map<String, Any?>?,callback: HttpCallback?){
            // This uses the same id-in-path pattern with a nullable map, so a null map requests
            // /bannerInfo/null.
            Http.get("/bannerInfo/"+map?.get("id"),map,callback)
        }

        //资讯/消息 轮播图列表
        fun imgUrlList(map: Map<String, Any?>?,callback: (Int, String, String) -> Unit){
            // The path is spelled /imgurlList with a lowercase u, unlike the method name. It must
            // be matched exactly when searching for or changing it.
            Http.get("/imgurlList",map,callback)
        }

        //用户反馈意见
        fun opinionAdd(json:JSONObject,callback: (Int, String, String) -> Unit){
            // opinionAdd and systemComplaintAdd both send a JSONObject with Http.json and differ
            // only in path.
            Http.json("/opinionAdd",json,callback)
        }

    }
}
