/*
 * Base for every module. It holds the configuration, a logger, and Firebase auth, Firestore and
 * Functions bound to the given app. It also holds a Settings store that backs two persisted
 * nullable strings, and a coroutine scope whose handler records uncaught errors in lastError.
 * httpsCallable calls a cloud function as a suspending call: it logs the payload, the result or
 * the error, and yields TRUE on success or FALSE on a functions error. When the call suspends,
 * HttpsCallableCall carries the reply back into httpsCallable, which runs again to finish the
 * work.
 */
package multiplatform.uds.modules.base;

import com.russhwolf.settings.DelegatesKt;
import com.russhwolf.settings.Settings;

import dev.gitlive.firebase.Firebase;
import dev.gitlive.firebase.FirebaseApp;
import dev.gitlive.firebase.auth.FirebaseAuth;
import dev.gitlive.firebase.auth.FirebaseAuthKt;
import dev.gitlive.firebase.auth.FirebaseUser;
import dev.gitlive.firebase.firestore.FirebaseFirestore;
import dev.gitlive.firebase.firestore.FirebaseFirestoreKt;
import dev.gitlive.firebase.functions.FirebaseFunctions;
import dev.gitlive.firebase.functions.FirebaseFunctionsException;
import dev.gitlive.firebase.functions.FirebaseFunctionsKt;
import dev.gitlive.firebase.functions.HttpsCallableResult;

import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.kodein.log.LogReceiver;
import org.kodein.log.Logger;

import multiplatform.uds.configuration.Configuration;

public abstract class Module implements CoroutineScope {
    private final Configuration configuration;
    public final Logger logger;
    private final CoroutineExceptionHandler exceptionHandler;
    private final MutableStateFlow<Throwable> _lastError;
    private final StateFlow<Throwable> lastError;
    private final CoroutineContext coroutineContext;
    private final FirebaseAuth auth;
    private final FirebaseFirestore firestore;
    public final FirebaseFunctions functions;
    private final Settings settings;
    /**
     * Computed once in the constructor, so it keeps the sign-in state from construction time.
     * isNotAuthenticated instead checks the current user on every call.
     */
    private final boolean isAuthenticated;
    private final ReadWriteProperty anonymousUID$delegate;
    private final ReadWriteProperty notificationsChannelID$delegate;
    /**
     * Index 0 describes anonymousUID and index 1 describes notificationsChannelID; the matching
     * getters and setters pass these entries to the delegates.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Module.class, "anonymousUID", "getAnonymousUID()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Module.class, "notificationsChannelID", "getNotificationsChannelID()Ljava/lang/String;", 0))};


    public Module(Configuration configuration, FirebaseApp app, Logger logger) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.configuration = configuration;
        this.logger = logger;
        // Keeps the last uncaught coroutine error for observers of lastError.
        this.exceptionHandler = new CoroutineExceptionHandler() {
            private final CoroutineContext.Key<?> key = CoroutineExceptionHandler.Key;

            @Override
            public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
                return CoroutineExceptionHandler.DefaultImpls.fold(this, r, function2);
            }

            @Override
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
                return CoroutineExceptionHandler.DefaultImpls.get(this, key);
            }

            @Override
            public CoroutineContext.Key<?> getKey() {
                return this.key;
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(exception, "exception");
                // Only the most recent error is kept; each new uncaught error replaces the
                // previous one.
                Module.this._lastError.setValue(exception);
            }

            @Override
            public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
                return CoroutineExceptionHandler.DefaultImpls.minusKey(this, key);
            }

            @Override
            public CoroutineContext plus(CoroutineContext coroutineContext) {
                return CoroutineExceptionHandler.DefaultImpls.plus(this, coroutineContext);
            }
        };
        this._lastError = StateFlowKt.MutableStateFlow(null);
        this.lastError = this._lastError;
        // Because of the SupervisorJob, a failing coroutine does not cancel its siblings in this
        // scope, and its uncaught error goes to the handler above.
        this.coroutineContext = Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)).plus(this.exceptionHandler);
        this.auth = FirebaseAuthKt.auth(Firebase.INSTANCE, app);
        this.firestore = FirebaseFirestoreKt.firestore(Firebase.INSTANCE, app);
        this.functions = FirebaseFunctionsKt.functions(Firebase.INSTANCE, app);
        this.settings = com.russhwolf.settings.NoArgKt.Settings();
        this.isAuthenticated = true ^ isNotAuthenticated();
        // The key argument is null, so the settings delegate uses the property name as the key,
        // such as "anonymousUID" here.
        this.anonymousUID$delegate = DelegatesKt.nullableString(this.settings, null);
        // The same applies here, so this value is stored under "notificationsChannelID".
        this.notificationsChannelID$delegate = DelegatesKt.nullableString(this.settings, null);
    }


    public final String getAnonymousUID() {
        return (String) this.anonymousUID$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public final Configuration getConfiguration() {
        return this.configuration;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final FirebaseUser getFirebaseUser() {
        return this.auth.getCurrentUser();
    }

    public final FirebaseFirestore getFirestore() {
        return this.firestore;
    }

    public final FirebaseFunctions getFunctions() {
        return this.functions;
    }

    public final StateFlow<Throwable> getLastError() {
        return this.lastError;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final String getNotificationsChannelID() {
        return (String) this.notificationsChannelID$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Settings getSettings() {
        return this.settings;
    }

    /**
     * Null when no user is signed in.
     */
    public final String getUid() {
        FirebaseUser firebaseUser = getFirebaseUser();
        return firebaseUser != null ? firebaseUser.getUid() : null;
    }

