package multiplatform.uds.modules.base;

import auth.AuthFactory;
import app.auth.AuthRepository;
import auth.FirebaseUser;

import callables.FirebaseFunctions;
import callables.FunctionsFactory;
import callables.FunctionsResponse;

import collections.MapsKt;

import com.google.android.gms.tasks.Task;

import context.Continuation;
import context.CoroutineContext;

import app.coroutines.CoroutineScope;
import coroutines.JobFactory;
import coroutines.ProxyState;

import dispatchers.Dispatchers;

import firestore.Firestore;
import firestore.FirestoreFactory;

import functions.Function2;

import https.FunctionsException;
import https.HttpsCallable;
import https.HttpsCallableResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jvm.InlineMarker;
import jvm.Intrinsics;
import jvm.MutablePropertyReference1;
import jvm.ReflectionFactory;

import logging.LogListener;
import logging.Logger;

import multiplatform.uds.configuration.Configuration;

import platform.SettingsFactory;

import properties.ReadWriteProperty;

import reflect.KProperty;

import results.Result;
import results.ResultKt;

import json.serialization.AndroidHolder;
import serialization.Encoder;
import serialization.FirebaseDefaults;
import serialization.JsonCodec;
import serialization.ListEncoder;
import serialization.MapEncoder;

import serializers.Serializer;
import serializers.SerializersLookup;

import settings.Settings;
import settings.SettingsDelegates;

import state.AnalyticsEvents;
import state.ItemBindingBase;
import state.PlayerStateController;

import tasks.TasksKt;

/**
 * Base for every module. Each instance builds its own coroutine context, auth, Firestore and
 * functions handles for the given app, and two string settings.
 */
public abstract class Module implements CoroutineScope {
    private final Configuration configuration;
    public final Logger logger;
    private final ProxyState exceptionHandler;
    private final PlayerStateController<Throwable> _lastError;
    private final AnalyticsEvents<Throwable> lastError;
    private final CoroutineContext coroutineContext;
    private final AuthRepository auth;
    private final Firestore firestore;
    public final FirebaseFunctions functions;
    private final Settings settings;
    private final boolean isAuthenticated;
    private final ReadWriteProperty anonymousUID$delegate;
    private final ReadWriteProperty notificationsChannelID$delegate;
    /**
     * Index 0 is anonymousUID and index 1 is notificationsChannelID. The getters and setters below
     * depend on this order.
     */
    public static final KProperty<Object>[] $$delegatedProperties = {ReflectionFactory.mutableProperty1(new MutablePropertyReference1(Module.class, "anonymousUID", "getAnonymousUID()Ljava/lang/String;", 0)), ReflectionFactory.mutableProperty1(new MutablePropertyReference1(Module.class, "notificationsChannelID", "getNotificationsChannelID()Ljava/lang/String;", 0))};


    public Module(Configuration configuration, AndroidHolder app, Logger logger) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.configuration = configuration;
        this.logger = logger;
        // Keeps the last uncaught coroutine error for observers of lastError.
        this.exceptionHandler = new ProxyState() {
            private final CoroutineContext.Key<?> key = ProxyState.Key;

            @Override
            public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
                return ProxyState.DefaultImpls.fold(this, r, function2);
            }

