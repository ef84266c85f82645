/*
 * Creates the logger used by the local feature provider, with a tag, the default JVM frontend and
 * filters that depend on debug mode.
 */
package featureflag;

import java.util.Arrays;
import java.util.Collections;
import org.kodein.log.LogFilter;
import org.kodein.log.Logger;
import org.kodein.log.filter.entry.MinimumLevelKt;
import org.kodein.log.filter.entry.StacktraceKt;
import org.kodein.log.frontend.DefaultJvmKt;

/**
 * Builds the logger of {@link LocalFeatureProvider}.
 */
final class LoggerProvider {

    private LoggerProvider() {
    }

    static Logger create(boolean debugOn) {
        // In debug, stack traces are logged and entries at DEBUG or above pass; otherwise only a
        // minimum level of ERROR applies, so INFO entries are filtered out.
        return new Logger(
                new Logger.Tag("multiplatform.featureflagging", "LocalFeatureFlagConfiguration"),
                Collections.singletonList(DefaultJvmKt.getDefaultLogFrontend()),
                debugOn
                        ? Arrays.<LogFilter>asList(
                                StacktraceKt.getLogStackTrace(),
                                MinimumLevelKt.minimumLevel(Logger.Level.DEBUG))
                        : Collections.<LogFilter>singletonList(MinimumLevelKt.minimumLevel(Logger.Level.ERROR)),
                Collections.emptyList());
    }
}
