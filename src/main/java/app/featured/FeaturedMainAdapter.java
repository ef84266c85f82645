/*
 * Pager adapter for the main featured screen, built by FeaturedMainFragment from its child
 * fragment manager, the featured results and a listener reference. The paging logic stays in the
 * base adapter, which asks createPageFragment for new FeaturedPageFragment instances.
 */
package app.featured;

import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.Content;

import featured.BaseFeaturedAdapter;
import featured.BaseFeaturedPageFragment;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;

import me.everything.android.ui.overscroll.IOverScrollDecor;

public final class FeaturedMainAdapter extends BaseFeaturedAdapter {

    public FeaturedMainAdapter(
        FragmentManager fragmentManager,
        RealmResults<Content> realmResults,
        WeakReference<IOverScrollDecor> listenerRef) {
        super(fragmentManager, realmResults, listenerRef);
    }

    @Override
    public BaseFeaturedPageFragment createPageFragment() {
        return new FeaturedPageFragment();
    }
}
