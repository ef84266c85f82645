/*
 * Static helper that returns the Content in the given Realm newest first by datePublished, via
 * RealmModule.queryLatestContent, rejecting a null result.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmResults;

public final class LatestContentFactory {
    public static RealmResults<Content> create(RealmModule module, Realm latestRealm) {
        return Preconditions.checkNotNull(
                module.queryLatestContent(latestRealm));
    }
}
