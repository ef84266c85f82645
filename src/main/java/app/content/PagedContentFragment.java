package app.content;

import com.elrito.cnet.PagedContentActivity;

import featured.BaseFeaturedPageFragment;
import io.realm.Realm;

public final class PagedContentFragment extends BaseFeaturedPageFragment {

    /**
     * Defaults to FeaturedDeals. Nothing in this class reassigns it.
     */
    public PagedContentActivity.DataSource sortType = PagedContentActivity.DataSource.FeaturedDeals;
    public so.a_2<Realm> realmProvider;

    @Override
    public so.a_2<Realm> getRealmProvider() {
        so.a_2<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            ip.r_2.x("realmProvider");
        }
        return lazy;
    }

    /**
     * This returns the selected data source, not a callback object.
     */
    @Override
    public  PagedContentActivity.DataSource getActivityCallback() {
        return this.sortType;
    }
}
