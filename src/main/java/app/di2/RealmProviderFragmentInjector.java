package app.di2;

import app.ui.news.RealmProviderFragment;

public interface RealmProviderFragmentInjector extends cm.b_2<RealmProviderFragment> {

  interface Builder extends cm.b_2.a_2<RealmProviderFragment> {}
}
