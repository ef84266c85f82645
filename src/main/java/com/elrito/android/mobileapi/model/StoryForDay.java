/*
 * Maps story slots to integer day numbers: 0 through 6 for Sunday through Saturday, -1 for
 * StoryOfTheWeek and -99 for Unknown. A companion method looks up the constant that matches a
 * given number.
 */
package com.elrito.android.mobileapi.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StoryForDay {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6),
    StoryOfTheWeek(-1),
    Unknown(-99);

    private final int dayNumber;
    /**
     * Holds the fromInt lookup, which is called as StoryForDay.Companion.fromInt(n).
     */
    public static final StoryForDay.Companion Companion = new StoryForDay.Companion((DefaultConstructorMarker)null);

    private StoryForDay(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public final int getDayNumber() {
        return this.dayNumber;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns the day with the given number, or Unknown if none matches.
        public final StoryForDay fromInt(int dayNumber) {
            StoryForDay[] days;
            // Scans the constants in declaration order and stops at the first one whose number
            // equals the argument: fromInt(3) gives Wednesday and fromInt(-1) gives
            // StoryOfTheWeek. fromInt(7) runs past the end, leaves it null and falls back to
            // Unknown.
            int length = (days = StoryForDay.values()).length;
            int index = 0;

            while(true) {
                StoryForDay it;
                if (index < length) {
                    it = days[index];
                    boolean matches = it.getDayNumber() == dayNumber;
                    if (!matches) {
                        ++index;
                        continue;
                    }
                } else {
                    it = null;
                }

                StoryForDay result;
                if (it != null) {
                    result = it;
                } else {
                    result = StoryForDay.Unknown;
                }

                return result;
            }
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
