/*
 * A featured page whose data-source type is fixed to Featured and whose Realm provider comes from
 * FeaturedPageFragmentInjector. Reading the provider before injection fails through the Kotlin
 * runtime check.
 */
package app.featured;

import com.elrito.cnet.PagedContentActivity;

import io.realm.Realm;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import featured.BaseFeaturedPageFragment;

public class FeaturedPageFragment extends BaseFeaturedPageFragment {
    public Provider<Realm> realmProvider;

    @Override
    public PagedContentActivity.DataSource getActivityCallback() {
        return pageType;
    }

    /**
     * Returned by getActivityCallback and set when the fragment is constructed.
     */
    public PagedContentActivity.DataSource pageType = PagedContentActivity.DataSource.Featured;

    @Override
    public Provider<Realm> getRealmProvider() {
        Provider<Realm> realmProvider = this.realmProvider;
        if (realmProvider != null) {
            return realmProvider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
            return null;
        }
    }
}