    /**
     * Runs in two roles. On the first call, continuation is the caller's own continuation. On
     * re-entry, continuation is the HttpsCallableCall holding the reply. Returns TRUE after a
     * successful call, FALSE when a FirebaseFunctionsException is caught, or the suspension marker
     * while waiting. Any other exception propagates to the caller.
     */
    public final <T> Object httpsCallable(String name, final T data, Continuation<? super Boolean> continuation) {
        // Set when this runs again with the reply of a call that suspended in invoke.
        final HttpsCallableCall call = continuation instanceof HttpsCallableCall ? (HttpsCallableCall) continuation : null;
        final Logger currentLogger = this.logger;
        Logger.Level level = Logger.Level.INFO;
        Map map = MapsKt.emptyMap();
        String errorMessage = null;
        // A null entry means the logger's filters dropped INFO, as they do without debug, and then
        // no message is built.
        Logger.Entry event = currentLogger.createEntry(level, null, map);
        // The payload is logged only on the first call, so re-entry with the reply does not log it
        // a second time.
        if (call == null && event != null) {
            String payloadMessage = name + " -> payload: " + data;
            final String formatted = payloadMessage != null ? currentLogger.filterMessage(payloadMessage, event) : null;
            Iterator<LogReceiver> it = currentLogger.getFrontends().iterator();
            while (it.hasNext()) {
                it.next().receive(event, formatted);
            }
        }
        try {
            // Lets the checked exception be caught; the calls below may throw it without declaring it.
            if (false) {
                throw (FirebaseFunctionsException) null;
            }
            // invoke encodes the payload itself (maps, lists and plain values), so it is handed on as it is.
            Object awaited;
            if (call == null) {
                // When invoke suspends, its reply resumes the HttpsCallableCall, which runs this again.
                awaited = this.functions.httpsCallable(name, null).invoke(data, new HttpsCallableCall(this, name, data, continuation));
                // The suspension marker goes back to the caller, and the reply later resumes the
                // HttpsCallableCall instead.
                if (awaited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return awaited;
                }
            } else {
                awaited = call.reply;
                // If the call failed, this rethrows the stored exception, so a
                // FirebaseFunctionsException raised while suspended reaches the same catch below
                // as one thrown at once.
                ResultKt.throwOnFailure(awaited);
            }
            HttpsCallableResult response = (HttpsCallableResult) awaited;
            final Logger resultLogger = this.logger;
            Logger.Entry resultEvent = resultLogger.createEntry(Logger.Level.INFO, null, MapsKt.emptyMap());
            if (resultEvent != null) {
                // The result data is decoded as a String only to build this log line, and only
                // when INFO entries pass the filters.
                String logMessage = name + " -> result: " + response.data(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
                final String formatted = logMessage != null ? resultLogger.filterMessage(logMessage, resultEvent) : null;
                Iterator<LogReceiver> it = resultLogger.getFrontends().iterator();
                while (it.hasNext()) {
                    it.next().receive(resultEvent, formatted);
                }
            }
            return Boolean.TRUE;
        } catch (FirebaseFunctionsException error) {
            final Logger errorLogger = this.logger;
            Logger.Entry errorEvent = errorLogger.createEntry(Logger.Level.ERROR, error, MapsKt.emptyMap());
            if (errorEvent != null) {
                String errorText = name + " -> error";
                if (errorText != null) {
                    errorMessage = errorLogger.filterMessage(errorText, errorEvent);
                }
                Iterator<LogReceiver> it = errorLogger.getFrontends().iterator();
                while (it.hasNext()) {
                    it.next().receive(errorEvent, errorMessage);
                }
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Returns the value captured at construction, not the live sign-in state.
     */
    public final boolean isAuthenticated() {
        return this.isAuthenticated;
    }

    public final boolean isNotAuthenticated() {
        return getFirebaseUser() == null;
    }

    public final void setAnonymousUID(String anonymousUID) {
        this.anonymousUID$delegate.setValue(this, $$delegatedProperties[0], anonymousUID);
    }

    public final void setNotificationsChannelID(String notificationsChannelID) {
        this.notificationsChannelID$delegate.setValue(this, $$delegatedProperties[1], notificationsChannelID);
    }

    /**
     * The continuation httpsCallable hands invoke. When invoke suspends, the reply resumes it, it
     * runs httpsCallable again with the reply, and that TRUE or FALSE resumes the caller.
     */
    static final class HttpsCallableCall extends ContinuationImpl {
        private final Module module;
        private final String name;
        private final Object data;
        Object reply;

        /**
         * The caller's continuation is kept as the completion. When invokeSuspend returns a value
         * that is not the suspension marker, that value resumes the caller.
         */
        HttpsCallableCall(Module module, String name, Object data, Continuation<? super Boolean> completion) {
            super((Continuation) completion);
            this.module = module;
            this.name = name;
            this.data = data;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            // Holds the raw reply, which may be a failure; httpsCallable rethrows it through
            // throwOnFailure.
            this.reply = result;
            // Passing this object marks the run as re-entry, so httpsCallable reads the reply
            // instead of calling the function again.
            return this.module.httpsCallable(this.name, this.data, this);
        }
    }
}
