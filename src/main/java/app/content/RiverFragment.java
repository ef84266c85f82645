/*
 * Feed screen that shows the injected river content in a pager. The pager adapter is built lazily
 * on the first getPagerAdapter call, so riverData must be injected before then. The adapter passes
 * riverData with true to its base class and makes each page a RiverPageFragment.
 */
package app.content;

import com.elrito.android.mobileapi.model.Content;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;
import app.feed.FeedBaseScreen;
import io.realm.RealmResults;

public final class RiverFragment extends FeedBaseScreen {

    public RealmResults<Content> riverData;

    public RealmResults<Content> getRiverData() {
        RealmResults<Content> realmResults = this.riverData;
        if (realmResults == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("riverData");
        }
        return realmResults;
    }

    public RiverFragment() {
        // Deferred because riverData is still null while the constructor runs, and getRiverData
        // would throw.
        adapter = kotlin.LazyKt.lazy(new PagerAdapterProvider());
    }
    final   class PagerAdapterProvider extends kotlin.jvm.internal.Lambda<RiverPagerAdapter> implements kotlin.jvm.functions.Function0<RiverPagerAdapter> {
        PagerAdapterProvider() {
            super(0);
        }

        @Override
        public final RiverPagerAdapter invoke() {
            return new RiverPagerAdapter();
        }
    }

    public final kotlin.Lazy adapter;

    @Override
    public RiverPagerAdapter getPagerAdapter() {
        // kotlin.Lazy creates the adapter on the first call and returns that same instance
        // afterwards.
        return (RiverPagerAdapter) this.adapter.getValue();
    }

    public final class RiverPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {
        public RiverPagerAdapter() {
            super(RiverFragment.this.getChildFragmentManager(), RiverFragment.this.getRiverData(), true);
        }

        @Override
        public ContentPageFragment createFragment() {
            return new RiverPageFragment();
        }
    }
}
