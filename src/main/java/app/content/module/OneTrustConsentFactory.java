/*
 * Static helper that obtains the consent manager for a SplashActivity from OneTrustModule and
 * rejects a null result with NullPointerException.
 */
package app.content.module;

import com.elrito.cnet.SplashActivity;

import dagger.internal.Preconditions;
import consent.ConsentManagement;

public final class OneTrustConsentFactory {
    public static ConsentManagement create(OneTrustModule module, SplashActivity activity) {
        return Preconditions.checkNotNull(
                module.createOneTrustConsentManager(activity));
    }
}
