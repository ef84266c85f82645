/*
 * Extends the base client with a content-view module and an implicit-interests module. The base
 * constructor runs first, so the app, the logger factory and the interests module already exist
 * when they are handed to the new modules. The implicit-interests module also receives the
 * interests module and the caller's Delegate, and its observer starts before the constructor
 * returns.
 */
package multiplatform.uds.cnet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import multiplatform.uds.cnet.modules.ContentViewModule;
import multiplatform.uds.cnet.modules.ImplicitInterestsModule;
import multiplatform.uds.configuration.Configuration;
import multiplatform.uds.model.Interest;

public final class UDS extends multiplatform.uds.UDS {
    private final ContentViewModule contentView;
    private final ImplicitInterestsModule implicitInterests;

    /**
     * Callback handed to the implicit-interests module; it receives an Interest through
     * handleInterestTracking.
     */
    public interface Delegate {
        void handleInterestTracking(Interest interest);
    }

    public UDS(Configuration configuration, boolean debug, Delegate delegate) {
        super(configuration, debug);
        // These checks run only after the base constructor has finished, so a null delegate is
        // caught after Firebase and the base modules are already set up.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.contentView = new ContentViewModule(configuration, getApp(), logger("ContentView"));
        ImplicitInterestsModule implicitInterestsModule = new ImplicitInterestsModule(configuration, getApp(), logger("ImplicitInterests"), getInterests(), delegate);
        implicitInterestsModule.initObserver();
        this.implicitInterests = implicitInterestsModule;
    }

    /**
     * When bit 2 of mask is set, debug becomes false; delegate is always passed on unchanged.
     */
    public UDS(Configuration configuration, boolean debug, Delegate delegate, int mask, DefaultConstructorMarker marker) {
        this(configuration, (mask & 2) != 0 ? false : debug, delegate);
    }


    public final ContentViewModule getContentView() {
        return this.contentView;
    }

    public final ImplicitInterestsModule getImplicitInterests() {
        return this.implicitInterests;
    }

}
