/*
 * Static setter that assigns a NewsFilterContext to an OnboardingDialogFragment, which its
 * lateinit getter requires before the view is created.
 */
package app.news;

import app.newsfilter.NewsFilterContext;

import dagger.MembersInjector;

public final class OnboardingDialogFragmentInjector {
   public static void injectNewsFilterContext(OnboardingDialogFragment instance, NewsFilterContext newsFilterContext) {
      instance.newsFilterContext = newsFilterContext;
   }
}
