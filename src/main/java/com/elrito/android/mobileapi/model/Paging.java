/*
 * Holds the paging figures of a result set (offset, limit and total count) as a Realm object. It
 * also derives the number of pages by dividing total by limit and rounding up.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_PagingRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class Paging extends RealmObject implements com_elrito_android_mobileapi_model_PagingRealmProxyInterface {
    private int offset;
    private int limit;
    private int total;

    public Paging() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final int getOffset() {
        return this.realmGet$offset();
    }

    public final void setOffset(int offset) {
        this.realmSet$offset(offset);
    }

    public final int getLimit() {
        return this.realmGet$limit();
    }

    public final void setLimit(int limit) {
        this.realmSet$limit(limit);
    }

    public final int getTotal() {
        return this.realmGet$total();
    }

    public final void setTotal(int total) {
        this.realmSet$total(total);
    }

    public final int getNumOfPages() {
        // The division is done in double so the remainder is not truncated before rounding up:
        // total 45 and limit 20 give 2.25, which rounds up to 3. A limit of 0 gives Infinity,
        // which casts to Integer.MAX_VALUE, or NaN when total is also 0, which casts to 0.
        return (int)Math.ceil((double)this.realmGet$total() / this.realmGet$limit());
    }

    @Override
    public int realmGet$offset() {
        return this.offset;
    }

    @Override
    public int realmGet$limit() {
        return this.limit;
    }

    @Override
    public int realmGet$total() {
        return this.total;
    }

    @Override
    public void realmSet$offset(int offset) {
        this.offset = offset;
    }

    @Override
    public void realmSet$limit(int limit) {
        this.limit = limit;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}
