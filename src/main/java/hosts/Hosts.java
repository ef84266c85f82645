/*
 * Holds three hosts taken from the loaded host configuration, with a built-in host used for each
 * slot the configuration leaves null.
 */
package hosts;

import host.Host;
import hostconfig.HostConfig;
import hostconfig.HostConfigLoader;

public final class Hosts {
    /**
     * Built at class initialization, so the host config loader must be usable by the time Hosts is
     * first touched.
     */
    public static final Hosts INSTANCE = new Hosts();
    public final Host primary;
    public final Host secondary;
    public final Host tertiary;

    public Hosts() {
        HostConfig config = HostConfigLoader.getInstance().getHostConfig();
        Host configuredPrimary = config.getPrimary();
        // A null configured primary falls back to HostConfig.createPrimary(); the other two slots
        // follow the same pattern below.
        primary = configuredPrimary == null ? HostConfig.createPrimary() : configuredPrimary;
        Host configuredSecondary = config.getSecondary();
        secondary = configuredSecondary == null ? HostConfig.createSecondary() : configuredSecondary;
        Host configuredTertiary = config.getTertiary();
        tertiary = configuredTertiary == null ? HostConfig.createTertiary() : configuredTertiary;
    }

    /**
     * Static getters read the shared INSTANCE, not any separately constructed Hosts.
     */
    public static Host getPrimary() {
        return INSTANCE.primary;
    }

    public static Host getSecondary() {
        return INSTANCE.secondary;
    }
}
