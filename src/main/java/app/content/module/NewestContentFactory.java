/*
 * Static helper that returns all Content in the given Realm sorted by datePublished descending,
 * through RealmModule.queryContentNewestFirst.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmResults;

public final class NewestContentFactory {
    public static RealmResults<Content> create(RealmModule module, Realm realm) {
        return Preconditions.checkNotNull(module.queryContentNewestFirst(realm));
    }
}
