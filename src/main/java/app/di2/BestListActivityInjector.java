/*
 * Injector contract for BestListActivity; Builder extends InjectorFactory typed to the same
 * activity.
 */
package app.di2;

import com.elrito.cnet.sections.products.BestListActivity;

public interface BestListActivityInjector extends app.inject.Injector<BestListActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<BestListActivity> {}
}