            @Override
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
                return ProxyState.DefaultImpls.get(this, key);
            }

            @Override
            public CoroutineContext.Key<?> getKey() {
                return this.key;
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(exception, "exception");
                // Only the latest error is held; each new failure replaces the previous one.
                Module.this._lastError.setValue(exception);
            }

            @Override
            public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
                return ProxyState.DefaultImpls.minusKey(this, key);
            }

            @Override
            public CoroutineContext plus(CoroutineContext coroutineContext) {
                return ProxyState.DefaultImpls.plus(this, coroutineContext);
            }
        };
        // Assigned before the coroutine context is built, so the handler never reads an unset
        // field.
        this._lastError = ItemBindingBase.create(null);
        this.lastError = this._lastError;
        // The default dispatcher plus this module's own job and the error handler above.
        this.coroutineContext = Dispatchers.getDefault().plus(JobFactory.create(null, 1, null)).plus(this.exceptionHandler);
        this.auth = AuthFactory.create(FirebaseDefaults.DEFAULT, app);
        this.firestore = FirestoreFactory.create(FirebaseDefaults.DEFAULT, app);
        this.functions = FunctionsFactory.create(FirebaseDefaults.DEFAULT, app);
        this.settings = SettingsFactory.create(null, 1, null);
        // A snapshot taken once at construction. It does not follow later sign-in or sign-out,
        // unlike isNotAuthenticated.
        this.isAuthenticated = true ^ isNotAuthenticated();
        this.anonymousUID$delegate = SettingsDelegates.stringDelegate$default(this.settings, null, 1, null);
        this.notificationsChannelID$delegate = SettingsDelegates.stringDelegate$default(this.settings, null, 1, null);
    }


    public final String getAnonymousUID() {
        return (String) this.anonymousUID$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AuthRepository getAuth() {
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

    public final Firestore getFirestore() {
        return this.firestore;
    }

    public final FirebaseFunctions getFunctions() {
        return this.functions;
    }

    public final AnalyticsEvents<Throwable> getLastError() {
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

    public final String getUid() {
        FirebaseUser firebaseUser = getFirebaseUser();
        // Null when no user is signed in.
        return firebaseUser != null ? firebaseUser.getUid() : null;
    }

    /**
     * Calls the named callable function and suspends for its reply. Returns TRUE on success and
     * FALSE when a FunctionsException is thrown; other exceptions propagate. The payload and
     * result are logged at INFO and failures at ERROR.
     */
    public final <T> Object httpsCallable(String name, final T data, Continuation<? super Boolean> continuation) {
        final Logger currentLogger = this.logger;
        Logger.Level level = Logger.Level.INFO;
        Map map = MapsKt.emptyMap();
        String errorMessage = null;
        Logger.LogEvent event = currentLogger.newEvent(level, null, map);
        // A null event means nothing is formatted or sent to listeners.
        if (event != null) {
            // The whole payload is put into the log message through its toString.
            String payloadMessage = name + " -> payload: " + data;
            final String formatted = payloadMessage != null ? currentLogger.format(payloadMessage, event) : null;
            Iterator<LogListener> it = currentLogger.getListeners().iterator();
            while (it.hasNext()) {
                it.next().onLog(event, formatted);
            }
        }
        try {
            // Lets the checked exception be caught; the calls below may throw it without declaring it.
            if (false) {
                throw (FunctionsException) null;
            }
            HttpsCallable callable = FirebaseFunctions.httpsCallable$default(this.functions, name, null, 2, null).getAndroid();
            Double positiveInfinity = Double.POSITIVE_INFINITY;
            Object encoded;
            // A null payload is sent as null without serialization.
            if (data == null) {
                encoded = null;
            } else {
                Encoder encoder = new Encoder(true, positiveInfinity);
                Object serializer;
                try {
                    Result.Companion companion = Result.Companion;
                    Intrinsics.reifiedOperationMarker(6, "T");
                    // A failed lookup is kept as a failed Result rather than thrown.
                    serializer = Result.constructorImpl(SerializersLookup.serializer(null));
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    serializer = Result.constructorImpl(ResultKt.createFailure(error));
                }
                // Fall back to a serializer chosen from the runtime type of the payload.
                if (Result.exceptionOrNullImpl(serializer) != null) {
                    if (data instanceof Map) {
                        serializer = new MapEncoder();
                    } else if (data instanceof List) {
                        serializer = new ListEncoder();
                    } else if (data instanceof Set) {
                        // Sets use the list encoder as well.
                        serializer = new ListEncoder();
                    } else {
                        // Anything thrown here is not a FunctionsException, so it is not caught
                        // below and leaves the method.
                        serializer = SerializersLookup.serializerOf(ReflectionFactory.getOrCreateKotlinClass(data.getClass()));
                    }
                }
                encoder.encodeSerializableValue((Serializer) serializer, data);
                encoded = encoder.getValue();
            }
            Task task = callable.call(encoded);
            Intrinsics.checkNotNullExpressionValue(task, "android.call(encode(data, encodeDefaults))");
            InlineMarker.mark(0);
            // Suspension point; a failed call surfaces here and reaches the catch if it is a
            // FunctionsException.
            Object awaited = TasksKt.await(task, continuation);
            InlineMarker.mark(1);
            Intrinsics.checkNotNullExpressionValue(awaited, "android.call(encode(data, encodeDefaults)).await()");
            HttpsCallableResult nativeResult = (HttpsCallableResult) awaited;
            FunctionsResponse response = new FunctionsResponse(nativeResult);
            final Logger resultLogger = this.logger;
            Logger.LogEvent resultEvent = resultLogger.newEvent(Logger.Level.INFO, null, MapsKt.emptyMap());
            if (resultEvent != null) {
                Object resultData = response.getAndroid().getData();
                Module$1 decodeFallback = Module$1.INSTANCE;
                // If the result cannot be decoded as a String, the fallback gives null and the
                // message ends in "null".
                String logMessage = name + " -> result: " + (String) JsonCodec.decodeOrElse(SerializersLookup.serializer(ReflectionFactory.typeOf(String.class)), resultData, decodeFallback);
                final String formatted = logMessage != null ? resultLogger.format(logMessage, resultEvent) : null;
                Iterator<LogListener> it = resultLogger.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onLog(resultEvent, formatted);
                }
            }
            // The result data is only logged. Callers learn just whether the call succeeded.
            return Boolean.TRUE;
        } catch (FunctionsException error) {
            final Logger errorLogger = this.logger;
            Logger.LogEvent errorEvent = errorLogger.newEvent(Logger.Level.ERROR, error, MapsKt.emptyMap());
            if (errorEvent != null) {
                String errorText = name + " -> error";
                if (errorText != null) {
                    errorMessage = errorLogger.format(errorText, errorEvent);
                }
                Iterator<LogListener> it = errorLogger.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onLog(errorEvent, errorMessage);
                }
            }
            // The error is logged and then dropped; callers see only FALSE.
            return Boolean.FALSE;
        }
    }

    /**
     * The value computed at construction. For the current state use isNotAuthenticated.
     */
    public final boolean isAuthenticated() {
        return this.isAuthenticated;
    }

    /**
     * Live check against the current Firebase user.
     */
    public final boolean isNotAuthenticated() {
        return getFirebaseUser() == null;
    }

    public final void setAnonymousUID(String str) {
        this.anonymousUID$delegate.setValue(this, $$delegatedProperties[0], str);
    }

    public final void setNotificationsChannelID(String str) {
        this.notificationsChannelID$delegate.setValue(this, $$delegatedProperties[1], str);
    }

}
