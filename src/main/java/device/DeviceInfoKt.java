package device;

import android.os.Build;

import kotlin.text.StringsKt;

public final class DeviceInfoKt {

    /**
     * Returns true if the device manufacturer matches "amazon", ignoring case.
     */
    public static final boolean isAmazonDevice() {
        // Build.MANUFACTURER is the maker name the platform reports for this device.
        String manufacturer = Build.MANUFACTURER;
        return StringsKt.contains(manufacturer, "amazon", true);
    }
}
