package com.elrito.cnet.services.pushnotifications.urbanairship

import app.analytics.TagQueryRegistry
import android.net.Uri
import android.util.Log
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.cnet.Application
import com.elrito.cnet.DeepLinkActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.urbanairship.UAirship
import io.realm.Realm
import javax.inject.Inject
import app.session.UserSession
import app.shared.AnalyticsEventsKt
import com.urbanairship.actions.Action
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import app.sync.RealmApiClient

class UrlAction: Action() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var tagQueryProvider: TagQueryRegistry

    @Inject
    lateinit var realmProvider: javax.inject.Provider<Realm>

    @Inject
    lateinit var mobileAPIClient: RealmApiClient

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        (UAirship.getApplicationContext() as Application).applicationComponent.inject(this)
    }

    /**
     * Determines whether this action accepts the arguments. Only the
     * situations 1 and 2 are accepted.
     *
     * The value should contain a deep link (which could be a web URL or a uri
     * that corresponds to a specific screen within the app).
     *
     * @param arguments The action arguments.
     * @return `true` if the action arguments are accepted, otherwise `false`.
     */
    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        // Any other situation is rejected before the value is parsed.
        if (arguments.situation != 1 && arguments.situation != 2) {
            return false
        }

        return Uri.parse(arguments.value.string) != null
    }

    /**
     * Runs action.
     *
     * @param actionArguments The action arguments.
     * @return The result of the action.
     */
    override fun perform(actionArguments: ActionArguments): ActionResult {
        Log.v("UrlAction", "Action is performing with arguments: $actionArguments")
        // A null value skips both branches, and the action still returns an empty result.
        actionArguments.value.string?.let {
            when (actionArguments.situation) {
                1 -> {
                    mobileAPIClient.openDeeplink(it, { contentType, slug ->
                        clearTagQueryProvider = true
                        // Warm cache
                        mobileAPIClient.fetchItem(contentType, slug) { resultContent: Content?, meta: MetaData?, error: Throwable? ->
                            if (error != null) {
                                // Prefetch failures are only recorded and logged; they do not
                                // change the action's result.
                                FirebaseCrashlytics.getInstance().recordException(error)
                                AnalyticsEventsKt.logItemEvent(
                                    firebaseAnalytics,
                                    slug,
                                    contentType,
                                    "NOTIFICATION_PREFETCH_ERROR",
                                    error.message
                                )
                            } else {
                                AnalyticsEventsKt.logItemEvent(
                                    firebaseAnalytics,
                                    slug,
                                    contentType,
                                    "NOTIFICATION_PREFETCH_SUCCESS",
                                    null
                                )
                                // A successful fetch with no content stores nothing.
                                resultContent?.let { fetchedContent ->
                                    realmProvider.get().executeTransaction { realm ->
                                        realm.copyToRealmOrUpdate(fetchedContent)
                                        // Metadata is optional; the content is stored even
                                        // when it is absent.
                                        meta?.let { meta ->
                                            realm.delete(MetaData::class.java)
                                            realm.copyToRealm(meta)
                                        }
                                    }
                                }
                            }
                        }
                    }, { _, _ ->
                        clearTagQueryProvider = true
                    })


                }
                2 -> {
                    if (clearTagQueryProvider) {
                        tagQueryProvider.clearTagQueries()
                        clearTagQueryProvider = false
                    }
                    // The flag is false only when the session is valid but not active.
                    DeepLinkActivity.Companion().openDeepLink(
                        UAirship.getApplicationContext(),
                        it,
                        mobileAPIClient,
                        !userSession.isValidSession || userSession.isActive,
                        tagQueryProvider,
                        true
                    )
                }
                else -> {
                }
            }
        }
        // The same result is returned for every situation, and whatever the fetch outcome.
        return ActionResult.newEmptyResult()
    }

    override fun onFinish(arguments: ActionArguments, result: ActionResult) {
        super.onFinish(arguments, result)
        Log.v("UrlAction", "Action finished with arguments: $arguments | result: $result")
    }

    /**
     * perform reads the lateinit fields above, so this injection has to happen before perform runs, or perform
     * throws UninitializedPropertyAccessException. The cast fails if the application context is
     * not this app's Application.
     */
    override fun onStart(arguments: ActionArguments) {
        super.onStart(arguments)
        Log.v("UrlAction", "Action started with arguments: $arguments")
        (UAirship.getApplicationContext() as Application)
                .applicationComponent.inject(this)
    }

    companion object {
        // Set when a notification is received and read when a later one is opened.
        @Volatile
        private var clearTagQueryProvider = false
    }
}
