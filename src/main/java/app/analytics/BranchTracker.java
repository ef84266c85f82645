package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import io.branch.referral.Branch;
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
            Branch.getInstance().userCompletedAction("VIDEO_AD_START");
        } else if (event instanceof VideoStartEvent) {
            // Track video start
            Branch.getInstance().userCompletedAction("VIDEO_START");
        }

        return true;
    }
    
    @Override
    public boolean initialize(ContextData contextData) {
        super.initialize(contextData);
    
        // enableLogging runs only when DEFAULT_ON_FLAG is false, and always before getAutoInstance.
        if (!AppConfig.DEFAULT_ON_FLAG) {
            Branch.enableLogging();
        }
    
        Branch.getAutoInstance(getContext());
        // Reapplies the stored enabled state once Branch has been set up.
        setEnabled(isEnabled());

        return true;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // disableTracking receives the inverse of enabled.
        Branch.getInstance()
           .disableTracking(!enabled);
    }
    
    @NonNull
    @Override
    public String getName() {
        return trackerName;
    }
}
