package com.garrorix.yiqihong.utils;

/**
 * The shop endpoints of the investment service; the addresses themselves live in U.
 */
public class ApiUrls {

    /**
     * Each address is fetched from U on every call; nothing is cached here.
     */
    public static String queryMenu() {
        return U.queryMenu();
    }

    public static String applyStore() {
        return U.applyStore();
    }

    public static String updateStore() {
        return U.updateStore();
    }

    public static String getUploadHBImgUrl() {
        return U.getUploadHBImgUrl();
    }
}
