/*
 * Holds typed references to the splash layout's loading indicator, debug text view and ad frame,
 * and inflates that layout. The three-argument inflate delegates to the four-argument one with the
 * default binding component. That one inflates R.layout.activity_splash and casts the result, so
 * the layout must be bound to a LoadingBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

/**
 * Base binding for activity_splash: a loading indicator, a debug text and the frame that holds the
 * start-up ad. It has no variables.
 */
public abstract class LoadingBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView debugInfo;
    public final android.widget.FrameLayout dfpContainer;
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

    /**
     * The views are supplied by a subclass after the layout has been mapped. _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView debugInfo
        , android.widget.FrameLayout dfpContainer
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugInfo = debugInfo;
        this.dfpContainer = dfpContainer;
        this.loadingIndicator = loadingIndicator;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if activity_splash is bound to an unrelated binding
        // class.
        return (LoadingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
}
