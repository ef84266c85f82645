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
import io.realm.p0_2
import javax.inject.Inject
import app.session.UserSession
import shared.logItemEvent
import sj.b_2
import sj.d_2
import app.sync.RealmApiClient

class UrlAction: sj.a_2() {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var tagQueryProvider: TagQueryRegistry

    @Inject
    lateinit var realmProvider: javax.inject.Provider<p0_2>

    @Inject
    lateinit var mobileAPIClient: RealmApiClient

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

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
    override fun a(arguments: b_2): Boolean {
        // Any other value of b() is rejected before the value is parsed.
        if (arguments.b() != 1 && arguments.b() != 2) {
            return false
        }

        return Uri.parse(arguments.c().e()) != null
    }

    /**
     * Runs action.
     *
     * @param actionArguments The action arguments.
     * @return The result of the action.
     */
    override fun d(actionArguments: b_2): d_2 {
        Log.v("UrlAction", "Action is performing with arguments: $actionArguments")
        var clearTagQueryProvider = false
        // A null value skips both branches, and the action still returns d_2.d().
        actionArguments.c().e()?.let {
            when (actionArguments.b()) {
                1 -> {
                    mobileAPIClient.openDeeplink(it, { contentType, slug ->
                        clearTagQueryProvider = true
                        // Warm cache
                        mobileAPIClient.fetchItem(contentType, slug) { resultContent: Content?, meta: MetaData?, error: Throwable? ->
                            if (error != null) {
                                // Prefetch failures are only recorded and logged; they do not
                                // change the action's result.
                                FirebaseCrashlytics.getInstance().recordException(error)
                                firebaseAnalytics.logItemEvent(
                                    slug,
                                    contentType,
                                    "NOTIFICATION_PREFETCH_ERROR",
                                    error.message
                                )
                            } else {
                                firebaseAnalytics.logItemEvent(
                                    slug,
                                    contentType,
                                    "NOTIFICATION_PREFETCH_SUCCESS"
                                )
                                // A successful fetch with no content stores nothing.
                                resultContent?.let { fetchedContent ->
                                    realmProvider.get().s1 { realm ->
                                        realm.h1(fetchedContent)
                                        // Metadata is optional; the content is passed to h1 even
                                        // when it is absent.
                                        meta?.let { meta ->
                                            realm.r1(MetaData::class.java)
                                            realm.C1(meta)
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
                    }
                    // The flag is false only when the session is valid but not active.
                    DeepLinkActivity.openDeepLink(
                        UAirship.getApplicationContext(),
                        it,
                        mobileAPIClient,
                        !userSession.isSessionValid() || userSession.isSessionActive(),
                        tagQueryProvider,
                        fromNotification = true
                    )
                }
                else -> {
                }
            }
        }
        // The same result is returned for every b() value, and whatever the fetch outcome.
        return d_2.d()
    }

    override fun b(arguments: b_2, result: d_2) {
        super.b(arguments, result)
        Log.v("UrlAction", "Action finished with arguments: $arguments | result: $result")
    }

    /**
     * d reads the lateinit fields above, so this injection has to happen before d runs, or d
     * throws UninitializedPropertyAccessException. The cast fails if the application context is
     * not this app's Application.
     */
    override fun c(arguments: b_2) {
        super.c(arguments)
        Log.v("UrlAction", "Action started with arguments: $arguments")
        (UAirship.getApplicationContext() as Application)
                .applicationComponent.inject(this)
    }
}
