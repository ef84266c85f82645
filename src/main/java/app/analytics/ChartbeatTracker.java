/*
 * Drives the Chartbeat SDK's static Tracker from app events and the tracker's enabled flag.
 * initialize sets debug mode from AppConfig and then reapplies the stored flag through setEnabled,
 * which either sets the tracker up or stops it. track pauses on ViewEvent, reports a view with
 * author and section on PageViewEvent, and on StopEvent stops the tracker and sets it up again.
 * Companion.createContextData writes the link, title and section entries that the PageViewEvent
 * branch reads back under the ContentParam keys.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import com.chartbeat.androidsdk.Tracker;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tracking.ContextData;
import tracking.Event;

import java.util.Set;

/**
 * Analytics tracker implementation for Chartbeat
 */
public final class ChartbeatTracker extends BaseTracker {
    
    /**
     * Shared holder for createContextData; the null argument only selects the marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    
    // Chartbeat analytics properties
    @NonNull
    private static final String ChartbeatUid = "CHARTBEAT_UID";
    @NonNull
    private static final String ChartbeatDomain = "site.example";
    /**
     * The content link is appended to this base with no separator, so a link of /news/1 is
     * reported as the base followed by /news/1.
     */
    @NonNull
    private static final String ChartbeatBaseUrl = "https://www.site.example";
    
    public ChartbeatTracker(@NonNull Context context, boolean fallback) {
        super(context, fallback);
    }
    
    @Override
    public boolean track(@NonNull Event event, @NonNull ContextData contextData) {
        super.track(event, contextData);
        if (event instanceof ViewEvent) {
            // Pause tracker instance
            Tracker.pauseTracker();
        } else if (event instanceof PageViewEvent) {
            // Set/update content params
            Context context = getContext();
            Object linkEntry = contextData.getValue(ContentParam.ContentLink.toString());
            // Each param is read by its ContentParam key; an absent or non-String value becomes
            // null and is then sent as an empty string, so a missing link reports the bare base
            // URL.
            String contentLink = linkEntry instanceof String ? (String) linkEntry : null;
            Object titleEntry = contextData.getValue(ContentParam.ContentTitle.toString());
            String contentTitle = titleEntry instanceof String ? (String) titleEntry : null;
            Tracker.trackView(context, ChartbeatBaseUrl + (contentLink == null ? "" : contentLink), contentTitle == null ? "" : contentTitle);
            Object authorEntry = contextData.getValue(ContentParam.ContentAuthor.toString());
            String contentAuthor = authorEntry instanceof String ? (String) authorEntry : null;
            // The author is read here although createContextData never writes it, so it stays
            // empty unless the caller puts the authorName key.
            Tracker.setAuthors(contentAuthor == null ? "" : contentAuthor);
            Object sectionEntry = contextData.getValue(ContentParam.ContentSection.toString());
            String contentSection = sectionEntry instanceof String ? (String) sectionEntry : null;
            Tracker.setSections(contentSection == null ? "" : contentSection);
        } else if (event instanceof StopEvent) {
            // Stop tracker instance and set it up again
            Tracker.stopTracker();
            // Sets the tracker up again with the same UID, domain and context that setEnabled
            // uses.
            startTracker();
        }
        // Returns true for every event, whether or not it matched a branch.
        return true;
    }
    
    @NonNull
    @Override
    public Set<Event> getEvents() {
        // Instances with empty names serve only to stand for the three types track reacts to.
        return SetsKt.setOf(new Event[]{new ViewEvent(""), new PageViewEvent(""), new StopEvent("")});
    }
    
    @Override
    public boolean initialize(ContextData contextData) {
        // Debug mode is on exactly when DEFAULT_ON_FLAG is false.
        Tracker.DEBUG_MODE = !(AppConfig.DEFAULT_ON_FLAG);
        // The stored flag decides here whether the tracker is set up or stopped at start.
        setEnabled(isEnabled());
    
        return true;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Stop tracker instance
            Tracker.stopTracker();
        } else {
            // Start tracker instance
            startTracker();
        }
    }
    
    /**
     * Each call runs setupTracker afresh; it is used on enable and after a StopEvent.
     */
    public final void startTracker() {
        Tracker.setupTracker(ChartbeatUid, ChartbeatDomain, getContext());
    }
    
    @NonNull
    @Override
    public String getName() {
        return "ChartBeatTracker";
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Builds the content params read by this tracker on page views
         */
        @NonNull
        public final ContextData createContextData(@NonNull String viewId, @NonNull String title, @NonNull String section) {
            ContextData contextData = new ContextData(null, 1, null);
            // viewId is stored as the link, which track later appends to the base URL.
            contextData.put(ContentParam.ContentLink.toString(), viewId);
            contextData.put(ContentParam.ContentTitle.toString(), title);
            contextData.put(ContentParam.ContentSection.toString(), section);
            return contextData;
        }
    }
    
    public enum ContentParam {
        ContentLink("idUrlPath"), ContentTitle("assetTitle"), ContentAuthor("authorName"), ContentSection("siteSection");
        
        @NonNull
        private final String text;
        
        ContentParam(@NonNull String text) {
            this.text = text;
        }
        
        @Override
        public String toString() {
            // Returning the key text lets callers use toString() as the ContextData key; for
            // example, ContentTitle gives assetTitle.
            return text;
        }
    }
}
