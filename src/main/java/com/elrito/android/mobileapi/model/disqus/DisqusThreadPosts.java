/*
 * Holds one page of posts for a thread as an object Realm can store: the post list, a cursor, and
 * the forum, thread and content id the page belongs to. The uuid primary key is built from forum,
 * thread and content id by createUuid. uuid stays null, and getUuid throws, until createUuid or
 * setUuid runs, and createUuid itself needs forum to be set. As in the thread model, all public
 * accessors go through realmGet$/realmSet$ so a Realm proxy can redirect them. forum and uuid
 * throw when read as null and reject null writes, while contentId, thread and cursor accept and
 * return null.
 */
package com.elrito.android.mobileapi.model.disqus;

import io.realm.RealmList;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusThreadPostsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class DisqusThreadPosts extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusThreadPostsRealmProxyInterface {

    /**
     * Not null-checked: getCursor may return null, and setCursor(null) clears it.
     */
    public DisqusCursor cursor;
    public String contentId;
    public String forum;
    public String thread;
    /**
     * Because the key is built from forum, thread and content id, two instances with the same
     * three values get the same key.
     */
    @PrimaryKey
    public String uuid;
    public RealmList<DisqusPost> posts;

    public DisqusThreadPosts() {
        // Realm proxy instances initialise their proxy state first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // An empty list lets getPosts return a list on a new instance; setPosts refuses null.
        realmSet$posts(new RealmList<>());
    }

    public final String getContentId() {
        return realmGet$contentId();
    }

    public final DisqusCursor getCursor() {
        return realmGet$cursor();
    }

    public final String getForum() {
        String forum = realmGet$forum();
        if (forum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forum");
            throw null;
        }
        return forum;
    }

    public final RealmList<DisqusPost> getPosts() {
        return realmGet$posts();
    }

    public final String getThread() {
        return realmGet$thread();
    }

    public final String getUuid() {
        String uuid = realmGet$uuid();
        if (uuid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uuid");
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
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$forum(forum);
    }

    public final void setPosts(RealmList<DisqusPost> posts) {
        if (posts == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$posts(posts);
    }

    public final void setThread(String thread) {
        realmSet$thread(thread);
    }

    public final void setUuid(String uuid) {
        if (uuid == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$uuid(uuid);
    }

    // Joins forum, thread and content id with "." to form the uuid
    public final void createUuid() {
        // forum must already be set; if it is null the call below throws before uuid is touched,
        // so any earlier uuid stays.
        String forum = realmGet$forum();
        if (forum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forum");
            throw null;
        }
        // Separator ".", empty prefix and suffix, and limit -1, so nothing is truncated: forum
        // "tech", thread "42", contentId "a7" gives "tech.42.a7". A null thread or contentId is
        // written as the text "null", so thread null gives "tech.null.a7".
        realmSet$uuid(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{forum, realmGet$thread(), realmGet$contentId()}), ".", "", "", -1, "...", null));
    }

    /**
     * Plain field access for an unmanaged instance; a Realm proxy can override these to read and
     * write the stored row.
     */
    @Override
    public String realmGet$contentId() {
        return this.contentId;
    }

    @Override
    public DisqusCursor realmGet$cursor() {
        return this.cursor;
    }

    @Override
    public String realmGet$forum() {
        return this.forum;
    }

    @Override
    public RealmList realmGet$posts() {
        return this.posts;
    }

    @Override
    public String realmGet$thread() {
        return this.thread;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$contentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void realmSet$cursor(DisqusCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void realmSet$forum(String forum) {
        this.forum = forum;
    }

    @Override
    public void realmSet$posts(RealmList posts) {
        this.posts = posts;
    }

    @Override
    public void realmSet$thread(String thread) {
        this.thread = thread;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
