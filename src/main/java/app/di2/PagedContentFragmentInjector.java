package app.di2;

import app.content.PagedContentFragment;

public interface PagedContentFragmentInjector extends cm.b_2<PagedContentFragment> {

  interface Builder extends cm.b_2.a_2<PagedContentFragment> {}
}
