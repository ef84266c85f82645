/*
 * Holds a Realm-persisted comment post, keyed by id and filled from JSON by Gson, with a custom
 * deserializer for the creation date. Posts form a tree through parentId. getChildren queries the
 * same Realm for posts whose parentId equals this id, and getParentPost looks up the post whose id
 * equals this parentId, so both need the post to be attached to a Realm. Required fields (id,
 * createdAt, forum, message, thread) have getters that throw when the value is null and setters
 * that refuse null, while author and parentId may be null. All access goes through realmGet$ and
 * realmSet$ so that a Realm proxy can serve stored values.
 */
package com.elrito.android.mobileapi.model.disqus;

import com.elrito.android.mobileapi.deserializers.DisqusDateDeserializer;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmQuery;

import java.util.Date;

import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusPostRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public class DisqusPost extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusPostRealmProxyInterface {

    /**
     * As the primary key, it allows at most one stored post per id, and other posts point at it
     * through parentId.
     */
    @PrimaryKey
    public String id;
    public DisqusAuthor author;
    /**
     * Parsed from JSON by DisqusDateDeserializer rather than by Gson's default date handling.
     */
    @JsonAdapter(DisqusDateDeserializer.class)
    public Date createdAt;
    public int depth;
    public int dislikes;
    public String forum;
    public boolean isApproved;
    public boolean isDeleted;
    public boolean isFlagged;
    public boolean isLikedByUser;
    public boolean isSpam;
    public int likes;
    public String message;
    /** The id of the parent post, or null if there is no parent. */
    @SerializedName("parent")
    public String parentId;
    public int points;
    public String thread;

    /**
     * Returns direct replies only. Given posts A, B whose parentId is A, and C whose parentId is
     * B, the children of A are just B.
     */
    public final RealmResults<DisqusPost> getChildren() {
        // The null check fails when this post has no Realm to query.
        Realm realm = getRealm();
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        RealmQuery realmQuery = realm.where(DisqusPost.class);
        Intrinsics.checkNotNullExpressionValue(realmQuery, "this.where(T::class.java)");
        // A null id throws UninitializedPropertyAccessException naming "id" instead of running the
        // query.
        String id2 = realmGet$id();
        if (id2 != null) {
            // The string names the Java field parentId, not the JSON key "parent", so renaming the
            // field requires changing this query.
            realmQuery.equalTo("parentId", id2);
            RealmResults<DisqusPost> c = realmQuery.findAll();
            Intrinsics.checkNotNullExpressionValue(c, "realm.where<DisqusPost>(\u2026\"parentId\", id).findAll()");
            return c;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    /**
     * Returns null for a top-level post (null parentId) without touching Realm; otherwise
     * findFirst also yields null when the parent is not stored.
     */
    public final DisqusPost getParentPost() {
        DisqusPost post;
        String parentId2 = realmGet$parentId();
        if (parentId2 != null) {
            Realm realm = getRealm();
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            RealmQuery realmQuery = realm.where(DisqusPost.class);
            Intrinsics.checkNotNullExpressionValue(realmQuery, "this.where(T::class.java)");
            // Matches the primary key, so at most one post can be found.
            realmQuery.equalTo("id", parentId2);
            post = (DisqusPost) realmQuery.findFirst();
        } else {
            post = null;
        }
        return post;
    }

    /**
     * Author may be null and is returned as stored, unlike the required fields.
     */
    public final DisqusAuthor getAuthor() {
        return realmGet$author();
    }

    /**
     * Required fields (createdAt here, and forum, id, message and thread below) throw
     * UninitializedPropertyAccessException naming the field when null, instead of returning null.
     */
    public final Date getCreatedAt() {
        Date realmGet$createdAt = realmGet$createdAt();
        if (realmGet$createdAt != null) {
            return realmGet$createdAt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("createdAt");
        throw null;
    }

    public final int getDepth() {
        return realmGet$depth();
    }

    public final int getDislikes() {
        return realmGet$dislikes();
    }

    public final String getForum() {
        String realmGet$forum = realmGet$forum();
        if (realmGet$forum != null) {
            return realmGet$forum;
        }
        Intrinsics.throwUninitializedPropertyAccessException("forum");
        throw null;
    }

    public final String getId() {
        String realmGet$id = realmGet$id();
        if (realmGet$id != null) {
            return realmGet$id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        throw null;
    }

    public final int getLikes() {
        return realmGet$likes();
    }

    public final String getMessage() {
        String realmGet$message = realmGet$message();
        if (realmGet$message != null) {
            return realmGet$message;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    /**
     * Null for a top-level post; it is returned without a check.
     */
    public final String getParentId() {
        return realmGet$parentId();
    }

    public final int getPoints() {
        return realmGet$points();
    }

    public final String getThread() {
        String realmGet$thread = realmGet$thread();
        if (realmGet$thread != null) {
            return realmGet$thread;
        }
        Intrinsics.throwUninitializedPropertyAccessException("thread");
        throw null;
    }

    public final boolean isApproved() {
        return realmGet$isApproved();
    }

    public final boolean isDeleted() {
        return realmGet$isDeleted();
    }

    public final boolean isFlagged() {
        return realmGet$isFlagged();
    }

    public final boolean isLikedByUser() {
        return realmGet$isLikedByUser();
    }

    public final boolean isSpam() {
        return realmGet$isSpam();
    }

    /**
     * Raw accessors over the fields. Every public getter and setter in this class goes through
     * them, so a Realm proxy that overrides them reads and writes storage instead of these fields.
     */
    public DisqusAuthor realmGet$author() {
        return this.author;
    }

    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public int realmGet$depth() {
        return this.depth;
    }

    public int realmGet$dislikes() {
        return this.dislikes;
    }

    public String realmGet$forum() {
        return this.forum;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isApproved() {
        return this.isApproved;
    }

    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    public boolean realmGet$isFlagged() {
        return this.isFlagged;
    }

    public boolean realmGet$isLikedByUser() {
        return this.isLikedByUser;
    }

    public boolean realmGet$isSpam() {
        return this.isSpam;
    }

    public int realmGet$likes() {
        return this.likes;
    }

    public String realmGet$message() {
        return this.message;
    }

    public String realmGet$parentId() {
        return this.parentId;
    }

    public int realmGet$points() {
        return this.points;
    }

    public String realmGet$thread() {
        return this.thread;
    }

    public void realmSet$author(DisqusAuthor disqusAuthor) {
        this.author = disqusAuthor;
    }

    public void realmSet$createdAt(Date date) {
        this.createdAt = date;
    }

    public void realmSet$depth(int depth) {
        this.depth = depth;
    }

    public void realmSet$dislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public void realmSet$forum(String forum) {
        this.forum = forum;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void realmSet$isFlagged(boolean isFlagged) {
        this.isFlagged = isFlagged;
    }

    public void realmSet$isLikedByUser(boolean isLikedByUser) {
        this.isLikedByUser = isLikedByUser;
    }

    public void realmSet$isSpam(boolean isSpam) {
        this.isSpam = isSpam;
    }

    public void realmSet$likes(int likes) {
        this.likes = likes;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public void realmSet$parentId(String parentId) {
        this.parentId = parentId;
    }

    public void realmSet$points(int points) {
        this.points = points;
    }

    public void realmSet$thread(String thread) {
        this.thread = thread;
    }

    /**
     * Boolean flags use is-prefixed getters but setters without the prefix, e.g. setApproved
     * writes isApproved.
     */
    public final void setApproved(boolean isApproved) {
        realmSet$isApproved(isApproved);
    }

    public final void setAuthor(DisqusAuthor disqusAuthor) {
        realmSet$author(disqusAuthor);
    }

    /**
     * Required fields refuse null through Kotlin's parameter check, which throws before the value
     * is stored; setForum, setId, setMessage and setThread do the same.
     */
    public final void setCreatedAt(Date date) {
        if (date != null) {
            realmSet$createdAt(date);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setDeleted(boolean isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    public final void setDepth(int depth) {
        realmSet$depth(depth);
    }

    public final void setDislikes(int dislikes) {
        realmSet$dislikes(dislikes);
    }

    public final void setFlagged(boolean isFlagged) {
        realmSet$isFlagged(isFlagged);
    }

    public final void setForum(String forum) {
        if (forum != null) {
            realmSet$forum(forum);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * getChildren matches on this id, so posts whose parentId still holds the old value are no
     * longer returned as children after a change.
     */
    public final void setId(String id) {
        if (id != null) {
            realmSet$id(id);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setLikedByUser(boolean isLikedByUser) {
        realmSet$isLikedByUser(isLikedByUser);
    }

    public final void setLikes(int likes) {
        realmSet$likes(likes);
    }

    public final void setMessage(String message) {
        if (message != null) {
            realmSet$message(message);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * Accepts null, which makes the post top-level, so getParentPost returns null.
     */
    public final void setParentId(String parentId) {
        realmSet$parentId(parentId);
    }

    public final void setPoints(int points) {
        realmSet$points(points);
    }

    public final void setSpam(boolean isSpam) {
        realmSet$isSpam(isSpam);
    }

    public final void setThread(String thread) {
        if (thread != null) {
            realmSet$thread(thread);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * An instance built with this constructor, as Gson does, belongs to no Realm until it is
     * managed, and only then can getChildren and getParentPost query.
     */
    public DisqusPost() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
