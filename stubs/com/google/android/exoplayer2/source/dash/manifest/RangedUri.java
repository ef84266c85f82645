// Stand-in for ExoPlayer 2.11 (RangedUri, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

/**
 * Stand-in for ExoPlayer 2.11 (RangedUri), which is not served: only the members the player library calls.
 */
public final class RangedUri {
    private final String referenceUri;

    public RangedUri(String referenceUri) {
        this.referenceUri = referenceUri;
    }

    /**
     * The uri made absolute against a base uri.
     */
    public String resolveUriString(String baseUri) {
        if (referenceUri.contains("://") || baseUri == null) {
            return referenceUri;
        }
        int slash = baseUri.lastIndexOf('/');
        return (slash >= 0 ? baseUri.substring(0, slash + 1) : "") + referenceUri;
    }
}
