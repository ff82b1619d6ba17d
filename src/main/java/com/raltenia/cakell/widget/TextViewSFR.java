/*
 * A text view that turns off the extra top and bottom font padding in each of its three
 * constructors, so the text box hugs the glyphs.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSFR extends AppCompatTextView {


    public TextViewSFR(Context context) {
        super(context);
        this.setIncludeFontPadding(false);
    }

    public TextViewSFR(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setIncludeFontPadding(false);
    }

    public TextViewSFR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setIncludeFontPadding(false);
    }
}
