/*
 * Matches a province name exactly against fixed name lists. A null name or any other spelling
 * gives false.
 */
package com.raltenia.cakell.util;

public class ZxCityUtils {
    //直辖市
    public static Boolean isZxCity(String provice) {
        if ("北京".equals(provice) || "上海".equals(provice) || "重庆".equals(provice) || "天津".equals(provice)) return true;
        return false;
    }

    //港澳台
    public static Boolean isGATCity(String provice) {
        if ("香港".equals(provice) || "台湾".equals(provice) || "澳门".equals(provice)) return true;
        return false;
    }
}
