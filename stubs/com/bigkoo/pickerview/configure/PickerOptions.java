/*
 * Stand-in for Android-PickerView 4.1 (not served by any registry here): the settings the builder
 * collects for the picker. Colours and sizes left null keep the system dialog's own look.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentTitle;
    public Integer textColorTitle;
    public Integer textSizeTitle;
    public Integer bgColorTitle;
    public Integer textColorConfirm;
    public Integer textColorCancel;
    public Integer textSizeSubmitCancel;
}
