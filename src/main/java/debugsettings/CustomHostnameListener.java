/*
 * Takes the hostname entered in the Custom Environment dialog and stores it as the mobile API
 * custom host. It then calls showLoading, unlike the ad unit and campaign listeners, which call
 * hideLoading. invoke casts its two arguments and forwards them to handle.
 */
package debugsettings;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomHostnameListener extends Lambda implements Function2 {
    public final DebugSettingsViewModel viewModel;

    public CustomHostnameListener(DebugSettingsViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object dialog, Object text) {
        this.handle((DialogInterface) dialog, (String) text);
        return Unit.INSTANCE;
    }

    public final void handle(DialogInterface dialog, String text) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(text, "text");
        DebugSettingsViewModel.access$getSettingsContext(this.viewModel).setMobileApiCustomHost(text);
        this.viewModel.showLoading();
    }
}
