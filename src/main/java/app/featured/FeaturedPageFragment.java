package app.featured;

import com.elrito.cnet.PagedContentActivity;

import io.realm.p0_2;

import so.a_2;

import ip.r_2;

import featured.BaseFeaturedPageFragment;

/**
 * Page fragment that reports Featured as its data source.
 */
public class FeaturedPageFragment extends BaseFeaturedPageFragment {
    public a_2<p0_2> realmProvider;

    @Override
    public PagedContentActivity.DataSource getActivityCallback() {
        return pageType;
    }

    /**
     * getActivityCallback returns this field, so reassigning it changes the reported source.
     */
    public PagedContentActivity.DataSource pageType = PagedContentActivity.DataSource.Featured;

    /**
     * Same injection check as the other fragments.
     */
    @Override
    public a_2<p0_2> getRealmProvider() {
        a_2<p0_2> realmProvider = this.realmProvider;
        if (realmProvider != null) {
            return realmProvider;
        } else {
            r_2.x("realmProvider");
            return null;
        }
    }
}
