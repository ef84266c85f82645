/*
 * Handles the result of a deals load-more request. A non-null list with no error is upserted into
 * Realm in a transaction and reported as true. Anything else is logged, any throwable is recorded
 * to Crashlytics, and the result is reported as false. In both cases the loader's tracked network
 * call is then cleared.
 */
package app.deals;

import android.util.Log;

import androidx.annotation.Nullable;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.MetaData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import io.realm.Realm;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class LoadMoreCallback extends Lambda implements Function3 {
  public final Function1<Boolean, Unit> callback;

  public final DealsFragment dealsFragment;

  public final DealsContentLoader loader;

  /**
   * insertOrUpdate upserts by primary key, so items already stored from earlier pages are updated
   * instead of duplicated.
   */
  public static final void appendItems(List itemList, Realm it) {
    it.insertOrUpdate(itemList);
  }

  public final void onLoaded(@Nullable List<? extends Content> itemList, @Nullable MetaData meta, @Nullable Throwable throwable) {
    Function1<Boolean, Unit> resultCallback;
    // A null list without an error also counts as a failure; it logs "Load More error: null" and
    // records nothing to Crashlytics.
    if (throwable == null && itemList != null) {
      // executeTransaction runs synchronously on the Realm returned by the provider, so the rows
      // exist before the callback is told true.
      dealsFragment.getRealmProvider().get().executeTransaction((realm) -> appendItems(itemList, realm));
      resultCallback = this.callback;
      if (resultCallback != null) {
              resultCallback.invoke(true);
      }
    } else {
      Log.e("EndlessContentLoader", "Load More error: " + throwable);
      if (throwable != null) {
              FirebaseCrashlytics.getInstance().recordException(throwable);
      }

      resultCallback = this.callback;
      if (resultCallback != null) {
              resultCallback.invoke(false);
      }
    }
    // Clearing happens after the caller's callback, so the request still counts as the loader's
    // call while that callback runs.
    DealsContentLoader.trackLoaderCall(loader, null);
  }

  @Override
  public Object invoke(Object items, Object meta, Object error) {
    this.onLoaded((List)items, (MetaData)meta, (Throwable)error);
    return Unit.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public LoadMoreCallback(DealsFragment dealsFragment, Function1<? super Boolean, Unit> callback, DealsContentLoader loader) {
    super(3);
    this.dealsFragment = dealsFragment;
    // Unchecked narrowing of the wildcard type; this class only ever passes Boolean values.
    this.callback = (Function1<Boolean, Unit>) callback;
    this.loader = loader;

  }
}
