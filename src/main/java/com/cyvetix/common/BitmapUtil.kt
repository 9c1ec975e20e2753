/*
 * Renders Android views into ARGB_8888 bitmaps and decodes drawable resources. A view is drawn
 * either at its current size or cropped to a target aspect ratio and scaled to a target width.
 * Resources are decoded at their unscaled pixel size and can be resized. Each call builds its own
 * bitmap and canvas, so nothing is shared between calls.
 */
package com.cyvetix.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View

/**
 * 图片工具类
 */
object BitmapUtil {
    /**
     * 将一个view根据按照宽高比例截取成位图
     * @param view [View]
     * @param targetWith [Float]
     * @param targetHeight [Float]
     * @return [Bitmap]?
     */
    fun convertViewToBitmap(view: View, targetWith: Float, targetHeight: Float): Bitmap? {
        // The crop keeps the full view width and takes its height from the target ratio. For a
        // view 1080 wide and a target of 360x640, the height is 1080/360*640 = 1920.
        val rect =
            Rect(0, 0, view.width, (view.width / targetWith * targetHeight).toInt())
        // Continuing the example, the scale is 360/1080, about 0.333, so the output is about
        // 360x640.
        val scale = targetWith / view.width
        val width = (rect.width() * scale).toInt()
        val height = (rect.height() * scale).toInt()
        //相对于原图的xy坐标偏移量
        val dx = -rect.left * scale
        // The crop starts at the origin, so both offsets are zero.
        val dy = -rect.top * scale

        // Returns null before Bitmap.createBitmap, which throws on a zero or negative size.
        if (width * height <= 0) {
            return null
        }

        //创建位图
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        //matrix
        val m = Matrix()
        //缩放
        m.preScale(scale, scale)
        //平移
        m.postTranslate(dx, dy)
        // The canvas matrix scales and then translates, so the view's full-size drawing lands on
        // the smaller bitmap.
        canvas.matrix = m
        view.draw(canvas)
        return bitmap
    }

    /**
     * 将一个view转换成位图
     * @param view
     * @return
     */
    fun convertViewToBitmap(view: View): Bitmap? {
        // The view must already be laid out, or createBitmap gets a zero size and throws.
        var bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 通过R资源获取图片bitmap(如果需要缩放则设置图片的最终宽度和高度)
     * @param context [Context]
     * @param resourceId Int
     * @param width Int?
     * @param height Int?
     * @return [Bitmap]
     */
    fun convertResource2Bitmap(
        context: Context,
        resourceId: Int,
        width: Int? = null,
        height: Int? = null
    ): Bitmap {
        val options = BitmapFactory.Options()
        // Without this, decoding scales the image to the screen density and does not keep its raw
        // pixel size.
        options.inScaled = false
        val bitmap = BitmapFactory.decodeResource(context.resources, resourceId, options)
        // Resizing happens only when both width and height are given; a single dimension on its
        // own is ignored.
        return if (width != null && height != null) {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } else {
            bitmap
        }
    }
}
