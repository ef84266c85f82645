/*
 * Injects a TagQueryRegistry and a TrackingContext into a HeartbeatVideoTracker by assigning its
 * trackingState and trackingContext fields directly. The static setters can also be called on
 * their own, without the providers.
 */
package app.analytics;

import tracking.TrackingContext;

public final class AdSessionInjector implements dagger.MembersInjector<HeartbeatVideoTracker> {
    private final javax.inject.Provider<TagQueryRegistry> stateProvider;
    private final javax.inject.Provider<TrackingContext> handlerProvider;

    public AdSessionInjector(javax.inject.Provider<TagQueryRegistry> stateProvider,
                             javax.inject.Provider<TrackingContext> handlerProvider) {
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public void injectMembers(HeartbeatVideoTracker instance) {
        // Each call to injectMembers asks both providers for a value once, so the tracker gets
        // whatever each provider hands out at that moment; the state field is set before the
        // context field.
        injectState(instance, stateProvider.get());
        injectHandler(instance, handlerProvider.get());
    }

    public static void injectState(HeartbeatVideoTracker instance, TagQueryRegistry state) {
        instance.trackingState = state;
    }

    public static void injectHandler(HeartbeatVideoTracker instance, TrackingContext handler) {
        instance.trackingContext = handler;
    }
}
