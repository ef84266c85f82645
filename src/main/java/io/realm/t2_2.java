/*
 * Getter and setter pairs for paging, list info and an ads list, so each property can be both read
 * and replaced.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.ListInfo;
import com.elrito.android.mobileapi.model.Paging;

public interface t2_2 {
    Paging realmGet$paging();
    void realmSet$paging(Paging value);
    ListInfo realmGet$listInfo();
    void realmSet$listInfo(ListInfo value);
    RealmList<Ad> realmGet$ads();
    void realmSet$ads(RealmList<Ad> value);
}
