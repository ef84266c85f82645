/*
 * Full-screen mode of a player: Entering and Exiting mark requested transitions, while StableOn
 * and StableOff are settled states. allStates builds a new array on each call.
 */
package app.fullscreen;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FullScreenState {
    Entering,
    Exiting,
    StableOn,
    StableOff;

    public static final Companion Companion = new Companion(null);

    public static final FullScreenState[] allStates() {
        return new FullScreenState[]{Entering, Exiting, StableOn, StableOff};
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
