/*
 * Reports "amazon" when the device manufacturer contains "amazon" in any letter case, and
 * "android" otherwise; for example, "Amazon" gives "amazon".
 */
package multiplatform.uds.internal;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlatformNameKt {
    public static final String platformName() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        return !StringsKt.contains(manufacturer, "amazon", true) ? "android" : "amazon";
    }
}
