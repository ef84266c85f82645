/*
 * Supplies RealmResults of Content by resolving a Realm and asking RealmModule.queryAllContent for
 * them. The results belong to whichever Realm the provider returned.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Provider;

public final class ContentListFactory implements Factory<RealmResults<Content>>
{
    public final RealmModule module;
    public final Provider<Realm> realmProvider;

    public ContentListFactory(final RealmModule module, final Provider<Realm> realmProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
    }

    public static RealmResults<Content> provideContentList(final RealmModule realmModule, final Realm realm) {
        return Preconditions.checkNotNullFromProvides(realmModule.queryAllContent(realm));
    }

    @Override
    public RealmResults<Content> get() {
        // Every get() does a new Realm lookup before the query runs.
        return provideContentList(this.module, this.realmProvider.get());
    }
}
