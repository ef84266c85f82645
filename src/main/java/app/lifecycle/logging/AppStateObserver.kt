/*
 * Tracks whether the app's activities are in the foreground by registering activity lifecycle
 * callbacks, and notifies listeners on first start, on return to the foreground and on going to
 * the background. A pause schedules a background check 500 ms later on a Handler, and a resume
 * within that window cancels it, so moving between activities does not count as leaving. The
 * callback object and the delayed runnable share the inForeground, started and paused flags.
 */
package app.lifecycle.logging

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.util.Log
import java.lang.ref.WeakReference

class AppStateObserver private constructor(application: Application) {

    interface Listener {
        fun onForeground(application: Application)
        fun onBackground(application: Application)
        fun onStarted(application: Application)
    }

    companion object {

        private const val TAG = "AppStateObserver"

        private var instance: AppStateObserver? = null

        /**
         * Only the first call's application is used; later calls return the existing instance and
         * ignore their argument.
         */
        fun getInstance(application: Application): AppStateObserver {

            if (instance == null) {
                instance = AppStateObserver(application)
            }

            return instance!!
        }
    }

    private val application: WeakReference<Application>

    private var inForeground = false
    private var started = false
    /**
     * Set on each pause and cleared on every resume after the first; the delayed check reads it to
     * tell whether a resume came in between.
     */
    private var paused = false

    val isInForeground: Boolean
        get() = inForeground

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private fun dispatchOnBackground() {

        // A listener is called only while the weak reference still holds the Application;
        // otherwise it is skipped silently.
        for (listener in listeners) {

            val application = application.get()

            if (application != null)
                listener.onBackground(application)
        }
    }

    private fun dispatchOnForeground() {

        for (listener in listeners) {

            val application = application.get()

            if (application != null)
                listener.onForeground(application)
        }
    }

    private fun dispatchOnStarted() {

        for (listener in listeners) {

            val application = application.get()

            if (application != null)
                listener.onStarted(application)
        }
    }

    private val lifecycleCallbacks = object : ActivityLifecycleLogger {

        private val handler = Handler()

        // Example: a pause at 0 ms schedules this for 500 ms. A resume at 200 ms removes it; with
        // no resume, it runs, clears inForeground and notifies onBackground.
        private val backgroundRunnable = Runnable {

            if (inForeground && paused) {
                inForeground = false

                Log.v(TAG, "Application entered background")

                dispatchOnBackground()
            } else {
                Log.v(TAG, "Application is still in foreground")
            }
        }

        // The background check runs with a delay so that a following resume can cancel it
        override fun onActivityPaused(activity: Activity) {

            Log.v(TAG, "Activity ${activity.javaClass.name} was isPaused, checking Application's state...")

            paused = true
            // Removing the old check first leaves one pending check, so repeated pauses restart
            // the 500 ms window instead of queuing several.
            handler.removeCallbacks(backgroundRunnable)
            handler.postDelayed(backgroundRunnable, 500)
        }

        override fun onActivityResumed(activity: Activity) {

            Log.v(TAG, "Activity ${activity.javaClass.name} was resumed, checking Application's state...")

            // The first resume reports only onStarted, never onForeground.
            if (!started) {

                // First event - started
                started = true
                inForeground = true

                Log.v(TAG, "Application started")

                dispatchOnStarted()
            } else {
                paused = false

                // Captured before inForeground is overwritten, so a return from the background can
                // be told apart from a resume within the 500 ms window.
                val wasBackground = !inForeground

                inForeground = true

                handler.removeCallbacks(backgroundRunnable)

                if (wasBackground) {
                    Log.v(TAG, "Application entered foreground")

                    dispatchOnForeground()
                } else {
                    Log.v(TAG, "Application is still in foreground")
                }
            }
        }
    }

    init {
        // lifecycleCallbacks is declared above this block, so its initializer has already run and
        // a non-null object is registered.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        this.application = WeakReference(application)
    }

}
