/*
 * Injector for app.related.RelatedContentFragment; the nested Builder extends InjectorFactory for
 * it.
 */
package app.di2;

import app.related.RelatedContentFragment;

public interface RelatedContentFragmentInjector extends app.inject.Injector<RelatedContentFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RelatedContentFragment> {}
}
