/*
 * A content page fragment whose item API and list API both come from one injected RealmApiClient.
 * Its Realm is fetched once, lazily, from an injected provider. Both injected fields must be set
 * before their getters are used; otherwise each getter throws an uninitialized-property exception.
 */
package app.related;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContentListFragment extends ContentPageFragment {
   public RealmApiClient mobileAPIClient;
   public javax.inject.Provider<Realm> realmProvider;
   /**
    * Holds the Realm obtained on the first getRealm call. Later calls reuse it and do not ask the
    * provider again.
    */
   public final Lazy<Realm> realmInstance$delegate;

   public ContentListFragment() {
      final class RealmInstanceInitializer extends Lambda<Realm> implements Function0<Realm> {
         RealmInstanceInitializer() {
            super(0);
         }

         @Override
         public final Realm invoke() {
            // Runs only on first access, so realmProvider must already be injected by then.
            return ContentListFragment.this.getRealmProvider().get();
         }
      }
      this.realmInstance$delegate = LazyKt.lazy(new RealmInstanceInitializer());
   }

   public final RealmApiClient getMobileAPIClient() {
      RealmApiClient client = this.mobileAPIClient;
      if (client != null) {
         return client;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
         return null;
      }
   }

   public final javax.inject.Provider<Realm> getRealmProvider() {
      javax.inject.Provider<Realm> provider = this.realmProvider;
      if (provider != null) {
         return provider;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
         return null;
      }
   }

   @Override
   public Realm getRealm() {
      Object realm = this.realmInstance$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(realm, "<get-realmInstance>(...)");
      return (Realm)realm;
   }

   @Override
   public ItemAPI getItemApi() {
      // The same client instance serves as both ItemAPI and ListAPI, so RealmApiClient must
      // implement both interfaces.
      return this.getMobileAPIClient();
   }

   @Override
   public ListAPI getListApi() {
      return this.getMobileAPIClient();
   }
}
