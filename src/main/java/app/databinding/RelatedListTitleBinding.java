/*
 * Base binding for the related list title layout. It exposes the angle view and holds the
 * ContentViewModel2 variable that a subclass reads to fill the title text. inflate loads
 * R.layout.related_list_title, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.related.ContentViewModel2;
import com.elrito.cnet.R;
import com.elrito.android.ui.view.AngleView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class RelatedListTitleBinding extends ViewDataBinding {

    @NonNull
    public final AngleView angle;

    // Assigned through the subclass's setViewModel, which also registers the model for change
    // notifications. It may be null.
    public ContentViewModel2 viewModel;

    public RelatedListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AngleView angle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angle = angle;
    }

    @NonNull
    public static RelatedListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelatedListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.related_list_title, root, attachToRoot, component);
    }

}
