/*
 * Sets up the shared client: builds a logger factory whose filters depend on the debug flag,
 * initializes a Firebase app named "uds" from the configuration, and builds the auth, user, Urban
 * Airship, interests and preferences modules on that one app. Each module gets its own logger from
 * logger(), which prefixes its messages with the module name. The Urban Airship module also
 * receives the user module, so the user module is built first. The interests and preferences
 * observers start inside the constructor. The editors' picks switch is read from and written to
 * the interests module as an interest with the id EDITORSPICKS.
 */
package multiplatform.uds;

import dev.gitlive.firebase.Firebase;
import dev.gitlive.firebase.FirebaseApp;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.kodein.log.LogFilter;
import org.kodein.log.Logger;
import org.kodein.log.LoggerFactory;
import org.kodein.log.filter.entry.MinimumLevelKt;
import org.kodein.log.filter.entry.StacktraceKt;
import org.kodein.log.filter.message.PrefixKt;
import org.kodein.log.frontend.DefaultJvmKt;

import multiplatform.uds.configuration.Configuration;
import multiplatform.uds.internal.FirebaseKt;
import multiplatform.uds.model.Interest;
import multiplatform.uds.model.InterestType;
import multiplatform.uds.modules.AuthModule;
import multiplatform.uds.modules.InterestsModule;
import multiplatform.uds.modules.PreferencesModule;
import multiplatform.uds.modules.UrbanAirshipModule;
import multiplatform.uds.modules.UserModule;

import dev.gitlive.firebase.FirebaseApp;


public abstract class UDS {
    private final LoggerFactory loggerFactory;
    private final Logger.Tag loggerTag;
    private final Logger logger;
    private final FirebaseApp app;
    private final AuthModule auth;
    private final UserModule user;
    private final UrbanAirshipModule urbanAirship;
    private final InterestsModule interests;
    private final PreferencesModule preferences;

    public UDS(Configuration configuration, boolean debug) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        LoggerFactory factory;
        // With debug, entries at DEBUG and above pass and stack traces are kept. Without it, only
        // ERROR and above pass, so every INFO entry the modules write is dropped.
        factory = new LoggerFactory(CollectionsKt.listOf(DefaultJvmKt.getDefaultLogFrontend()),
                debug ? CollectionsKt.listOf(new LogFilter[]{StacktraceKt.getLogStackTrace(), MinimumLevelKt.minimumLevel(Logger.Level.DEBUG)}) : CollectionsKt.listOf(MinimumLevelKt.minimumLevel(Logger.Level.ERROR)),
                CollectionsKt.emptyList());
        this.loggerFactory = factory;
        this.loggerTag = new Logger.Tag("multiplatform.uds", "UDS");
        this.logger = this.loggerFactory.newLogger(this.loggerTag);
        // This must run before the lookup on the next line, because it registers the app under the
        // name "uds" that the lookup asks for.
        FirebaseKt.initFirebase(configuration.getFirebaseOptions());
        this.app = dev.gitlive.firebase.FirebaseKt.app(Firebase.INSTANCE, "uds");
        this.auth = new AuthModule(configuration, this.app, logger("Auth"));
        this.user = new UserModule(configuration, this.app, logger("User"));
        // This module takes the user module built on the line above, so these two lines must stay
        // in this order.
        this.urbanAirship = new UrbanAirshipModule(configuration, this.app, logger("UrbanAirship"), this.user);
        InterestsModule interestsModule = new InterestsModule(configuration, this.app, logger("Interests"));
        // The observers start before the fields are assigned, so each module is already observing
        // when the constructor returns.
        interestsModule.initObserver();
        this.interests = interestsModule;
        PreferencesModule preferencesModule = new PreferencesModule(configuration, this.app, logger("Preferences"));
        preferencesModule.initObserver();
        this.preferences = preferencesModule;
    }

    /**
     * When bit 2 of mask is set, debug is replaced with false, so callers can leave it out; the
     * marker is not read.
     */
    public UDS(Configuration configuration, boolean debug, int mask, DefaultConstructorMarker marker) {
        this(configuration, (mask & 2) != 0 ? false : debug);
    }


    public final FirebaseApp getApp() {
        return this.app;
    }

    public final AuthModule getAuth() {
        return this.auth;
    }

    // Enabled unless an active EDITORSPICKS interest says otherwise.
    public final boolean getEditorsPicksEnabled() {
        // Walks the active interests in order and stops at the first one whose id equals
        // EDITORSPICKS.
        Iterator<Interest> iterator = this.interests.getActiveItems().iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                // When the list runs out, item becomes null, and that later selects the default of
                // true.
                item = null;
                break;
            }
            item = iterator.next();
        } while (!Intrinsics.areEqual(((Interest) item).getId(), "EDITORSPICKS"));
        Interest interest = (Interest) item;
        // For example, an active EDITORSPICKS interest with notifications off gives false, while
        // an empty active list gives true.
        return interest != null ? interest.getNotifications() : true;
    }

    public final InterestsModule getInterests() {
        return this.interests;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final PreferencesModule getPreferences() {
        return this.preferences;
    }

    public final UrbanAirshipModule getUrbanAirship() {
        return this.urbanAirship;
    }

    public final UserModule getUser() {
        return this.user;
    }

    public final Logger logger(String moduleName) {
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        // For example, logger("Auth") gives a logger with the shared tag whose messages are
        // prefixed "Auth::".
        return this.loggerFactory.append(PrefixKt.prefix(moduleName + "::")).newLogger(this.loggerTag);
    }

    public final void setEditorsPicksEnabled(boolean enabled) {
        // The interest uses EDITORSPICKS as both of its first two arguments, has type GENERAL, and
        // carries enabled. The getter sees it only among the interests module's active items.
        this.interests.updateValue(new Interest("EDITORSPICKS", "EDITORSPICKS", enabled, null, InterestType.GENERAL, null));
    }

}
