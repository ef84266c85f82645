package app.di2;

import app.news.NewsFilterBottomSheet;

public interface NewsFilterBottomSheetInjector extends cm.b_2<NewsFilterBottomSheet> {

  interface Builder extends cm.b_2.a_2<NewsFilterBottomSheet> {}
}
