/*
 * Static factory that wraps two injector-factory maps, one keyed by class and one by string, in a
 * new DispatchingInjector.
 */
package app.inject;

import java.util.Map;
import javax.inject.Provider;

public final class DispatchingInjectorFactory<T> {

  public static <T> DispatchingInjector<T> newInstance(
      Map<Class<?>, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithClassKeys,
      Map<String, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithStringKeys) {
    return new DispatchingInjector<>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
  }
}
