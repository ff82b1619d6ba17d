/*
 * A TextView that turns off font padding in every constructor, so its height follows the font
 * metrics without added spacing above and below.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSFB extends AppCompatTextView {
    public TextViewSFB(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public TextViewSFB(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public TextViewSFB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
