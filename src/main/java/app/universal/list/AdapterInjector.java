package app.universal.list;

import androidx.annotation.NonNull;

import dagger.MembersInjector;

import app.session.UserContext;

/**
 * Sets ContentRenderModel.userContext. The parameter keeps the name adapter.
 */
public final class AdapterInjector implements MembersInjector<ContentRenderModel> {

  public static void injectAdapter(@NonNull ContentRenderModel instance, UserContext adapter) {
    instance.userContext = adapter;
  }
}
