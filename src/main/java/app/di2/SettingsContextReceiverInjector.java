/*
 * Injector for receivers.SettingsContextReceiver; Builder extends InjectorFactory typed to that
 * receiver.
 */
package app.di2;

import receivers.SettingsContextReceiver;

public interface SettingsContextReceiverInjector extends app.inject.Injector<SettingsContextReceiver> {

  interface Builder extends app.inject.Injector.InjectorFactory<SettingsContextReceiver> {}
}
