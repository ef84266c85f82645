package com.elrito.android.mobileapi.retrofit;

import com.elrito.android.mobileapi.model.ContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * A class that represents a set of [ContentType].
 */
public final class ContentTypes {
    public static final Companion Companion = new Companion(null);
    private final Set<ContentType> contentTypes;

    /**
     * The given set is stored by reference, not copied, so later changes to the caller's set show
     * through here.
     */
    private ContentTypes(Set<? extends ContentType> contentTypes) {
        this.contentTypes = (Set<ContentType>) contentTypes;
    }

    public ContentTypes(Set set, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the set argument is ignored and SetsKt.emptySet() is used in its
        // place.
        this((mask & 1) != 0 ? SetsKt.emptySet() : set);
    }

    public ContentTypes(Set set, DefaultConstructorMarker marker) {
        this(set);
    }

    /** The static form of Companion.buildWith, for Kotlin callers (what @JvmStatic gives). */
    public static ContentTypes buildWith(Set<? extends ContentType> contentTypes) {
        return Companion.buildWith(contentTypes);
    }

    @Override
    public String toString() {
        // "," is passed as the separator, and entries come in the set's own iteration order.
        return CollectionsKt.joinToString(this.contentTypes, ",", "", "", -1, "...", null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null input gives a null result, not an empty ContentTypes, so callers must handle
         * null.
         */
        public final ContentTypes buildWith(Set<? extends ContentType> contentTypes) {
            if (contentTypes != null) {
                return new ContentTypes(contentTypes, null);
            }
            return null;
        }
    }
}
