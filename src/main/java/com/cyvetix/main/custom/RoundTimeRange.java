/*
 * Circular range picker: a grey full ring, a red arc from a start angle to an end angle, and two
 * dot bitmaps marking the ends that can be dragged. The geometry (centre, orbit radius circleB and
 * arc rect) is rebuilt by init() from onLayout, so drawing and touch handling rely on layout
 * having run first. ACTION_DOWN picks the nearer dot. Each move turns the finger position into a
 * clockwise angle from 12 o'clock and stores it in startProcess or endProcess if start stays at or
 * below end. It then reports both as fractions of 360 to the listener and invalidates. onDraw
 * turns those angles back into arc angles and dot centres.
 */
package com.cyvetix.main.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyvetix.main.R;

public class RoundTimeRange extends View {

    private Context mContext;
    //圆心坐标
    private int xOri, yOri;
    //控件宽和高
    private float mWidth, mHeight;
    //画笔
    private Paint circlePaint, circlePaintOver;
    //扇形外矩形
    private RectF mRectF;
    //小球半径
    private float dotRadius;
    //点到圆心距离
    private float circleB = 0;
    //两点位置相对应小圆点的角度
    private double pointDegrees = 270, pointDegreesEnd = 270;
    //两点位置相对应小圆点的位置
    private float markPointX = 0, markPointY = 0;
    /**
     * Centre of the end dot, recomputed during drawing. ACTION_DOWN compares the touch against
     * these values from the last drawn frame to pick the nearer dot.
     */
    private float markPointXEnd = 0, markPointYEnd = 0;
    //绘制的startAngle值
    private float angle = 90, startangle = 270;

    private static final int VAULE_6 =6;

    private Drawable dotDrawableEnd;

    /**
     * Size of the end bitmap in pixels. It is used as both the source rect and the on-screen size
     * for both dots, which are loaded from the same resource.
     */
    private int pointWidth;
    private int pointHeight;
    /**
     * Holds 10, the dp margin subtracted from the half side in init to get circleB.
     */
    private static final int VAULE_3 =10;

    private int progress;//当前进度

    //处理小圆点图片
    private Bitmap dotBitmapStart, dotBitmapEnd;
    private Matrix matrix;
    /**
     * Optional listener; moved() checks it for null before each notification.
     */
    private OnProcessChangeLister onProcessChangeLister;
    //进度最大值

    private int maxProgress = 100;

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    private int progressPercent = 0;

    /**
     * Selected range in clockwise degrees from 12 o'clock. moved() keeps startProcess at or below
     * endProcess, and the defaults 0 and 360 select the whole ring.
     */
    private float startProcess = 0f;
    private float endProcess = 360f;

    public RoundTimeRange(Context context) {
        this(context, null);
    }

    public RoundTimeRange(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTimeRange(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTimeRange, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
        }
        typedArray.recycle();
    }

    /**
     * Runs on every onLayout, so the paints, bitmaps and mRectF are rebuilt on each layout pass.
     * It reads getWidth/getHeight and xOri/yOri, so those must be set before it is called.
     */
    private void init() {
        //进度条画笔底色
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#a4a4a4"));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dip2px(mContext, VAULE_6));
        //进度色
        circlePaintOver = new Paint();
        circlePaintOver.setColor(Color.parseColor("#ff0000"));
        circlePaintOver.setAntiAlias(true);
        circlePaintOver.setStyle(Paint.Style.STROKE);
        circlePaintOver.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaintOver.setStrokeWidth(dip2px(mContext, 6));


        mRectF = new RectF();
        matrix = new Matrix();
        Drawable dotDrawable = mContext.getResources().getDrawable(R.mipmap.icon_round_time_range);
        dotDrawableEnd = mContext.getResources().getDrawable(R.mipmap.icon_round_time_range);
        if (dotDrawable != null) {
            // The cast needs the mipmap to be a bitmap image. Any other drawable type would throw
            // ClassCastException here.
            BitmapDrawable dotBitmapDrawableStart = ((BitmapDrawable) dotDrawable);
            dotBitmapStart = dotBitmapDrawableStart.getBitmap();

            BitmapDrawable dotBitmapDrawableEnd = ((BitmapDrawable) dotDrawableEnd);
            dotBitmapEnd = dotBitmapDrawableEnd.getBitmap();

            dotRadius = Math.max(dotRadius, Math.max(dotBitmapStart.getWidth() / 2, dotBitmapStart.getHeight() / 2));
            // The handle orbit radius matches the arc rect inset. For a 600px-wide view at density
            // 3 with a 60px dot, the inset is 30 + 15 = 45, so the radius is 300 − 45 = 255. That
            // puts the dots on the stroke, and the radius follows the smaller side.
            circleB = (Math.min(getWidth(), getHeight()) / 2) - dip2px(mContext, VAULE_3) - (dotBitmapStart.getWidth() / 4);
            pointWidth = dotBitmapEnd.getWidth();
            pointHeight = dotBitmapEnd.getHeight();
        }

        // The final dotRadius is half the bitmap width, using integer division, so 61px gives 30.
        // isOnArc multiplies it by 4 to get its touch band.
        dotRadius = dotBitmapStart.getWidth() / 2;
        // Square centred on (xOri, yOri) with half side circleB, so both arcs and the dot orbit
        // share one radius.
        mRectF = new RectF(
                xOri - circleB,
                yOri - circleB,
                xOri + circleB,
                yOri + circleB);
    }

