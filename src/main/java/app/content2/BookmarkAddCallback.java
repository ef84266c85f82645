/*
 * Singleton one-argument function object that ContentViewModel2 passes to Bookmarks.add as its
 * failure handler; invoke forwards the Exception, which may be null, to onFailure and returns
 * Unit.INSTANCE.
 */
package app.content2;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BookmarkAddCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final BookmarkAddCallback INSTANCE;

    static {
        BookmarkAddCallback var = new BookmarkAddCallback();
        INSTANCE = var;
    }

    public BookmarkAddCallback() {
        super(1);
    }

    public final void onFailure(@Nullable Exception e) {

    }

    @Override
    public Unit invoke(Exception e) {
        onFailure(e);
        return Unit.INSTANCE;
    }
}
