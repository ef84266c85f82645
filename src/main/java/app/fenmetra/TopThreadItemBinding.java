/*
 * Declares the typed handles and the thread variable for the products_best_list_top_item layout.
 * The subclass TopThreadItemBindingImpl fills the title view from the thread. inflate builds the
 * tree through ViewDataBinding.inflateInternal.
 */
package app.fenmetra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.mobileapi.model.Thread;
import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public abstract class TopThreadItemBinding extends ViewDataBinding {
    public final AngleView angle;
    /**
     * Last thread passed to setThread; it is read on the next executeBindings.
     */
    public Thread mThread;
    public final AppCompatTextView titleView;

    public abstract void setThread(Thread thread);

    public TopThreadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AngleView angle, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angle = angle;
        this.titleView = titleView;
    }

    /**
     * Uses the default binding component and defers to the four-argument overload.
     */
    public static TopThreadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopThreadItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TopThreadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.products_best_list_top_item, root, attachToRoot, component);
    }
}
