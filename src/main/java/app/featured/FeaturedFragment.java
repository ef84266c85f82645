package app.featured;

import app.content2.ContentPagerFragment;
import app.content2.RealmContentPageFragment;

import com.elrito.android.mobileapi.model.Content;

import hp.a_2;

import io.realm.i1_2;

import ip.r_2;

import coroutines.l_2;
import coroutines.m_2;

/**
 * Pager fragment whose pages come from the injected featured content.
 */
public final class FeaturedFragment extends ContentPagerFragment {

    public i1_2<Content> featuredData;

    /**
     * The FeaturedAdapter constructor reads featuredData, so injection has to happen before the
     * adapter is first requested.
     */
    public final l_2 adapterLazy = m_2.a(new a_2<FeaturedAdapter>() {
        @Override
        public final FeaturedAdapter invoke() {
            return new FeaturedAdapter();
        }
    });

    @Override
    public FeaturedAdapter getPagerAdapter() {
        return (FeaturedAdapter) adapterLazy.getValue();
    }

    public final class FeaturedAdapter extends ContentPagerAdapter {
        public FeaturedAdapter() {
            super(
                FeaturedFragment.this.getChildFragmentManager(),
                FeaturedFragment.this.getFeaturedData(),
                false,
                4,
                null);
        }

        @Override
        public RealmContentPageFragment createFragment() {
            // Each page is hosted by a RealmAwareFragment.
            return new RealmAwareFragment();
        }
    }

    /**
     * Returns the injected results. If injection never happened, r_2.x is called with the field
     * name and then null is returned.
     */
    public final i1_2<Content> getFeaturedData() {
        i1_2<Content> realmResults = featuredData;
        if (realmResults != null) {
            return realmResults;
        } else {
            r_2.x("featuredData");
            return null;
        }
    }
}
