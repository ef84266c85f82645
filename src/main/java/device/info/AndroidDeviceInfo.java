/*
 * Supplies the DeviceInfo2 values for the running Android device as static constants. They are
 * read once, when the class loads, from the resources of the context held by AppContextHolder, so
 * that context must exist before this class is first used. queryString is answered by the shared
 * DeviceInfoQueries helper.
 */
package device.info;

import android.content.res.Resources;
import android.os.Build;

import appcontext.AppContextHolder;
import com.elrito.cnet.R;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AndroidDeviceInfo implements DeviceInfo2 {
    public static final AndroidDeviceInfo INSTANCE = new AndroidDeviceInfo();
    public static final Resources resources = AppContextHolder.getContext().getResources();
    /**
     * This resource boolean picks "tablet" or "phone" as the device type.
     */
    public static final boolean isTablet = resources.getBoolean(R.bool.common_apiclient_deviceinfo_istablet);
    public static final String deviceType = isTablet ? "tablet" : "phone";
    public static final String platform = "android";
    public static final int screenScale;
    public static final int screenWidth;
    public static final int screenHeight;
    public static final String osName;
    public static final String osVersion;

    @Override
    public String queryString(List<? extends QueryPart> parts, Integer scale) {
        return DeviceInfo2.DeviceInfoQueries.queryString(this, parts, scale);
    }

    @Override
    public String getType() {
        return deviceType;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getOsName() {
        return osName;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public int getScreenScale() {
        return screenScale;
    }

    static {
        float density = resources.getDisplayMetrics().density;
        // Density becomes a whole multiple of 100. For example, for density 2.625, 262.5 / 100
        // gives 2.625, which rounds to 3 and yields 300.
        screenScale = MathKt.roundToInt((density * 100) / 100) * 100;
        screenWidth = resources.getDisplayMetrics().widthPixels;
        screenHeight = resources.getDisplayMetrics().heightPixels;
        osName = "Android";
        String release = Build.VERSION.RELEASE;
        // Throws if the release string is null, so osVersion is never null.
        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        osVersion = release;
    }
}
