package app.ads;

/**
 * What a loader hands back for a filled ad; each loader defines its own kind.
 */
public interface AdResult {
}
