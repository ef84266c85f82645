/*
 * Injector for the share package's ShareTargetReceiver; Builder is its matching InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.share.ShareTargetReceiver;

public interface ShareTargetReceiverInjector extends app.inject.Injector<ShareTargetReceiver> {

  interface Builder extends app.inject.Injector.InjectorFactory<ShareTargetReceiver> {}
}
