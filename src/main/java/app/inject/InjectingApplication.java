/*
 * Application base that fills its DispatchingInjector lazily. ensureInjected runs
 * applicationInjector().inject(this) under double-checked locking until the field is set. Both
 * onCreate and androidInjector call it, so the injector is available even when it is requested
 * before onCreate.
 */
package app.inject;

import android.app.Application;

public abstract class InjectingApplication extends Application implements HasInjector {

  public abstract Injector<? extends InjectingApplication> applicationInjector();

  public volatile DispatchingInjector<Object> dispatchingInjector;

  public final void ensureInjected() {
    if (dispatchingInjector == null) {
      synchronized (this) {
        if (dispatchingInjector == null) {
          @SuppressWarnings("unchecked")
          Injector<InjectingApplication> applicationInjector =
              (Injector<InjectingApplication>) applicationInjector();
          applicationInjector.inject(this);

          // The inject call is expected to assign the field; if it is still null afterwards,
          // nothing could be dispatched, so this fails at once.
          if (dispatchingInjector == null) {
            throw new IllegalStateException(
                "The AndroidInjector returned from applicationInjector() did not inject "
                    + "the DaggerApplication");
          }
        }
      }
    }
  }

  @Override
  public Injector<Object> androidInjector() {
    ensureInjected();
    return dispatchingInjector;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ensureInjected();
  }
}
