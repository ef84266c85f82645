/*
 * Shows featured content in a pager whose adapter is created lazily on first use. The adapter
 * reads the injected featured results when it is built, so FeaturedFragmentInjector must set them
 * before getPagerAdapter is first called. Each page the adapter creates is a RealmAwareFragment.
 */
package app.featured;

import app.content2.ContentPagerFragment;
import app.feed.RealmApiScreen;

import com.elrito.android.mobileapi.model.Content;

import kotlin.jvm.functions.Function0;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeaturedFragment extends ContentPagerFragment {

    public RealmResults<Content> featuredData;

    /**
     * Built once, on the first getValue call, and reused by every later getPagerAdapter call.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<FeaturedAdapter>() {
        @Override
        public final FeaturedAdapter invoke() {
            return new FeaturedAdapter();
        }
    });

    @Override
    public FeaturedAdapter getPagerAdapter() {
        return (FeaturedAdapter) adapterLazy.getValue();
    }

    /**
     * An inner class, so its constructor can reach the fragment's child fragment manager and
     * featured results.
     */
    public final class FeaturedAdapter extends ContentPagerAdapter {
        public FeaturedAdapter() {
            super(
                FeaturedFragment.this.getChildFragmentManager(),
                FeaturedFragment.this.getFeaturedData(),
                false);
        }

        @Override
        public RealmApiScreen createFragment() {
            return new RealmAwareFragment();
        }
    }

    /**
     * Returns the injected results. If injection never happened, Intrinsics.throwUninitializedPropertyAccessException is called with the field
     * name and then null is returned.
     */
    public final RealmResults<Content> getFeaturedData() {
        RealmResults<Content> realmResults = featuredData;
        if (realmResults != null) {
            return realmResults;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("featuredData");
            return null;
        }
    }
}
