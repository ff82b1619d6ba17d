/*
 * Captcha entry built in its constructor as a row of single-character EditText boxes kept in the
 * boxes array. Each box's text watcher calls onBoxFilled, which moves focus forward and builds the
 * code from all boxes. Each box's key listener handles Delete in an empty box by stepping back.
 * The listener set with setOnCodeFinishListener receives the joined code once no box is empty.
 */
package com.raltenia.cakell.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.raltenia.cakell.R;

/**
 * Row of CODE_LENGTH one-character boxes for the image captcha. Typing into a box moves to the
 * next one; Delete in an empty box goes back and clears the previous one. When every box holds
 * a character, OnCodeFinishListener.onComplete gets the whole code. initView() empties all
 * boxes and puts the cursor in the first. The boxes are built in code.
 */
public class VerificationCodeView extends LinearLayout {
    /** Characters of an image code. */
    private static final int CODE_LENGTH = 4;

    /**
     * Filled in position order by buildBoxes, so an index here is also the box's place in the row.
     */
    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildBoxes();
    }

    private void buildBoxes() {
        float density = getResources().getDisplayMetrics().density;
        // Each box is a 44 dp square with 6 dp margins on both sides.
        int size = (int) (44 * density + 0.5f);
        int margin = (int) (6 * density + 0.5f);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Final copy captured by both listeners so each box knows its own slot.
            final int index = i;
            EditText box = new EditText(getContext());
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setSingleLine(true);
            box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Caps each box at one character, so extra typing in a full box is dropped.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(18);
            box.setTextColor(ContextCompat.getColor(getContext(), R.color.color_232628));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // Border at least 1 px wide even on low-density screens.
            border.setStroke(Math.max(1, (int) density), ContextCompat.getColor(getContext(), R.color.color_B4BABF));
            border.setCornerRadius(2 * density);
            box.setBackground(border);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, from initView or Delete, fires this with empty text and is
                    // ignored.
                    if (s.length() > 0) {
                        onBoxFilled(index);
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only Delete pressed in an empty box that is not the first acts; in a box
                    // with text it returns false so the normal deletion runs.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(box, params);
            boxes[i] = box;
        }
    }

    private void onBoxFilled(int index) {
        // The last box keeps focus when filled.
        if (index < CODE_LENGTH - 1) {
            boxes[index + 1].requestFocus();
        }
        // Stops at the first empty box, e.g. a, b, empty, d returns without calling the listener.
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            // Runs after any box fills while all are full, so retyping a box after a complete code
            // calls onComplete again.
            onCodeFinishListener.onComplete(code.toString());
        }
    }

    /**
     * Empties every box and focuses the first.
     */
    public void initView() {
        for (int i = CODE_LENGTH - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        // Focus goes to the first box after all are emptied.
        boxes[0].requestFocus();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
