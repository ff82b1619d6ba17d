package com.raltenia.cakell.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line notice text that scrolls sideways (marquee, repeating) once startScroll() is called.
 * Text shorter than the view stays still, as with any marquee.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * Starts (or restarts, after new text) the marquee. A marquee runs only while the view is
     * selected, which does not take the focus from an input field.
     */
    public void startScroll() {
        setSelected(false);
        setSelected(true);
    }
}
