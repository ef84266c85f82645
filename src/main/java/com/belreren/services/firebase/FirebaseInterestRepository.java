/*
 * Turns Firestore documents from a per-user interests collection into FirebaseInterest objects for
 * the generic FirebaseCollectionRepository contract. getAll, getFirestore and getUid are forwarded
 * to the interface's Kotlin default implementations. Only the collection path, the app and the
 * document mapping are specific to this class, and the path depends on getUid.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FirebaseInterestRepository implements FirebaseCollectionRepository<FirebaseInterest> {

    @Nullable
    @Override
    public FirebaseInterest mapToModel(@NotNull DocumentSnapshot snapshot) {
        // Any missing or malformed field makes the whole document map to null.
        try {
            String id = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "id");
            // createdAt is read as a double and truncated to whole milliseconds before building
            // the Instant, so 1700000000123.9 becomes 1700000000123.
            Instant createdAt = Instant.Companion.fromEpochMilliseconds((long) snapshot.get(DoubleSerializer.INSTANCE, "createdAt").doubleValue());
            // The Boolean result is unboxed here, so a null value throws and lands in the catch
            // below like any other bad field.
            boolean implicit = snapshot.get(BooleanSerializer.INSTANCE, "implicit");
            String label = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "label");
            boolean notificationsEnabled = snapshot.get(BooleanSerializer.INSTANCE, "notificationsEnabled");
            String type = snapshot.get(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), "type");

            return new FirebaseInterest(id, createdAt, implicit, label, notificationsEnabled, type);
        } catch (Throwable __) {
            return null;
        }
    }

    @NotNull
    @Override
    public String getCollectionPath() {
        // The uid becomes a path segment, so uid "u1" gives "/users/u1/interests/us/items".
        return "/users/" + getUid() + "/interests/us/items";
    }

    @Nullable
    @Override
    public Object getAll(@NotNull Continuation<? super List<? extends FirebaseInterest>> $completion) {
        // The Continuation parameter is how a Kotlin suspend function looks from Java, so the
        // Object result is either the list or a suspension marker.
        return FirebaseCollectionRepository.DefaultImpls.getAll(this, $completion);
    }

    @Override
    public FirebaseApp getApp() {
        return FirebaseKt.getApp(Firebase.INSTANCE);
    }

    @NotNull
    @Override
    public FirebaseFirestore getFirestore() {
        return FirebaseCollectionRepository.DefaultImpls.getFirestore(this);
    }

    @NotNull
    @Override
    public String getUid() {
        return FirebaseCollectionRepository.DefaultImpls.getUid(this);
    }
}
