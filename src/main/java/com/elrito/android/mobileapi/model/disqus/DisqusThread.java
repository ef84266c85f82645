package com.elrito.android.mobileapi.model.disqus;

import f.j.f.d0.c;

import k.e.d0;
import k.e.f3;
import k.e.g0;
import k.e.g3.o_2;

import n.t.c.i_2;

/**
 * Getters and setters go through the realmGet$/realmSet$ accessors, never the fields, so a
 * subclass overriding those accessors sees every read and write.
 */
public class DisqusThread extends g0 implements f3 {

    @c("posts")
    public int count;
    public String forum;
    public String id;
    public boolean isClosed;
    public d0<String> identifiers;
    public String title;

    public DisqusThread() {
        // Realm proxy instances initialise their proxy state first
        if (this instanceof o_2) {
            ((o_2) this).a();
        }
        // A new instance starts with an empty identifiers list, so getIdentifiers returns non-null
        // until null is stored through realmSet$identifiers.
        realmSet$identifiers(new d0<>());
    }

    public final int getCount() {
        return realmGet$count();
    }

    /**
     * Forum, id and title are required: the getter throws rather than return null.
     */
    public final String getForum() {
        String forum = realmGet$forum();
        if (forum == null) {
            i_2.b("forum");
            throw null;
        }
        return forum;
    }

    public final String getId() {
        String id = realmGet$id();
        if (id == null) {
            i_2.b("id");
            throw null;
        }
        return id;
    }

    public final d0<String> getIdentifiers() {
        return realmGet$identifiers();
    }

    public final String getTitle() {
        String title = realmGet$title();
        if (title == null) {
            i_2.b("title");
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

    /**
     * Unlike realmSet$forum, the public setters for forum, id, title and identifiers reject null,
     * which keeps those getters from throwing.
     */
    public final void setForum(String forum) {
        if (forum == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$forum(forum);
    }

    public final void setId(String id) {
        if (id == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$id(id);
    }

    public final void setIdentifiers(d0<String> identifiers) {
        if (identifiers == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$identifiers(identifiers);
    }

    public final void setTitle(String title) {
        if (title == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$title(title);
    }

    /**
     * These accessors do no checks. A null stored here makes the matching required getter throw.
     */
    @Override // k.e.f3
    public int realmGet$count() {
        return this.count;
    }

    @Override // k.e.f3
    public String realmGet$forum() {
        return this.forum;
    }

    @Override // k.e.f3
    public String realmGet$id() {
        return this.id;
    }

    @Override // k.e.f3
    public d0 realmGet$identifiers() {
        return this.identifiers;
    }

    @Override // k.e.f3
    public boolean realmGet$isClosed() {
        return this.isClosed;
    }

    @Override // k.e.f3
    public String realmGet$title() {
        return this.title;
    }

    @Override // k.e.f3
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override // k.e.f3
    public void realmSet$forum(String forum) {
        this.forum = forum;
    }

    @Override // k.e.f3
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override // k.e.f3
    public void realmSet$identifiers(d0 identifiers) {
        this.identifiers = identifiers;
    }

    @Override // k.e.f3
    public void realmSet$isClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @Override // k.e.f3
    public void realmSet$title(String title) {
        this.title = title;
    }
}
