/*
 * Reads a user's bookmark documents from Firestore and turns each one into a FirebaseBookmark.
 * getApp, getFirestore, getUid and getAll forward to the FirebaseCollectionRepository defaults.
 * This class supplies the collection path and mapToModel, the per-document conversion. mapToModel
 * falls back when a date field is missing or unreadable, but drops the whole document when any
 * other field fails.
 */
package com.belreren.services.firebase;

import com.belreren.services.firebase.base.FirebaseCollectionRepository;

import dev.gitlive.firebase.Firebase;
import dev.gitlive.firebase.FirebaseApp;
import dev.gitlive.firebase.FirebaseKt;
import dev.gitlive.firebase.firestore.DocumentSnapshot;
import dev.gitlive.firebase.firestore.FirebaseFirestore;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class FirebaseBookmarkRepository implements FirebaseCollectionRepository<FirebaseBookmark> {

    @Override
    public Object getAll(Continuation<? super List<? extends FirebaseBookmark>> continuation) {
        return FirebaseCollectionRepository.DefaultImpls.getAll(this, continuation);
    }

    @Override
    public FirebaseApp getApp() {
        return FirebaseKt.getApp(Firebase.INSTANCE);
    }

    @Override
    public String getCollectionPath() {
        // getUid is read on each call, so a uid of abc yields /users/abc/bookmarks/us/items.
        return "/users/" + getUid() + "/bookmarks/us/items";
    }

    @Override
    public FirebaseFirestore getFirestore() {
        return FirebaseCollectionRepository.DefaultImpls.getFirestore(this);
    }

    @Override
    public String getUid() {
        return FirebaseCollectionRepository.DefaultImpls.getUid(this);
    }

    @Override
    public FirebaseBookmark mapToModel(DocumentSnapshot snapshot) {
        FirebaseBookmark bookmark = null;
        // Any failure while reading the document yields a null bookmark.
        try {
            String id = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "id");
            String contentType = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "contentType");
            // Falls back from createdAt to dateSaved, then to a default instant.
            Instant dateSaved;
            try {
                // createdAt holds epoch milliseconds, and the cast to long drops any fraction, so
                // 1500.7 becomes 1500 ms. A read that throws, or a null that fails on doubleValue,
                // moves on to dateSaved.
                dateSaved = Instant.Companion.fromEpochMilliseconds((long) snapshot.get(DoubleSerializer.INSTANCE, "createdAt").doubleValue());
            } catch (Throwable createdAtError) {
                try {
                    // dateSaved is in whole epoch seconds with zero nanoseconds, so 12.9 becomes
                    // 12 s, a different unit from createdAt.
                    dateSaved = Instant.Companion.fromEpochSeconds((long) snapshot.get(DoubleSerializer.INSTANCE, "dateSaved").doubleValue(), 0L);
                } catch (Throwable dateSavedError) {
                    // When neither field is usable, the bookmark is dated to the current time
                    // rather than dropped.
                    dateSaved = Clock.System.INSTANCE.now();
                }
            }
            String description = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "description");
            String slug = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "slug");
            String thumbnailImageUrl = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "thumbnailImageUrl");
            String title = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "title");
            String uuid = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "uuid");
            // Arguments follow the FirebaseBookmark constructor order, and swapping two of the
            // String arguments would still compile.
            bookmark = new FirebaseBookmark(id, contentType, dateSaved, description, slug, thumbnailImageUrl, title, uuid);
        } catch (Throwable ignored) {}
        // Null here means a non-date field failed to read, so callers must skip or handle it.
        return bookmark;
    }
}
