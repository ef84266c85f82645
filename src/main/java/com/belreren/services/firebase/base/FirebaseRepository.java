package com.belreren.services.firebase.base;

import json.serialization.b_2;
import json.serialization.c_2;
import json.serialization.j_2;

import hm.d_2;
import hm.e_2;
import hm.i_2;

import org.jetbrains.annotations.NotNull;

public interface FirebaseRepository<T> {

    public T mapToModel(@NotNull d_2 snapshot);

    @NotNull
    public c_2 getApp();

    @NotNull
    public e_2 getFirestore();

    @NotNull
    public String getUid();

    static final class DefaultImpls {

        @NotNull
        public static <T> e_2 getFirestore(FirebaseRepository<T> this$) {
            // Uses j_2.b(b_2.a) directly, not this$.getApp(), so overriding getApp does not change
            // this instance.
            return i_2.a(b_2.a, j_2.b(b_2.a));
        }

        @NotNull
        public static <T> String getUid(FirebaseRepository<T> this$) {
            // c() may return null when no user is signed in; that case falls through to the
            // exception below.
            final gm.c_2 user = gm.d_2.a(b_2.a, this$.getApp()).c();
            String it = null;
            if (user != null) {
                it = user.a();
            }
            if (it != null) {
                return it;
            }
            // sneakyThrow never returns; the leading throw only tells the compiler this path ends
            // here.
            throw sneakyThrow(new Exception("FirebaseRepository::uid error: User is not authorized"));
        }

        // Throws a checked exception without declaring it, as the Kotlin caller expects.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // E is erased at runtime, so the original Throwable propagates unchanged and
            // unwrapped.
            throw (E) thrown;
        }
    }
}
