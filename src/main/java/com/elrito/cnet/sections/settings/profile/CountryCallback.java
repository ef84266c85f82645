/*
 * Wraps a ProfileSettingsActivity as a one-argument Kotlin function for use as a completion
 * callback; when invoked, it ignores the error map, calls openNextScreen and then finishes the
 * activity.
 */
package com.elrito.cnet.sections.settings.profile;

import com.elrito.android.mobileapi.MobileAPIError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class CountryCallback extends Lambda implements Function1 {

    public final ProfileSettingsActivity activity;

    public CountryCallback(ProfileSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onCountrySaved(Map<MobileAPIError.ErrorCode, String> errors) {
        activity.openNextScreen();
        activity.finish();
    }

    @Override
    public Object invoke(Object o) {
        onCountrySaved((Map) o);
        return Unit.INSTANCE;
    }
}
