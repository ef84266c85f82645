/*
 * A ViewPager whose swiping can be turned off through XML or swipesEnabled. The two touch entry
 * points share one guard that turns an IllegalArgumentException from the base touch handling into
 * a log entry, plus an optional report to an ErrorReportingDelegate, returning false.
 */
package com.elrito.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.elrito.android.ui.R;
import com.elrito.android.ui.errorreporting.ErrorReportingDelegate;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewPager extends androidx.viewpager.widget.ViewPager {
  /**
   * When false, both touch methods return false without calling super, so the pager neither
   * intercepts nor handles drags.
   */
  public boolean swipesEnabled;
  public ErrorReportingDelegate errorReportingDelegate;
  public static final String TAG = "LibUI-Core::ViewPager";

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    try {
      // Short-circuit evaluation means super is not called at all while swipes are disabled.
      return this.swipesEnabled && super.onInterceptTouchEvent(event);
    } catch(IllegalArgumentException e) {
      Log.e("LibUI-Core::ViewPager", "onInterceptTouchEvent -> error: ", e);
      ErrorReportingDelegate delegate = this.errorReportingDelegate;
      if(delegate != null) {
        // The report details carry the swipe flag and the event that triggered the exception, in
        // insertion order.
        LinkedHashMap<String, Object> details = new LinkedHashMap<>();
        details.put("swipesEnabled", this.swipesEnabled);
        details.put("event", event);

        delegate.caughtException(e, details);
      }

      // Returning false leaves the event unclaimed by this pager.
      return false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    try {
      // Follows the same guard-and-report path as onInterceptTouchEvent.
      return this.swipesEnabled && super.onTouchEvent(event);
    } catch(IllegalArgumentException e) {
      Log.e("LibUI-Core::ViewPager", "onInterceptTouchEvent -> error: ", e);
      ErrorReportingDelegate delegate = this.errorReportingDelegate;
      if(delegate != null) {
        LinkedHashMap<String, Object> details = new LinkedHashMap<>();
        details.put("swipesEnabled", this.swipesEnabled);
        details.put("event", event);

        delegate.caughtException(e, details);
      }

      return false;
    }
  }

  public final ErrorReportingDelegate getErrorReportingDelegate() {
    return this.errorReportingDelegate;
  }

  public final void setErrorReportingDelegate(ErrorReportingDelegate errorReportingDelegate) {
    this.errorReportingDelegate = errorReportingDelegate;
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Set to true before reading, so the attribute defaults to enabled when it is absent.
    this.swipesEnabled = true;
    int[] stylableAttrs = R.styleable.ViewPager;
    TypedArray styles = context.obtainStyledAttributes(attrs, stylableAttrs);
    this.swipesEnabled = styles.getBoolean(R.styleable.ViewPager_viewPager_swipesEnabled, this.swipesEnabled);
    styles.recycle();
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final ViewPager.Companion Companion = new ViewPager.Companion((DefaultConstructorMarker) null);


}
