package app.di2;

import app.related.RelatedContentFragment;

public interface RelatedContentFragmentInjector extends cm.b_2<RelatedContentFragment> {

  interface Builder extends cm.b_2.a_2<RelatedContentFragment> {}
}
