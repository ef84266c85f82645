package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import km.c_2;
import tracking.ContextData;
import tracking.Event;

public final class BranchTracker extends BaseTracker {

    @NonNull
    public final String trackerName = "Branch";
    
    public BranchTracker(@NonNull Context context, boolean fallback) {
        super(context, fallback);
    }
    
    @Override
    public boolean track(@NonNull Event event, @NonNull ContextData contextData) {
        // Base tracking runs first for every event, and this tracker always reports success.
        super.track(event, contextData);
        if (event instanceof VideoAdStartEvent) {
            // Track video ad start
            c_2.X().T0("VIDEO_AD_START");
        } else if (event instanceof VideoStartEvent) {
            // Track video start
            c_2.X().T0("VIDEO_START");
        }

        return true;
    }
    
    @Override
    public boolean initialize(ContextData contextData) {
        super.initialize(contextData);
    
        // c_2.G() runs only when DEFAULT_ON_FLAG is false, and always before c_2.Q.
        if (!AppConfig.DEFAULT_ON_FLAG) {
            c_2.G();
        }
    
        c_2.Q(getContext());
        // Reapplies the stored enabled state once c_2 has been set up.
        setEnabled(isEnabled());

        return true;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // F receives the inverse of enabled.
        c_2.X()
           .F(!enabled);
    }
    
    @NonNull
    @Override
    public String getName() {
        return trackerName;
    }
}
