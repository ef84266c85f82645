/*
 * Exposes the Application itself as the Context binding; a null application throws before the
 * cast.
 */
package app.content.module;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextModule
{
    public final Context provideContext(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return (Context)application;
    }
}
