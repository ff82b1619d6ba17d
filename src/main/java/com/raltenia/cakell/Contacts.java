package com.raltenia.cakell;

/**
 * 常量
 */
public class Contacts {
    /**
     * 服务器地址的默认值，可在 UserConfig.setBaseUrl 中修改
     */
    public static final String BASE_URL = "https://appok.shop.example/";
}
