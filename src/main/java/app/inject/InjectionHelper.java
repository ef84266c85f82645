/*
 * Each public entry finds the application context for its target and passes both to one private
 * method. That method checks that the application implements HasInjector, fetches its injector and
 * injects the target. A missing interface or a null injector throws instead of skipping injection.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * Injects activities, fragments, receivers and providers through the injector of the application
 * (a HasInjector, i.e. InjectingApplication).
 */
public final class InjectionHelper {
  private InjectionHelper() {}

  public static void inject(Activity activity) {
    inject(activity, activity.getApplication());
  }

  public static void inject(Fragment fragment) {
    // requireActivity throws when the fragment is not attached, so this must run from onAttach or
    // later.
    inject(fragment, fragment.requireActivity().getApplication());
  }

  public static void injectReceiver(BroadcastReceiver receiver, Context context) {
    inject(receiver, context.getApplicationContext());
  }

  public static void injectProvider(ContentProvider provider) {
    inject(provider, provider.getContext().getApplicationContext());
  }

  /**
   * Both failure messages name the application class, which points to where the injector setup is
   * missing.
   */
  private static void inject(Object target, Context application) {
    if (!(application instanceof HasInjector)) {
      throw new RuntimeException(
          application.getClass().getCanonicalName() + " does not implement "
              + HasInjector.class.getCanonicalName());
    }
    Injector<Object> injector = ((HasInjector) application).androidInjector();
    if (injector == null) {
      throw new NullPointerException(application.getClass() + ".androidInjector() returned null");
    }
    injector.inject(target);
  }
}
