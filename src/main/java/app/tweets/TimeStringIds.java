/*
 * Holds three named int constants, all set in the static block rather than in their declarations.
 */
package app.tweets;

public final class TimeStringIds {
    public static final int tw__time_hours;
    public static final int tw__time_mins;
    public static final int tw__time_secs;

    static {
        tw__time_hours = 2131755015;
        tw__time_mins = 2131755016;
        tw__time_secs = 2131755017;
    }
}
