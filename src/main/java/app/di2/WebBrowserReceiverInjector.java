package app.di2;

import receivers.WebBrowserReceiver;

public interface WebBrowserReceiverInjector extends cm.b_2<WebBrowserReceiver> {

  interface Builder extends cm.b_2.a_2<WebBrowserReceiver> {}
}
