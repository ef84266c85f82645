package com.elrito.android.mobileapi.model.disqus;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusCursorRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging state: hasNext/hasPrev flags plus next/prev strings.
 */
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
     * Throws rather than returning null. A new cursor has next unset, so calling this before
     * setNext throws, while getPrev simply returns null.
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

    public void realmSet$hasNext(boolean z) {
        this.hasNext = z;
    }

    public void realmSet$hasPrev(boolean z) {
        this.hasPrev = z;
    }

    public void realmSet$next(String str) {
        this.next = str;
    }

    public void realmSet$prev(String str) {
        this.prev = str;
    }

    public final void setHasNext(boolean z) {
        realmSet$hasNext(z);
    }

    public final void setHasPrev(boolean z) {
        realmSet$hasPrev(z);
    }

    public final void setNext(String str) {
        // Unlike setPrev, this refuses null, which keeps getNext's non-null result.
        if (str != null) {
            realmSet$next(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setPrev(String str) {
        realmSet$prev(str);
    }
}
