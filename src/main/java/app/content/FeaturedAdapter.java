/*
 * Supplies the featured pager with its pages. The adapter hands a fragment manager, the featured
 * content results and a weak overscroll decor reference to its base class, and builds each page as
 * a PagedContentFragment.
 */
package app.content;

import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.Content;

import featured.BaseFeaturedAdapter;
import featured.BaseFeaturedPageFragment;
import io.realm.RealmResults;
import me.everything.android.ui.overscroll.IOverScrollDecor;

import java.lang.ref.WeakReference;

public final class FeaturedAdapter extends BaseFeaturedAdapter {
    public FeaturedAdapter(FragmentManager fragmentManager, RealmResults<Content> realmResults, WeakReference<IOverScrollDecor> weakReference) {
        super(fragmentManager, realmResults, weakReference);
    }


    @Override
    public BaseFeaturedPageFragment createPageFragment() {
        return new PagedContentFragment();
    }
}
