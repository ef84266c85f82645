/*
 * Reads the meta-data of the app's InitializationProvider manifest entry, collects each
 * Initializer class whose key maps to the startup string, and builds those classes with their
 * dependencies first. discover fetches that metadata and passes it to discoverComponents, which
 * records the classes and runs initializeComponent on each one. get and getOrInit later serve
 * requests from the same cache of built components. One shared process-wide instance holds the
 * discovered set and the built map, and an in-progress set passed down the recursion detects
 * dependency cycles.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;

/**
 * This class discovers metadata components at application launch. It iterates over
 * the `<meta-data/>` entries of the {@link InitializationProvider} whose value matches
 * `R.string.androidx_startup`, and instantiates the {@link Initializer} component named
 * by the key.
 */
public final class StartupManager {

    /**
     * Monitor for the lazy creation of the shared instance and for getOrInit lookups; the
     * discovery path does not take it.
     */
    public static final Object instanceLock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed manager.
     */
    public static volatile StartupManager instance;

    public final Context context;
    /**
     * Grows across calls to discoverComponents and is never cleared, so a later call walks the
     * earlier classes again.
     */
    public final Set<Class<? extends Initializer<?>>> discoveredClasses;
    /**
     * Maps each Initializer class to what its create returned; a stored null still counts as
     * built, because initializeComponent tests containsKey.
     */
    public final Map<Class<?>, Object> initializedComponents;

    /**
     * Retrieves an instance of {@link StartupManager}
     */
    public static StartupManager getInstance(Context context) {
        // Double-checked: only the first caller builds the manager, so the context passed on any
        // later call is ignored.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public StartupManager(Context context) {
        // Keeps the application context rather than the one passed in, because this manager is
        // held in a static field and outlives any single caller.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();
    }

    /**
     * Discovers all the {@link Initializer} components from the manifest metadata.
     */
    public void discover() {
        try {
            Trace.beginSection("Startup");
            String packageName = context.getPackageName();
            ComponentName provider = new ComponentName(packageName,
                    InitializationProvider.class.getName());
            // GET_META_DATA is needed for providerInfo.metaData to be filled in; a missing
            // provider entry surfaces as NameNotFoundException and is rethrown as
            // StartupException.
            ProviderInfo providerInfo = context.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            discoverComponents(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            // Closes the "Startup" section whether discovery succeeded or threw.
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public void discoverComponents(Bundle metadata) {
        String startup = context.getString(StartupResources.androidx_startup);
        if (metadata != null) {
            // One in-progress set is shared by every top-level initialization in this pass, and
            // each successful build removes its class again.
            Set<Class<?>> initializing = new HashSet<>();
            try {
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Values that are not strings come back as null here and so never match the
                    // startup string.
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key that names no loadable class aborts the whole pass with
                        // StartupException; a class that is not an Initializer is skipped without
                        // error.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discoveredClasses.add(component);
                        }
                    }
                }

                // Runs only after every key has been scanned; classes that are already built
                // return their cached result instead of being created again.
                for (Class<? extends Initializer<?>> clazz : discoveredClasses) {
                    initializeComponent(clazz, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Returns the cached component, initializing it first if it is not cached yet.
     **/
    @SuppressWarnings("unchecked")
    public <T> T getOrInit(final Class<? extends Initializer<?>> clazz) {
        synchronized (instanceLock) {
            Object result = initializedComponents.get(clazz);
            // A null here is treated as not cached and falls through to initializeComponent, which
            // still returns a stored null without creating it again.
            if (result == null) {
                result = initializeComponent(clazz, new HashSet<>());
            }
            return (T) result;
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(Class<? extends Initializer<?>> clazz,
                                           Set<Class<?>> initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                String section = clazz.getSimpleName();
                Trace.beginSection(section);
            }
            // Finding the class already in progress means a dependency chain led back to it. For
            // example, if A depends on B and B on A, building A adds A, building B adds B, then
            // B's dependency A is found here and IllegalStateException is thrown; B's and then A's
            // catch blocks each wrap it in StartupException.
            if (initializing.contains(clazz)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            if (!initializedComponents.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    // Needs an accessible no-argument constructor; any failure here, in
                    // dependencies or in create becomes StartupException.
                    Initializer<?> initializer = clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();

                    // Resolve dependencies.
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                // Passes the same in-progress set, so the cycle check covers the
                                // whole chain.
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    // Initialize the current Initializer, after resolving its dependencies.
                    result = initializer.create(context);
                    // Removed only on success; after a failure the class stays marked in this set.
                    initializing.remove(clazz);
                    // Cache the result of the initialization.
                    initializedComponents.put(clazz, result);
                    return (T) result;
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // The cached result is returned as is, so a built component is not created a
                // second time by this path.
                result = initializedComponents.get(clazz);
                return (T) result;
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Checks if the given {@code component} has already been discovered as a part of manifest
     * based initialization.
     *
     * @return `true`, if it has been discovered, `false` otherwise.
     */
    public boolean isDiscovered(Class<? extends Initializer<?>> component) {
        // Reflects only classes found through discoverComponents, not ones built on demand through
        // get.
        return discoveredClasses.contains(component);
    }

    /**
     * Retrieves a component, initializing it first if needed.
     */
    public <T> T get(Class<? extends Initializer<T>> component) {
        // Goes through getOrInit, so the lookup runs under instanceLock.
        return getOrInit(component);
    }
}
