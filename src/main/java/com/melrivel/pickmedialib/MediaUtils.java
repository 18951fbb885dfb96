/*
 * Turns raw milliseconds and byte counts into short labels; the picker grid puts formatDuration
 * under each video thumbnail. Both methods pin Locale.US so the digits and the decimal point stay
 * the same whatever the device locale.
 */
package com.melrivel.pickmedialib;

import java.util.Locale;

/**
 * Text for media durations and file sizes.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Millis to "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        // Truncates rather than rounds: 59_999 ms gives 59 s and "00:59".
        long s = millis / 1000;
        // Below an hour the minutes are not wrapped, so 3599 s gives "59:59".
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Bytes to "512B", "1.5KB", "2.0MB", "1.20GB": units step at 1024, one decimal for KB/MB, two for GB.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        }
        // 1.2 GiB cast to a long is 1288490188 bytes, just under 1.2, and two decimals still round
        // it to "1.20GB".
        return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
