/*
 * Draws the image clipped to a rounded rectangle over the whole view and then strokes a border on
 * the same outline. The path is rebuilt from the current size on every draw. The border is only
 * drawn when borderWidth is above 0.
 */
package com.cyvetix.main.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cyvetix.main.R

/**
 * 圆角图片：clips the picture to a rounded rectangle (borderRadius) and draws a border.
 */
class RoundRectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * Corner radius; 0 gives square corners.
     */
    private val radius: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView)
        radius = a.getDimension(R.styleable.RoundRectImageView_borderRadius, 0f)
        // Defaults to transparent, so a width alone draws nothing visible.
        borderPaint.color = a.getColor(R.styleable.RoundRectImageView_borderColor, Color.TRANSPARENT)
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundRectImageView_borderWidth, 0f)
        borderPaint.style = Paint.Style.STROKE
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Uses the current size, so a resized view is clipped correctly.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        // Only the image is clipped; the save and restore keep the clip from reaching the border.
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        // The default width 0 skips the border.
        if (borderPaint.strokeWidth > 0) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
    }
}
