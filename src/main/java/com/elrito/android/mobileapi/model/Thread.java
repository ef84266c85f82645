/*
 * Represents a named, ordered list of Content items stored in Realm and keyed by id, with a title,
 * a slug and an optional description. id, title and slug act as non-null properties: each getter
 * throws an UninitializedPropertyAccessException while its field is null, and each setter rejects
 * null. The items list starts empty, and its setter also rejects null. As in the other models,
 * access goes through realmGet$/realmSet$ so a Realm proxy can serve the values.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrito_android_mobileapi_model_ThreadRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

/**
 * Within this package, the name shadows java.lang.Thread, so code here that means the JVM thread
 * class must use its fully qualified name.
 */
public class Thread  extends RealmObject implements com_elrito_android_mobileapi_model_ThreadRealmProxyInterface {
    @PrimaryKey
    public String id;
    public String title;
    public String slug;

    private String description;
    private RealmList<Content> items;

    public Thread() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list starts empty, so a new Thread has an items list ready to fill.
        this.realmSet$items(new RealmList<>());
    }

    public final String getId() {
        String id = this.realmGet$id();
        // A null id, title or slug means the property is unset, so these getters throw an
        // exception naming the property instead of returning null.
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.realmSet$id(id);
    }

    public final String getTitle() {
        String title = this.realmGet$title();
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.realmSet$title(title);
    }

    public final String getSlug() {
        String slug = this.realmGet$slug();
        if (slug != null) {
            return slug;
        }
        Intrinsics.throwUninitializedPropertyAccessException("slug");
        return null;
    }

    public final void setSlug(String slug) {
        Intrinsics.checkNotNullParameter(slug, "<set-?>");
        this.realmSet$slug(slug);
    }

    public final String getDescription() {
        return this.realmGet$description();
    }

    public final void setDescription(String description) {
        this.realmSet$description(description);
    }

    public final RealmList<Content> getItems() {
        return this.realmGet$items();
    }

    public final void setItems(RealmList<Content> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.realmSet$items(items);
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public RealmList realmGet$items() {
        return this.items;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }
}
