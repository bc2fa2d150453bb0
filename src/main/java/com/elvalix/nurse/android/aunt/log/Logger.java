/*
 * Writes info and debug lines to the platform log; String.valueOf turns a null message into the
 * text "null" instead of passing null on.
 */
package com.elvalix.nurse.android.aunt.log;

import android.util.Log;

/**
 * 日志，允许空消息
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
