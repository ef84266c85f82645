package featureflag;

import debug.DebugSinks;
import java.util.Arrays;
import java.util.Collections;
import logging.LogSink;
import logging.Logger;
import sinks.LevelSink;
import sinks.LogcatSink;

/**
 * Builds the logger of {@link LocalFeatureProvider}.
 */
final class LoggerProvider {

    private LoggerProvider() {
    }

    /**
     * Debugging adds the logcat sink and gives the level sink DEBUG; otherwise the only listed
     * sink is the ERROR level sink.
     */
    static Logger create(boolean debugOn) {
        return new Logger(
                new Logger.Source("multiplatform.featureflagging", "LocalFeatureFlagConfiguration"),
                Collections.singletonList(DebugSinks.defaultSink()),
                debugOn
                        ? Arrays.<LogSink>asList(
                                LogcatSink.create(),
                                LevelSink.create(Logger.Level.DEBUG))
                        : Collections.<LogSink>singletonList(LevelSink.create(Logger.Level.ERROR)),
                Collections.emptyList());
    }
}
