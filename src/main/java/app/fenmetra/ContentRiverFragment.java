/*
 * Feed screen that pages through injected content results, one ProductListFragment per page. The
 * pager adapter is built lazily on the first getPagerAdapter call and reused after that. Building
 * it reads riverData through getRiverData, so riverData must be injected before the adapter is
 * first requested or that call throws.
 */
package app.fenmetra;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;
import app.feed.FeedBaseScreen;
import com.elrito.android.mobileapi.model.Content;
import io.realm.RealmResults;

public final class ContentRiverFragment extends FeedBaseScreen {
  public RealmResults<Content> riverData;

  public final kotlin.Lazy adapterLazy;

  public ContentRiverFragment() {
    // The lazy holder runs AdapterFactory once, on the first getValue call.
    adapterLazy = kotlin.LazyKt.lazy(new AdapterFactory());
  }

  @Override
  public RiverPagerAdapter getPagerAdapter() {
    return (RiverPagerAdapter) adapterLazy.getValue();
  }

  public RealmResults<Content> getRiverData() {
    RealmResults<Content> riverData = this.riverData;
    // An unset field throws UninitializedPropertyAccessException naming riverData instead of
    // handing null to the adapter.
    if (riverData == null) {
      // A missing injection is passed to kotlin.jvm.internal.Intrinsics.x with the field name.
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("riverData");
    }
    return riverData;
  }

  // Lazily creates the pager adapter on first access.
  final class AdapterFactory extends kotlin.jvm.internal.Lambda<RiverPagerAdapter> implements kotlin.jvm.functions.Function0<RiverPagerAdapter> {
    AdapterFactory() {
      super(0);
    }

    @Override
    public final RiverPagerAdapter invoke() {
      return new RiverPagerAdapter();
    }
  }

  public final class RiverPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {
    public RiverPagerAdapter() {
      super(ContentRiverFragment.this.getChildFragmentManager(), ContentRiverFragment.this.getRiverData(), true);
    }

    @Override
    public ContentPageFragment createFragment() {
      return new ProductListFragment();
    }
  }
}
