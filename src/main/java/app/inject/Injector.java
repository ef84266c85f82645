package app.inject;

/**
 * Injects the members of one given instance. InjectorFactory builds one such injector for each
 * instance it is handed. It is dagger.android's AndroidInjector, so the served dagger-android bases
 * (DaggerFragment, DaggerAppCompatDialogFragment) inject through it too.
 */
public interface Injector<T> extends dagger.android.AndroidInjector<T> {
  void inject(T instance);

  interface InjectorFactory<T> extends dagger.android.AndroidInjector.Factory<T> {
    Injector<T> create(T instance);
  }
}
