/*
 * Base data-binding class for the content_details_fragment layout that exposes the layout's
 * ViewPager. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout id,
 * and the three-argument form supplies DataBindingUtil's default component.
 */
package app.content2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrito.cnet.R;

public abstract class ContentDetailsFragmentBinding extends ViewDataBinding {

    /**
     * Set once from the constructor; the concrete binding fills it from the view mapped to the
     * pager id.
     */
    @NonNull
    public final ViewPager pager;

    public ContentDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static ContentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; a null root means nothing is
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.content_details_fragment, root, attachToRoot, component);
    }

}
