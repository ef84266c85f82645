package app.paging;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.MetaData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.z0_2;

import ip.r_2;

/**
 * Realm query helpers.
 */
public final class AdsQueryKt {

    /**
     * Gives null when the query finds no MetaData object; otherwise gives that object's ads.
     */
    public static final z0_2<Ad> findAds(final Realm realm) {
        r_2.g(realm, "<this>");

        RealmQuery<MetaData> query = realm.where(MetaData.class);
        r_2.f(query, "this.where(T::class.java)");
        MetaData metadata = (MetaData) query.k();

        return metadata != null ? metadata.getAds() : null;
    }

}
