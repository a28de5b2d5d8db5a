package com.sydavik.shoppingguide.util.log;

/**
 * 应用日志
 */
public class AppLogger {
    public static void log(String message) {
        LogUtil.logMessage(message);
    }
}
