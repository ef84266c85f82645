/*
 * Dagger members injector that sets the userContext field of a ContentRenderModel, taking a fresh
 * value from the provider on each injectMembers call; the static injectAdapter performs the same
 * assignment with a value passed in.
 */
package app.universal.list;

import androidx.annotation.NonNull;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.session.UserContext;

public final class AdapterInjector implements MembersInjector<ContentRenderModel> {

  private final Provider<UserContext> userContextProvider;

  public AdapterInjector(Provider<UserContext> userContextProvider) {
    this.userContextProvider = userContextProvider;
  }

  @Override
  public void injectMembers(ContentRenderModel instance) {
    injectAdapter(instance, userContextProvider.get());
  }

  public static void injectAdapter(@NonNull ContentRenderModel instance, UserContext adapter) {
    instance.userContext = adapter;
  }
}
