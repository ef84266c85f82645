package app.di2;

import receivers.SettingsContextReceiver;

public interface SettingsContextReceiverInjector extends cm.b_2<SettingsContextReceiver> {

  interface Builder extends cm.b_2.a_2<SettingsContextReceiver> {}
}
