/*
 * Injector for app.fenmetra.ContentRiverFragment; its Builder extends the matching
 * InjectorFactory.
 */
package app.di2;

import app.fenmetra.ContentRiverFragment;

public interface ContentRiverFragmentInjector extends app.inject.Injector<ContentRiverFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ContentRiverFragment> {}
}
