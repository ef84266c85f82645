/*
 * Page fragment built by FeaturedAdapter. It reports the FeaturedDeals data source and hands its
 * base class the injected Realm provider.
 */
package app.content;

import com.elrito.cnet.PagedContentActivity;

import featured.BaseFeaturedPageFragment;
import io.realm.Realm;

public final class PagedContentFragment extends BaseFeaturedPageFragment {

    /**
     * Starts as FeaturedDeals and is returned unchanged by getActivityCallback.
     */
    public PagedContentActivity.DataSource sortType = PagedContentActivity.DataSource.FeaturedDeals;
    /**
     * Set by PagedContentFragmentInjector; getRealmProvider throws while it is null.
     */
    public javax.inject.Provider<Realm> realmProvider;

    @Override
    public javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        }
        return lazy;
    }

    @Override
    public  PagedContentActivity.DataSource getActivityCallback() {
        return this.sortType;
    }
}
