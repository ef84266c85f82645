/*
 * One page of a universal list. On the first getRealm call, the lazy realmInstance opens the Realm
 * for the list id from the "universal_list_id" argument, and it reuses that Realm afterwards. The
 * injected RealmApiClient serves as both the list API and the item API. Both injected fields must
 * be set before use; their getters throw UninitializedPropertyAccessException when they are not.
 */
package app.universal.list;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UniversalListPageFragment extends ContentPageFragment {
  public UniversalListRealmFactory realmFactory;
  public RealmApiClient mobileApiClient;
  public final Lazy realmInstance = LazyKt.lazy(new Function0<Realm>() {
    @Override
    public Realm invoke() {
      String id;
      Bundle args = UniversalListPageFragment.this.getArguments();
      if (args != null) {
        id = args.getString("universal_list_id");
      } else {
        id = null;
      }
      // Without the argument the factory's current id is used. If there is none, openRealm returns
      // null and checkNotNull below throws, so getRealm never returns null.
      if (id != null) {
        UniversalListPageFragment.this.getRealmFactory().setListId(id);
      }
      Realm result = UniversalListPageFragment.this.getRealmFactory().openRealm();
      Intrinsics.checkNotNull(result);
      return result;
    }
  });

  @NonNull
  @Override
  public Realm getRealm() {
    return (Realm)realmInstance.getValue();
  }

  @NonNull
  @Override
  public ListAPI getListApi() {
    // The same client instance answers both getListApi and getItemApi.
    return getMobileApiClient();
  }

  @NonNull
  @Override
  public ItemAPI getItemApi() {
    return getMobileApiClient();
  }

  public final RealmApiClient getMobileApiClient() {
    RealmApiClient realmApiClient = this.mobileApiClient;
    if (realmApiClient != null) return realmApiClient;
    Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
    return null;
  }

  public final UniversalListRealmFactory getRealmFactory() {
    UniversalListRealmFactory universalListRealmFactory = this.realmFactory;
    if (universalListRealmFactory != null) return universalListRealmFactory;
    Intrinsics.throwUninitializedPropertyAccessException("realmFactory");
    return null;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion companion = new Companion(null);
}
