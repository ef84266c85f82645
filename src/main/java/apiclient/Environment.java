/*
 * Lists the API backends with their base URLs and, when the class loads, derives the
 * non-production subset and the current backend from BuildConfig's build type. The companion only
 * forwards to the static getter.
 */
package apiclient;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public enum Environment {
    DEV("https://api-dev.example"),
    PRODUCTION("https://api-prod.example");

    final public static EnvironmentCompanion Companion;

    final public static List<Environment> nonProduction;
    final public static Environment current;

    private final String url;

    Environment(String url) {
        this.url = url;
    }

    final public static Environment[] getAll() {
        return new Environment[]{DEV, PRODUCTION};
    }

    final public static Environment getCurrent() {
        return current;
    }

    final public String getUrl() {
        return url;
    }

    final public static class EnvironmentCompanion {
        public EnvironmentCompanion() {
        }

        public EnvironmentCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        final public Environment getCurrent() {
            return Environment.getCurrent();
        }
    }

    static {
        Companion = new EnvironmentCompanion(null);

        Environment[] variants = values();
        ArrayList<Environment> result = new ArrayList<Environment>();

        // Keeps every constant except PRODUCTION, in declaration order; with the two constants
        // here, that leaves only DEV.
        for (Environment variant : variants) {
            if ((variant == Environment.PRODUCTION) != false) continue;
            result.add(variant);
        }
        nonProduction = result;
        // valueOf needs the build type to match a constant name exactly, or it throws and class
        // initialization fails; "PRODUCTION" selects PRODUCTION.
        current = Environment.valueOf(BuildConfig.INSTANCE.getBuildType());
    }
}
