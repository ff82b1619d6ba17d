package com.raltenia.cakell.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text and keeps the rest, e.g. "生日快乐🎂" becomes "生日快乐".
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return removeEmoji(source, start, end);
    }

    /**
     * The source range without emoji, or null (keep the input as it is) when it has none.
     */
    static CharSequence removeEmoji(CharSequence source, int start, int end) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        return kept;
    }

    /**
     * Supplementary-plane pictographs (U+1F000 and up), the misc. symbols and dingbats block
     * (U+2600-U+27BF), and the joiner / variation selectors that glue emoji sequences together.
     */
    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000
                || (cp >= 0x2600 && cp <= 0x27BF)
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }
}
