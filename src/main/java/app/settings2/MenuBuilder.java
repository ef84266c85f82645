/*
 * Base class for settings menus. Subclasses supply the rows from createItems, while this class
 * holds the host activity, an analytics context and an optional loading callback. showLoading
 * notifies the callback and then restarts the app through the activity; hideLoading only notifies
 * it.
 */
package app.settings2;

import android.app.Activity;

import app.shared.RestartActivityKt;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import tracking.ContextData;

import java.util.List;

public abstract class MenuBuilder {
   /**
    * Optional. Both showLoading and hideLoading skip notification while it is null.
    */
   public Callback callback;
   public final Activity activity;
   public ContextData analyticsContext;

   public MenuBuilder(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
      // Starts as a default ContextData. Subclasses and callers can replace it through
      // setAnalyticsContext.
      this.analyticsContext = new ContextData(null, 1, null);
   }

   public abstract List<ViewModel> createItems();

   public final Activity getActivity() {
      return this.activity;
   }

   public ContextData getAnalyticsContext() {
      return this.analyticsContext;
   }

   public final String getString(int resourceId) {
      // Resolves the text through the activity's resources, so the result follows the activity's
      // current configuration.
      String string = this.activity.getResources().getString(resourceId);
      Intrinsics.checkNotNullExpressionValue(string, "activity.resources.getString(resourceId)");
      return string;
   }

   public void hideLoading() {
      Callback callback = this.callback;
      if (callback != null) {
         callback.onHide();
      }
   }

   public void setAnalyticsContext(ContextData analyticsContext) {
      Intrinsics.checkNotNullParameter(analyticsContext, "<set-?>");
      this.analyticsContext = analyticsContext;
   }

   public final void setCallback(Callback callback) {
      this.callback = callback;
   }

   public void showLoading() {
      Callback callback = this.callback;
      if (callback != null) {
         callback.onShow();
      }
      // The restart runs whether or not a callback is set, and always after any onShow
      // notification.
      RestartActivityKt.restartApp$default(this.activity, null, null, 3, null);
   }

   public interface Callback {
      void onHide();

      void onShow();

      final class DefaultImpls {
         /**
          * onShow's default: nothing to do.
          */
         public static void onShow(Callback callback) {
         }
      }
   }
}
