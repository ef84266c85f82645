/*
 * Builds a ServiceClient whose AppInfo2 pairs the app_name string resource with three fixed
 * strings, so only the first field depends on the Context.
 */
package app.content.module;

import android.content.Context;

import apiclient.ServiceClient;

import com.elrito.cnet.R;

import device.info.AppInfo2;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClientModule
{
    public final ServiceClient provideApiClient(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.resources.getString(R.string.app_name)");
        return new ServiceClient(new AppInfo2(appName, "com.example.newsapp", "4.9.3", "4387"));
    }
}
