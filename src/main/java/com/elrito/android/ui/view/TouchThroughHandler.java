/*
 * Touch listener that forwards every touch it receives to a target view, shifted up by a
 * configurable vertical offset, and consumes it. Before forwarding, it tells the touched view's
 * parent whether to stop intercepting touches. That choice depends on the swipe direction
 * SwipeGesture reports for the event and on the one direction allowed through to the parent.
 * onTouch runs the steps in order: offset, intercept decision, dispatch. Subclasses can override
 * each handle method.
 */
package com.elrito.android.ui.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.elrito.android.ui.widget.SwipeGesture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TouchThroughHandler implements View.OnTouchListener {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  private static final String TAG = "TouchThroughHandler";
  /**
   * None keeps the parent from ever intercepting. Any lets it intercept on any reported swipe, and
   * any other value allows only that direction.
   */
  private final SwipeGesture.Direction propagateSwipeDirection;
  private final SwipeGesture swipeGesture;
  private final View targetView;
  /**
   * Subtracted from each event's y before forwarding. For example, with 40 a touch at y 300
   * reaches the target at y 260.
   */
  private int touchOffsetY;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public TouchThroughHandler(View view, SwipeGesture.Direction direction) {
    Intrinsics.checkNotNullParameter(view, "targetView");
    Intrinsics.checkNotNullParameter(direction, "propagateSwipeDirection");
    this.targetView = view;
    this.propagateSwipeDirection = direction;
    this.swipeGesture = new SwipeGesture();
  }

  public TouchThroughHandler(View view, SwipeGesture.Direction direction, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // When bit 2 of mask is set, the direction falls back to Any.
    this(view, (mask & 2) != 0 ? SwipeGesture.Direction.Any : direction);
  }

  public final SwipeGesture.Direction getPropagateSwipeDirection() {
    return this.propagateSwipeDirection;
  }

  public final View getTargetView() {
    return this.targetView;
  }

  public final int getTouchOffsetY() {
    return this.touchOffsetY;
  }

  public void handleDispatchTouchEvent(MotionEvent motionEvent) {
    Log.v(TAG, "handleDispatchTouchEvent -> event: " + motionEvent);
    // The target's result is only logged; onTouch returns true either way.
    boolean dispatchTouchEvent = this.targetView.dispatchTouchEvent(motionEvent);
    Log.v(TAG, "handleDispatchTouchEvent -> result: " + dispatchTouchEvent);
  }

  public void handleRequestDisallowInterceptTouchEvent(View view, MotionEvent motionEvent) {
    ViewParent parent;
    Log.v(TAG, "handleRequestDisallowInterceptTouchEvent -> view: " + view + " | event: " + motionEvent);
    // Nothing is requested for a null view or a view that has no parent.
    if (view != null && (parent = view.getParent()) != null) {
      parent.requestDisallowInterceptTouchEvent(shouldDisallowInterceptTouchEvent(motionEvent));
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    Log.v(TAG, "onTouch -> view: " + view + " | event: " + motionEvent);
    if (motionEvent != null) {
      // offsetLocation changes the passed event itself, so both the swipe check and the target see
      // the shifted coordinates.
      motionEvent.offsetLocation(0.0f, (float) (-this.touchOffsetY));
    }
    try {
      handleRequestDisallowInterceptTouchEvent(view, motionEvent);
      handleDispatchTouchEvent(motionEvent);
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "onTouch -> error: ", e);
    }
    // Returning true consumes every touch, so the touched view's own touch handling does not run.
    return true;
  }

  public final void setTouchOffsetY(int touchOffsetY) {
    this.touchOffsetY = touchOffsetY;
  }

  public boolean shouldDisallowInterceptTouchEvent(MotionEvent motionEvent) {
    boolean propagates;
    Log.v(TAG, "shouldDisallowInterceptTouchEvent -> event: " + motionEvent);
    SwipeGesture.Direction direction = this.swipeGesture.direction(motionEvent);
    switch (this.propagateSwipeDirection) {
      case None:
        propagates = false;
        break;
      case Any:
        propagates = true;
        break;
      default:
        propagates = direction == this.propagateSwipeDirection;
        break;
    }
    // Disallow is true when the direction may not pass to the parent or when no direction is
    // reported. Example: with Any and a reported direction, disallow is false and the parent may
    // intercept; with None it is always true.
    boolean disallow = !propagates || direction == null;
    Log.v(TAG, "shouldDisallowInterceptTouchEvent -> result: " + disallow);
    return disallow;
  }
}
