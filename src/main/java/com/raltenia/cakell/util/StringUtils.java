package com.raltenia.cakell.util;

import java.util.ArrayList;

public class StringUtils {

    /**
     * True for null, "" and text of only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Joins the items with commas, e.g. [a, b, c] becomes "a,b,c"; an empty list gives "".
     */
    public static String ArrayList2String(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * True when newVersion is higher than oldVersion. Both are compared part by part as numbers,
     * a missing part counting as 0: "1.2.10" is newer than "1.2.9", "1.2" equals "1.2.0".
     * Non-digits inside a part are ignored, so a leading "V" does not matter, and an empty old
     * version counts as 0.
     */
    public static boolean isNewVersion(String oldVersion, String newVersion) {
        String[] olds = oldVersion.trim().split("\\.");
        String[] news = newVersion.trim().split("\\.");
        int n = Math.max(olds.length, news.length);
        for (int i = 0; i < n; i++) {
            long o = i < olds.length ? toNumber(olds[i]) : 0;
            long v = i < news.length ? toNumber(news[i]) : 0;
            if (v != o) {
                return v > o;
            }
        }
        return false;
    }

    private static long toNumber(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        return Long.parseLong(digits);
    }
}
