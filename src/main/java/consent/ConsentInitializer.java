package consent;

import android.content.Context;

import consentdata.ConsentStatus;

/**
 * Reads at start-up whether the user still has a consent choice to make.
 */
public final class ConsentInitializer {

    public interface Callback {
        void onResult(ConsentStatus status);
    }

    private ConsentInitializer() {
    }

    public static void initialize(Context context, Callback callback) {
        boolean required = ConsentUtils.isConsentRequired(context.getSharedPreferences(
                ConsentManagementEventReceiver.PREFERENCES_NAME, Context.MODE_PRIVATE));
        callback.onResult(required ? ConsentStatus.Required : ConsentStatus.NotRequired);
    }
}
