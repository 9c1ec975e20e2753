/*
 * Loads an image with Picasso through chained setters, then can turn the target ImageView into a
 * tap-to-open XPopup image viewer. Each setter stores one option in a field and returns the same
 * Img. into() reads all of these options at the moment it is called, so they must be set before
 * it. Rounded corners come from the nested CircleTransform, which paints the bitmap through a
 * shader into a rounded rectangle. Zoom runs in single-image mode when no list was given, or in
 * gallery mode, where viewer pages map back to sibling ImageViews.
 */
package com.cyvetix.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import com.xuexiang.xutil.display.DensityUtils

class Img(context: Context) {
    private var mWidth = 0
    private var mHeight = 0
    private var mResID: Int = R.mipmap.image_placeholder
    private var mImgUrl: String? = null
    /**
     * Corner radius: a number is pixels of the bitmap, and a string ending in % is a share of the
     * bitmap's shorter side; the default 0 gives square corners.
     */
    private var mRadius: Any = 0
    private var mZoom = false
    /**
     * Gallery URLs; while this stays empty, the viewer shows only mImgUrl.
     */
    private var mImgList: MutableList<String> = mutableListOf<String>()
    private var mContext: Context? = null

    init {
        mContext = context
    }

    // 占位图
    fun placeHolder(resID: Int): Img {
        mResID = resID
        return this
    }

    fun url(imgUrl: String?): Img {
        mImgUrl = imgUrl
        return this
    }

    fun resize(width: Int, height: Int): Img {
        mWidth = width
        mHeight = height
        return this
    }

    fun circle(radius: Any = "50%"): Img {
        mRadius = radius
        return this
    }

    fun isZoom(isZoom: Boolean = true): Img {
        mZoom = isZoom
        return this
    }

    fun zoom(imgUrl: String): Img {
        mZoom = true
        mImgList.add(imgUrl)
        return this
    }

    /**
     * Keeps the caller's list itself, not a copy, and replaces any URLs added by zoom(imgUrl).
     */
    fun zoom(imgList: MutableList<String> = mutableListOf()): Img {
        mZoom = true
        mImgList = imgList
        return this
    }

    fun into(imageView: ImageView) {
        // mResID is shown in the ImageView until the load finishes.
        val picasso: RequestCreator = Picasso.get().load(mImgUrl).placeholder(mResID)
        val radius: Any? = mRadius
        if (radius != null) {
            picasso.transform(CircleTransform(radius))
        }
        // Resizes only when both sizes are set, so a single positive dimension is ignored.
        if(mWidth > 0 && mHeight > 0) {
            picasso.resize(mWidth, mHeight)
        }
        picasso.into(imageView)

        if(mZoom) {
            // 单图形式
            if(mImgList.size == 0) {
                imageView.setOnClickListener {
                    Toast.show("dange")
                    XPopup.Builder(this.mContext!!)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                        .asImageViewer(imageView, mImgUrl, true, Color.parseColor("#f1f1f1"), -1, 0, false, Color.BLACK, SmartGlideImageLoader(R.mipmap.image_placeholder)) { _,_ -> }
                        .show()
                }
            } else {
                // 当前图片在列表中的位置，找不到时从第一张开始
                var position = 0
                val imgUrl = mImgUrl
                if (imgUrl != null) {
                    // indexOf returns -1 when the URL is not in the list, and the check below
                    // turns that into the first page.
                    position = mImgList.indexOf(imgUrl)
                }
                if (position < 0) {
                    position = 0
                }
                imageView.setOnClickListener { view: View ->
                    XPopup.Builder(this.mContext!!).isTouchThrough(true).asImageViewer(
                        imageView, position,
                        mImgList.toList(), false, true, -1, -1,
                        DensityUtils.dip2px(10f), true, Color.rgb(32, 36, 46), { popupView, positionX ->
                            val position2: Int = positionX
                            // When the viewer pages to positionX, the child at that index of the
                            // tapped view's parent LinearLayout becomes the source view, so
                            // thumbnails must be children of one LinearLayout in list order.
                            val imageView2: ImageView =
                                ((view.parent as LinearLayout)[position2] as ImageView)

                            // 控制位置
                            popupView.updateSrcView(imageView2)
                        } , SmartGlideImageLoader(R.mipmap.image_placeholder), null
                    ).show()
                }
            }
        }
    }


    private class CircleTransform(private var mRadius: Any = 0) :
        Transformation {

        override fun transform(source: Bitmap): Bitmap{
            val paint = Paint()
            paint.isAntiAlias = true
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            // With "50%" on a 200x100 bitmap, 50/100*100 = 50, so the short sides become
            // semicircles; a plain "12" gives a 12-pixel radius.
            val radiusFloat: Float = if(mRadius.toString().endsWith("%")) {
                (mRadius.toString().replace("%", "").toFloat() / 100) * source.width.coerceAtMost(source.height)
            } else mRadius.toString().replace("%", "").toFloat()
            canvas.drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radiusFloat, radiusFloat, paint);
            // Picasso's Transformation contract expects the source to be recycled whenever a new
            // bitmap is returned.
            if (source != output) {
                source.recycle();
            }
            return output;
        }

        override fun key(): String {
            // Picasso uses this key for caching, so results with different radii are cached
            // separately.
            return "circle:$mRadius"
        }
    }
}
