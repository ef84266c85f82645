/*
 * Abstract base for the profile interests binding, exposing its single RecyclerView. The static
 * inflate methods create it from the profile_interests_fragment layout; the three-argument form
 * uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class ProfileInterestsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView profileInterestsList;

    /**
     * Receives the list view positionally from ProfileInterestsBindingImpl's bindings array; this
     * binding declares no variables.
     */
    public ProfileInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView profileInterestsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileInterestsList = profileInterestsList;
    }

    @NonNull
    public static ProfileInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it.
        return ViewDataBinding.<ProfileInterestsBinding>inflateInternal(inflater, R.layout.profile_interests_fragment, root, attachToRoot, component);
    }
}
