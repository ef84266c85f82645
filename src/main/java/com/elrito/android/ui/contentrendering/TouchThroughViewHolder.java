/*
 * Base view holder that passes touches on its binding's root view to a TouchThroughHandler built
 * from a target view and a swipe direction. The constructor creates that handler and registers a
 * rebind callback, so after each bind the root gets the handler as its touch listener. onScroll
 * feeds the total vertical scroll into the same handler. The other scroll events only run the
 * interface defaults.
 */
package com.elrito.android.ui.contentrendering;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.OnRebindCallback;

import com.elrito.android.ui.view.TouchThroughHandler;
import com.elrito.android.ui.widget.ContentScrollListener;
import com.elrito.android.ui.widget.SwipeGesture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TouchThroughViewHolder<T extends ViewModel> extends ViewHolder<T>
        implements ContentScrollListener.EventSubscriber {
    private static final String TAG = "TouchThroughViewHolder";
    public static final Companion Companion = new Companion(null);
    private final TouchThroughHandler touchThroughHandler;

    public TouchThroughViewHolder(ViewDataBinding binding, View targetView, SwipeGesture.Direction propagateSwipeDirection, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask marks the direction as omitted. Mask 4 gives SwipeGesture.Direction.Any;
        // mask 0 keeps the direction that was passed.
        this(binding, targetView, (mask & 4) != 0 ? SwipeGesture.Direction.Any : propagateSwipeDirection);
    }

    public TouchThroughViewHolder(ViewDataBinding binding, View targetView, SwipeGesture.Direction propagateSwipeDirection) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(propagateSwipeDirection, "propagateSwipeDirection");
        // Each holder has one handler, used both as the touch listener and by onScroll. The offset
        // set on scroll is therefore the one the listener sees.
        this.touchThroughHandler = new TouchThroughHandler(targetView, propagateSwipeDirection);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("binding.root: ");
        View root = binding.getRoot();
        sb2.append(root);
        sb2.append(" | targetView: ");
        sb2.append(targetView);
        sb2.append(" | propagateSwipeDirection: ");
        sb2.append(propagateSwipeDirection);
        // Verbose log of the root, the target and the direction, for each holder created.
        Log.v(TAG, sb2.toString());
        // The listener is set in onBound rather than here, so it is applied again after every bind
        // of this binding.
        binding.addOnRebindCallback(new OnRebindCallback<ViewDataBinding>() {
            @Override
            public void onBound(ViewDataBinding binding2) {
                super.onBound(binding2);
                Log.v(TouchThroughViewHolder.TAG, "setting OnTouchListener");
                // A null binding in the callback leaves the touch listener unchanged.
                View root2 = binding2 != null ? binding2.getRoot() : null;
                if (root2 != null) {
                    root2.setOnTouchListener(TouchThroughViewHolder.this.getTouchThroughHandler());
                }
            }
        });
    }

    public final TouchThroughHandler getTouchThroughHandler() {
        return this.touchThroughHandler;
    }

    @Override // com.elrito.android.ui.widget.ContentScrollListener.EventSubscriber
    public void onIntroScrolled() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolled(this);
    }

    @Override // com.elrito.android.ui.widget.ContentScrollListener.EventSubscriber
    public void onIntroScrolling(float ratio) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolling(this, ratio);
    }

    @Override // com.elrito.android.ui.widget.ContentScrollListener.EventSubscriber
    public void onScroll(int totalScrollY, int deltaY, ContentScrollListener.ScrollDirection direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        ContentScrollListener.EventSubscriber.DefaultImpls.onScroll(this, totalScrollY, deltaY, direction);
        // The default handling runs first, then the offset follows the total. For example,
        // totalScrollY 300 sets the offset to 300 whatever deltaY is.
        this.touchThroughHandler.setTouchOffsetY(totalScrollY);
    }

    @Override // com.elrito.android.ui.widget.ContentScrollListener.EventSubscriber
    public void onScrolledToBottom() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToBottom(this);
    }

    @Override // com.elrito.android.ui.widget.ContentScrollListener.EventSubscriber
    public void onScrolledToTop() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToTop(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
