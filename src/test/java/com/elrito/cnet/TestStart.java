package com.elrito.cnet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.Supplier;

/** Start's joins for tests in other packages, and a wait for the app's background work. */
public final class TestStart {
    public static void pointSettingsAt(String baseUrl) throws Exception {
        Start.pointSettingsAt(baseUrl);
    }

    /**
     * Forgets the process-wide app-state observer and the start-up initializers (AppContextHolder's context) bound to
     * an earlier test's Application, as a new process would.
     */
    public static void forgetAppState() throws Exception {
        java.lang.reflect.Field observer = app.lifecycle.logging.AppStateObserver.class.getDeclaredField("instance");
        observer.setAccessible(true);
        observer.set(null, null);
        java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
    }

    /** Empties the in-memory Realm stores, which outlive a test in this JVM. */
    public static void clearRealms() {
        try {
            java.lang.reflect.Field realms = io.realm.Realm.class.getDeclaredField("REALMS");
            realms.setAccessible(true);
            for (Object realm : ((java.util.Map<?, ?>) realms.get(null)).values()) {
                ((io.realm.Realm) realm).executeTransaction(r -> r.deleteAll());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static android.app.Application startApplication() {
        return Start.startApplication();
    }

    /** Starts the intent's activity and each one it starts in turn, until a screen settles (Start.launch). */
    public static android.app.Activity launch(android.content.Intent intent) throws Exception {
        return Start.launch(intent);
    }

    /** Main's News tab once the river has come in: its list. */
    public static androidx.recyclerview.widget.RecyclerView newsRiver(android.app.Activity main) throws InterruptedException {
        return await(() -> {
            androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.news_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1 ? list : null;
        });
    }

    /** Idles the main looper until the condition gives a value, for at most 8 s. */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) return value;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
