/*
 * Offers the same method names as android.util.Log, so callers keep their logging calls while
 * nothing is written. The Throwable overloads discard it too, and no argument is checked, so null
 * tags or messages are accepted.
 */
package no.nordicsemi.android.nrftoolbox.utility;

/**
 * Debug logging entry points; all calls are no-ops in this build.
 */
public class DebugLogger {
    public static void v(final String tag, final String msg) {}

    public static void d(final String tag, final String msg) {}

    public static void i(final String tag, final String msg) {}

    public static void w(final String tag, final String msg) {}

    public static void wtf(final String tag, final String msg) {}

    public static void wtf(final String tag, final String msg, final Throwable t) {}

    public static void e(final String tag, final String msg) {}

    public static void e(final String tag, final String msg, final Throwable t) {}
}
