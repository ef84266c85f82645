package app.inject;

import java.util.Map;
import javax.inject.Provider;

/**
 * Injects an instance through the factory bound to its class, looked up first by Class and then
 * by class name. Built by DispatchingInjectorFactory; InjectingApplication hands it out.
 */
public final class DispatchingInjector<T> implements Injector<T> {
  private final Map<Class<?>, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithClassKeys;
  private final Map<String, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithStringKeys;

  DispatchingInjector(
      Map<Class<?>, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithClassKeys,
      Map<String, Provider<Injector.InjectorFactory<?>>> injectorFactoriesWithStringKeys) {
    this.injectorFactoriesWithClassKeys = injectorFactoriesWithClassKeys;
    this.injectorFactoriesWithStringKeys = injectorFactoriesWithStringKeys;
  }

  /** Returns false when no factory is bound for the instance's class. */
  @SuppressWarnings("unchecked")
  public boolean maybeInject(T instance) {
    Provider<Injector.InjectorFactory<?>> provider =
        injectorFactoriesWithClassKeys.get(instance.getClass());
    if (provider == null) {
      provider = injectorFactoriesWithStringKeys.get(instance.getClass().getName());
    }
    if (provider == null) {
      return false;
    }
    Injector.InjectorFactory<T> factory = (Injector.InjectorFactory<T>) provider.get();
    factory.create(instance).inject(instance);
    return true;
  }

  @Override
  public void inject(T instance) {
    if (!maybeInject(instance)) {
      throw new IllegalArgumentException(
          "No injector factory bound for " + instance.getClass().getName());
    }
  }
}
