/*
 * androidx.startup initializer that stores the application context, not the context it was passed,
 * in AppContextHolder and returns it; with no dependencies, it need not wait for other
 * initializers.
 */
package cmg.multiplatform.common;

import android.content.Context;

import androidx.startup.Initializer;

import appcontext.AppContextHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppContextProvider implements Initializer<Context> {

  @Override
  public Context create(Context context) {
    Context applicationContext = context.getApplicationContext();
    AppContextHolder.set(applicationContext);
    return applicationContext;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return CollectionsKt.emptyList();
  }
}
