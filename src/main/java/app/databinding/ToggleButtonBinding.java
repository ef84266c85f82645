/*
 * Base binding whose only view is the ToggleButton at the layout root, together with the
 * InterestViewModel variable a subclass reads for the button's label and checked state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.interests.InterestViewModel;
import com.elrito.android.ui.widget.ToggleButton;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ToggleButtonBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton toggleButton;

    // Assigned by the subclass's setViewModel. When it is null, the button gets a null label and
    // is unchecked.
    public InterestViewModel viewModel;

    public ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
    }

}
