/*
 * Paged river screen whose pager adapter creates a RealmAwareFragment for each page over the
 * injected riverData results. The adapter is built lazily on the first getPagerAdapter call. Its
 * constructor reads getRiverData and the child fragment manager, so that first call must come
 * after RiverDataInjector has run and while the fragment can supply a child fragment manager.
 */
package app.deals;

import androidx.annotation.NonNull;

import com.elrito.android.mobileapi.model.Content;

import kotlin.jvm.functions.Function0;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import app.feed.FeedBaseScreen;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;

public final class RiverFragment extends FeedBaseScreen {

  /**
   * Set by RiverDataInjector; getRiverData throws while it is null.
   */
  public RealmResults<Content> riverData;

  @NonNull
  @Override
  public RiverPagerAdapter getPagerAdapter() {
    return adapterLazy.getValue();
  }

  @NonNull
  public final Lazy<RiverPagerAdapter> adapterLazy = LazyKt.lazy(new Function0<RiverPagerAdapter>() {
    @NonNull
    @Override
    public RiverPagerAdapter invoke() {
      return new RiverPagerAdapter();
    }
  });

  @NonNull
  public RealmResults<Content> getRiverData() {
    RealmResults realmResults = this.riverData;
    if (realmResults == null) {
      Intrinsics.throwUninitializedPropertyAccessException("riverData");
    }

    return (RealmResults)realmResults;
  }

  public final class RiverPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {

    @NonNull
    @Override
    public ContentPageFragment createFragment() {
      // Each page gets a new RealmAwareFragment, which still needs its Realm provider injected
      // before use.
      return new RealmAwareFragment();
    }

    public RiverPagerAdapter() {
      super(RiverFragment.this.getChildFragmentManager(), RiverFragment.this.getRiverData(), true);
    }
  }
}
