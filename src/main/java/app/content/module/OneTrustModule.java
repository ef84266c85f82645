/*
 * Creates a new ConsentManagement bound to the given SplashActivity on each call, passing it two
 * fixed strings: a script location and an identifier.
 */
package app.content.module;

import com.elrito.cnet.SplashActivity;

import consent.ConsentManagement;

public final class OneTrustModule {
    public final ConsentManagement createOneTrustConsentManager(SplashActivity activity) {
        return new ConsentManagement(activity,
                "https://cdn.cookielaw.org/scripttemplates/otSDKStub.js",
                "YOUR_ONETRUST_DOMAIN_ID");
    }
}
