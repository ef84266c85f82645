/*
 * Logs activity lifecycle events at verbose level under the tag "ActivityLifecycleCallbacks" for
 * any class that implements this interface and is registered as lifecycle callbacks. The created,
 * started, stopped, save-state and destroyed callbacks have default bodies that forward to the
 * matching static method in DefaultImpls and pass the implementing instance along. Resumed and
 * paused get no default here, so each implementer still has to write those two.
 */
package app.lifecycle.logging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public interface ActivityLifecycleLogger extends Application.ActivityLifecycleCallbacks {

  /**
   * An implementer that overrides one of these defaults replaces its logging, unless the override
   * also calls the matching DefaultImpls method.
   */
  @Override default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    DefaultImpls.onActivityCreated(this, activity, savedInstanceState);
  }

  @Override default void onActivityStarted(Activity activity) {
    DefaultImpls.onActivityStarted(this, activity);
  }

  @Override default void onActivityStopped(Activity activity) {
    DefaultImpls.onActivityStopped(this, activity);
  }

  @Override default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
  }

  @Override default void onActivityDestroyed(Activity activity) {
    DefaultImpls.onActivityDestroyed(this, activity);
  }

  /** Callback bodies that log each lifecycle event at verbose level. */
  final class DefaultImpls {

    public static void onActivityCreated(ActivityLifecycleLogger logger, Activity activity, Bundle savedInstanceState) {
      // String concatenation renders a null bundle as "null", so a first creation logs
      // "savedInstanceState: null" and does not throw.
      Log.v("ActivityLifecycleCallbacks", "onActivityCreated -> activity: " + activity + " | savedInstanceState: " + savedInstanceState);
    }

    public static void onActivityStarted(ActivityLifecycleLogger logger, Activity activity) {
      Log.v("ActivityLifecycleCallbacks", "onActivityStarted -> activity: " + activity);
    }

    public static void onActivityStopped(ActivityLifecycleLogger logger, Activity activity) {
      Log.v("ActivityLifecycleCallbacks", "onActivityStopped -> activity: " + activity);
    }

    public static void onActivitySaveInstanceState(ActivityLifecycleLogger logger, Activity activity, Bundle outState) {
      Log.v("ActivityLifecycleCallbacks", "onActivitySaveInstanceState -> activity: " + activity + " | outState: " + outState);
    }

    public static void onActivityDestroyed(ActivityLifecycleLogger logger, Activity activity) {
      Log.v("ActivityLifecycleCallbacks", "onActivityDestroyed -> activity: " + activity);
    }
  }

}
