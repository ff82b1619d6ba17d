package com.raltenia.cakell.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EmojiFilter plus a length limit: emoji are dropped first, then the text is cut so the field
 * holds at most max characters.
 */
public class EmojiFilterMax implements InputFilter {
    private final InputFilter.LengthFilter lengthFilter;

    public EmojiFilterMax(int max) {
        lengthFilter = new InputFilter.LengthFilter(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence withoutEmoji = EmojiFilter.removeEmoji(source, start, end);
        if (withoutEmoji == null) {
            return lengthFilter.filter(source, start, end, dest, dstart, dend);
        }
        CharSequence cut = lengthFilter.filter(withoutEmoji, 0, withoutEmoji.length(), dest, dstart, dend);
        return cut == null ? withoutEmoji : cut;
    }
}
