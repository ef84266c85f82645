/*
 * Injector for DeepLinkActivity; the nested Builder extends InjectorFactory for that activity.
 */
package app.di2;

import com.elrito.cnet.DeepLinkActivity;

public interface DeepLinkActivityInjector extends app.inject.Injector<DeepLinkActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<DeepLinkActivity> {}
}
