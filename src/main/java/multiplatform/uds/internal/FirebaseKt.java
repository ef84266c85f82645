/*
 * Initializes Firebase under the app name "uds", using the context held by AppContextHolder and
 * the given options. UDS calls this before it looks up that app by name.
 */
package multiplatform.uds.internal;

import appcontext.AppContextHolder;

import dev.gitlive.firebase.Firebase;
import dev.gitlive.firebase.FirebaseOptions;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseKt {
    public static final void initFirebase(FirebaseOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        dev.gitlive.firebase.FirebaseKt.initialize(Firebase.INSTANCE, AppContextHolder.getContext(), options, "uds");
    }
}
