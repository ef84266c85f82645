/*
 * Content provider base that injects itself through InjectionHelper, then reports successful
 * creation.
 */
package app.inject;

import android.content.ContentProvider;

public abstract class InjectingProvider extends ContentProvider {
  @Override public boolean onCreate() {
    InjectionHelper.injectProvider(this);
    return true;
  }
}
