package app.di2;

import com.elrito.cnet.sections.search.SearchActivity;

public interface SearchActivityInjector extends cm.b_2<SearchActivity> {

  interface Builder extends cm.b_2.a_2<SearchActivity> {}
}
