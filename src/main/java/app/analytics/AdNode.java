package app.analytics;

/**
 * Marks video events; TagQueryRegistry.updateTagsQuery hands them a held VideoPlaylist tag.
 */
public interface AdNode {
}
