/*
 * Holds four named integer constants for work configuration defaults; no logic here uses their
 * values.
 */
package work;

public final class ConfigDefaults {

    public static final int workmanager_test_configuration = 2131034128;

    public static final int enable_system_alarm_service_default = 2131034120;

    public static final int enable_system_job_service_default = 2131034122;

    public static final int enable_system_foreground_service_default = 2131034121;
}
