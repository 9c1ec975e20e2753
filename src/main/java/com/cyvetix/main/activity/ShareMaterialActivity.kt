/*
 * Shows a horizontally paged list of share posters, draws a dot indicator under it, and saves the
 * current page to the photo album. Two independent requests fill shared state: one supplies the
 * poster list held in objectArray and the adapter, the other the QR code URL in wxQRCode. They may
 * finish in either order, so the QR code reaches the adapter either through its constructor or
 * through setWxQRCode. Page changes update selectPosition, which drives both the dot indicator and
 * the choice of which page gets saved. Saving first passes through a storage and camera permission
 * check.
 */
package com.cyvetix.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyvetix.common.BitmapUtil
import com.cyvetix.common.Img
import com.cyvetix.common.ScreenUtil
import com.cyvetix.common.saveToAlbum
import com.cyvetix.main.BaseActivity
import com.cyvetix.main.MainHttp
import com.cyvetix.main.R
import com.cyvetix.main.custom.OnViewPagerListener
import com.cyvetix.main.custom.ViewPagerLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_share_material.*

import org.json.JSONArray

class ShareMaterialActivity : BaseActivity() {

    private var wxQRCode: String? = null
    private var adapter: PicAdapter? = null
    private var objectArray: JSONArray? = null
    private var selectPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share_material)

        initView()

        initData()
    }

    private fun initData() {
        MainHttp.getShareMaterialPic(LinkedHashMap()) { code, msg, data ->
            if (code > 0) {
                objectArray = JSONArray(data)
                objectArray?.let {
                    // Passes whatever QR code URL has already arrived, so a QR response that
                    // finished first is not lost.
                    adapter = PicAdapter(it, wxQRCode)
                    clv_content.adapter = adapter

                    addDot()
                }
            }
        }

        MainHttp.getWxAppQRCode(LinkedHashMap()) { code, msg, data ->
            if (code > 0) {
                // unescape JSON slashes and strip surrounding quotes
                wxQRCode = data?.replace("\\/","/")?.replace("\"","")
                adapter?.setWxQRCode(wxQRCode)
            }
        }
    }

    private fun initView() {
        tvTopTitle.text = "素材库"
        ivTopBack.setOnClickListener {
            finish()
        }
        tv_save.setOnClickListener {
            saveImageToAlbumCheckPermission()
        }

        val layoutManager = ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL)
        clv_content.layoutManager = layoutManager
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
            }

            // selectPosition must be updated before addDot so the highlighted dot matches the new
            // page; saveImageToAlbum also reads it later.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                selectPosition = position
                addDot()
            }
        })
    }

    private fun saveImageToAlbumCheckPermission() {
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            saveImageToAlbum()
        } else {
            // Pressing OK requests the storage group together with camera; only a full grant goes
            // on to save.
            MessageDialog("申请存储和相机权限", "为保存海报到您的相册，需申请存储和相机权限，现在去开启", "确定", "取消")
                .setOkButton { baseDialog, v ->
                    XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                all: Boolean
                            ) {
                                // all is false when only some permissions were granted; the user
                                // gets a notice and nothing is saved.
                                if (!all) {
                                    com.cyvetix.common.Toast("获取部分权限成功，但部分权限未正常授予")
                                } else {
                                    saveImageToAlbum()
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                // never is true when the denial is permanent, so the system
                                // settings page for those permissions is opened instead of asking
                                // again.
                                if (never) {
                                    XXPermissions.startPermissionActivity(mContext, permissions)
                                }
                            }
                        })
                    false
                }.show()
        }
    }

    @SuppressLint("CheckResult")
    internal fun saveImageToAlbum() {
        // findViewByPosition gives null when the page at selectPosition is not laid out, and in
        // that case nothing is saved.
        val convertView =
            clv_content.layoutManager?.findViewByPosition(selectPosition)
                ?: return
        // Renders the whole item view, so the saved image includes the date and QR code drawn over
        // the poster.
        val bitmap = BitmapUtil.convertViewToBitmap(convertView)
        if (bitmap != null) {
            // The millisecond timestamp gives each save a new file name; a null result produces no
            // message.
            val saved = bitmap.saveToAlbum(
                this,
                "share${System.currentTimeMillis()}.jpg",
                quality = 100
            )
            if (saved != null) {
                com.cyvetix.common.Toast("保存成功")
            }
        }
    }

    private fun addDot() {

        // All dots are rebuilt on every call, one per poster. For example, with 3 posters and
        // selectPosition 1 the icons are false, true, false.
        ll_dot.removeAllViews()
        objectArray?.let {
            val length = it.length()
            for (i in 0 until length) {
                var imageView = ImageView(this)
                if (selectPosition == i) {
                    imageView.setImageResource(R.mipmap.icon_dot_true)
                } else {
                    imageView.setImageResource(R.mipmap.icon_dot_false)
                }
                val lp = LinearLayout.LayoutParams(ScreenUtil.dp2px(this, 10f), ScreenUtil.dp2px(this, 10f))
                // The margins are raw pixels, while the 10×10 size is converted from dp.
                lp.setMargins(5, 0, 5, 0)
                imageView.layoutParams = lp
                ll_dot.addView(imageView)
            }
        }

    }

    class PicAdapter(val data: JSONArray, private var qRCodeImage: String?) :
        RecyclerView.Adapter<PicVH>() {

        fun setWxQRCode(qRCode: String?) {
            this.qRCodeImage = qRCode
            // Rebinds every item so pages that are already shown pick up the QR code.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicVH {
            return PicVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_share_material, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return data.length()
        }

        override fun onBindViewHolder(holder: PicVH, position: Int) {
            // optString returns an empty string when the imgurl key is missing.
            Picasso.get().load(data.getJSONObject(position).optString("imgurl")).into(holder.t1)
            // The pattern puts the date on one line and the weekday name on the next, using the
            // default locale. It shows the current date at bind time, not a date from the data.
            val sdf = SimpleDateFormat("yyyy/MM/dd \n EEEE")
            val format = sdf.format(Date())
            holder.tv_date.text = format
            // Until a QR code URL arrives, no image is loaded into iv_qrcode.
            qRCodeImage?.apply {
                Img(holder.iv_qrcode.context).url(this).into(holder.iv_qrcode)
            }
        }
    }

    class PicVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val t1: ImageView = itemView.findViewById(R.id.iv_content)
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val iv_qrcode: ImageView = itemView.findViewById(R.id.iv_qrcode)
    }
}
