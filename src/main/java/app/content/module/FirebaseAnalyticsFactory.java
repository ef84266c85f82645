/*
 * Provides FirebaseAnalytics by passing the Context from contextProvider to
 * FirebaseModule.newFirebaseAnalytics, which calls FirebaseAnalytics.getInstance. Although this
 * factory caches nothing, repeated get() calls end up with the single analytics object that
 * getInstance keeps per process.
 */
package app.content.module;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    public final FirebaseModule module;

    public final Provider<Context> contextProvider;

    public FirebaseAnalyticsFactory(FirebaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(module, contextProvider.get());
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.newFirebaseAnalytics(context));
    }
}
