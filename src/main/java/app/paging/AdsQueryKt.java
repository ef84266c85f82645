/*
 * Returns the ad list of the first MetaData object stored in a Realm, or null when no MetaData
 * exists.
 */
package app.paging;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.MetaData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm query helpers.
 */
public final class AdsQueryKt {

    public static final RealmList<Ad> findAds(final Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");

        RealmQuery<MetaData> query = realm.where(MetaData.class);
        Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
        // No sort is applied, so when several MetaData objects are stored, the choice of which one
        // comes first is not fixed here.
        MetaData metadata = (MetaData) query.findFirst();

        return metadata != null ? metadata.getAds() : null;
    }

}
