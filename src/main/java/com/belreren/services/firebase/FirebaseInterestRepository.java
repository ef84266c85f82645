package com.belreren.services.firebase;

import com.belreren.services.firebase.base.FirebaseCollectionRepository;

import json.serialization.a_2;
import json.serialization.b_2;
import json.serialization.c_2;
import json.serialization.j_2;

import gq.l_2;

import hm.e_2;
import hm.h_2;

import ip.g0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zo.d_2;

/**
 * Maps interest documents under the signed-in user's collection into FirebaseInterest values.
 */
public final class FirebaseInterestRepository implements FirebaseCollectionRepository<FirebaseInterest> {

    @Nullable
    @Override
    public FirebaseInterest mapToModel(@NotNull hm.d_2 snapshot) {
        // Any missing or malformed field makes the whole document map to null.
        try {
            h_2 behavior = h_2.NONE;
            String id = (String) a_2.m(l_2.d(g0_2.i(String.class)), snapshot.a().e("id", snapshot.c(behavior)), TimestampToMillis1.INSTANCE);
            // The long cast drops the fractional part, so 1500.75 becomes 1500 before eq.e_2.c.b
            // receives it.
            eq.e_2 createdAt = eq.e_2.c.b((long) ((Number) a_2.m(l_2.d(g0_2.i(double.class)), snapshot.a().e("createdAt", snapshot.c(behavior)), TimestampToMillis2.INSTANCE)).doubleValue());
            boolean implicit = (Boolean) a_2.m(l_2.d(g0_2.i(boolean.class)), snapshot.a().e("implicit", snapshot.c(behavior)), TimestampToMillis3.INSTANCE);
            String label = (String) a_2.m(l_2.d(g0_2.i(String.class)), snapshot.a().e("label", snapshot.c(behavior)), TimestampToMillis4.INSTANCE);
            boolean notificationsEnabled = (Boolean) a_2.m(l_2.d(g0_2.i(boolean.class)), snapshot.a().e("notificationsEnabled", snapshot.c(behavior)), TimestampToMillis5.INSTANCE);
            String type = (String) a_2.m(l_2.d(g0_2.i(String.class)), snapshot.a().e("type", snapshot.c(behavior)), TimestampToMillis6.INSTANCE);

            return new FirebaseInterest(id, createdAt, implicit, label, notificationsEnabled, type);
        } catch (Throwable __) {
            // Throwable is caught, so any failure while reading a field yields null rather than
            // propagating.
            return null;
        }
    }

    @NotNull
    @Override
    public String getCollectionPath() {
        // Rebuilt on every call, so the path follows whichever user is current; getUid throws when
        // nobody is signed in.
        return "/users/" + getUid() + "/interests/us/items";
    }

    @Nullable
    @Override
    public Object getAll(@NotNull d_2 $completion) throws Exception {
        return FirebaseCollectionRepository.DefaultImpls.getAll(this, $completion);
    }

    @Override
    public c_2 getApp() {
        return j_2.b(b_2.a);
    }

    @NotNull
    @Override
    public e_2 getFirestore() {
        return FirebaseCollectionRepository.DefaultImpls.getFirestore(this);
    }

    @NotNull
    @Override
    public String getUid() {
        return FirebaseCollectionRepository.DefaultImpls.getUid(this);
    }
}
