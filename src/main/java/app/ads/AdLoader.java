/*
 * Declares the contract for an ad source: initialization, configuration from properties,
 * registering an ad with a buffer size and a prefetch flag, prefetching, fetching and getting
 * results through a two-argument callback, unloading, cache clearing and teardown. DefaultImpls
 * fills in Kotlin default arguments for register.
 */
package app.ads;

import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import kotlin.Unit;
public interface AdLoader {

  boolean initialize();

  void configure(Properties config);

  void register(Ad ad, int bufferSize, boolean autoPrefetch);

  void unload(List<? extends Ad> ads);

  void clearCache();

  void destroy();

  void preFetch(List<? extends Ad> ads);

  void fetch(Ad ad, Function2<? super AdResult, ? super Integer, Unit> resultCallback);

  Set<Class<?>> getSupportedClasses();

  String getName();

  void get(Ad ad, Function2<? super AdResult, ? super Integer, Unit> result);

  final class DefaultImpls {
    // Calls register with Kotlin default arguments: bit 2 defaults bufferSize to 1, bit 4 defaults autoPrefetch to false.
    public static void register$default(AdLoader loader, Ad ad, int bufferSize, boolean autoPrefetch, int defaultsMask, Object marker) {
      // A non-null marker aborts with UnsupportedOperationException, so only calls with a null
      // marker reach register.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
      } else {
        loader.register(ad, (defaultsMask & 2) != 0 ? 1 : bufferSize, (defaultsMask & 4) != 0 ? false : autoPrefetch);
      }
    }
  }
}
