// Stand-in for ExoPlayer 2.11 (HlsPlaylistParserFactory, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Stand-in for ExoPlayer 2.11 (HlsPlaylistParserFactory), which is not served: only the members the player library calls.
 */
public interface HlsPlaylistParserFactory {
    ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser();

    ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist);
}
