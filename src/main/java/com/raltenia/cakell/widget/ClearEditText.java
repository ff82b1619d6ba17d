/*
 * EditText that shows a drawn clear icon in its right compound-drawable slot only while it has
 * focus and holds text. Both the text watcher set up in init and onFocusChanged call
 * setClearIconVisible, which swaps only the right slot and leaves the other three drawables as
 * they are. onTouchEvent empties the text when a release lands on the icon's horizontal band. The
 * emptied text then fires the watcher, which hides the icon again.
 */
package com.raltenia.cakell.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon at its right end, shown while the field has focus and text; a tap
 * on the icon empties the field. The icon is drawn in code (grey circle with a white cross).
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * One icon instance, created and sized once in init and reused each time the icon is shown.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 18 dp in px, rounded to the nearest pixel; at density 2.0 this is 36.5, truncated to 36.
        int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
        clearDrawable = new ClearDrawable(size);
        // setCompoundDrawables uses the drawable's current bounds, so without this the icon would
        // have empty bounds and not appear.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only while focused, so setText on an unfocused field keeps the icon hidden.
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts hidden; the focus and text checks decide later.
        setClearIconVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even when there is text; gaining focus shows it only if the
        // field is not empty.
        setClearIconVisible(focused && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        // The array is left, top, right, bottom; slots 0, 1 and 3 are passed back unchanged so
        // drawables set elsewhere survive.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right drawable, which is non-null here only while the clear icon is
        // showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight covers the drawable plus plain right padding, so the band
            // excludes the padding; e.g. width 300, padding 10, total 50 gives x from 250 to 290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                setText("");
            }
        }
        // The event always reaches super, so cursor placement and focus still happen after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * Grey filled circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final int size;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            this.size = size;
            circlePaint.setColor(0xFFB4BABF);
            crossPaint.setColor(0xFFFFFFFF);
            // Stroke is a tenth of the icon size but never under 2 px; size 36 gives 3.6.
            crossPaint.setStrokeWidth(Math.max(2f, size / 10f));
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Radius from the shorter side keeps the circle inside non-square bounds.
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, circlePaint);
            // Each cross arm reaches 40% of the radius from the centre, so it stays inside the
            // circle.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            crossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the circle are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
