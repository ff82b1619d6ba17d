/*
 * A phone-number field that formats up to 11 digits as "ddd dddd dddd" while the user types or
 * deletes. beforeTextChanged saves the old text, and onTextChanged checks and rewrites the new
 * text. Each rewrite removes the watcher around setText so the change does not trigger itself
 * again. setRightSelection keeps every cursor move within the text. getPhoneNum returns the digits
 * with the spaces removed. Input containing anything other than digits and spaces, or growing past
 * 11 digits, is rejected by restoring the previous text.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

public class PhoneEditText extends AppCompatEditText {

    private static String SPACE = " ";

    public String getPhoneNum() {
        // Strips the display spaces, e.g. "138 1234 5678" gives "13812345678".
        return getText().toString().replaceAll(SPACE, "");
    }

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Long-press is turned off for this field.
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            String beforeC = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneStr = "";
                Pattern p = Pattern.compile("[ 0-9]*");
                if (!p.matcher(s).matches()) {
                    removeTextChangedListener(this);
                    // Restoring the saved text throws away the invalid character, and the cursor
                    // goes back to where the edit began.
                    setText(beforeC.trim());
                    setRightSelection(start);
                    addTextChangedListener(this);
                } else {
                    if (before < count) {
                        phoneStr = s.toString().replaceAll(SPACE, "");
                        // Text that would exceed 11 digits is rolled back, so a 12th digit never
                        // appears.
                        if (phoneStr.length() > 11) {
                            removeTextChangedListener(this);
                            setText(beforeC);
                            setRightSelection(start);
                            addTextChangedListener(this);
                            return;
                        }
                        StringBuilder sb = new StringBuilder(phoneStr);
                        int startTmp = start;
                        // Converts the cursor offset in the formatted old text to an offset in the
                        // bare digits. Offsets 9 and up lie past both spaces (minus 2), and
                        // offsets 4 to 8 lie past the first space (minus 1). E.g. start 8 in "138
                        // 1234" becomes 7.
                        if (start >= 9) {
                            startTmp = start - 2;
                        } else if (start >= 4) {
                            startTmp--;
                        }
                        // Moves one digit past the insertion point and converts back to a
                        // formatted offset. E.g. startTmp 7 becomes 8, plus 2 gives 10, the end of
                        // "138 1234 5". Typing the 4th digit gives 3, plus 1 gives 5, the end of
                        // "138 1".
                        int tmpS = startTmp + 1;
                        if (startTmp >= 7) {
                            tmpS = tmpS + 2;
                        } else if (startTmp >= 2) {
                            tmpS++;
                        }
                        // The space at 7 is inserted first so the index 3 insertion does not shift
                        // it. A space appears only after at least 4 and 8 digits, e.g. "1381"
                        // becomes "138 1".
                        if (sb.length() > 7) {
                            sb.insert(7, SPACE);
                        }
                        if (sb.length() > 3) {
                            sb.insert(3, SPACE);
                        }
                        removeTextChangedListener(this);
                        setText(sb.toString());
                        setRightSelection(tmpS);
                        addTextChangedListener(this);
                    } else {
                        int selectionStart = getSelectionStart();
                        if (selectionStart > 0) {
                            // beforeC still holds the character that was just removed at the new
                            // cursor. If it was a space, the old text is restored with the cursor
                            // moved left, so backspacing over a space only steps past it. E.g.
                            // "138 |1234" becomes "138| 1234".
                            String preStr = beforeC.subSequence(selectionStart, selectionStart + 1).toString();
                            if (SPACE.equals(preStr)) {
                                removeTextChangedListener(this);
                                setText(beforeC);
                                setRightSelection(selectionStart);
                                addTextChangedListener(this);
                                return;
                            }
                        }
                        phoneStr = s.toString().replaceAll(SPACE, "");
                        StringBuilder sb = new StringBuilder(phoneStr);
                        if (sb.length() > 7) {
                            sb.insert(7, SPACE);
                        }
                        if (sb.length() > 3) {
                            sb.insert(3, SPACE);
                        }
                        removeTextChangedListener(this);
                        // Trimming drops a space left dangling at the end, e.g. deleting "5" from
                        // "138 1234 5" gives "138 1234".
                        setText(sb.toString().trim());
                        setRightSelection(start);
                        addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeC = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setRightSelection(int s) {
        // Clamps the requested cursor to 0 … length, since offsets worked out from the old text
        // can fall outside the new one.
        int len = getText().length();// 输入东西的长度
        if (s < 0) {
            setSelection(0);
        } else if (s > len) {
            setSelection(len);
        } else {
            setSelection(s);
        }
    }
}
