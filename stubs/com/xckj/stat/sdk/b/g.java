package com.xckj.stat.sdk.b;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatEventLogger;

/**
 * Stand-in for the statistics SDK's page and event calls under their short names; each hands on
 * to {@link StatEventLogger}.
 */
public class g {
    /** A page starts. */
    public static void b(String page) {
        StatEventLogger.onEvent(page);
    }

    /** The current page ends. */
    public static void d() {
        StatEventLogger.onPageEnd();
    }

    /** A click event with its label. */
    public static void a(Context context, String event, String label) {
        StatEventLogger.onEvent(event + "/" + label);
    }
}
