// Stand-in for ExoPlayer 2.11 (HlsPlaylistParser, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer 2.11 (HlsPlaylistParser), which is not served: only the members the player library calls.
 * The stand-in engine loads no playlists, so nothing is parsed.
 */
public final class HlsPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {

    public HlsPlaylistParser() {
    }

    public HlsPlaylistParser(HlsMasterPlaylist masterPlaylist) {
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        throw new ParserException("HLS playlists are not parsed by the stand-in renderer: " + uri);
    }
}
