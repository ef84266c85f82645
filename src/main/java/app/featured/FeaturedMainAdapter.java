package app.featured;

import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.Content;

import featured.BaseFeaturedAdapter;
import featured.BaseFeaturedPageFragment;

import io.realm.i1_2;

import java.lang.ref.WeakReference;

import oq.g_2;

/**
 * Featured adapter that creates a FeaturedPageFragment for every page. The listener is held
 * through a weak reference, so the adapter does not keep it reachable.
 */
public final class FeaturedMainAdapter extends BaseFeaturedAdapter {

    public FeaturedMainAdapter(
        FragmentManager fragmentManager,
        i1_2<Content> realmResults,
        WeakReference<g_2> listenerRef) {
        super(fragmentManager, realmResults, listenerRef);
    }

    @Override
    public BaseFeaturedPageFragment createPageFragment() {
        return new FeaturedPageFragment();
    }
}
