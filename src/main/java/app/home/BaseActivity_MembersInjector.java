/*
 * Static setters that each write one injected dependency into the matching public field of a
 * BaseActivity, with no null check. Until a setter runs, the BaseActivity getter for its field
 * throws, so all of them must run before onStart or any back handling.
 */
package app.home;

import app.analytics.TagQueryRegistry;
import app.auth3.AuthService;
import app.session.UserContext;
import consent.ConsentManagementEventReceiver;
import receivers.SettingsContextReceiver;
import receivers.WebBrowserReceiver;

public final class BaseActivity_MembersInjector {
  public static void injectConsentManagementEventReceiver(BaseActivity instance,
      ConsentManagementEventReceiver consentManagementEventReceiver) {
    // onStart registers this receiver and onStop unregisters it, so replacing it between those
    // calls would unregister a different object.
    instance.consentManagementEventReceiver = consentManagementEventReceiver;
  }

  public static void injectSettingsContextReceiver(BaseActivity instance,
      SettingsContextReceiver settingsContextReceiver) {
    instance.settingsContextReceiver = settingsContextReceiver;
  }

  public static void injectTagQueryProvider(BaseActivity instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }

  public static void injectUserAuthService(BaseActivity instance, AuthService userAuthService) {
    instance.userAuthService = userAuthService;
  }

  public static void injectUserContext(BaseActivity instance, UserContext userContext) {
    instance.userContext = userContext;
  }

  public static void injectWebBrowserReceiver(BaseActivity instance,
      WebBrowserReceiver webBrowserReceiver) {
    instance.webBrowserReceiver = webBrowserReceiver;
  }
}
