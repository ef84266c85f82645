/*
 * Assigns the given DispatchingInjector to an InjectingApplication's public field, completing its
 * injection.
 */
package app.inject;

public final class ApplicationMembersInjector {

  public static void injectDispatchingInjector(InjectingApplication instance,
      DispatchingInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }
}
