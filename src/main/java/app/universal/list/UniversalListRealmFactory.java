/*
 * Keeps the id of the current universal list and opens a separate Realm file per list from a
 * shared configuration builder: with listId "A_7", openRealm builds a configuration named
 * "universal_list_A_7.realm". Both query methods call openRealm again on every call, and openRealm
 * and both queries return null while listId is null.
 */
package app.universal.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ListType;
import com.elrito.android.mobileapi.model.MetaData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.jvm.internal.Intrinsics;

public final class UniversalListRealmFactory {
  public String listId;
  public final RealmConfiguration.Builder realmConfigBuilder;

  public UniversalListRealmFactory(@NonNull RealmConfiguration.Builder realmBuilder) {
    Intrinsics.checkNotNullParameter(realmBuilder, "realmBuilder");
    realmConfigBuilder = realmBuilder;
  }

  @Nullable
  public final String getListId() {
    return listId;
  }

  public final void setListId(@NonNull String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    listId = id;
  }

  public final void setListIdFromType(@NonNull ListType listType, @Nullable String id,
      @Nullable String name) {
    String result = null;
    Intrinsics.checkNotNullParameter(listType, "listType");
    // Builds the id from the type's string form and the raw id, so type T with id "7" gives "T_7".
    // An Unsupported type or a null id sets listId to null rather than keeping the old value.
    if (listType != ListType.Unsupported && id != null) {
      result = listType + "_" + id;
    }
    listId = result;
  }

  @Nullable
  public final Realm openRealm() {
    Realm result = null;
    String id = listId;
    if (id != null) {
      // name() changes the shared builder, so the builder keeps the name of the last opened list.
      result = Realm.getInstance(realmConfigBuilder.name("universal_list_" + id + ".realm").build());
    }
    return result;
  }

  @Nullable
  public final RealmResults<Content> queryLatestContent() {
    RealmQuery query;
    Realm realm = openRealm();
    RealmResults<Content> realmResults;
    realmResults = (realm == null || (query = realm.where(Content.class)) == null || (query = query.sort("datePublished", Sort.DESCENDING)) == null) ? null : query.findAll();
    return realmResults;
  }

  @Nullable
  public final RealmResults<MetaData> queryMetaData() {
    RealmQuery query;
    Realm realm = openRealm();
    return (realm == null || (query = realm.where(MetaData.class)) == null) ? (RealmResults)null : query.findAll();
  }
}
