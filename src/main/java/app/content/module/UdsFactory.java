/*
 * Supplies UDS by resolving a Context and a UDS.Delegate on each get() and passing both to
 * UdsModule.createUds. provideUds throws NullPointerException rather than returning null. Nothing
 * is cached, so every get() asks the module again.
 */
package app.content.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import multiplatform.uds.cnet.UDS;
import multiplatform.uds.cnet.UDS.Delegate;

public final class UdsFactory implements Factory<UDS>
{
    public final Provider<Context> contextProvider;
    public final Provider<Delegate> delegateProvider;
    public final UdsModule module;
    
    public UdsFactory(final UdsModule module, final Provider<Context> contextProvider, final Provider<Delegate> delegateProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.delegateProvider = delegateProvider;
    }
    
    public static UdsFactory create(final UdsModule udsModule, final Provider<Context> contextProvider, final Provider<Delegate> delegateProvider) {
        return new UdsFactory(udsModule, contextProvider, delegateProvider);
    }
    
    public static UDS provideUds(final UdsModule udsModule, final Context context, final Delegate delegate) {
        return Preconditions.checkNotNullFromProvides(udsModule.createUds(context, delegate));
    }
    
    @Override
    public UDS get() {
        // The context is resolved first, then the delegate; if the delegate provider throws, no
        // UDS is created.
        return provideUds(this.module, this.contextProvider.get(), this.delegateProvider.get());
    }
}
