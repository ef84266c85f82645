/*
 * Builds ServiceConfig from the settings' current mobile API base URL, fixed identifier strings, a
 * version-info path and a one-entry header map.
 */
package app.content.module;

import app.settings2.SettingsStore;
import app.zenbedex.ServiceConfig;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfigModule
{
    public final ServiceConfig provideServiceConfig(final SettingsStore settingsContext) {
        Intrinsics.checkNotNullParameter(settingsContext, "settingsContext");
        return new ServiceConfig(settingsContext.getMobileApiBaseUrl(), "com.example.newsapp", "4.9.3", "/mobileapi/version-info/", MapsKt.mapOf(TuplesKt.to("x-cdn-token", "fastly")));
    }
}
