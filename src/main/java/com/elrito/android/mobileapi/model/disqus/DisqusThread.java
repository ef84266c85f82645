/*
 * Holds one discussion thread record as an object Realm can store, and Gson can fill it from JSON,
 * where the "posts" key is read into count. Every public getter and setter goes through the
 * realmGet$/realmSet$ methods rather than the fields, so a Realm proxy subclass can redirect them
 * to the stored row while a plain instance uses its own fields. forum, id and title must be
 * assigned before they are read: their getters throw while the value is null, and their setters
 * reject null. count and isClosed start at 0 and false, and identifiers starts as an empty list.
 */
package com.elrito.android.mobileapi.model.disqus;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusThreadRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class DisqusThread extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusThreadRealmProxyInterface {

    /**
     * Gson maps the JSON "posts" value onto this field, so the number comes in under a different
     * name from the field's.
     */
    @SerializedName("posts")
    public int count;
    public String forum;
    /**
     * Primary key of the stored table; getId throws while this is still null.
     */
    @PrimaryKey
    public String id;
    public boolean isClosed;
    public RealmList<String> identifiers;
    public String title;

    public DisqusThread() {
        // Realm proxy instances initialise their proxy state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starting with an empty list means getIdentifiers returns a list, not null, on a new
        // instance, and setIdentifiers refuses null, so that holds after any setter call.
        realmSet$identifiers(new RealmList<>());
    }

    public final int getCount() {
        return realmGet$count();
    }

    public final String getForum() {
        String forum = realmGet$forum();
        // Null here means forum was never assigned, for example JSON with no "forum" key. The call
        // throws UninitializedPropertyAccessException naming the property, so the throw on the
        // next line is never reached.
        if (forum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forum");
            throw null;
        }
        return forum;
    }

    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        return id;
    }

    public final RealmList<String> getIdentifiers() {
        return realmGet$identifiers();
    }

    public final String getTitle() {
        String title = realmGet$title();
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    public final boolean isClosed() {
        return realmGet$isClosed();
    }

    public final void setClosed(boolean closed) {
        realmSet$isClosed(closed);
    }

    public final void setCount(int count) {
        realmSet$count(count);
    }

    public final void setForum(String forum) {
        // Refusing null keeps getForum from failing later; checkNotNullParameter throws here, so
        // the field keeps its old value.
        if (forum == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$forum(forum);
    }

    public final void setId(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$id(id);
    }

    public final void setIdentifiers(RealmList<String> identifiers) {
        if (identifiers == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$identifiers(identifiers);
    }

    public final void setTitle(String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$title(title);
    }

    /**
     * Each realmGet$/realmSet$ method is plain field access on an unmanaged instance; a Realm
     * proxy can override it, and that is why the public accessors above call these instead of
     * reading the fields.
     */
    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public String realmGet$forum() {
        return this.forum;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$identifiers() {
        return this.identifiers;
    }

    @Override
    public boolean realmGet$isClosed() {
        return this.isClosed;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$forum(String forum) {
        this.forum = forum;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$identifiers(RealmList identifiers) {
        this.identifiers = identifiers;
    }

    @Override
    public void realmSet$isClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
