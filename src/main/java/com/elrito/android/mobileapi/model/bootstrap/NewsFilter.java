/*
 * Stores a named filter as a Realm object keyed by its label, holding a list of FilterValue
 * entries. It also acts as a ListFilter by exposing that same list through getFilterValues. Access
 * goes through the realmGet$ and realmSet$ accessors so a Realm proxy can override them.
 */
package com.elrito.android.mobileapi.model.bootstrap;

import com.elrito.android.mobileapi.ListFilter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_bootstrap_NewsFilterRealmProxyInterface;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public class NewsFilter extends RealmObject implements ListFilter, com_elrito_android_mobileapi_model_bootstrap_NewsFilterRealmProxyInterface {

    /**
     * Primary key, so Realm keeps only one stored NewsFilter per label. getLabel throws while the
     * label is null.
     */
    @PrimaryKey
    public String label;
    private RealmList<FilterValue> values;

    public NewsFilter() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts with an empty list, so getValues and getFilterValues return a non-null list on a
        // new instance.
        realmSet$values(new RealmList<>());
    }

    public final String getLabel() {
        String label = realmGet$label();
        if (label != null) {
            return label;
        }
        Intrinsics.throwUninitializedPropertyAccessException("label");
        return null;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        realmSet$label(label);
    }

    public final RealmList<FilterValue> getValues() {
        return realmGet$values();
    }

    public final void setValues(RealmList<FilterValue> values) {
        Intrinsics.checkNotNullParameter(values, "<set-?>");
        realmSet$values(values);
    }

    /**
     * Returns the same list object as getValues, not a copy, typed as the ListFilter value
     * collection.
     */
    @Override
    public Collection<Value> getFilterValues() {
        return realmGet$values();
    }

    public String realmGet$label() {
        return this.label;
    }

    public RealmList realmGet$values() {
        return this.values;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$values(RealmList values) {
        this.values = values;
    }

}
