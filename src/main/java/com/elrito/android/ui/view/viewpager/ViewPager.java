/*
 * A horizontal pager whose swiping can be turned off by a layout attribute and which reports,
 * rather than rethrows, IllegalArgumentException from the base touch handling. The constructor
 * reads the swipe flag once; both touch overrides check it before delegating to the superclass.
 * When the superclass throws, the handler logs the error, passes it with the flag and the event to
 * the optional ErrorReportingDelegate, and returns false.
 */
package com.elrito.android.ui.view.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.elrito.android.ui.R;
import com.elrito.android.ui.errorreporting.ErrorReportingDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewPager extends androidx.viewpager.widget.ViewPager {

    public static final Companion Companion = new Companion();

    private static final String TAG = "LibUI-Core::ViewPager";
    private ErrorReportingDelegate errorReportingDelegate;
    private boolean swipesEnabled;

    public static final class Companion {
        private Companion() {
        }
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default used when the layout does not set the attribute.
        this.swipesEnabled = true;
        int[] ViewPager = R.styleable.ViewPager;
        TypedArray it = context.obtainStyledAttributes(attrs, ViewPager);
        this.swipesEnabled = it.getBoolean(R.styleable.ViewPager_viewPager_swipesEnabled, this.swipesEnabled);
        // The TypedArray must be recycled after reading; the flag is not read again later.
        it.recycle();
    }

    public final ErrorReportingDelegate getErrorReportingDelegate() {
        return this.errorReportingDelegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touch handling failures are logged and reported instead of crashing.
        try {
            // The flag is checked first, so a disabled pager never calls the superclass and never
            // starts a drag.
            if (this.swipesEnabled && super.onInterceptTouchEvent(event)) {
                return true;
            }
            return false;
        } catch (IllegalArgumentException error) {
            Log.e(TAG, "onInterceptTouchEvent -> error: ", error);
            ErrorReportingDelegate errorReportingDelegate = this.errorReportingDelegate;
            // The delegate is optional; with none set, the error is only logged.
            if (errorReportingDelegate != null) {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("swipesEnabled", this.swipesEnabled ? Boolean.TRUE : Boolean.FALSE);
                details.put("event", event);
                errorReportingDelegate.caughtException(error, details);
            }
            // Returning false leaves the event unintercepted, so child views still receive it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // When disabled, the event is reported as not consumed, so the pager does not scroll.
            if (this.swipesEnabled && super.onTouchEvent(event)) {
                return true;
            }
            return false;
        } catch (IllegalArgumentException error) {
            Log.e(TAG, "onInterceptTouchEvent -> error: ", error);
            ErrorReportingDelegate errorReportingDelegate = this.errorReportingDelegate;
            if (errorReportingDelegate != null) {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("swipesEnabled", this.swipesEnabled ? Boolean.TRUE : Boolean.FALSE);
                details.put("event", event);
                errorReportingDelegate.caughtException(error, details);
            }
            return false;
        }
    }

    /**
     * May be set or cleared with null at any time; it is read at the moment an error is caught.
     */
    public final void setErrorReportingDelegate(ErrorReportingDelegate errorReportingDelegate) {
        this.errorReportingDelegate = errorReportingDelegate;
    }
}
