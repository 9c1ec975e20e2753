/*
 * Holds the relative request paths as compile-time strings, each built by putting SUFFIX in front
 * of a slash-led segment. Nothing here sends a request or keeps state, so no call order applies.
 * Callers read a constant by name wherever a path is needed. Several names share one path string,
 * so editing one of them does not move the others.
 */
package com.cyvetix.main

class MainAPI {
    /**
     * The companion object lets callers write MainAPI.TEST without an instance. Because every
     * member is a const val, its value is copied into each calling class when that class is
     * compiled, so a changed path only takes effect after its users are rebuilt.
     */
    companion object{
        /**
         * Every path below starts with this prefix. For example, if it were "/v1", TEST would
         * become "/v1/test". It must stay a const val, because a const val template may only refer
         * to other constants.
         */
        const val SUFFIX = ""
        const val TEST = "${SUFFIX}/test"
        const val ONEKEY_LOGIN = "${SUFFIX}/"
        const val ONEKEY_LOGIN_TOKEN2MOBILE = "${SUFFIX}/appOneLogin"
        const val UNREAD_INFO = "${SUFFIX}/unreadInfo"
        const val GET_NEW_VER = "${SUFFIX}/getNewVer"
        const val GET_WX_QR_CODE = "${SUFFIX}/getQRCode"

        const val USER = "${SUFFIX}/User"
        const val USER_LOGIN = "${SUFFIX}/UserLogin"
        const val USER_LOGOUT = "${SUFFIX}/UserLogout"
        const val USER_OAUTH = "${SUFFIX}/userLoginWxApp"
        const val USER_DELETE = "${SUFFIX}/UserDelete"
        const val SYSTEM_COMPLAINT_ADD = "${SUFFIX}/systemComplaintAdd"
        const val OPINION_ADD = "${SUFFIX}/opinionAdd"
        /**
         * Resolves to the same path as SETTINGS further down, so both names reach one endpoint. A
         * change to one string leaves the other pointing at the old path.
         */
        const val Setting_List = "${SUFFIX}/settingList"
        const val QUESTIONS = "${SUFFIX}/questionAnswerList"
        const val PP_USER_ADD = "${SUFFIX}/ppUserAgree"
        const val PP_ISSUER_ADD = "${SUFFIX}/ppIssuerAdd"

        const val USER_DETAIL = "${SUFFIX}/UserDetail"
        const val USER_BIND = "${SUFFIX}/UserBIND"
        const val BANNER_INFO = "${SUFFIX}/bannerInfo"
        /**
         * Same path string as UPLOAD_IMAGE. The two names are interchangeable until one of them is
         * edited.
         */
        const val USER_UPLOAD_AVATAR = "${SUFFIX}/uploadImage"
        const val USER_CENTER_INDEX = "${SUFFIX}/UserCenterIndex"
        const val MY_FAVORITES_WORKER = "${SUFFIX}/favorites"
        const val MY_FAVORITES_WORKER_LIST = "${SUFFIX}/favoritesList"
        const val REAL_NAME = "${SUFFIX}/realName"
        //企业实名
        const val EN_REAL_NAME = "${SUFFIX}/enRealName"
        const val RECRUITMENT_TEMPLATE_LIST = "${SUFFIX}/recruitmentTemplateList"
        //身份证实名
        const val ID_CARD_REAL_NAME = "${SUFFIX}/idCardRealName"
        const val ENTERPRISE_REAL_NAME = "${SUFFIX}/enterpriseRealName"
        /**
         * Duplicates the path of Setting_List.
         */
        const val SETTINGS = "${SUFFIX}/settingList"
        const val SELF_BLOG_LIST = "${SUFFIX}/selfBlogList"
        const val SELF_BLOG_FAVORITES_LIST = "${SUFFIX}/selfBlogFavoritesList"
        const val WHO_RESUME_BROWSE_DEL_ALL = "${SUFFIX}/whoResumeBrowseDelAll"
        //简历投递记录
        const val MY_Resume_Browse_List = "${SUFFIX}/resumeBrowseList"

        const val BLOG = "${SUFFIX}/blog"
        const val BLOG_DEL = "${SUFFIX}/blogDel"
        const val BLOG_INFO = "${SUFFIX}/blogInfo"
        const val BLOG_LIST = "${SUFFIX}/blogList"
        const val BLOG_ADD = "${SUFFIX}/blogAdd"
        const val BLOG_EDIT = "${SUFFIX}/blogEdit"
        const val BLOG_FAVORITES_ADD = "${SUFFIX}/blogFavoritesAdd"
        const val BLOG_CLASS_LIST = "${SUFFIX}/blogClassList"

        const val USER_NOTICE_LIST = "${SUFFIX}/userNoticeList"
        const val USER_NOTICE = "${SUFFIX}/userNotice"
        const val UPLOAD_RECRUITMENT = "${SUFFIX}/upLoadRecruitment"
        const val MY_WHO_GET_WORK_CONFIRM = "${SUFFIX}/whoTaking"
        const val MY_WHO_GET_WORK_CONFIRM_LIST = "${SUFFIX}/whoTakingList"

        const val EVALUATE_LIST = "${SUFFIX}/evaluateList"
        const val COMMENT_RESULT = "${SUFFIX}/evaluateList1"
        const val COMMENT_WORKER = "${SUFFIX}/aToBPayList"
        const val SUBMIT_BOSS_COMMENT = "${SUFFIX}/issuerScore"
        const val SUBMIT_WORKER_COMMENT = "${SUFFIX}/userScore"
        //推广素材图片
        const val SHARE_MATERIAL_PIC = "${SUFFIX}/userPromotionMaterialsList"
        //加载地区应用
        const val LOAD_REGION_APP = "${SUFFIX}/loadRegionApp"
        //*********************工作**************************
        const val WORK = "${SUFFIX}/work"
        const val WORK_INFO = "${SUFFIX}/workInfo"
        const val WORK_LIST = "${SUFFIX}/workList"
        const val WORK_ADD = "${SUFFIX}/workAdd"
        const val WORK_EDIT = "${SUFFIX}/workEdit"
        const val WORK_TAGS_LIST = "${SUFFIX}/workTagsList"

        //**********************接单*************************
        //简历列表
        const val RESUME_LIST = "${SUFFIX}/resumeList"
        //个人简历
        const val RESUME = "${SUFFIX}/resume"
        const val RESUME_INFO = "${SUFFIX}/resumeInfo"
        const val RESUME_EDIT = "${SUFFIX}/resumeEdit"
        //查看我影响到的工作列表
        const val MY_SELF_WORK_LIST = "${SUFFIX}/selfWorkList"
        const val MY_SELF_WORK = "${SUFFIX}/selfWork"
        //查看谁影响到的工作列表
        const val MY_WHO_GET_WORK_LIST = "${SUFFIX}/whoBorderList"
        const val MY_WHO_GET_WORK = "${SUFFIX}/whoBorder"
        const val WHO_READ_MY_WORK_INFO = "${SUFFIX}/recruitmentBrowseList"
        //我是否进入了谁标
        const val MY_GET_WORK_LIST = "${SUFFIX}/selfBorderList"
        const val MY_GET_WORK = "${SUFFIX}/selfBorder"
        //获取接单列表(投中列表)
        const val WORK_LIST_MY_ACCEPTED = "${SUFFIX}/selfBorderList"

        const val SMS = "${SUFFIX}/Sms"

        //相互查看联系方式列表（点“查看联系方式”显示”查看联系方式弹窗“的项目）
        const val MY_CONTACT_WORK_LIST = "${SUFFIX}/selfRecruitmentBrowseList"

        //相互查看联系方式列表（点“查看联系方式”显示”查看联系方式弹窗“的简历）
        const val MY_CONTACT_WORKER_LIST = "${SUFFIX}/selfResumeBrowseList"

        //查看个人联系方式
        const val MY_CONTACT_WORKER = "${SUFFIX}/selfResumeBrowse"

        //查看公司联系方式
        const val MY_CONTACT_WORK = "${SUFFIX}/selfRecruitmentBrowse"

        const val POSITION_LIST = "${SUFFIX}/positionList"
        const val WORKER_POSITION_LIST = "${SUFFIX}/workerPositionList"

        /**
         * WORK_PAY and the next constant differ only by the trailing "1" in the path, so they are
         * two separate endpoints rather than aliases.
         */
        const val WORK_PAY = "${SUFFIX}/wxAppPayBond"
        const val WORK_PAY1 = "${SUFFIX}/wxAppPayBond1"
        const val BOND_ORDER_ACTIVE = "${SUFFIX}/bOrderActive"

        const val UPLOAD = "${SUFFIX}/upload"
        /**
         * Same value as USER_UPLOAD_AVATAR.
         */
        const val UPLOAD_IMAGE = "${SUFFIX}/uploadImage"
        const val IMG_URL_LIST = "${SUFFIX}/imgurlList"
        const val A_PAY_B = "${SUFFIX}/aPayB"

        const val WX_SET_PAYMENT = "${SUFFIX}/wxSetPayment"
        const val BALANCE_PAY = "${SUFFIX}/balancePay"

        const val FAVORITES_ADD = "${SUFFIX}/favoritesAdd"
        const val FAVORITES_DEL = "${SUFFIX}/favoritesDel"

        const val BALANCE_REFUND = "${SUFFIX}/balanceRefund"

        const val BOND_REFUND = "${SUFFIX}/bondRefund"

        /**
         * Unlike the other constants, this path has two segments after the prefix, "sendSms" and
         * then "register".
         */
        const val SEND_SMS = "${SUFFIX}/sendSms/register"
        const val SMS_SEND = "${SUFFIX}/SmsSend"
        const val SMS_VERIFY = "${SUFFIX}/SmsVerify"
        //确认接单
        const val ORDER_TAKING_CONFIRM = "${SUFFIX}/orderTaking"
        const val ORDER_TAKING_CONFIRM_EDIT = "${SUFFIX}/orderTakingEdit1"
    }
}
