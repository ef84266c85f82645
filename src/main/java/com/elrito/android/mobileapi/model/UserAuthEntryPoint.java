/*
 * Maps each sign-in entry point to a short tag string and parses tags back into constants. Four
 * constants share the tag comments, so the lookup from tag to constant is many-to-one.
 */
package com.elrito.android.mobileapi.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserAuthEntryPoint {
    CommentsPost("comments"),
    CommentsReply("comments"),
    CommentsLike("comments"),
    CommentsFlag("comments"),
    OnBoarding("onboarding"),
    Profile("profile");

    private final String entryPoint;

    UserAuthEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    public String toString() {
        // Returns the tag, not the constant name, so CommentsLike prints as comments.
        return entryPoint;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive tag
         * match, so comments gives CommentsPost and never CommentsReply. A tag with no match
         * returns defaultValue, and both arguments must be non-null or the call throws.
         */
        public final UserAuthEntryPoint fromString(String entryPoint, UserAuthEntryPoint defaultValue) {
            Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            for (UserAuthEntryPoint userAuthEntryPoint : UserAuthEntryPoint.values()) {
                if (Intrinsics.areEqual(userAuthEntryPoint.entryPoint, entryPoint)) {
                    return userAuthEntryPoint;
                }
            }
            return defaultValue;
        }

    }
}
