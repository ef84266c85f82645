/*
 * Data-binding holder for a layout whose one named view is the FrameLayout that hosts detail
 * fragments; subclasses pass that view in from the bound layout.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FrameLayout detailsFragmentContainer;

    public FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout detailsFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.detailsFragmentContainer = detailsFragmentContainer;
    }

}
