/*
 * Serves as a base RecyclerView holder for data-bound items whose root view hands touches to a
 * TouchThroughHandler. The constructor builds one handler for the holder's lifetime from the
 * target view and the swipe direction to pass on. It then registers a rebind callback, so after
 * each binding the root gets that same handler as its touch listener. Until the first bind
 * completes, no listener from this class is on the root.
 */
package com.elrito.android.ui.widget;

import android.util.Log;
import android.view.View;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.android.ui.view.TouchThroughHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TouchThroughViewHolder extends BindingViewHolder {
    private static final String TAG = "TouchThroughViewHolder";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once in the constructor, so every bind installs the same instance rather than a new
     * one.
     */
    private final TouchThroughHandler touchThroughHandler;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TouchThroughViewHolder(ViewDataBinding viewDataBinding, View view, SwipeGesture.Direction direction) {
        super(viewDataBinding);
        this.touchThroughHandler = new TouchThroughHandler(view, direction);
        Log.v("TouchThroughViewHolder", "binding.root: " + viewDataBinding.getRoot() + " | targetView: " + view + " | propagateSwipeDirection: " + direction);
        // Reattach the touch handler to the root each time the binding is bound.
        viewDataBinding.addOnRebindCallback(new OnRebindCallback<ViewDataBinding>() {
            @Override
            public void onBound(ViewDataBinding binding) {
                super.onBound(binding);
                Log.v("TouchThroughViewHolder", "setting OnTouchListener");
                // Either a null binding or a null root simply skips installing the listener for
                // that bind.
                if (binding != null) {
                    View root = binding.getRoot();
                    if (root != null) {
                        // A view holds one touch listener, so this replaces any listener set on
                        // the root earlier, on every bind.
                        root.setOnTouchListener(TouchThroughViewHolder.this.getTouchThroughHandler());
                    }
                }
            }
        });
    }

    public final TouchThroughHandler getTouchThroughHandler() {
        return this.touchThroughHandler;
    }

    // Default-argument constructor: bit 4 of the mask selects Direction.Any.
    public TouchThroughViewHolder(ViewDataBinding viewDataBinding, View view, SwipeGesture.Direction direction, int mask, DefaultConstructorMarker marker) {
        this(viewDataBinding, view, (mask & 4) != 0 ? SwipeGesture.Direction.Any : direction);
    }
}
