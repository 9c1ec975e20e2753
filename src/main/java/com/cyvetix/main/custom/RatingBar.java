/*
 * A horizontal LinearLayout of starCount ImageViews, each showing the fill or empty drawable. The
 * constructor reads the styled attributes, adds the stars, and shows starStep rounded as the first
 * rating. setStar clamps the rating and redraws every star; a tap on a star, when clickable, sets
 * both starStep and the shown rating.
 */
package com.cyvetix.main.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvetix.main.R;

/**
 * 星级评分：a row of starCount stars; when clickable, a tap on the n-th star sets the rating to n.
 * getStar() is the rating shown, getStarStep() the rating the user chose.
 */
public class RatingBar extends LinearLayout {
    /**
     * Fixed at construction; also the upper bound for setStar.
     */
    private final int starCount;
    private final Drawable starEmpty;
    private final Drawable starFill;
    /**
     * Number of filled stars, always between 0 and starCount.
     */
    private int star;
    /**
     * The chosen rating; changes only from the attribute or a tap, not from setStar.
     */
    private float starStep;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Stars ignore taps unless clickable is set.
        boolean clickable = a.getBoolean(R.styleable.RatingBar_clickable, false);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        Drawable empty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        Drawable fill = a.getDrawable(R.styleable.RatingBar_starFill);
        // Without custom drawables the platform's big star icons are used.
        starEmpty = empty != null ? empty : context.getDrawable(android.R.drawable.btn_star_big_off);
        starFill = fill != null ? fill : context.getDrawable(android.R.drawable.btn_star_big_on);
        // The default WRAP_CONTENT (-2) passes through the float and int casts unchanged, so stars
        // keep their own size.
        int size = (int) a.getDimension(R.styleable.RatingBar_starImageSize, LayoutParams.WRAP_CONTENT);
        int padding = (int) a.getDimension(R.styleable.RatingBar_starPadding, 0);
        starStep = a.getFloat(R.styleable.RatingBar_starStep, 0f);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView image = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            // Space to the right of every star, the last one included.
            lp.setMargins(0, 0, padding, 0);
            // Stars are counted from 1, so tapping the first gives 1.
            final int rating = i + 1;
            if (clickable) {
                image.setOnClickListener(v -> {
                    // Recorded before setStar so getStarStep holds the tapped value.
                    starStep = rating;
                    setStar(rating);
                });
            }
            addView(image, lp);
        }
        // Rounds the attribute value: 3.5 shows 4 stars, 3.4 shows 3.
        setStar(Math.round(starStep));
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        // Out-of-range values are clamped: 7 with 5 stars shows 5, -1 shows 0.
        this.star = Math.max(0, Math.min(star, starCount));
        // Each star gets its own new drawable from the constant state instead of sharing one
        // instance.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable((i < this.star ? starFill : starEmpty).getConstantState().newDrawable());
        }
    }

    /**
     * May differ from getStar after setStar is called directly.
     */
    public float getStarStep() {
        return starStep;
    }
}
