package app.analytics;

/**
 * Marks action events that carry the page they happen on: AnalyticsEvents fills a missing page
 * type and page name from the last page view.
 */
public interface ChapterSink {
}
