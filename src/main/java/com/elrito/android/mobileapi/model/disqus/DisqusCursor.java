package com.elrito.android.mobileapi.model.disqus;

import k.e.g0;
import k.e.g3.o_2;
import k.e.z2;

import n.t.c.i_2;

/**
 * Paging state: hasNext/hasPrev flags plus next/prev strings.
 */
public class DisqusCursor extends g0 implements z2 {

    public boolean hasNext;
    public boolean hasPrev;
    public String next;
    public String prev;

    public DisqusCursor() {
        if (this instanceof o_2) {
            ((o_2) this).a();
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
        i_2.b("next");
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
            i_2.a("<set-?>");
            throw null;
        }
    }

    public final void setPrev(String str) {
        realmSet$prev(str);
    }
}
