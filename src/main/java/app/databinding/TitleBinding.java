/*
 * Abstract binding exposing one title text view of its layout, passing the component, root and
 * local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
