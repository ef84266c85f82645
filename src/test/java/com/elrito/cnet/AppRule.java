package com.elrito.cnet;

import contentserver.ContentServer;
import org.junit.rules.ExternalResource;

/**
 * The set-up the app's tests share, in this order: the app state an earlier test left forgotten, the in-memory Realm
 * stores emptied (each test starts as a fresh install, whose files Robolectric gives empty), the content server
 * started, the app's settings pointed at it and the app started; the server stopped after the test.
 */
public final class AppRule extends ExternalResource {
    private boolean forgetAppState = true;
    private boolean clearRealmsAfter;
    private boolean onboardingDone;
    private boolean startApplication = true;
    private ContentServer server;
    private android.app.Application application;

    /** Keeps the process-wide app state an earlier test left. */
    public AppRule keepingAppState() {
        forgetAppState = false;
        return this;
    }

    /** Empties the in-memory Realm stores after the test too when {@code after} (before it, they are always emptied). */
    public AppRule clearingRealms(boolean after) {
        clearRealmsAfter = after;
        return this;
    }

    /** Stores that the user went through onboarding, before the app starts. */
    public AppRule onboardingDone() {
        onboardingDone = true;
        return this;
    }

    /** Leaves starting the app to the test. */
    public AppRule notStarted() {
        startApplication = false;
        return this;
    }

    public ContentServer server() {
        return server;
    }

    /** The Application the rule started. */
    public android.app.Application application() {
        return application;
    }

    @Override
    protected void before() throws Throwable {
        if (forgetAppState) TestStart.forgetAppState();
        TestStart.clearRealms();
        server = ContentServer.start(0);
        TestStart.pointSettingsAt(server.getBaseUrl());
        if (onboardingDone) Start.onboardingDone();
        if (startApplication) application = TestStart.startApplication();
    }

    @Override
    protected void after() {
        server.stop();
        if (clearRealmsAfter) TestStart.clearRealms();
    }
}
