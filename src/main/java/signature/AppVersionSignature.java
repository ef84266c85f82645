/*
 * Builds a Glide cache key per package from the app's versionCode and caches it in a concurrent
 * map, so each package name resolves to one key. getCachedSignature checks the map first,
 * otherwise calling createSignature, which reads the PackageInfo and wraps its version string in
 * an ObjectKey. If the package info cannot be found, a random UUID is used instead, so every
 * creation differs and only the cached copy stays stable for the process.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * Obtains a signature that is the application's version, or a random UUID that can only
 * be used for the current lifecycle.
 */
public final class AppVersionSignature {
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }

        return null;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        return packageInfo != null
                ? String.valueOf(packageInfo.versionCode)
                : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getCachedSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads may both create a key; putIfAbsent keeps whichever was stored first, and
            // the other thread returns that one, so all callers share one key.
            Key inCache = signatureCache.putIfAbsent(packageName, result);
            if (inCache != null) {
                result = inCache;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }
}
