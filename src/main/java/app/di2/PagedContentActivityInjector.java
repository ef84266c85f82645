/*
 * Injector for PagedContentActivity; Builder extends InjectorFactory for that activity type.
 */
package app.di2;

import com.elrito.cnet.PagedContentActivity;

public interface PagedContentActivityInjector extends app.inject.Injector<PagedContentActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<PagedContentActivity> {}
}
