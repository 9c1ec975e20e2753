/*
 * Radio button that draws its compound drawables at a fixed pixel size instead of their own size.
 * The width and height come from the rbWidth and rbHeight attributes, or are 10dp each when an
 * attribute is absent or the button is built in code. They are stored once at construction. On
 * each measure pass, after the base measure, every present drawable gets bounds of that size and
 * is passed back through setCompoundDrawables.
 */
package com.cyvetix.main.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.cyvetix.main.R;
import com.xuexiang.xutil.display.DensityUtils;

/**
 * 可设置复合图片尺寸的单选按钮
 */
public class MyRadioButton extends AppCompatRadioButton {

    /**
     * Target drawable width in pixels. getDimension has already converted the XML unit, so 24dp at
     * density 2 is stored as 48.
     */
    private float mImgWidth;
    private float mImgHeight;

    public MyRadioButton(Context context) {
        super(context);
        mImgWidth = DensityUtils.dip2px(10);
        mImgHeight = DensityUtils.dip2px(10);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        mImgWidth = typedArray.getDimension(R.styleable.MyRadioButton_rbWidth,
                DensityUtils.dip2px(10));
        mImgHeight = typedArray.getDimension(R.styleable.MyRadioButton_rbHeight,
                DensityUtils.dip2px(10));
        // The typed array is released only after both dimensions are read, because it may not be
        // read once recycled.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //getCompoundDrawables得到一个长度为4的数组，
        //包含：左，顶，右，底的图片，没有则为null
        Drawable drawableLeft = getCompoundDrawables()[0];
        Drawable drawableTop = getCompoundDrawables()[1];
        Drawable drawableRight = getCompoundDrawables()[2];
        Drawable drawableBottom = getCompoundDrawables()[3];

        //如果左面有图片
        if (drawableLeft != null) {
            //第一个参数：x坐标，第二个：y坐标，第三个：图片宽，第四个：图片高
            drawableLeft.setBounds(0, 0, (int) mImgWidth, (int) mImgHeight);
            //setCompoundDrawables()为设置图片具体显示的位置和宽高
            setCompoundDrawables(drawableLeft, null, null, null);
        }
        if (drawableRight != null) {
            // The float size is truncated, not rounded, so 29.7px becomes 29.
            drawableRight.setBounds(0, 0, (int) mImgWidth, (int) mImgHeight);
            setCompoundDrawables(null, null, drawableRight, null);
        }

        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, (int) mImgWidth, (int) mImgHeight);
            setCompoundDrawables(null, drawableTop, null, null);
        }

        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, (int) mImgWidth, (int) mImgHeight);
            setCompoundDrawables(null, null, null, drawableBottom);
        }

    }
}
