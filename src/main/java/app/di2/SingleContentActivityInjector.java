/*
 * Injector for SingleContentActivity; the nested Builder extends InjectorFactory for that
 * activity.
 */
package app.di2;

import com.elrito.cnet.SingleContentActivity;

public interface SingleContentActivityInjector extends app.inject.Injector<SingleContentActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SingleContentActivity> {}
}
