/*
 * Abstract base for a news filter item binding whose only view is a ToggleButton, plus the view
 * model slot that the subclass fills. The static inflate methods create it from the
 * template_news_filter_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.news.NewsFilterViewModel;

import com.elrito.cnet.R;

public abstract class NewsFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final com.elrito.android.ui.widget.ToggleButton button;
    public NewsFilterViewModel mViewModel;

    public NewsFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elrito.android.ui.widget.ToggleButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    @NonNull
    public static NewsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the view is attached to
        // root only when attachToRoot is true.
        return ViewDataBinding.<NewsFilterItemBinding>inflateInternal(inflater, R.layout.template_news_filter_item, root, attachToRoot, component);
    }
}
