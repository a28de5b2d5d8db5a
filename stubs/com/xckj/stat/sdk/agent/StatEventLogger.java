package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics SDK's event logger: it logs each call under the tag "StatEventLogger"
 * and sends nothing.
 */
public class StatEventLogger {
    public static final String TAG = "StatEventLogger";

    public static void onEvent(String name) {
        Log.i(TAG, "event " + name);
    }

    /** A click event with its label. */
    public static void onEvent(Context context, String event, String label) {
        onEvent(event + "/" + label);
    }

    public static void onPageEnd() {
        Log.i(TAG, "page end");
    }
}
