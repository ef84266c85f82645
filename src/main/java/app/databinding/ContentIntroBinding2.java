/*
 * Abstract binding for the content intro layout that holds the bound ContentViewModel and the
 * AngleView. Its inflate helpers build the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;
import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public abstract class ContentIntroBinding2 extends ViewDataBinding {

    public ContentViewModel viewModel;
    public final AngleView angleView;

    public ContentIntroBinding2(Object bindingComponent, View root, int localFieldCount, AngleView angleView) {
        super(bindingComponent, root, localFieldCount);
        this.angleView = angleView;
    }

    public static ContentIntroBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes whatever default DataBindingComponent has been set on DataBindingUtil, which is
        // null if none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentIntroBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ContentIntroBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_content_intro, root, attachToRoot, component);
    }
}
