/*
 * Immutable value holding an app's display name, id, version and build, each of which is rejected
 * at construction if null. Equality, hashing and the text form all cover the same four fields, so
 * two instances with equal strings behave as the same key in maps and sets.
 */
package device.info;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo2 {

    public final String appDisplayName;
    public final String appId;
    public final String version;
    public final String build;

    /**
     * The null checks throw before any field is set, which lets hashCode call each field's
     * hashCode without a null guard.
     */
    public AppInfo2(String appDisplayName, String appId, String version, String build) {
        Intrinsics.checkNotNullParameter(appDisplayName, "appDisplayName");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(build, "build");
        this.appDisplayName = appDisplayName;
        this.appId = appId;
        this.version = version;
        this.build = build;
    }

    public final String getAppDisplayName() {
        return this.appDisplayName;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getBuild() {
        return this.build;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof AppInfo2)) return false;

        AppInfo2 appInfo = (AppInfo2) o;

        // All four fields must match by value for the instances to be equal.
        if (!Intrinsics.areEqual(appDisplayName, appInfo.appDisplayName)) return false;
        if (!Intrinsics.areEqual(appId, appInfo.appId)) return false;
        if (!Intrinsics.areEqual(version, appInfo.version)) return false;
        if (!Intrinsics.areEqual(build, appInfo.build)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with a multiplier of 31 in declaration order; int overflow
        // simply wraps around.
        int result = appDisplayName.hashCode();
        result = 31 * result + appId.hashCode();
        result = 31 * result + version.hashCode();
        result = 31 * result + build.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text is labelled "AppInfo(" and lists the four fields, e.g.
        // AppInfo(appDisplayName=Demo, appId=x, version=1.0, build=7).
        return "AppInfo(" + "appDisplayName=" + appDisplayName + ", " + "appId=" + appId + ", " + "version=" + version + ", " + "build=" + build + ')';
    }
}
