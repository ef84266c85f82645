/*
 * Reads this app's own PackageInfo through the package manager and returns its version name or
 * version code as text. Any throwable, including the checked exception from getPackageInfo, is
 * rethrown unchanged through sneakyThrow, so it reaches callers without a throws clause.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
public final class AppVersionKt {
    public static final String getVersionName(Context $this$versionName) {
        try {
            Intrinsics.checkNotNullParameter($this$versionName, "<this>");
            PackageInfo packageInfo = $this$versionName.getPackageManager().getPackageInfo($this$versionName.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // A null versionName fails this check instead of being returned.
            Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag\u2026ckageName, 0).versionName");
            return versionName;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the outer throw only lets the method end without a return
            // value.
            throw sneakyThrow(throwable);
        }
    }

    public static final String getVersionCode(Context $this$versionCode) {
        try {
            Intrinsics.checkNotNullParameter($this$versionCode, "<this>");
            PackageInfo packageInfo = $this$versionCode.getPackageManager().getPackageInfo($this$versionCode.getPackageName(), 0);
            String versionCode;
            // From API 28 the long version code is used, which can exceed int range; older
            // releases read the int versionCode field.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = Long.valueOf(packageInfo.getLongVersionCode()).toString();
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }

            return String.valueOf(versionCode);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
