// Stand-in for ExoPlayer 2.11 (DashManifestParser, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer 2.11 (DashManifestParser), which is not served: only the members the player library calls.
 * The stand-in engine loads no manifests, so nothing is parsed.
 */
public class DashManifestParser implements ParsingLoadable.Parser<DashManifest> {
    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        throw new ParserException("DASH manifests are not parsed by the stand-in renderer: " + uri);
    }
}
