package app.ui.news;

import app.feed.RealmApiScreen;
import io.realm.p0_2;
import kotlin.jvm.internal.Intrinsics;

public final class RealmProviderFragment extends RealmApiScreen {
    public so.a_2<p0_2> realmProvider;

    @Override // app.feed.RealmApiScreen
    public so.a_2<p0_2> getRealmProvider() {
        so.a_2<p0_2> provider = this.realmProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        return null;
    }
}
