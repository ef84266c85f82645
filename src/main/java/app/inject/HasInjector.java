package app.inject;

/**
 * Implemented by objects that hand out the injector used to fill in other objects.
 */
public interface HasInjector {
  Injector<Object> androidInjector();
}
