package com.raltenia.cakell.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * yyyy-MM-dd, e.g. 1990-05-01.
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * True when endDate is later than startDate, both parsed with the given pattern (e.g.
     * "yyyy年MM月": "2024年5月" is later than "2024年4月"). A missing start date (not loaded yet)
     * or text that does not parse gives false.
     */
    public static boolean getCompareDate(String startDate, String endDate, String pattern) {
        if (startDate == null || endDate == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(endDate).after(format.parse(startDate));
        } catch (ParseException e) {
            return false;
        }
    }
}
