package com.zennolio.xuewen.util;

import java.util.Locale;

/**
 * Player time labels.
 */
public class Formatter {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. For example 754000 gives "12:34".
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
