package app.di2;

import app.ui.news.NewsFeedFragment;

public interface NewsFeedFragmentInjector extends cm.b_2<NewsFeedFragment> {

  interface Builder extends cm.b_2.a_2<NewsFeedFragment> {}
}
