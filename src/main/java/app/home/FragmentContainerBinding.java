package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that holds only a frame where the details fragment is placed.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FrameLayout detailsFragmentContainer;

    public FragmentContainerBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.detailsFragmentContainer = frameLayout;
    }

}
