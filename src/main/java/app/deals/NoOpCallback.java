/*
 * Function3 result handler that ignores the items, metadata and any error. The single shared
 * INSTANCE is used where a sync result needs no handling, such as the featured-deals resync.
 */
package app.deals;

import androidx.annotation.Nullable;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.MetaData;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class NoOpCallback extends Lambda implements Function3 {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  /**
   * Errors passed here are dropped without logging or any report to the user.
   */
  public final void onResult(@Nullable List<? extends Content> list, @Nullable MetaData metaData, @Nullable Throwable throwable) {
  }

  @Override
  public Object invoke(Object items, Object meta, Object error) {
    this.onResult((List)items, (MetaData)meta, (Throwable)error);
    return Unit.INSTANCE;
  }

  public NoOpCallback() {
    super(3);
  }
}
