// Stand-in for ExoPlayer 2.11 (MimeTypes, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer 2.11 (MimeTypes), which is not served: only the members the player library calls.
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    private static String topLevel(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash < 0 ? null : mimeType.substring(0, slash);
    }

    public static boolean isAudio(String mimeType) {
        return "audio".equals(topLevel(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevel(mimeType));
    }

    public static boolean isText(String mimeType) {
        return "text".equals(topLevel(mimeType)) || "application/ttml+xml".equals(mimeType)
                || "application/x-subrip".equals(mimeType) || "application/cea-608".equals(mimeType)
                || "application/cea-708".equals(mimeType);
    }

    public static boolean isApplication(String mimeType) {
        return "application".equals(topLevel(mimeType));
    }
}
