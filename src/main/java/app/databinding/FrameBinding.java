/*
 * Abstract binding that exposes a layout's FrameLayout container as a final field, handing the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
