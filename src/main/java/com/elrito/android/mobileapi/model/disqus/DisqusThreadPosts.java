package com.elrito.android.mobileapi.model.disqus;

import k.e.d0;
import k.e.d3;
import k.e.g0;
import k.e.g3.o_2;

import n.t.c.i_2;

/**
 * All public getters and setters go through realmGet$/realmSet$, so a subclass overriding those
 * accessors sees every access.
 */
public class DisqusThreadPosts extends g0 implements d3 {

    public DisqusCursor cursor;
    public String contentId;
    public String forum;
    public String thread;
    public String uuid;
    public d0<DisqusPost> posts;

    public DisqusThreadPosts() {
        // Realm proxy instances initialise their proxy state first
        if (this instanceof o_2) {
            ((o_2) this).a();
        }
        // Posts starts as an empty list. setPosts rejects null, so only realmSet$posts can leave
        // it null.
        realmSet$posts(new d0<>());
    }

    /**
     * contentId, cursor and thread are optional: their getters return null as stored and their
     * setters accept it.
     */
    public final String getContentId() {
        return realmGet$contentId();
    }

    public final DisqusCursor getCursor() {
        return realmGet$cursor();
    }

    /**
     * Forum and uuid are required: these getters throw rather than return null, so set uuid
     * through createUuid or setUuid before calling getUuid.
     */
    public final String getForum() {
        String forum = realmGet$forum();
        if (forum == null) {
            i_2.b("forum");
            throw null;
        }
        return forum;
    }

    public final d0<DisqusPost> getPosts() {
        return realmGet$posts();
    }

    public final String getThread() {
        return realmGet$thread();
    }

    public final String getUuid() {
        String uuid = realmGet$uuid();
        if (uuid == null) {
            i_2.b("uuid");
            throw null;
        }
        return uuid;
    }

    public final void setContentId(String contentId) {
        realmSet$contentId(contentId);
    }

    public final void setCursor(DisqusCursor cursor) {
        realmSet$cursor(cursor);
    }

    public final void setForum(String forum) {
        if (forum == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$forum(forum);
    }

    public final void setPosts(d0<DisqusPost> posts) {
        if (posts == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$posts(posts);
    }

    public final void setThread(String thread) {
        realmSet$thread(thread);
    }

    public final void setUuid(String uuid) {
        if (uuid == null) {
            i_2.a("<set-?>");
            throw null;
        }
        realmSet$uuid(uuid);
    }

    // Joins forum, thread and content id with "." to form the uuid
    public final void createUuid() {
        // A null forum throws before uuid is written, leaving any earlier uuid in place. The
        // setters never touch uuid, so call this again after changing forum, thread or contentId.
        String forum = realmGet$forum();
        if (forum == null) {
            i_2.b("forum");
            throw null;
        }
        // thread and contentId are passed unchecked and may be null.
        realmSet$uuid(n.p.i_2.a(f.k.a.z.m.i_2.d(new String[]{forum, realmGet$thread(), realmGet$contentId()}), ".", null, null, 0, null, null, 62));
    }

    @Override // k.e.d3
    public String realmGet$contentId() {
        return this.contentId;
    }

    @Override // k.e.d3
    public DisqusCursor realmGet$cursor() {
        return this.cursor;
    }

    @Override // k.e.d3
    public String realmGet$forum() {
        return this.forum;
    }

    @Override // k.e.d3
    public d0 realmGet$posts() {
        return this.posts;
    }

    @Override // k.e.d3
    public String realmGet$thread() {
        return this.thread;
    }

    @Override // k.e.d3
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override // k.e.d3
    public void realmSet$contentId(String contentId) {
        this.contentId = contentId;
    }

    @Override // k.e.d3
    public void realmSet$cursor(DisqusCursor cursor) {
        this.cursor = cursor;
    }

    @Override // k.e.d3
    public void realmSet$forum(String forum) {
        this.forum = forum;
    }

    @Override // k.e.d3
    public void realmSet$posts(d0 posts) {
        this.posts = posts;
    }

    @Override // k.e.d3
    public void realmSet$thread(String thread) {
        this.thread = thread;
    }

    @Override // k.e.d3
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
