/*
 * Writes debug-level messages to logcat, under a fixed app tag by default or under a tag the
 * caller chooses; both paths end in one Log.d call.
 */
package com.sydavik.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void logMessage(String message) {
        logWithTag(TAG, message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
