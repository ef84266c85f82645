/*
 * Injector for NewsFilterBottomSheet; Builder extends InjectorFactory typed to the sheet.
 */
package app.di2;

import app.news.NewsFilterBottomSheet;

public interface NewsFilterBottomSheetInjector extends app.inject.Injector<NewsFilterBottomSheet> {

  interface Builder extends app.inject.Injector.InjectorFactory<NewsFilterBottomSheet> {}
}
