package com.cyvetix.main.activity

import android.widget.ImageView

import com.cyvetix.common.Toast

import org.json.JSONArray

/**
 * UploadImgCallback：图片上传结果回调
 *
 * 图片上传到服务器后的回调处理，解析上传成功的图片返回信息。
 *
 * @param view 对应图片的 ImageView
 * @param activity 所属 Activity
 */
class UploadImgCallback(
    private val view: ImageView, private val activity: WorkAddActivity
    ) : (Int, String?, String?) -> Unit {
    /**
     * 上传成功后回调，解析返回的 JSON 数组取第一项
     */
    override fun invoke(result: Int, msg: String?, body: String?) {
        // Only a positive result counts as success. Zero or below is ignored silently, and so is
        // an upload whose picture was deleted meanwhile.
        if (result > 0 && view.parent != null) {
            val json = JSONArray(body)
            // Only the first array entry is kept, and an empty array makes get(0) throw.
            val img = WorkAddActivity.ImgList(json.get(0).toString(), view)
            activity.imgList.add(img)
            Toast("上传成功")
        }
    }
}
