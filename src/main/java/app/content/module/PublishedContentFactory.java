/*
 * Static helper that returns all Content in the given Realm sorted by datePublished ascending, via
 * RealmModule.queryContentByDatePublished, which also receives the UserContext; null is rejected.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import app.session.UserContext;
import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmResults;

public final class PublishedContentFactory {
    public static RealmResults<Content> create(RealmModule module, Realm realm, UserContext userContext) {
        return Preconditions.checkNotNull(
                module.queryContentByDatePublished(realm, userContext));
    }
}
