package app.inject;

/**
 * Implemented by objects that hand out the injector used to fill in other objects; dagger.android
 * finds it as its HasAndroidInjector.
 */
public interface HasInjector extends dagger.android.HasAndroidInjector {
  @Override
  Injector<Object> androidInjector();
}
