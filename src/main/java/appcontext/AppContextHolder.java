package appcontext;

import android.content.Context;

/**
 * Holds the application context for the multiplatform code, filled by
 * {@link cmg.multiplatform.common.AppContextProvider} at start-up.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void set(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
