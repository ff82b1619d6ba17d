/*
 * Stand-in for Android-PickerView 4.1 (com.contrarywind:Android-PickerView, not served by any
 * registry here): instead of the library's wheel picker, show() opens the platform
 * DatePickerDialog at the set date, limited to the set range, with the set title; confirming
 * calls OnTimeSelectListener.onTimeSelect(chosen date at 00:00:00, the DatePicker).
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, (picker, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, dayOfMonth, 0, 0, 0);
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(chosen.getTime(), picker);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.textContentTitle != null) {
            TextView title = new TextView(options.context);
            title.setText(options.textContentTitle);
            title.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    options.context.getResources().getDisplayMetrics());
            title.setPadding(pad, pad, pad, pad);
            if (options.textColorTitle != null) {
                title.setTextColor(options.textColorTitle);
            }
            if (options.textSizeTitle != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
            }
            if (options.bgColorTitle != null) {
                title.setBackgroundColor(options.bgColorTitle);
            }
            dialog.setCustomTitle(title);
        }
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.textColorConfirm);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.textColorCancel);
    }

    private void styleButton(Button button, Integer color) {
        if (button == null) {
            return;
        }
        if (color != null) {
            button.setTextColor(color);
        }
        if (options.textSizeSubmitCancel != null) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        }
    }
}
