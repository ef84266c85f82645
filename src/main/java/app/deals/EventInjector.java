/*
 * Static setters that store a UserContext and a TagQueryRegistry in a ContentViewHolder's
 * userContext and tagQueryProvider fields.
 */
package app.deals;

import app.session.UserContext;

import app.analytics.TagQueryRegistry;


import org.jetbrains.annotations.NotNull;

public final class EventInjector {
  public static void injectEventTracker(@NotNull ContentViewHolder instance, @NotNull UserContext obj) {
    instance.userContext = obj;
  }

  public static void injectDataSource(@NotNull ContentViewHolder instance,
      @NotNull TagQueryRegistry obj) {
    instance.tagQueryProvider = obj;
  }
}
