/*
 * Provides account actions for the signed-in user: it reads newsletter settings from the profile
 * metadata, changes the password, saves profile fields and newsletter choices, opens the sign-in
 * screens, signs out and manages interests through UDS. Account calls run inside this object's own
 * coroutine scope, and the results reach callers through callbacks. AuthService and UDS are looked
 * up through their Lazy providers whenever they are used. startAuthentication records the entry
 * point and provider, and trackUserState reads them back at sign-out for analytics. Creating the
 * object starts a refresh of the auth data.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsEvents.AuthProvider
import app.analytics.AnalyticsEvents.AuthStatus
import app.analytics.AnalyticsEvents.EngagementSource
import app.analytics.AnalyticsEvents.PageDestination
import app.auth3.AuthException
import app.auth3.AuthService
import app.config.ContextBroadcaster
import app.coroutines.DispatcherProvider
import com.elrito.android.mobileapi.MobileAPIError
import com.elrito.android.mobileapi.model.UserAuthEntryPoint
import com.elrito.android.mobileapi.responses.NewsLetterResponse
import com.elrito.cnet.sections.authentication.AuthenticationActivity
import com.elrito.cnet.sections.authentication.AuthenticationActivity.AuthType
import com.elrito.cnet.services.firebase.models.Newsletter
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import multiplatform.uds.cnet.UDS
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType
import tracking.TrackingContext
import kotlin.coroutines.CoroutineContext

class UserContext(
    context: Context,
    private val userAuthServiceProvider: Lazy<AuthService>,
    private val udsProvider: Lazy<UDS>,
    private val trackingContext: TrackingContext
) : ContextBroadcaster(context), CoroutineScope {

    /**
     * Holds the last throwable that escaped a launched coroutine and was caught by the scope's
     * exception handler. Callers observe it through errors.
     */
    private val errorState: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val errors: StateFlow<Throwable?> get() = errorState

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Any exception that is not
     * caught, including a non-AuthException thrown inside accountErrors, ends up in errorState,
     * and that launch's callback is never called.
     */
    override val coroutineContext: CoroutineContext =
        DispatcherProvider.dispatcher() + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            errorState.value = throwable
        }

    /**
     * The newsletters the account subscribes to and whether it opted out, from its profile.
     */
    fun fetchNewsletters(callback: (NewsLetterResponse?, Throwable?) -> Unit) {
        // Reads a snapshot of the current profile and calls back synchronously on the caller's
        // thread.
        val profile = userAuthService.observeProfile().value
        if (profile == null) {
            callback(null, IllegalStateException("No signed-in profile"))
            return
        }
        // Metadata "a,,b" yields ["a","b"], and a missing key yields an empty list. The user
        // counts as opted out only when the value is exactly "true".
        callback(
            NewsLetterResponse(
                newsletters = profile.metadata[KEY_NEWSLETTERS].orEmpty().split(",").filter { it.isNotEmpty() },
                optedOut = profile.metadata[KEY_NEWSLETTERS_OPTED_OUT] == "true"
            ),
            null
        )
    }

    /**
     * JvmOverloads gives Java callers an overload without newConf, which then defaults to new and
     * always matches.
     */
    @JvmOverloads
    fun changePassword(
        current: String,
        new: String,
        newConf: String = new,
        callback: (Map<MobileAPIError.ErrorCode, String?>) -> Unit
    ) {
        // A mismatch is reported at once, without calling the service.
        if (newConf != new) {
            callback(mapOf(MobileAPIError.ErrorCode.PasswordInvalid to "The passwords do not match."))
            return
        }
        launch {
            // The callback runs on the scope's dispatcher. Invalid credentials are reported as
            // PasswordWrong here.
            callback(accountErrors(MobileAPIError.ErrorCode.PasswordWrong) { userAuthService.changePassword(current, new) })
        }
    }

    /**
     * Saves the given account details (null ones stay as they are) and the interests; the callback
     * gets the errors by code, empty when all was saved.
     */
    @JvmOverloads
    fun updateProfile(
        email: String? = null,
        userName: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        country: String? = null,
        location: String? = null,
        city: String? = null,
        interests: Collection<Interest>? = null,
        subscribeToSales: Boolean = false,
        callback: (Map<MobileAPIError.ErrorCode, String?>) -> Unit
    ) {
        // Interests go to UDS right away, separately from the profile save, and they stay added
        // even if the save fails.
        interests?.let { addInterests(it) }
        // Only the fields that were passed are sent. For example, giving only email produces a
        // one-entry map {"email": ...}.
        val fields = mapOf(
            "email" to email, "username" to userName, "first_name" to firstName, "last_name" to lastName,
            "country" to country, "location" to location, "city" to city
        ).filterValues { it != null }
        launch {
            callback(accountErrors(MobileAPIError.ErrorCode.Generic) { userAuthService.updateProfile(fields) })
        }
    }

    fun updateNewsletterSubscriptions(
        newslettersSubscribe: Set<Newsletter>,
        newslettersUnsubscribe: Set<Newsletter>,
        alertUser: Boolean,
        callback: (Boolean, Map<MobileAPIError.ErrorCode, String?>) -> Unit
    ) {
        // Starts from the profile's current comma list, or from an empty list when there is no
        // profile.
        val current = userAuthService.observeProfile().value?.metadata?.get(KEY_NEWSLETTERS).orEmpty()
            .split(",").filter { it.isNotEmpty() }
        // With current [a,b], subscribe {b,c} and unsubscribe {a}, the result is [a,b,c] minus
        // {a}, which is [b,c]. An id that appears in both sets ends up unsubscribed.
        val subscribed = (current + newslettersSubscribe.map { it.id }).distinct() - newslettersUnsubscribe.map { it.id }.toSet()
        launch {
            // The caller passes whether the user opted out of newsletters as alertUser.
            val errors = accountErrors(MobileAPIError.ErrorCode.Generic) {
                userAuthService.updateProfile(
                    mapOf(KEY_NEWSLETTERS to subscribed.joinToString(","), KEY_NEWSLETTERS_OPTED_OUT to alertUser.toString())
                )
            }
            // Success is reported exactly when no error codes were produced.
            callback(errors.isEmpty(), errors)
        }
    }

    /** Runs an account call; a refusal becomes its error by code (a wrong password as [wrongPassword]). */
    private suspend fun accountErrors(
        wrongPassword: MobileAPIError.ErrorCode,
        call: suspend () -> Boolean
    ): Map<MobileAPIError.ErrorCode, String?> = try {
        // A false result without an exception becomes Generic with a null message.
        if (call()) emptyMap() else mapOf(MobileAPIError.ErrorCode.Generic to null)
    } catch (e: AuthException) {
        mapOf(
            when (e) {
                is AuthException.InvalidCredentialsError -> wrongPassword
                is AuthException.PasswordNotStrongEnoughError -> MobileAPIError.ErrorCode.PasswordInvalid
                else -> MobileAPIError.ErrorCode.Generic
            } to e.message
        )
    }

    /**
     * Goes through the Dagger Lazy on every access. Lazy creates the instance once and then
     * returns the same one.
     */
    private val userAuthService: AuthService get() = userAuthServiceProvider.get()
    private val uds get() = udsProvider.get()

    /**
     * Until startAuthentication runs, tracking reports the Profile entry point and the Urs
     * provider.
     */
    private var entryPoint: UserAuthEntryPoint = UserAuthEntryPoint.Profile
    private var authProvider: AuthProvider = AuthProvider.Urs

    /**
     * Falls back to "anonymous" when no profile is loaded.
     */
    val userName: String
        get() = userAuthService.observeProfile().value?.name ?: "anonymous"

    /**
     * Leaves out GENERAL interests and sorts the rest by name. compareValues puts null names
     * first.
     */
    val activeInterests: List<Interest>
        get() = uds.interests.activeItems.filter { it.type != InterestType.GENERAL }.sortedWith(InterestNameSorter())

    /**
     * Applies the same filter and name order to each list the flow emits.
     */
    fun observeActiveInterests(): Flow<List<Interest>> = uds.interests.activeItemsFlow
        .map { it.filter { interest -> interest.type != InterestType.GENERAL }.sortedWith(InterestNameComparator()) }

    fun addInterests(interests: Collection<Interest>) {
        uds.interests.addAll(interests)
    }

    fun removeInterest(interest: Interest) {
        uds.interests.remove(interest)
    }

    fun addInterest(interest: Interest) {
        uds.interests.add(interest)
    }

    /**
     * launch here relies on coroutineContext and the providers already being set, because Kotlin
     * runs property initializers and init blocks in the order they are declared.
     */
    init {
        Log.v("UserContext", "init")
        refreshUserDataIfNeeded()
    }

    @JvmOverloads
    fun startAuthentication(
        activity: Activity,
        authType: AuthType = AuthType.Unknown,
        entryPoint: UserAuthEntryPoint = UserAuthEntryPoint.Profile,
        requestCode: Int? = null,
        pageDestination: PageDestination? = null
    ) {
        this.entryPoint = entryPoint
        // The email sign-in and sign-up types are recorded as Auth0. Every other type is recorded
        // as Urs.
        authProvider = when (authType) {
            AuthType.EmailSignIn, AuthType.EmailSignUp -> AuthProvider.Auth0
            else -> AuthProvider.Urs
        }
        when {
            // If the authentication screen is already showing, only the email types switch its
            // mode, and any other type does nothing. Otherwise a new screen is started, with the
            // onboarding flag set when the entry point is OnBoarding.
            activity is AuthenticationActivity -> when (authType) {
                AuthType.EmailSignIn -> activity.signInWithEmail()
                AuthType.EmailSignUp -> activity.signUpWithEmail()
                else -> {
                }
            }
            else -> AuthenticationActivity.Companion().start(
                activity,
                authType,
                entryPoint == UserAuthEntryPoint.OnBoarding,
                requestCode,
                pageDestination
            )
        }
    }

    @JvmOverloads
    fun startAuthenticationFromFragment(
        fragment: Fragment,
        authType: AuthType = AuthType.Unknown,
        entryPoint: UserAuthEntryPoint = UserAuthEntryPoint.Profile,
        requestCode: Int? = null,
        pageDestination: PageDestination? = null
    ) {
        this.entryPoint = entryPoint
        authProvider = when (authType) {
            AuthType.EmailSignIn, AuthType.EmailSignUp -> AuthProvider.Auth0
            else -> AuthProvider.Urs
        }
        // A fragment that is not attached has a null activity and takes the else branch, starting
        // the screen from the fragment.
        when (val activity = fragment.activity) {
            is AuthenticationActivity -> when (authType) {
                AuthType.EmailSignIn -> activity.signInWithEmail()
                AuthType.EmailSignUp -> activity.signUpWithEmail()
                else -> {
                }
            }
            else -> AuthenticationActivity.Companion().startFromFragment(
                fragment,
                authType,
                entryPoint == UserAuthEntryPoint.OnBoarding,
                requestCode,
                pageDestination
            )
        }
    }

    fun signOut(
        explicit: Boolean,
        callback: (Map<MobileAPIError.ErrorCode, String?>?) -> Unit
    ) {
        Log.v("UserContext", "signOut")
        launch {
            // The explicit flag is passed to setRememberMe. Tracking and the callback run only
            // when that call returns true, so on false the caller is never called back.
            if (userAuthService.setRememberMe(explicit)) {
                trackUserState(null)
                callback(null)
            }
        }
    }

    /**
     * Fires off getAuthData in the scope and ignores its result.
     */
    fun refreshUserDataIfNeeded() {
        launch {
            userAuthService.getAuthData()
        }
    }

    private fun trackUserState(registrationId: String?) {
        // Nothing is recorded when getContextData returns null. A null registrationId is stored as
        // an empty string.
        trackingContext.getContextData()?.apply {
            put(AnalyticsEvents.DataKey.UserStateType.toString(), (if (userAuthService.isAuthenticated()) AuthStatus.Authenticated else AuthStatus.NotAuthenticated).toString())
            put(AnalyticsEvents.DataKey.RegistrationId.toString(), registrationId ?: "")
            put(AnalyticsEvents.DataKey.RegistrationService.toString(), authProvider.toString())
            // Any entry point not listed here is reported as Profile.
            put(AnalyticsEvents.DataKey.RegistrationDriver.toString(), when (entryPoint) {
                UserAuthEntryPoint.OnBoarding -> EngagementSource.Onboarding
                UserAuthEntryPoint.CommentsPost -> EngagementSource.CommentsPost
                UserAuthEntryPoint.CommentsReply -> EngagementSource.CommentsReply
                UserAuthEntryPoint.CommentsLike -> EngagementSource.CommentsLike
                UserAuthEntryPoint.CommentsFlag -> EngagementSource.CommentsFlag
                else -> EngagementSource.Profile
            }.toString())
        }
    }

    /**
     * Orders interests by name, the same ordering that InterestNameComparator uses.
     */
    private class InterestNameSorter : Comparator<Interest> {
        override fun compare(o1: Interest, o2: Interest): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    private class InterestNameComparator : Comparator<Interest> {
        override fun compare(o1: Interest, o2: Interest): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    companion object {
        /**
         * These keys name the profile metadata entries and are also the field names sent by
         * updateNewsletterSubscriptions.
         */
        const val KEY_NEWSLETTERS = "newsletters"
        const val KEY_NEWSLETTERS_OPTED_OUT = "newsletters_opted_out"
    }
}
