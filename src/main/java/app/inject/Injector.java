package app.inject;

/**
 * Injects the members of one given instance. InjectorFactory builds one such injector for each
 * instance it is handed.
 */
public interface Injector<T> {
  void inject(T instance);

  interface InjectorFactory<T> {
    Injector<T> create(T instance);
  }
}
