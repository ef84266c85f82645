// Stand-in for ExoPlayer 2.11 (ParsingLoadable, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer 2.11 (ParsingLoadable), which is not served: only the members the player library calls.
 */
public final class ParsingLoadable<T> {

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    private ParsingLoadable() {
    }
}
