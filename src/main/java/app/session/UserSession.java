/*
 * Tracks a user session and an app session using timestamps and a page-view count stored in
 * SharedPreferences under the Key names, plus in-memory flags. Construction marks the session
 * active and calls resetSessionTimeout, which stamps the session start as now and zeroes the page
 * views. isValidSession compares the session's age with sessionLimitSeconds, and isNewUserSession
 * compares the app session's age with appSessionLimitSeconds, both rereading the stored times on
 * each call. The pending flags are one-shot: setNewSession and setSessionStart raise them, and
 * isNewSession and isSessionStartPending return and clear them.
 */
package app.session;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferenceExtensionsKt;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class UserSession {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Limits are in seconds; ages are measured in milliseconds and converted with TimeUnit, which
    * truncates toward zero.
    */
   public final long appSessionLimitSeconds;
   /**
    * Set by setAppSessionNew and read by appSessionNew(); unlike the pending flags it is not
    * cleared when read.
    */
   public boolean appSessionNew;
   public boolean newSessionPending;
   public final SharedPreferences preferences;
   public final long sessionLimitSeconds;
   public boolean sessionStartPending;
   public boolean sessionActive;
   public UserSession(SharedPreferences sharedPreferences, long sessionLimitSeconds, long appSessionLimitSeconds) {
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.preferences = sharedPreferences;
      this.sessionLimitSeconds = sessionLimitSeconds;
      this.appSessionLimitSeconds = appSessionLimitSeconds;
      this.sessionActive = true;
      // Every construction restarts the stored session clock, overwriting any createdAt and page
      // count saved by an earlier instance.
      this.resetSessionTimeout();
   }
   public final boolean appSessionNew() {
      return this.appSessionNew;
   }
   public final Date getAppSessionCreatedAt() {
      // A time never stored reads as 0 ms, the epoch, so its age equals the whole current time and
      // the app session counts as old.
      return new Date(((Number)PreferenceExtensionsKt.getPreference(this.preferences, Companion.Key.AppSessionCreatedAt.getKey(), Long.valueOf(0L))).longValue());
   }
   public final Date getCreatedAt() {
      return new Date(((Number)PreferenceExtensionsKt.getPreference(this.preferences, Companion.Key.CreatedAt.getKey(), Long.valueOf(0L))).longValue());
   }
   public final int getTotalPageViews() {
      // Defaults to 0 when no count has been stored.
      return ((Number)PreferenceExtensionsKt.getPreference(this.preferences, Companion.Key.TotalPageView.getKey(), 0)).intValue();
   }
   public final void incrementPageViews() {
      this.setTotalPageViews(this.getTotalPageViews() + 1);
   }
   public final boolean isActive() {
      return this.sessionActive;
   }
   // Returns the flag and clears it.
   public final boolean isNewSession() {
      boolean pending = this.newSessionPending;
      this.newSessionPending = false;
      return pending;
   }
   // True when the app session is older than the app session limit.
   public final boolean isNewUserSession() {
      StringBuilder builder = new StringBuilder();
      builder.append("isNewAppSession appSessionCreatedAt: ");
      builder.append(this.getAppSessionCreatedAt());
      builder.append(" | result: ");
      long limit = this.appSessionLimitSeconds;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Date now = new Date();
      // Example: limit 1800 with an app session 1,800,500 ms old gives 1800 seconds after
      // truncation, and 1800 < 1800 is false; the age must reach a full second past the limit.
      builder.append(limit < unit.toSeconds(now.getTime() - this.getAppSessionCreatedAt().getTime()));
      Log.v("UserSession", builder.toString());
      long currentLimit = this.appSessionLimitSeconds;
      Date currentTime = new Date();
      // Computed again with a fresh clock reading instead of reusing the logged value, so the
      // logged result and the returned one can differ if the second boundary falls between them.
      return currentLimit < unit.toSeconds(currentTime.getTime() - this.getAppSessionCreatedAt().getTime());
   }
   // Returns the flag and clears it.
   public final boolean isSessionStartPending() {
      boolean pending = this.sessionStartPending;
      this.sessionStartPending = false;
      return pending;
   }
   // True while the session is younger than the session limit.
   public final boolean isValidSession() {
      StringBuilder builder = new StringBuilder();
      builder.append("isSessionValid createdAt: ");
      builder.append(this.getCreatedAt());
      builder.append(" | result: ");
      long limit = this.sessionLimitSeconds;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Date now = new Date();
      // Example: limit 1800 with an age of 1799.9 s truncates to 1799, still valid; from exactly
      // 1800 s on it is no longer valid.
      builder.append(limit > unit.toSeconds(now.getTime() - this.getCreatedAt().getTime()));
      Log.v("UserSession", builder.toString());
      long currentLimit = this.sessionLimitSeconds;
      Date currentTime = new Date();
      return currentLimit > unit.toSeconds(currentTime.getTime() - this.getCreatedAt().getTime());
   }
   public final void resetAppSessionCreatedAt() {
      // Storing the epoch makes the next isNewUserSession call return true for any limit shorter
      // than the time since the epoch.
      this.setAppSessionCreatedAt(new Date(0L));
   }
   public final void resetPageViews() {
      this.setTotalPageViews(0);
   }
   public final void resetSessionTimeout() {
      Log.v("UserSession", "resetSessionTimeout");
      // Only the user session clock restarts here; the app session time is untouched.
      this.setCreatedAt(new Date());
      this.resetPageViews();
   }
   public final void setAppSessionNew(boolean appSessionNew) {
      this.appSessionNew = appSessionNew;
   }
   public final void setSessionActive(boolean sessionActive) {
      this.sessionActive = sessionActive;
   }
   public final void setSessionAppCreated() {
      StringBuilder builder = new StringBuilder();
      builder.append("setAppSessionCreated: ");
      Date now = new Date();
      builder.append(new Date(now.getTime()));
      Log.v("UserSession", builder.toString());
      this.setAppSessionCreatedAt(new Date());
   }
   public final void setAppSessionCreatedAt(Date date) {
      // Stored as epoch milliseconds; a null date throws NullPointerException at getTime.
      PreferenceExtensionsKt.putPreference(this.preferences, Companion.Key.AppSessionCreatedAt.getKey(), date.getTime());
   }
   public final void setCreatedAt(Date date) {
      PreferenceExtensionsKt.putPreference(this.preferences, Companion.Key.CreatedAt.getKey(), date.getTime());
   }
   public final void setNewSession(boolean newSession) {
      this.newSessionPending = newSession;
   }
   public final void setSessionStart(boolean sessionStart) {
      this.sessionStartPending = sessionStart;
   }
   public final void setTotalPageViews(int count) {
      PreferenceExtensionsKt.putPreference(this.preferences, Companion.Key.TotalPageView.getKey(), count);
   }
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * DealsLastVisit has a key name but no accessor in this class.
       */
      public static enum Key {
         CreatedAt("user_session.created_at"),
         AppSessionCreatedAt("user_app_session.created_at"),
         TotalPageView("user_session.total_page_view"),
         DealsLastVisit("user_session.deals_last_visit");

         private final String key;

         Key(String key) {
            this.key = key;
         }

         /**
          * Builds a new array on each call, listing the four keys in declaration order.
          */
         public static final Key[] allKeys() {
            return new Key[]{CreatedAt, AppSessionCreatedAt, TotalPageView, DealsLastVisit};
         }

         public final String getKey() {
            return this.key;
         }
      }
   }
}
