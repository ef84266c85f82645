/*
 * Takes the text entered in the ad unit dialog, writes it to the view model's settings store as
 * the ad unit id, and then calls hideLoading. invoke casts its two untyped arguments and forwards
 * them to handle.
 */
package debugsettings;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdUnitIdListener extends Lambda implements Function2 {
    public final DebugSettingsViewModel viewModel;

    public AdUnitIdListener(DebugSettingsViewModel viewModel) {
        // Arity 2 matches invoke's dialog and text arguments.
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
        DebugSettingsViewModel.access$getSettingsContext(this.viewModel).setAdUnitId(text);
        this.viewModel.hideLoading();
    }
}
