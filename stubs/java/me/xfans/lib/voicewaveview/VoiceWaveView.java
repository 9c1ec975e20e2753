// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), which no registry serves: a row of rounded vertical bars, the body ones animated while started.
package me.xfans.lib.voicewaveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import java.util.ArrayList;
import java.util.List;

/**
 * Bars are drawn header, body, footer from left to right, {@code lineWidth} wide and {@code lineSpace} apart (px).
 * The added values are relative heights: the largest one fills the room it has. {@code showGravity} places the bars
 * relative to the middle line: vertical part TOP = above it, BOTTOM = below it (half the height each), otherwise
 * centred on it (full height); horizontal part LEFT / RIGHT aligns the row, otherwise it is centred. While started, one cycle of the body's movement lasts {@code duration} ms.
 */
public class VoiceWaveView extends View {
    private final List<Integer> headers = new ArrayList<>(), bodies = new ArrayList<>(), footers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int showGravity = Gravity.CENTER;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private float lineWidth = 10f, lineSpace = 10f, phase;
    private long duration = 600;
    private int lineColor = Color.BLUE;
    private ValueAnimator animator;

    public VoiceWaveView(Context context) { this(context, null); }

    public VoiceWaveView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getShowGravity() { return showGravity; }

    public void setShowGravity(int showGravity) { this.showGravity = showGravity; invalidate(); }

    public WaveMode getWaveMode() { return waveMode; }

    public void setWaveMode(WaveMode waveMode) { this.waveMode = waveMode == null ? WaveMode.UP_DOWN : waveMode; invalidate(); }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    public float getLineSpace() { return lineSpace; }

    public void setLineSpace(float lineSpace) { this.lineSpace = lineSpace; invalidate(); }

    public long getDuration() { return duration; }

    public void setDuration(long duration) {
        this.duration = Math.max(1, duration);
        if (animator != null) animator.setDuration(this.duration);
    }

    public int getLineColor() { return lineColor; }

    public void setLineColor(int lineColor) { this.lineColor = lineColor; invalidate(); }

    public void addHeader(int value) { headers.add(value); invalidate(); }

    public void addBody(int value) { bodies.add(value); invalidate(); }

    public void addFooter(int value) { footers.add(value); invalidate(); }

    public void clear() { headers.clear(); bodies.clear(); footers.clear(); invalidate(); }

    public void start() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = headers.size() + bodies.size() + footers.size();
        if (count == 0) return;
        int max = 1;
        for (int v : headers) max = Math.max(max, v);
        for (int v : bodies) max = Math.max(max, v);
        for (int v : footers) max = Math.max(max, v);
        int vertical = showGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float full = getHeight() - getPaddingTop() - getPaddingBottom(), middle = getPaddingTop() + full / 2f;
        float available = vertical == Gravity.TOP || vertical == Gravity.BOTTOM ? full / 2f : full;
        float rowWidth = count * lineWidth + (count - 1) * lineSpace;
        int horizontal = showGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? getPaddingLeft()
                : horizontal == Gravity.RIGHT ? getWidth() - getPaddingRight() - rowWidth
                : (getWidth() - rowWidth) / 2f;
        paint.setColor(lineColor);
        int n = bodies.size();
        for (int i = 0; i < count; i++, x += lineWidth + lineSpace) {
            float value;
            if (i < headers.size()) {
                value = headers.get(i);
            } else if (i < headers.size() + n) {
                int b = i - headers.size();
                if (animator == null) {
                    value = bodies.get(b);
                } else if (waveMode == WaveMode.LEFT_RIGHT) {
                    value = bodies.get(((b - (int) (phase * n)) % n + n) % n);
                } else {
                    value = bodies.get(b) * (0.6f + 0.4f * (float) Math.sin(2 * Math.PI * (phase + (double) b / n)));
                }
            } else {
                value = footers.get(i - headers.size() - n);
            }
            float h = Math.max(lineWidth, available * value / max);
            float top;
            switch (vertical) {
                case Gravity.TOP: top = middle - h; break;
                case Gravity.BOTTOM: top = middle; break;
                default: top = middle - h / 2f;
            }
            canvas.drawRoundRect(x, top, x + lineWidth, top + h, lineWidth / 2f, lineWidth / 2f, paint);
        }
    }
}
