// Stand-in for the analytics SDK's log stream: writes each message and its arguments to
// android.util.Log under its tag, at its priority.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class LogStream {
    public final String tag;
    public final int priority;

    public LogStream(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void log(Object arg, String message) {
        write(message, arg);
    }

    public void log(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2);
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private void write(String message, Object... args) {
        StringBuilder sb = new StringBuilder(message).append(':');
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(args[i]);
        }
        Log.println(priority, tag, sb.toString());
    }
}
