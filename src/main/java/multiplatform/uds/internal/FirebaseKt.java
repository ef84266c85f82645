package multiplatform.uds.internal;

import jvm.Intrinsics;

import platform.AppContextHolder;

import serialization.FirebaseApps;
import serialization.FirebaseDefaults;
import serialization.FirebaseOptions;

public final class FirebaseKt {
    /**
     * Registers the app under the name "uds". UDS looks it up by that name straight afterwards.
     */
    public static final void initFirebase(FirebaseOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        FirebaseApps.initializeApp(FirebaseDefaults.DEFAULT, AppContextHolder.getContext(), options, "uds");
    }
}
