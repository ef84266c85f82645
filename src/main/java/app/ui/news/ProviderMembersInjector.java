/*
 * Static setter that stores a NewsFilterContext in a HeroViewHolder's newsFilterContext field.
 */
package app.ui.news;

import app.newsfilter.NewsFilterContext;

public final class ProviderMembersInjector {
    public static void injectProvider(HeroViewHolder heroViewHolder, NewsFilterContext newsFilterContext) {
        heroViewHolder.newsFilterContext = newsFilterContext;
    }
}
