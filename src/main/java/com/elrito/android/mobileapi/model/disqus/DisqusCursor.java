/*
 * Holds a Realm-persisted paging cursor: two flags for whether more results lie forward or
 * backward, and a string token for each direction. Getters and setters route through realmGet$ and
 * realmSet$ so that a Realm proxy can serve stored values. The next token is treated as required,
 * so getNext throws when it was never set and setNext rejects null, while prev may be null on both
 * read and write.
 */
package com.elrito.android.mobileapi.model.disqus;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusCursorRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class DisqusCursor extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusCursorRealmProxyInterface {

    public boolean hasNext;
    public boolean hasPrev;
    public String next;
    public String prev;

    public DisqusCursor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final boolean getHasNext() {
        return realmGet$hasNext();
    }

    public final boolean getHasPrev() {
        return realmGet$hasPrev();
    }

    /**
     * Throws UninitializedPropertyAccessException naming "next" when the token is null, so a
     * cursor built without setNext fails here instead of returning null.
     */
    public final String getNext() {
        String realmGet$next = realmGet$next();
        if (realmGet$next != null) {
            return realmGet$next;
        }
        Intrinsics.throwUninitializedPropertyAccessException("next");
        throw null;
    }

    public final String getPrev() {
        return realmGet$prev();
    }

    public boolean realmGet$hasNext() {
        return this.hasNext;
    }

    public boolean realmGet$hasPrev() {
        return this.hasPrev;
    }

    public String realmGet$next() {
        return this.next;
    }

    public String realmGet$prev() {
        return this.prev;
    }

    public void realmSet$hasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void realmSet$hasPrev(boolean hasPrev) {
        this.hasPrev = hasPrev;
    }

    public void realmSet$next(String next) {
        this.next = next;
    }

    public void realmSet$prev(String prev) {
        this.prev = prev;
    }

    public final void setHasNext(boolean hasNext) {
        realmSet$hasNext(hasNext);
    }

    public final void setHasPrev(boolean hasPrev) {
        realmSet$hasPrev(hasPrev);
    }

    /**
     * Null is refused by Kotlin's parameter check, which throws before anything is stored.
     */
    public final void setNext(String next) {
        if (next != null) {
            realmSet$next(next);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setPrev(String prev) {
        realmSet$prev(prev);
    }
}
