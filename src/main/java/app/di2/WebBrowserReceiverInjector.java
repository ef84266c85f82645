/*
 * Injector for receivers.WebBrowserReceiver; Builder extends InjectorFactory typed to that
 * receiver.
 */
package app.di2;

import receivers.WebBrowserReceiver;

public interface WebBrowserReceiverInjector extends app.inject.Injector<WebBrowserReceiver> {

  interface Builder extends app.inject.Injector.InjectorFactory<WebBrowserReceiver> {}
}