    boolean isOntouch = false;
    boolean moveFirst = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // A side with mode EXACTLY keeps its full size. AT_MOST or UNSPECIFIED gets half the spec
        // size, so wrap_content in a 1080px-wide parent measures 540. The (1 - 0) factors leave
        // the value unchanged.
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        //设置控件宽高：EXACTLY 时取全部尺寸，否则取一半
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? width * (1 - 0) / 1 : width * (1 - 0) / 2, heightSpecMode == MeasureSpec.EXACTLY ? height * (1 - 0) / 1 : height * (1 - 0) / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //获得控件宽高
        mHeight = getHeight();
        mWidth = getWidth();
        //圆心坐标
        xOri = getWidth() / 2;
        yOri = getHeight() / 2;
        // init needs the centre and size set just above.
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("234","canvas");
        //阴影层°
        float allSweepAngle = 360;

        //已选扫掠角度
        float overSweepAngle = (endProcess - startProcess);
        //绘制起始角度
        float startAngle = 270 + startProcess;
        // Canvas arc angles start at 3 o'clock, so 270 + startProcess maps 12 o'clock to canvas
        // 270. A start of 120 gives 390, which is wrapped to 30. The sweep is end minus start, so
        // a range of 120 to 300 sweeps 180 degrees.
        if (startAngle > 360) {
            startAngle = startAngle - 360;
        }
        //绘制阴影弧形
        canvas.drawArc(mRectF, 0, allSweepAngle, false, circlePaint);
        //绘制已选进度弧形
        canvas.drawArc(mRectF, startAngle, overSweepAngle, false, circlePaintOver);
        //绘制拖动滑块
        drawBitmpStart(canvas);
        canvas.save();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isOntouch = true;

        // Computed from the range before this event is applied. It is negative only when end lies
        // before start.
        float overSweepAngle = (endProcess - startProcess);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastx = event.getX();
                lasty = event.getY();
                // Uses the dot centres from the last onDraw, so the dot chosen is the one nearest
                // where it was last drawn.
                double startToDown = distance(lastx, lasty, markPointX, markPointY);
                double endToDown = distance(lastx, lasty, markPointXEnd, markPointYEnd);
                //按下点离哪个滑块更近就拖动哪个
                moveFirst = startToDown <= endToDown;
                // With an inverted range the end dot is the one dragged, whatever the distances.
                if(overSweepAngle<0){
                    moveFirst=false;
                }
                moved(lastx, lasty, false, event,moveFirst);
                break;

            case MotionEvent.ACTION_MOVE:
                lastx = event.getX();
                lasty = event.getY();
                if(overSweepAngle<0){
                    moveFirst=false;
                }
                moved(lastx, lasty, false, event,moveFirst);
                Log.e("","");
                break;

            // isOntouch is never reset, so after the first touch the dots are placed from
            // startProcess/endProcess rather than pointDegrees.
            case MotionEvent.ACTION_UP:
                break;

