/*
 * A millisecond clock and whole-minute differences.
 */
package utils;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Minutes from then to now, the unit of app_max_session_time. */
    public static long getDifference(long now, long then) {
        // Integer division truncates, so 119999 ms gives 1.
        return (now - then) / 60000;
    }
}
