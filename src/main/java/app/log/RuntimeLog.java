/*
 * Writes Android log messages under tags made of "TRuntime." plus a name, formatting the message
 * only when Log.isLoggable reports that level enabled for the tag. tagFor picks the tag: below API
 * 26 it goes through buildTag, which caps it at 23 characters, and from API 26 the joined string
 * is used whole.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
    // Joins the parts and cuts the tag to 23 characters.
    public static String buildTag(String prefix, String name) {
        String tag = prefix + name;
        // Example: "TRuntime." is 9 characters, so a 15-character name gives 24 and loses its last
        // character.
        if (tag.length() > 23)
            tag = tag.substring(0, 23);

        return tag;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tagFor(name);
        // 3 equals Log.DEBUG; checking first skips String.format entirely when debug output is off
        // for the tag.
        if (Log.isLoggable(tag, 3))
            Log.d(tag, String.format(format, arg));

    }

    public static void debugVarargs(String name, String format, Object... args) {
        String tag = tagFor(name);
        if (Log.isLoggable(tag, 3))
            Log.d(tag, String.format(format, args));

    }

    public static void error(String name, String message, Throwable throwable) {
        String tag = tagFor(name);
        // 6 equals Log.ERROR; the throwable is passed to Log.e for its stack trace.
        if (Log.isLoggable(tag, 6))
            Log.e(tag, message, throwable);

    }

    public static String tagFor(String name) {
        return (Build.VERSION.SDK_INT < 26) ? buildTag("TRuntime.", name) : ("TRuntime." + name);
    }


    public static void info(String name, String format, Object arg) {
        String tag = tagFor(name);
        if (Log.isLoggable(tag, 4))
            Log.i(tag, String.format(format, arg));

    }

    public static void warn(String name, String format, Object arg) {
        String tag = tagFor(name);
        if (Log.isLoggable(tag, 5))
            Log.w(tag, String.format(format, arg));

    }
}