            // Other actions, such as ACTION_CANCEL, return false and are reported as unhandled.
            default:
                return false;
        }
        return true;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Applied to every event this view receives. A scrolling parent is told not to intercept,
        // so a drag along the ring stays with this view.
        getParent().requestDisallowInterceptTouchEvent(true);
         return super.dispatchTouchEvent(ev);
    }


    float lastx;
    float lasty;

    //判断滑动点是否在圆弧区域
    private boolean isOnArc(MotionEvent event) {
        // Accepts touches within 4 × dotRadius of the ring radius. With a ring radius of 255 and a
        // dotRadius of 30, distances from 135 to 375 from the centre count.
        float eventRadius = distance(event.getX(), event.getY(), xOri, yOri);
        float arcRadius = mRectF.width() / 2;
        float offset = dotRadius * 4;
        return Math.abs(eventRadius - arcRadius) <= offset;
    }

    private float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 6dp at density 2.75 gives 16.5 + 0.5, which is 17.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    // 根据点x,y 计算对应的cos值
    private float computeCos(float x, float y) {
        // Measured from the view centre. The result is dy divided by the distance, so a point
        // straight below gives 1 and a point straight above gives -1.
        float dx = x - mWidth / 2;
        float dy = y - mHeight / 2;
        float lenth = (float) Math.sqrt(dx * dx + dy * dy);
        return dy / lenth;
    }


    /**
     * 绘制两个滑块，拖动起点滑块时先画起点
     *
     * @param canvas
     */
    private void drawBitmpStart(Canvas canvas) {
        // Only the dragged dot's centre is recomputed from the touch state; the other keeps the
        // position it had in the previous frame. The dragged dot's bitmap is drawn first, so the
        // other dot paints over it where they overlap.
        if (moveFirst) {
            if (!isOntouch) {
                // Before any touch, both dots use pointDegrees/pointDegreesEnd in canvas angles,
                // where 270 is the top of the ring.
                markPointX = (float) (xOri + circleB * Math.cos(Math.toRadians(pointDegrees)));
                markPointY = (float) (yOri + circleB * Math.sin(Math.toRadians(pointDegrees)));
                markPointXEnd = (float) (xOri + circleB * Math.cos(Math.toRadians(pointDegreesEnd)));
                markPointYEnd = (float) (yOri + circleB * Math.sin(Math.toRadians(pointDegreesEnd)));
            } else {
                // startProcess is the accepted clockwise angle from 12 o'clock. Subtracting 90°
                // converts it to the canvas angle used by cos/sin. A start of 0 gives 0 − 90°,
                // which lands on the top point.
                markPointX = (float) (xOri + circleB * Math.cos(Math.toRadians(startProcess - 90)));
                markPointY = (float) (yOri + circleB * Math.sin(Math.toRadians(startProcess - 90)));
            }
            // The source is the whole bitmap, and the destination is a rect of the same size
            // centred on the mark point. The half sizes use integer division, so a 61px bitmap
            // spans centre − 30 to centre + 30.
            canvas.drawBitmap(dotBitmapStart, new Rect(0, 0, pointWidth, pointHeight), new Rect((int) (markPointX - pointWidth / 2), (int) (markPointY - pointHeight / 2), (int) (markPointX + pointWidth / 2), (int) (markPointY + pointHeight / 2)), circlePaint);
            canvas.drawBitmap(dotBitmapEnd, new Rect(0, 0, pointWidth, pointHeight), new Rect((int) (markPointXEnd - pointWidth / 2), (int) (markPointYEnd - pointHeight / 2), (int) (markPointXEnd + pointWidth / 2), (int) (markPointYEnd + pointHeight / 2)), circlePaint);
        } else {
            drawBitmpEnd(canvas);
        }
    }

    /**
     * 绘制两个滑块，拖动终点滑块时先画终点
     *
     * @param canvas
     */
    private void drawBitmpEnd(Canvas canvas) {
        if (!isOntouch) {
            markPointXEnd = (float) (xOri + circleB * Math.cos(Math.toRadians(pointDegreesEnd)));
            markPointYEnd = (float) (yOri + circleB * Math.sin(Math.toRadians(pointDegreesEnd)));
            markPointX = (float) (xOri + circleB * Math.cos(Math.toRadians(pointDegrees)));
            markPointY = (float) (yOri + circleB * Math.sin(Math.toRadians(pointDegrees)));


        } else {
            // An endProcess of 360 gives canvas angle 270, the same top point as a start of 0.
            markPointXEnd = (float) (xOri + circleB * Math.cos(Math.toRadians(endProcess - 90)));
            markPointYEnd = (float) (yOri + circleB * Math.sin(Math.toRadians(endProcess - 90)));
        }
        canvas.drawBitmap(dotBitmapEnd, new Rect(0, 0, pointWidth, pointHeight), new Rect((int) (markPointXEnd - pointWidth / 2), (int) (markPointYEnd - pointHeight / 2), (int) (markPointXEnd + pointWidth / 2), (int) (markPointYEnd + pointHeight / 2)), circlePaint);
        canvas.drawBitmap(dotBitmapStart, new Rect(0, 0, pointWidth, pointHeight), new Rect((int) (markPointX - pointWidth / 2), (int) (markPointY - pointHeight / 2), (int) (markPointX + pointWidth / 2), (int) (markPointY + pointHeight / 2)), circlePaint);
    }

    /**
     * 在指定位置绘制旋转后的滑块图片
     *
     * @param canvas
     * @param paint
     * @param degrees
     * @param x
     * @param y
     */
    private void drawRotateBitmap(Canvas canvas, Paint paint, float degrees, float x, float y) {
        Bitmap dotBitmap = ((BitmapDrawable) dotDrawableEnd).getBitmap();
        // The three steps rotate about the bitmap point (w/2, h/4) and leave the unrotated
        // top-left at (x, y). For example, a 60×60 bitmap pivots at (30, 15).
        Matrix m = new Matrix();
        m.postTranslate(-dotBitmap.getWidth() / 2, -dotBitmap.getHeight() / 4);  //平移使图片的中心在原点
        m.postRotate(degrees);  //旋转图片
        m.postTranslate(x + dotBitmap.getWidth() / 2, y + dotBitmap.getHeight() / 4); //使图片绕自己的中心旋转
        canvas.drawBitmap(dotBitmap, m, paint);
    }

    private void moved(float currentX, float CurrentY, boolean check, MotionEvent event, boolean isMoveStartRoundButton) {
        if (isOnArc(event) && !check) {
            if (isMoveStartRoundButton) {
                // atan2(dx, −dy) gives a clockwise angle from 12 o'clock. A touch to the right of
                // the centre gives 90 and one below gives 180. One to the left gives −90, which +
                // 360 and % 360 turn into 270. The result is always in the range 0 to 360.
                float degrees = (float) (Math.toDegrees(Math.atan2((float) (currentX - xOri), yOri - CurrentY)) + 360);
                degrees = degrees % 360;
                if (degrees < 0) degrees += 2 * Math.PI;
                // A start beyond the current end is ignored, along with the listener call and the
                // redraw, which keeps start at or below end.
                if (endProcess < degrees) return;
                if (startProcess > 0 && startProcess < 0.1) {
                    startProcess = 0;
                } else {
                    startProcess = (float) degrees;
                }
                Log.e("234","startProcess==="+startProcess);
                Log.e("234","endProcess==="+endProcess);
            } else {
                float degrees = (float) (Math.toDegrees(Math.atan2((float) (currentX - xOri), yOri - CurrentY)) + 360);
                degrees = degrees % 360;
                if (degrees < 0) degrees += 2 * Math.PI;
                // An end before the current start is ignored in the same way.
                if (degrees < startProcess) return;

                // Once endProcess lies just under 360, the next move snaps it to exactly 360 (a
                // full ring), and that move's own angle is discarded.
                if (endProcess > 359.8&&endProcess<360) {
                    endProcess = 360;
                } else {
                    endProcess = (float) degrees;
                }
                Log.e("234","startProcess111==="+startProcess);
                Log.e("234","endProcess==111="+endProcess);
            }
            // The listener gets the end first and then the start, both as fractions from 0 to 1.
            if (onProcessChangeLister != null) {
               onProcessChangeLister.changeEnd(getEndproces());
               onProcessChangeLister.changeStart(getStartproces());
            }
            invalidate();
        }

    }

    /**
     * startProcess as a fraction of a full turn, so 90 degrees gives 0.25.
     */
    public float getStartproces() {
        float result = startProcess / 360f;
        return result;
    }
    public float getEndproces() {
        float result = endProcess / 360f;
        return result;
    }


    public void setOnProcessChangeLister(OnProcessChangeLister onProcessChangeLister) {
        this.onProcessChangeLister = onProcessChangeLister;
    }

    public void setAngleEnd(long timelong) {
        this.angle = timelong;

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Called from moved() after each accepted drag step, with values that are fractions of 360.
     */
    public interface OnProcessChangeLister {
        void changeEnd(float processend);
        void changeStart(float startprocess);
    }




}
