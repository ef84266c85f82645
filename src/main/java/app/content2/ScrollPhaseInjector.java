/*
 * Writes the TagQueryRegistry directly into the ContentPagerFragment's tagQueryProvider field.
 */
package app.content2;

import app.analytics.TagQueryRegistry;

public final class ScrollPhaseInjector {
  public static void injectTagQueryProvider(ContentPagerFragment instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }
}
