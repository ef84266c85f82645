package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

/**
 * Holds the views of the loading layout. It declares no variables.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LoadingIndicator loadingIndicator;
    @NonNull
    public final AppCompatTextView titleText;

    // The argument order differs from the field order: title text comes first, then container,
    // then the loading indicator.
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatTextView titleText, FrameLayout container, LoadingIndicator loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.loadingIndicator = loadingIndicator;
    }

}
