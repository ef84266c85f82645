/*
 * Paging screen over a RealmResults list of Content, in which each page is a new
 * RealmProviderFragment. The pager adapter is built lazily on the first getPagerAdapter call. Its
 * constructor reads riverData, so riverData must be injected before then, or getRiverData throws
 * Kotlin's uninitialized-property exception.
 */
package app.ui.news;

import com.elrito.android.mobileapi.model.Content;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;
import app.feed.FeedBaseScreen;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RiverFragment extends FeedBaseScreen {
    public final Lazy adapterLazy;
    public RealmResults<Content> riverData;

    public RiverFragment() {
        // Creates the pager adapter on first access.
        final class AdapterInitializer extends Lambda<RiverPagerAdapter> implements Function0<RiverPagerAdapter> {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final RiverPagerAdapter invoke() {
                return new RiverPagerAdapter();
            }
        }
        // kotlin.lazy defaults to synchronized initialization, so the adapter is created at most
        // once.
        this.adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    public final class RiverPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {
        public RiverPagerAdapter() {
            // The child fragment manager makes the pages belong to this fragment. riverData is
            // read once, here.
            super(RiverFragment.this.getChildFragmentManager(), RiverFragment.this.getRiverData(), true);
        }

        @Override // app.content2.ContentPagerFragment.ContentPagerAdapter
        public ContentPageFragment createFragment() {
            // Each page is a fresh RealmProviderFragment, which needs its own Realm provider
            // injected before use.
            return new RealmProviderFragment();
        }
    }

    @Override // app.content2.ContentPagerFragment
    public RiverPagerAdapter getPagerAdapter() {
        return (RiverPagerAdapter) this.adapterLazy.getValue();
    }

    public final RealmResults<Content> getRiverData() {
        RealmResults<Content> realmResults = this.riverData;
        if (realmResults != null) {
            return realmResults;
        }
        Intrinsics.throwUninitializedPropertyAccessException("riverData");
        return null;
    }
}
