/*
 * Keeps a visit counter and a last-visit timestamp in SharedPreferences and turns them into
 * analytics context data. recordVisit increments the count and stamps the current time.
 * buildVisitParams reads both values back. The labels treat a count of exactly 1 as the first
 * visit, so they assume recordVisit has already run once for the visit being reported.
 */
package app.analytics;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import app.prefs.PreferenceExtensionsKt;
import tracking.ContextData;

public final class VisitTracker {
    public final SharedPreferences prefs;

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion companion = new Companion();

    public VisitTracker(@NotNull SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @NotNull
    public final ContextData buildVisitParams() {
        // visitCount is read three times. A count of 1 yields "First Visit" and "New". Any other
        // count, including 0, yields the day gap and "Repeat".
        return new ContextData(kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(AnalyticsEvents.DataKey.VisitNum.toString(), String.valueOf(visitCount())), kotlin.TuplesKt.to(AnalyticsEvents.DataKey.DaysSinceLastVisit.toString(), visitCount() == 1 ? "First Visit" : String.valueOf(daysSinceLastVisit())), kotlin.TuplesKt.to(AnalyticsEvents.DataKey.NewVsReturn.toString(), visitCount() == 1 ? "New" : "Repeat")));
    }

    public final int daysSinceLastVisit() {
        // Integer division keeps whole days only, so a 36-hour gap gives 1. Math.abs makes a
        // stored time later than now still count as a positive gap.
        return (int) (Math.abs(System.currentTimeMillis() - lastVisitTime()) / 86400000);
    }

    public final long lastVisitTime() {
        // A missing timestamp defaults to now, which makes daysSinceLastVisit 0 before any visit
        // is recorded.
        return ((Number) PreferenceExtensionsKt.getPreference(this.prefs, "omniture_session.visit_timestamp", Long.valueOf(System.currentTimeMillis()))).longValue();
    }

    public final int visitCount() {
        // A missing counter reads as 0.
        return ((Number) PreferenceExtensionsKt.getPreference(this.prefs, "omniture_session.visit_count", 0)).intValue();
    }

    public final void setVisitCount(int value) {
        PreferenceExtensionsKt.putPreference(this.prefs, "omniture_session.visit_count", value);
    }

    public final void setLastVisitTime(long value) {
        PreferenceExtensionsKt.putPreference(this.prefs, "omniture_session.visit_timestamp", value);
    }

    public final void recordVisit() {
        setVisitCount(visitCount() + 1);
        // This overwrites the previous timestamp. Any gap since the last visit has to be read
        // before this call.
        setLastVisitTime(System.currentTimeMillis());
    }
}
