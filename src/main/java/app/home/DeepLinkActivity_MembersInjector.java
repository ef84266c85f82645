/*
 * Static setters that store an API client and a user session into public fields of
 * DeepLinkActivity; the client goes into the field spelled mobileAPIClient.
 */
package app.home;

import app.session.UserSession;
import app.sync.RealmApiClient;

import com.elrito.cnet.DeepLinkActivity;

public final class DeepLinkActivity_MembersInjector {
  public static void injectMobileApiClient(DeepLinkActivity instance,
      RealmApiClient mobileApiClient) {
    instance.mobileAPIClient = mobileApiClient;
  }

  public static void injectUserSession(DeepLinkActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
