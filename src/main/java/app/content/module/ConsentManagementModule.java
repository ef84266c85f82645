/*
 * Creates a ConsentManagement bound to the given SettingsActivity, passing it a fixed script URL
 * and a fixed app id string.
 */
package app.content.module;

import com.elrito.cnet.sections.settings.SettingsActivity;
import consent.ConsentManagement;

public final class ConsentManagementModule {

    public final ConsentManagement newConsentManagement(SettingsActivity activity) {
        return new ConsentManagement(activity, "https://cdn.cookielaw.org/scripttemplates/otSDKStub.js", "YOUR_ONETRUST_APP_ID");
    }

}
