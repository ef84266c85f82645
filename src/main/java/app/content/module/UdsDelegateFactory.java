/*
 * Supplies UDS.Delegate by resolving the TrackingContext and passing it to
 * UdsModule.createDelegate. provideUdsDelegate throws NullPointerException on null. UdsFactory
 * takes a Delegate provider and resolves it on each of its own get() calls.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import multiplatform.uds.cnet.UDS.Delegate;

import tracking.TrackingContext;

public final class UdsDelegateFactory implements Factory<Delegate>
{
    public final UdsModule module;
    public final Provider<TrackingContext> trackingContextProvider;
    
    public UdsDelegateFactory(final UdsModule module, final Provider<TrackingContext> trackingContextProvider) {
        this.module = module;
        this.trackingContextProvider = trackingContextProvider;
    }
    
    public static UdsDelegateFactory create(final UdsModule udsModule, final Provider<TrackingContext> trackingContextProvider) {
        return new UdsDelegateFactory(udsModule, trackingContextProvider);
    }
    
    public static Delegate provideUdsDelegate(final UdsModule udsModule, final TrackingContext trackingContext) {
        return Preconditions.checkNotNullFromProvides(udsModule.createDelegate(trackingContext));
    }
    
    @Override
    public Delegate get() {
        // A TrackingContext must be obtainable whenever a Delegate is requested, since it is
        // resolved first.
        return provideUdsDelegate(this.module, this.trackingContextProvider.get());
    }
}
