/*
 * Connects the ComScore SDK to the tracker's enabled flag. initialize registers a publisher
 * configuration, sets a log level when AppConfig.DEFAULT_ON_FLAG is false, and then reapplies the
 * stored flag. setEnabled starts analytics with the context when the flag is on and disables the
 * configuration when it is off.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import tracking.ContextData;

/**
 * Analytics tracker implementation for ComScore
 */
public final class ComScoreTracker extends BaseTracker {
    
    @NonNull
    public final String trackerName = "ComScore";
    
    public ComScoreTracker(@NonNull Context context, boolean fallback) {
        super(context, fallback);
    }
    
    @Override
    public boolean initialize(ContextData contextData) {
        super.initialize(contextData);
        // Initialize Comscore analytics
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId("COMSCORE_PUBLISHER_ID").build();
        // The client is added before setEnabled below can call Analytics.start.
        Analytics.getConfiguration().addClient(myPublisherConfig);
        
        // Set log level
        if (!AppConfig.DEFAULT_ON_FLAG) {
            Analytics.setLogLevel(30003);
        }
    
        // Reapplies the stored flag only once the configuration above is in place.
        setEnabled(isEnabled());
        return true;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Start or disable
        if (enabled) {
            Analytics.start(getContext());
        } else {
            Analytics.getConfiguration().disable();
        }
    }
    
    @NonNull
    @Override
    public String getName() {
        return trackerName;
    }
}
