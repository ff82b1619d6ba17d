/*
 * Five-star rating view that measures itself from a density-scaled default star size. When
 * drawing, it fits the stars into the actual bounds instead. onDraw rebuilds one shared Path per
 * star and fills it orange or grey by comparing the index with choseNumber. Touch handling maps x
 * to a star number with the same size and gap used for drawing. It calls the listener only when
 * the number changes; setChoseNumber alone never calls it.
 */
package com.raltenia.cakell.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltenia.cakell.R;

/**
 * A row of five stars, the first "chosen number" of them orange and the rest grey (0-5). When
 * selectable (the default), touching or dragging across the row chooses the star under the
 * finger; touching left of the first star chooses 0. Each change is reported to the
 * StarChoseListener. The stars are drawn in code.
 */
public class StarIndicator extends View {
    /**
     * Number of stars drawn and the highest number that can be chosen.
     */
    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star; buildStar resets it before each one.
     */
    private final Path starPath = new Path();
    /** Default star size and gap, in px. */
    private final int defaultStarSize;
    /**
     * Gap between neighbouring stars in px, 4 dp rounded.
     */
    private final int gap;

    /**
     * Always kept within 0 to STAR_COUNT by setChoseNumber.
     */
    private int choseNumber = 0;
    private boolean isCanSelect = true;
    private StarChoseListener starChoseListener;

    public StarIndicator(Context context) {
        this(context, null);
    }

    public StarIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        defaultStarSize = (int) (16 * density + 0.5f);
        gap = (int) (4 * density + 0.5f);
        onPaint.setColor(ContextCompat.getColor(context, R.color.base_orange));
        offPaint.setColor(ContextCompat.getColor(context, R.color.color_B4BABF));
    }

    public void setChoseNumber(int number) {
        // Clamps out-of-range input, e.g. 7 becomes 5 and -1 becomes 0.
        choseNumber = Math.max(0, Math.min(STAR_COUNT, number));
        // Redraws only; the listener hears about touch changes, not calls to this method.
        invalidate();
    }

    /**
     * false turns the view read-only; touches then go to the default View handling.
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    public void setStarChoseListener(StarChoseListener starChoseListener) {
        this.starChoseListener = starChoseListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural size: at density 2, stars of 32 and gaps of 8 give 5*32+4*8 = 192 px plus
        // padding, and 32 px plus padding high.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Star size that fits the current bounds.
     */
    private float starSize() {
        // Width share per star after the four gaps, capped by the content height so stars stay
        // square; the max with 0 keeps a too-small view from giving a negative size.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * gap) / (float) STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        // Centres the row vertically when the height is larger than the star size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars are laid out from the left padding, so any spare width is left at the right
            // end.
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            // With choseNumber 3, stars 0, 1 and 2 use the orange paint.
            canvas.drawPath(starPath, i < choseNumber ? onPaint : offPaint);
        }
    }

    /**
     * Five-pointed star, point up, with outer radius r.
     */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        // Inner vertices lie at 0.382 of the outer radius.
        float inner = r * 0.382f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart starting at -90 degrees, which is straight up because
            // y grows downward; even k are outer points, odd k inner.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = (k % 2 == 0) ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCanSelect) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Down, move and up all choose, so dragging updates the rating live.
                int number = numberAt(event.getX());
                // Repeated events over the same star do not call the listener again.
                if (number != choseNumber) {
                    setChoseNumber(number);
                    if (starChoseListener != null) {
                        starChoseListener.choseNumber(number);
                    }
                }
                // Consuming the down event is what makes the move and up events arrive.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 0 left of the first star, otherwise the star (1-5) whose slot, star plus the gap after
     * it, holds x.
     */
    private int numberAt(float x) {
        // With star size 32 and gap 8, x at 50 past the padding gives slot 1 and so 2 stars; x at
        // 200 gives 6, capped to 5.
        float slot = starSize() + gap;
        float offset = x - getPaddingLeft();
        // slot is 0 only when both the star size and the gap are 0, which would otherwise divide
        // by zero.
        if (offset < 0 || slot <= 0) {
            return 0;
        }
        return Math.min(STAR_COUNT, (int) (offset / slot) + 1);
    }

    public interface StarChoseListener {
        void choseNumber(int number);
    }
}
