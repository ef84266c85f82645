/*
 * Injector for app.ui.news.NewsFeedFragment; Builder extends InjectorFactory for that fragment.
 */
package app.di2;

import app.ui.news.NewsFeedFragment;

public interface NewsFeedFragmentInjector extends app.inject.Injector<NewsFeedFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<NewsFeedFragment> {}
}
