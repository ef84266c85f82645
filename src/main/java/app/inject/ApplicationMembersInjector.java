package app.inject;

import dagger.MembersInjector;

public final class ApplicationMembersInjector implements MembersInjector<InjectingApplication> {

  public static void injectDispatchingInjector(InjectingApplication instance,
      DispatchingInjector<Object> dispatchingInjector) {
    // ensureInjected reads this field right after inject(this) and throws if it is still null.
    instance.dispatchingInjector = dispatchingInjector;
  }
}
