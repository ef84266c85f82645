/*
 * Serves feature flags from persistent key-value settings. The constructor first logs the given
 * defaults, then writes each default into the settings only where no value is stored yet, then
 * logs what the settings now hold. Later lookups read the settings alone, keyed by the feature's
 * toString(), so values stored earlier outlive changed defaults.
 */
package featureflag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import appcontext.AppContextHolder;
import com.russhwolf.settings.Settings;
import com.russhwolf.settings.SharedPreferencesSettings;
import org.kodein.log.LogReceiver;
import org.kodein.log.Logger;

public final class LocalFeatureProvider implements FeatureProvider {

    /**
     * Defaults used only to seed settings and for the startup log; lookups never read this map.
     */
    private final Map<Feature, Boolean> featuresMap;
    private final boolean debugOn;
    private final Settings settings;

    /**
     * Created lazily by getLogger and shared by every log call of this instance.
     */
    private Logger logger;

    public LocalFeatureProvider(Map<Feature, Boolean> featuresMap, boolean debugOn) {
        // Uses the app context from AppContextHolder, so that holder must be set before this
        // constructor runs.
        this(featuresMap, debugOn, new SharedPreferencesSettings.Factory(AppContextHolder.getContext()).create("feature_flagging"));
    }

    public LocalFeatureProvider(Map<Feature, Boolean> featuresMap, boolean debugOn, Settings settings) {
        this.featuresMap = featuresMap;
        this.debugOn = debugOn;
        this.settings = settings;

        // getLogger reads debugOn, so this must come after the field assignments above.
        Logger defaultsLog = getLogger();
        Logger.Entry defaultsEntry = defaultsLog.createEntry(Logger.Level.INFO, null, Collections.emptyMap());
        // The message is built and sent to the frontends only when createEntry returns an entry.
        if (defaultsEntry != null) {
            String message = defaultsLog.filterMessage("init -> defaults: " + featuresMap, defaultsEntry);
            for (LogReceiver writer : defaultsLog.getFrontends()) {
                writer.receive(defaultsEntry, message);
            }
        }

        for (Map.Entry<Feature, Boolean> entry : this.featuresMap.entrySet()) {
            // Only missing keys are written, so a value already stored under the feature's
            // toString() is kept even if the default differs.
            if (this.settings.getBooleanOrNull(entry.getKey().toString()) == null) {
                this.settings.putBoolean(entry.getKey().toString(), entry.getValue());
            }
        }

        Logger currentLog = getLogger();
        Logger.Entry currentEntry = currentLog.createEntry(Logger.Level.INFO, null, Collections.emptyMap());
        if (currentEntry != null) {
            List<String> current = new ArrayList<>(this.featuresMap.size());
            for (Map.Entry<Feature, Boolean> entry : this.featuresMap.entrySet()) {
                // Reads back from settings, so the log shows stored values rather than the
                // defaults map.
                Boolean stored = this.settings.getBooleanOrNull(entry.getKey().toString());
                // Written as "(feature, value)" pairs
                current.add("(" + entry.getKey() + ", " + (stored != null ? stored : false) + ")");
            }
            String message = currentLog.filterMessage("init -> current: " + current, currentEntry);
            for (LogReceiver writer : currentLog.getFrontends()) {
                writer.receive(currentEntry, message);
            }
        }
    }

    /** Creates the logger on first use. */
    public synchronized Logger getLogger() {
        // Synchronized so concurrent first callers share one logger instead of each creating one.
        if (logger == null) {
            logger = LoggerProvider.create(debugOn);
        }
        return logger;
    }

    @Override
    public boolean isFeatureEnabled(Feature feature) {
        Boolean stored = settings.getBooleanOrNull(feature.toString());
        // A feature with no stored value counts as off, even if it is absent from the defaults
        // map.
        boolean isEnabled = stored != null ? stored : false;
        Logger log = getLogger();
        Logger.Entry entry = log.createEntry(Logger.Level.INFO, null, Collections.emptyMap());
        if (entry != null) {
            String message = log.filterMessage("isFeatureEnabled -> feature: " + feature + " | result: " + isEnabled, entry);
            for (LogReceiver writer : log.getFrontends()) {
                writer.receive(entry, message);
            }
        }
        return isEnabled;
    }
}
