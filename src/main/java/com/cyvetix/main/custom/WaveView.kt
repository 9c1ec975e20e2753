/*
 * Draws a baseline across the middle and, while started, vertical lines from it to a sine wave
 * that shifts with each frame. start and stop set the running flag and redraw. Each running onDraw
 * advances the phase and schedules the next frame, so stopping ends the loop at the next draw.
 */
package com.cyvetix.main.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyvetix.main.R
import kotlin.math.sin

/**
 * 录音波形：a baseline, and while started a moving sine wave redrawn every invalidateTime ms.
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Delay between frames in ms, 50 by default.
     */
    private val invalidateTime: Long
    /**
     * Scales the wave height; values above 100 count as 100.
     */
    private val maxValue: Int
    /**
     * Gap between the wave's vertical lines, 8 px by default.
     */
    private val space: Float
    private var phase = 0f
    private var running = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WaveView)
        basePaint.color = a.getColor(R.styleable.WaveView_baselineColor, Color.LTGRAY)
        wavePaint.color = a.getColor(R.styleable.WaveView_waveColor, Color.parseColor("#1D77FE"))
        wavePaint.strokeWidth = a.getDimension(R.styleable.WaveView_waveStokeWidth, 4f)
        invalidateTime = a.getInt(R.styleable.WaveView_invalidateTime, 50).toLong()
        maxValue = a.getInt(R.styleable.WaveView_maxValue, 100)
        space = a.getDimension(R.styleable.WaveView_space, 8f)
        a.recycle()
        wavePaint.style = Paint.Style.STROKE
    }

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        canvas.drawLine(0f, mid, width.toFloat(), mid, basePaint)
        // No next frame is scheduled here, which is what ends the animation after stop.
        if (!running) return
        var x = 0f
        // Example: height 100 gives mid 50; maxValue 100 gives amplitude 40, maxValue 50 gives 20.
        val amplitude = mid * 0.8f * (maxValue.coerceAtMost(100) / 100f)
        while (x < width) {
            // 4π over the width makes two full sine periods across the view.
            val y = mid + amplitude * sin((x / width * 4 * Math.PI + phase).toFloat())
            canvas.drawLine(x, mid, x, y, wavePaint)
            x += space
        }
        // Shifting the phase by 0.3 each frame moves the wave sideways.
        phase += 0.3f
        // Keeps redrawing only while running.
        postInvalidateDelayed(invalidateTime)
    }
}
